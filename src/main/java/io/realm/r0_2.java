/*
 * Handles String elements of a managed list. Incoming values are type-checked, then appended,
 * inserted or replaced through OsList native calls, and elements are read back cast to String.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

public final class r0_2 extends ManagedListOperator {

    public r0_2(BaseRealm realm, OsList osList, Class clazz) {
        super(realm, osList, clazz);
    }

    /**
     * Each write passes the list's field a as the native handle. A non-String value fails the cast
     * with ClassCastException.
     */
    @Override
    public void a(Object value) {
        OsList osList = this.b;
        osList.nativeAddString(osList.a, (String) value);
    }

    @Override
    public void b(Object value) {
        // Null is accepted without any type check.
        if (value == null) {
            return;
        }

        if (!(value instanceof String)) {
            // For example, an Integer value produces a message naming java.lang.String as
            // acceptable and java.lang.Integer as actual.
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    String.class.getName(), value.getClass().getName()));
        }
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public Object d(int location) {
        return (String) b.b(location);
    }

    /**
     * location is passed unchanged to the native call, and no range check happens here.
     */
    @Override
    public void f(int location, Object value) {
        OsList osList = this.b;
        osList.nativeInsertString(osList.a, location, (String) value);
    }

    @Override
    public void i(int location, Object value) {
        OsList osList = this.b;
        osList.nativeSetString(osList.a, location, (String) value);
    }

}
