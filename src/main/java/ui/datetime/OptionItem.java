/*
 * Holds the icon, title and subtitle for one option; the constructor turns a blank subtitle into
 * null, so one null check covers both missing and blank text.
 */
package ui.datetime;

import android.graphics.drawable.Drawable;

import kotlin.text.StringsKt;

public final class OptionItem {
    public Drawable icon;
    public String subtitle;
    public String title;

    public OptionItem(Drawable icon, String title, String subtitle) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        if (subtitle != null) {
            // a blank subtitle is not shown
            if (StringsKt.isBlank(subtitle)) {
                this.subtitle = null;
            }
        }
    }
}
