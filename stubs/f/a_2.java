// Stand-in for Firestore's util Assert (obfuscated name a_2): fails hard when an invariant does not hold.
package f;

public final class a_2 {
    private a_2() {
    }

    public static void I(boolean condition, String message, Object... args) {
        if (!condition) {
            throw w(message, args);
        }
    }

    public static AssertionError w(String message, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(message, args));
    }
}
