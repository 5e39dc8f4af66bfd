// Stand-in for Data Transport's default EventStoreConfig holder as the tree names it (app.tasks.e_2): 10 MB of storage, 80 KB inline payloads.
package app.tasks;

public final class e_2 {
    public static final Object a = new u4.a_2(10L * 1024 * 1024, 80 * 1024);

    private e_2() {
    }
}
