package app.firestore.tasks;

/**
 * Five modes, declared in the order Set to ArrayArgument, which fixes their ordinals.
 */
public enum ParseMode {
    Set,

    MergeSet,

    Update,

    Argument,

    ArrayArgument;
}
