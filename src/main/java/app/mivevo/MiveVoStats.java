/*
 * A mutable holder: status starts at -1 and the totals start at zero until a caller fills them.
 */
package app.mivevo;

/**
 * The totals of one status over a day: how many records, their time in milliseconds and their
 * amount.
 */
public final class MiveVoStats {
    public int status = -1;
    public int count;
    public long duration;
    public int amount;
}
