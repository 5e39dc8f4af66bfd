/*
 * Two-argument callback for a dialog that picks a record type. With a non-null type it stores the
 * type as the TextView's tag, sets the text to the type's title, and puts the matching icon into
 * the host's iconViews at the same position; the dialog result itself is only null-checked and
 * otherwise ignored.
 */
package app.widget;

import android.widget.TextView;

import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.util.List;

import ui.datetime.BaseDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.mivevo.RecordFormatter;

public final class SettingTextUpdater extends Lambda<Unit> implements Function2<BaseDialog.Result, Integer, Unit> {
    public final List<MiveVoSetting> settings;
    public final WidgetConfigActivity host;
    public final int position;
    public final TextView textView;

    public SettingTextUpdater(TextView textView, List<MiveVoSetting> list, WidgetConfigActivity widgetConfigActivity, int position) {
        super(2);
        this.textView = textView;
        this.settings = list;
        this.host = widgetConfigActivity;
        this.position = position;
    }

    @Override
    public Unit invoke(BaseDialog.Result result, Integer num) {
        Integer num2 = num;
        Intrinsics.checkNotNullParameter(result, "<anonymous parameter 0>");
        // A null selection leaves tag, text and icon as they were.
        if (num2 != null) {
            // The tag keeps the chosen type as an Integer next to the shown title.
            this.textView.setTag(num2);
            this.textView.setText(RecordFormatter.INSTANCE.getTitle(num2.intValue(), this.settings));
            RecordFormatter recordFormatter = RecordFormatter.INSTANCE;
            int mode = WidgetConfigActivity.MODE_DEFAULT;
            // position must be a valid index into iconViews, or this throws.
            this.host.getBinding().iconViews.get(this.position).setImageBitmap(recordFormatter.getIcon(num2, null, this.settings));
        }
        return Unit.INSTANCE;
    }
}
