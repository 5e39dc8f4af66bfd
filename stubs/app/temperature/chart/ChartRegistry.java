// Stand-in for Firebase Storage's StorageTaskManager as the tree names it (ChartRegistry): the tasks in progress.
package app.temperature.chart;

import java.util.ArrayList;
import java.util.List;

public final class ChartRegistry {
    public static final ChartRegistry instance = new ChartRegistry();

    private final List<ChartRenderer> tasks = new ArrayList<>();

    private ChartRegistry() {
    }

    public synchronized void add(ChartRenderer task) {
        if (!tasks.contains(task)) {
            tasks.add(task);
        }
    }
}
