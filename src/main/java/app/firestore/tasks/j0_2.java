package app.firestore.tasks;

/** One attempt of a transaction, handed to the transaction's update function. */
public final class j0_2 {
}
