/*
 * Colour callback given to DDay.getDDay as the second style. It sets the card background, primary
 * title, secondary date and d-day colours and the tag tint. Unlike ColorUpdateAction it sets no
 * flag, so the adapter applies no fade.
 */
package app.zalrara;

import kotlin.Unit;

import android.content.res.ColorStateList;

import theme.ColorUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TextColorUpdateAction extends Lambda implements Function0 {
    public final DDayItemView views;

    @Override
    public Object invoke() {
        this.views.root.setBackgroundColor(ColorUtils.cardBackgroundColor(this.views.context));
        this.views.titleView.setTextColor(ColorUtils.primaryTextColor(this.views.context));
        this.views.dateView.setTextColor(ColorUtils.secondaryTextColor(this.views.context));
        this.views.dDayView.setTextColor(ColorUtils.secondaryTextColor(this.views.context));
        this.views.accountTag.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.tagColor(this.views.context)));
        return Unit.INSTANCE;
    }

    public TextColorUpdateAction(DDayItemView views) {
        super(0);
        this.views = views;
    }
}
