package app.firestore.tasks;

/** A filter on one field, the kind a composite filter is made of. */
public abstract class FieldFilter extends Filter {
}
