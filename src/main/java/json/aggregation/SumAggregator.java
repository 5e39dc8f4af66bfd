/*
 * Running total as a Double starting at 0.0, e.g. 1 and 2.5 give 3.5; integer inputs also come
 * back as Double.
 */
package json.aggregation;

public class SumAggregator extends Aggregator {
    public Double sum = Double.valueOf(0.0d);

    @Override
    public Number result() {
        return this.sum;
    }

    @Override
    public void accumulate(Number number) {
        this.sum = Double.valueOf(this.sum.doubleValue() + number.doubleValue());
    }
}
