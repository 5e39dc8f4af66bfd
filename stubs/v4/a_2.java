// Stand-in for Data Transport's SynchronizationGuard (obfuscated name a_2): the section it runs while held.
package v4;

public interface a_2 {

    /** A critical section; its result is returned to the guard's caller. */
    interface a_3<T> {
        T g();
    }
}
