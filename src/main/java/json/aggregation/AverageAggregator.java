/*
 * Running mean: each value adds 1 to count and itself to sum, and result is sum/count, e.g. 2, 4,
 * 9 give 15/3 = 5.0. With count zero it returns 0.0.
 */
package json.aggregation;

public class AverageAggregator extends Aggregator {
    public Double count = Double.valueOf(0.0d);
    public Double sum = Double.valueOf(0.0d);

    @Override
    public Number result() {
        double doubleValue = this.count.doubleValue();
        if (doubleValue != 0.0d) {
            return Double.valueOf(this.sum.doubleValue() / this.count.doubleValue());
        }
        return Double.valueOf(0.0d);
    }

    @Override
    public void accumulate(Number number) {
        this.count = Double.valueOf(this.count.doubleValue() + 1.0d);
        this.sum = Double.valueOf(this.sum.doubleValue() + number.doubleValue());
    }
}
