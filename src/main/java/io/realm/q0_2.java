/*
 * Sort direction whose flag a is true only for ASCENDING.
 */
package io.realm;

public enum q0_2 {
    ASCENDING(true),
    DESCENDING(false);

    public final boolean a;
    q0_2(boolean ascending) {
        this.a = ascending;
    }
}
