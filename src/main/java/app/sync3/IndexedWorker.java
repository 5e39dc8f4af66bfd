/*
 * Worker that keeps the integer index it is given as a public field.
 */
package app.sync3;

public class IndexedWorker implements configapi.Worker {

    public final int index;

    public IndexedWorker(long ttl, int index, configapi.Dropper dropper, Callback callback) {
        this.index = index;
    }


    public interface Callback {
    }
}
