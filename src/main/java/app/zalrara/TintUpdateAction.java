/*
 * Third colour callback for DDay.getDDay: muted background and d-day text, primary title,
 * secondary date, and a tag tinted in the card background colour. Like the other two it sets all
 * five colours, so any one that runs replaces every colour left on a reused row from an earlier
 * bind.
 */
package app.zalrara;

import kotlin.Unit;

import android.content.res.ColorStateList;

import theme.ColorUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TintUpdateAction extends Lambda implements Function0 {
    public final DDayItemView views;

    @Override
    public Object invoke() {
        this.views.root.setBackgroundColor(ColorUtils.mutedBackgroundColor(this.views.context));
        this.views.titleView.setTextColor(ColorUtils.primaryTextColor(this.views.context));
        this.views.dateView.setTextColor(ColorUtils.secondaryTextColor(this.views.context));
        this.views.dDayView.setTextColor(ColorUtils.mutedTextColor(this.views.context));
        this.views.accountTag.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.cardBackgroundColor(this.views.context)));
        return Unit.INSTANCE;
    }

    public TintUpdateAction(DDayItemView views) {
        super(0);
        this.views = views;
    }
}
