/*
 * Builds a time picker made of an hour picker and a minute picker side by side, each followed by a
 * label, with an enable checkbox below. The pickers sit in a FrameLayout over a rounded band that
 * highlights the selected values. Both pickers come from one builder, which applies
 * HourPickerSetup or MinutePickerSetup to set each range. TimePickerDialog reads and listens to
 * the public picker and checkbox fields.
 */
package ui.datetime;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dalnenor.FrameLayoutFactoryKt;
import app.dalnenor.ViewBuilderKt;
import app.auth.LayoutContextHelper;
import app.auth.RegisterCheckedChangeListener2;
import app.calendar.EditableNumberPicker;
import app.firestore.callbacks.LinearLayoutFactory;
import app.ui.MediaUtilsKt;
import app.util.AppUtils;
import app.util.DisplayMetricsUtils;
import com.briberix.www.parentingdiary.R;
import solrivia.sheet.StringResources;
import com.google.android.material.shape.MaterialShapeDrawable;
import ui3.Screen;

public final class TimePickerView implements Screen {
    public final Context context;
    public final com.google.android.material.checkbox.MaterialCheckBox enableSwitch;
    public final EditableNumberPicker hourPicker;
    public final EditableNumberPicker minutePicker;
    public final LinearLayout pickerRow;
    public final View root;

    public TimePickerView(Context context) {
        this.context = context;
        // The checkbox is built in a context themed with the ColorSecondaryToPrimary style.
        Context checkBoxContext = androidx.activity.p_2.C(context, R.style.ColorSecondaryToPrimary);
        com.google.android.material.checkbox.MaterialCheckBox checkBox = new com.google.android.material.checkbox.MaterialCheckBox(checkBoxContext, null);
        checkBox.setId(-1);
        checkBox.setUseMaterialThemeColors(true);
        checkBox.setMinWidth(0);
        checkBox.setMinHeight(0);
        checkBox.setMinimumWidth(0);
        checkBox.setMinimumHeight(0);
        checkBox.setText(R.string.timer_active);
        checkBox.setTextColor(androidx.activity.p_2.l(checkBox));
        // The listener gets this view, so it can reach the pickers when the check state changes.
        checkBox.setOnCheckedChangeListener(new RegisterCheckedChangeListener2(this));
        this.enableSwitch = checkBox;
        // A single builder is shared by both pickers. It receives the width samples "23" and "59"
        // and the localized hour and minute labels.
        EditableNumberPicker.Builder builder = new EditableNumberPicker.Builder(context, 0.0F, MediaUtilsKt.listOfElements(new String[]{"23", "59"}),
                MediaUtilsKt.listOfElements(new String[]{StringResources.getString(context, R.string.hour, "resources.getString(stringResId)"),
                StringResources.getString(context, R.string.minute, "resources.getString(stringResId)")}), 2);
        // Each build call applies its setup function, which gives the hour picker 0 to 23 and the
        // minute picker 0 to 59.
        this.hourPicker = builder.build(HourPickerSetup.INSTANCE);
        this.minutePicker = builder.build(MinutePickerSetup.INSTANCE);
        Context rowContext = androidx.activity.p_2.C(context, 0);
        LinearLayout linearLayout = new LinearLayout(rowContext);
        linearLayout.setId(-1);
        // 1 is Gravity.CENTER_HORIZONTAL, which centres the pickers and labels in the row.
        linearLayout.setGravity(1);
        linearLayout.addView(this.hourPicker);
        linearLayout.addView(builder.createTextViewFromResource(R.string.hour));
        linearLayout.addView(this.minutePicker);
        linearLayout.addView(builder.createTextViewFromResource(R.string.minute));
        // Links the hour picker to the minute picker that follows it in the row.
        this.hourPicker.setNextNumberPicker(this.minutePicker);
        this.pickerRow = linearLayout;
        Context rootContext = androidx.activity.p_2.C(context, 0);
        LinearLayout linearLayout2 = new LinearLayout(rootContext);
        linearLayout2.setId(-1);
        // 1 is LinearLayout.VERTICAL, so the picker frame goes above the checkbox.
        linearLayout2.setOrientation(1);
        // Clipping is turned off so the pickers can draw outside their own bounds.
        // TimePickerDialog does the same on the dialog root.
        linearLayout2.setClipChildren(false);
        linearLayout2.setClipToPadding(false);
        // In a FrameLayout, later children draw on top. The highlight column is added before the
        // picker row, so it sits underneath it.
        FrameLayout frame = FrameLayoutFactoryKt.createFrameLayout(LayoutContextHelper.wrapContext(linearLayout2, "context", 0), -1);
        Context frameContext = frame.getContext();
        LinearLayout highlightColumn = LinearLayoutFactory.create(androidx.activity.p_2.C(frameContext, 0), -1, 1);
        Context highlightContext = highlightColumn.getContext();
        // Rounded band drawn behind the selected picker values
        TextView textView = (TextView) ViewBuilderKt.buildView(highlightContext, 0, androidx.activity.p_2.y(highlightContext), TextView.class, -1);
        Context paddingContext = textView.getContext();
        // The band is an empty TextView. Its height is one line at the picker text size plus 6dp
        // above and below, so it roughly fits one row of numbers.
        int verticalPadding = AppUtils.dpToPx(paddingContext, 6);
        textView.setPadding(textView.getPaddingLeft(), verticalPadding, textView.getPaddingRight(), verticalPadding);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension's pixel size is used as is.
        textView.setTextSize(0, (float) textView.getResources().getDimensionPixelSize(R.dimen.number_picker_text_size));
        MaterialShapeDrawable placeholderOptions = new MaterialShapeDrawable();
        placeholderOptions.setFillColor(ColorStateList.valueOf(androidx.activity.p_2.j(textView)));
        placeholderOptions.setElevation(0.0f);
        Context cornerContext = textView.getContext();
        // Corner radius is 8dp converted to pixels. At density 3.0 it is 24px.
        placeholderOptions.setCornerSize(8 * DisplayMetricsUtils.getDisplayMetrics(cornerContext, "resources").density);
        textView.setBackground(placeholderOptions);
        highlightColumn.addView(textView, new LinearLayout.LayoutParams(-1, -2));
        FrameLayout.LayoutParams highlightParams = new FrameLayout.LayoutParams(-1, -2);
        highlightParams.gravity = -1;
        // The second assignment wins: 17 is Gravity.CENTER, so the band is centred vertically
        // behind the selected values.
        highlightParams.gravity = 17;
        frame.addView(highlightColumn, highlightParams);
        FrameLayout.LayoutParams rowParams = new FrameLayout.LayoutParams(-1, -2);
        rowParams.gravity = -1;
        frame.addView(this.pickerRow, rowParams);
        ViewGroup.MarginLayoutParams frameParams = new LinearLayout.LayoutParams(-1, -2);
        Context marginContext = linearLayout2.getContext();
        // A 16dp margin is applied to both the left and right sides of the frame.
        frameParams.rightMargin = frameParams.leftMargin = (int) (16 * DisplayMetricsUtils.getDisplayMetrics(marginContext, "resources").density);
        linearLayout2.addView(frame, frameParams);
        LinearLayout.LayoutParams checkBoxParams = new LinearLayout.LayoutParams(-2, -2);
        Context topMarginContext = linearLayout2.getContext();
        // The checkbox has a 24dp gap above it and a 10dp left margin.
        checkBoxParams.topMargin = (int) (24 * DisplayMetricsUtils.getDisplayMetrics(topMarginContext, "resources").density);
        Context leftMarginContext = linearLayout2.getContext();
        checkBoxParams.leftMargin = (int) (10 * DisplayMetricsUtils.getDisplayMetrics(leftMarginContext, "resources").density);
        linearLayout2.addView(this.enableSwitch, checkBoxParams);
        this.root = linearLayout2;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
