package holders;

/**
 * Marks the small mutable int holders of app.model.ints.
 */
public interface IntValueHolder {
}
