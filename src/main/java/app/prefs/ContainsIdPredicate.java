/*
 * A Kotlin predicate over WidgetSetting objects that is true when the setting's widgetId occurs in
 * the given id array.
 */
package app.prefs;

import app.locale.WidgetSettingsHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContainsIdPredicate extends Lambda implements Function1 {

    public final int[] ids;

    public ContainsIdPredicate(int[] widgetSetting) {
        super(1);
        this.ids = widgetSetting;
    }

    @Override
    public Boolean invoke(Object it) {
        WidgetSettingsHolder.WidgetSetting widgetId = (WidgetSettingsHolder.WidgetSetting)it;
        Intrinsics.checkNotNullParameter(widgetId, "it");
        boolean containsX = containsX(this.ids, widgetId.widgetId);
        return containsX;
    }

    /**
     * Linear scan: index stops at the first match, or reaches length, which is mapped to -1.
     * Example: with ids {3, 7}, widgetId 7 gives true and 5 gives false. An empty array gives
     * false.
     */
    private boolean containsX(int[] ids, int widgetId) {
        Intrinsics.checkNotNullParameter(ids, "<this>");
        Intrinsics.checkNotNullParameter(ids, "<this>");
        int length = ids.length;
        int index = 0;
        while (index < length) {
            if (widgetId != ids[index]) {
                index++;
            } else
                break;
        }
        if (index == length) {
            index = -1;
        }
        return index >= 0;
    }
}
