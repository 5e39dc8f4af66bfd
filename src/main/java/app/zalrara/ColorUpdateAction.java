/*
 * Callback that paints a D-day row in its highlighted colours and sets the shared flag;
 * DDayAdapter passes it to DDay.getDDay and fades the d-day text afterwards when the flag is true.
 */
package app.zalrara;

import kotlin.Unit;

import android.content.res.ColorStateList;

import app.util.AppHelper;

import theme.ColorUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class ColorUpdateAction extends Lambda implements Function0 {
    public final BooleanRef state;
    public final DDayItemView views;

    @Override
    public Object invoke() {
        // The flag is the only way the adapter learns this style was chosen.
        this.state.element = true;
        // The background is the highlight colour with 25 passed to AppHelper.withAlpha.
        this.views.root.setBackgroundColor(AppHelper.withAlpha(ColorUtils.highlightColor(this.views.context), 25));
        this.views.titleView.setTextColor(ColorUtils.highlightColor(this.views.context));
        this.views.dateView.setTextColor(ColorUtils.primaryTextColor(this.views.context));
        this.views.dDayView.setTextColor(ColorUtils.highlightColor(this.views.context));
        this.views.accountTag.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.tagColor(this.views.context)));
        return Unit.INSTANCE;
    }

    public ColorUpdateAction(BooleanRef state, DDayItemView views) {
        super(0);
        this.state = state;
        this.views = views;
    }
}
