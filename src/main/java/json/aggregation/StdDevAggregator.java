/*
 * Population standard deviation from running count, sum and sum of squares.
 */
package json.aggregation;

public class StdDevAggregator extends Aggregator {
    public Double count = Double.valueOf(0.0d);
    public Double sum = Double.valueOf(0.0d);
    public Double sumSquares = Double.valueOf(0.0d);

    @Override
    public Number result() {
        double doubleValue = this.sumSquares.doubleValue();
        double doubleValue2 = this.count.doubleValue();
        // Computes sqrt(sumSquares/n − (sum/n)²), dividing by n, not n−1, e.g. 2 and 4 give
        // sumSquares 20, sum 6, n 2: sqrt(10 − 9) = 1.0. With n zero this would be NaN.
        return Double.valueOf(Math.sqrt((doubleValue / doubleValue2) - (((this.sum.doubleValue() * this.sum.doubleValue()) / doubleValue2) / doubleValue2)));
    }

    @Override
    public void accumulate(Number number) {
        this.sum = Double.valueOf(this.sum.doubleValue() + number.doubleValue());
        this.sumSquares = Double.valueOf(this.sumSquares.doubleValue() + (number.doubleValue() * number.doubleValue()));
        this.count = Double.valueOf(this.count.doubleValue() + 1.0d);
    }
}
