/*
 * Value type for a dashboard list entry, keyed by an int type and an int span, with a mutable
 * payload attached.
 */
package app.dashboard;

import android.support.v4.media.BuilderOfText;

import strings.StringHelper;

public final class MainItem {
    public final int type;
    public final int span;
    /**
     * payload is left out of equals and hashCode, so two items with the same type and span are
     * equal whatever they carry.
     */
    public Object payload;

    public MainItem(int type, int span) {
        this.type = type;
        this.span = span;

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MainItem)) {
            return false;
        }
        MainItem mainItem = (MainItem) other;
        if (this.type != mainItem.type) {
            return false;
        }
        return this.span == mainItem.span;
    }

    @Override
    public int hashCode() {
        // The hash mixes both keys; for example, type 2 and span 3 give 2 × 31 + 3 = 65.
        return this.type * 31 + this.span;
    }

    @Override
    public String toString() {
        return StringHelper.finish(BuilderOfText.of("MainItem(type=").append(this.type).append(", span="), this.span, ')');
    }
}
