// Stand-in for Data Transport's BackendRegistry as the scheduler names it (BackendStore): the backends events may go to; there are none.
package backend;

public interface BackendStore {
}
