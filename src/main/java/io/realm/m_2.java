/*
 * Backs a managed native list whose elements are floats. Each write (append, insert at an index or
 * set at an index) narrows the given Number to float before the native call, and reads cast the
 * stored element to Float. The b check admits null or any Number and rejects other types before a
 * value reaches these writes.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

// List operator for float values.
public final class m_2 extends ManagedListOperator {

    public m_2(BaseRealm baseRealm, OsList osList, Class cls) {
        super(baseRealm, osList, cls);
    }

    @Override
    public void a(Object obj) {
        OsList osList = this.b;
        // Any Number subtype is accepted; a double such as 0.1 is narrowed to the nearest float,
        // so precision can be lost.
        OsList.nativeAddFloat(osList.a, ((Number) obj).floatValue());
    }

    @Override
    public void b(Object obj) {
        // Null passes this check, while a non-Number such as a String is rejected with both class
        // names in the message.
        if (obj != null) {
            if (!(obj instanceof Number)) {
                throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", new Object[]{Number.class.getName(), obj.getClass().getName()}));
            }
        }
    }

    @Override
    public Object d(int i) {
        return (Float) this.b.b(i);
    }

    @Override
    public void f(int i, Object obj) {
        OsList osList = this.b;
        OsList.nativeInsertFloat(osList.a, i, ((Number) obj).floatValue());
    }

    @Override
    public void i(int i, Object obj) {
        OsList osList = this.b;
        OsList.nativeSetFloat(osList.a, i, ((Number) obj).floatValue());
    }

    @Override
    public boolean c() {
        return false;
    }
}
