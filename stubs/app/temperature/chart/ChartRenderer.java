// Stand-in for Firebase Storage's StorageTask as the tree names it (ChartRenderer): a running upload or download and its result.
package app.temperature.chart;

public class ChartRenderer {

    /** The state a task reports. */
    public static class Result {
    }
}
