package app.firestore.tasks;

/** A filter on one field, the kind a composite filter is made of. */
public abstract class l_2 extends Filter {
}
