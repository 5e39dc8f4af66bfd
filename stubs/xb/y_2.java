// Stand-in for Firestore's TransactionOptions (obfuscated name y_2): how many times a transaction is tried.
package xb;

public final class y_2 {
    public final int a;

    public y_2(int maxAttempts) {
        this.a = maxAttempts;
    }
}
