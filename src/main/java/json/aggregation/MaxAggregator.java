/*
 * Running maximum that starts at -Double.MAX_VALUE so any finite first value replaces it, e.g. 3,
 * -7, 5 give 5.0, always as a Double.
 */
package json.aggregation;

public class MaxAggregator extends Aggregator {
    public Double max = Double.valueOf(-Double.MAX_VALUE);

    @Override
    public Number result() {
        return this.max;
    }

    @Override
    public void accumulate(Number number) {
        // NaN fails this comparison, so it never becomes the maximum.
        if (this.max.doubleValue() < number.doubleValue()) {
            this.max = Double.valueOf(number.doubleValue());
        }
    }
}
