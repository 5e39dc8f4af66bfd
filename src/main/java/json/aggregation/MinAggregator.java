/*
 * Running minimum that starts at Double.MAX_VALUE so any finite first value replaces it, e.g. 3,
 * -7, 5 give -7.0, always as a Double.
 */
package json.aggregation;

public class MinAggregator extends Aggregator {
    public Double min = Double.valueOf(Double.MAX_VALUE);

    @Override
    public Number result() {
        return this.min;
    }

    @Override
    public void accumulate(Number number) {
        // NaN fails this comparison, so it never becomes the minimum.
        if (this.min.doubleValue() > number.doubleValue()) {
            this.min = Double.valueOf(number.doubleValue());
        }
    }
}
