package recycler;

/** An item indented by its level in the drawer. */
public interface Levelable {
}
