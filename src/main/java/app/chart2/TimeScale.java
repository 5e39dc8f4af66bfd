/*
 * Three chart time spans, Day, Week and Month, with ordinals 0 to 2.
 */
package app.chart2;

public enum TimeScale {
    Day,
    Week,
    Month
}
