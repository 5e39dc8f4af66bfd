/*
 * Shows a chosen record interval in a TextView. Given a position, it stores the position as the
 * view's tag and sets the view's text to RecordFormatter's title for that position under the
 * activity's current settings.
 */
package app.settings.ui;

import android.widget.TextView;

import com.briberix.www.parentingdiary.menu.appSettings.MiveVoSettingsActivity;

import app.mivevo.RecordFormatter;

public final class RecordIntervalBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final MiveVoSettingsActivity this$0;
    public final TextView $valueView;

    public RecordIntervalBinder(TextView textView, MiveVoSettingsActivity miveVoSettingsActivity) {
        super(2);
        this.$valueView = textView;
        this.this$0 = miveVoSettingsActivity;
    }

    @Override
    public Object invoke(Object result, Object position) {
        Integer num = (Integer) position;
        if (num != null) {
            // The tag holds the raw number alongside the formatted title shown as text.
            this.$valueView.setTag(num);
            this.$valueView.setText(RecordFormatter.INSTANCE.getTitle(num.intValue(), this.this$0.getSettings()));
        }
        return kotlin.Unit.INSTANCE;
    }
}
