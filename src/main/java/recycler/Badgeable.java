package recycler;

/** An item that can show a badge. */
public interface Badgeable {
}
