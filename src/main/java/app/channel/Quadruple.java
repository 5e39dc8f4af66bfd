/*
 * Immutable holder of four values, each of which may be null, compared and hashed by value.
 */
package app.channel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serialization succeeds only if all four components are themselves serializable.
 */
public final class Quadruple<A, B, C, D> implements Serializable {

    public final A a;

    public final B b;

    public final C c;

    public final D d;

    public Quadruple(A a, B b, C c, D d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public String toString() {
        return "(" + this.a + ", " + this.b + ", " + this.c + ", " + this.d + ')';
    }

    /**
     * Components are compared with null-safe equality, so two quadruples whose members are all
     * null are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Quadruple)) {
            return false;
        }
        Quadruple e = (Quadruple) other;
        if (!Intrinsics.areEqual(this.a, e.a)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.b, e.b)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.c, e.c)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.d, e.d)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null components count as 0; example: a with hash 1 and b, c and d null gives
        // ((1×31)×31)×31 = 29791.
        A a = this.a;
        int result = 0;
        int hashCode = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.b;
        hashCode = (hashCode + (b == null ? 0 : b.hashCode())) * 31;

        C c = this.c;
        hashCode = (hashCode + (c == null ? 0 : c.hashCode())) * 31;
        D d = this.d;

        if (d != null) {
            result = d.hashCode();
        }
        return hashCode + result;
    }
}
