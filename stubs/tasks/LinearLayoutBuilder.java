// Stand-in for a library's pending-operation holder as the tree names it: an item that is marked complete when its task finishes.
package tasks;

public class LinearLayoutBuilder {

    public static class Item {
        public boolean completed;

        public void complete() {
            completed = true;
        }
    }
}
