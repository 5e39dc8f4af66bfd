/*
 * A number picker whose width is set by its widest text. That width is the text width plus
 * horizontalMargin on each side, and never less than minWidth. setFormatter, setDisplayedValues
 * and setMeasuredWidth store the result in measuredWidth, and onMeasure then applies it to the
 * picker and to its inner edit text. Builder first works out one padding and one minimum width so
 * that a whole row of pickers and separators fits on screen, and build hands these to each new
 * picker. Every value-change listener is wrapped in a VibratingValueChangeListener.
 * setNextNumberPicker links pickers so that the keyboard's Next action moves focus to the next
 * one.
 */
package app.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.activity.ActivityColors;

import app.SharedApplication;
import app.extensions.TextMeasurer;
import picker.BasePicker;
import app.ui.ColorResolver;
import app.util.AppUtils;
import app.dalnenor.ViewBuilderKt;

import com.briberix.www.parentingdiary.R;

import java.text.DecimalFormatSymbols;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EditableNumberPicker extends BasePicker {

        public boolean vibrationEnabled = true;

        /**
         * Space added on each side of the widest text when measuredWidth is computed.
         */
        public int horizontalMargin;
        /**
         * Lower bound for measuredWidth, used even when the text is narrower.
         */
        public int minWidth;
        /**
         * Width that onMeasure forces on the picker. Zero means no width has been computed yet, so
         * the measurement from super is kept.
         */
        public int measuredWidth;

    public EditableNumberPicker(Context context) {
        super(context,0,0,0,0, ColorResolver.resolveColor(context,R.color.colorOnSurface),context.getResources().getDimensionPixelSize(R.dimen.number_picker_text_size),0,false,false,null,null,3998);
        // Set default values
        horizontalMargin = AppUtils.dpToPx(getContext(), 16);
        minWidth = getContext().getResources().getDimensionPixelSize(R.dimen.number_picker_min_width);
        set_textTypedValue(1);

        // Change vertical padding
        EditText text = get_inputEditText();
        if (text != null) {
            // Replaces only the top and bottom padding with 10dp and keeps the left and right
            // padding the edit text already has.
            int vp = AppUtils.dpToPx(getContext(), 10);
            text.setPadding(text.getPaddingLeft(), vp, text.getPaddingRight(), vp);
        }
        // Change minimum width
        setMinimumWidth(AppUtils.dpToPx(getContext(), 0));
        setVerticalFadingEdgeEnabled(true);
        // setSelectionDividerHeight exists on NumberPicker only from API 29. A height of 0 hides
        // the selection divider.
        if (Build.VERSION.SDK_INT>=29) {
            setSelectionDividerHeight(0);
        }
        // Goes through the overridden setter, so even a picker with no listener of its own gets a
        // VibratingValueChangeListener. This works in the constructor because field initializers
        // such as vibrationEnabled have already run by this point.
        setOnValueChangedListener(NoOpValueChangeListener.INSTANCE);
        }

    public static final int DEFAULT_VALUE = 0;


        /**
         * Computes, once per row, a horizontal padding and a minimum picker width so that the row
         * of values and separators fits the available screen width. build and createTextView then
         * reuse these numbers for each view they make.
         */
        public static final class Builder {
            public final Context context;
            public final float textSize;
            /**
             * Padding that fits the screen, used as each picker's horizontal margin and after each
             * separator view.
             */
            public final int horizontalPadding;
            public final int minPickerWidth;

            // bit 2 of defaultsMask selects the default text size instead of the passed one
            public Builder(Context context, float textSize, List<String> values, List<String> separators,int defaultsMask) {


                // With bit 2 set, the text size is fixed at 20dp, for example 60px at density 3.
                float size = (defaultsMask & 2) != 0 ? AppUtils.dpToPx(SharedApplication.getInstance(), 20) : textSize;
                this.context = context;
                this.textSize = size;
                // Available row width is 90% of the screen width minus 48dp. For example, a
                // 1080px-wide screen at density 3 gives 972 - 144 = 828px.
                float screenWidth = app.util3.AppUtils.getScreenSize(SharedApplication.getInstance()).x * 0.9f - AppUtils.dpToPx(SharedApplication.getInstance(), 48);

                // The values live in IntRef holders so that measureWidth with flag 192 (64 | 128)
                // reads the current padding and minimum width on every call.
                Ref.IntRef horizontalPadding = new Ref.IntRef();
                horizontalPadding.element = AppUtils.dpToPx(SharedApplication.getInstance(), 16);
                Ref.IntRef minPickerWidth = new Ref.IntRef();
                minPickerWidth.element = SharedApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.number_picker_min_width);

                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(this.textSize);

                // First estimate, using 16dp padding and the minimum width from resources.
                int maxWidth = measureWidth(horizontalPadding, minPickerWidth, values, separators, paint, this, 0,0,192);


                // Removes 1dp of padding per step until the row fits. The sign is checked before
                // each decrement, so padding can drop to -1dp. A negative value after the loop
                // means even zero padding did not fit.
                while (screenWidth < maxWidth) {
                    if (horizontalPadding.element < 0) {
                        break;
                    }
                    horizontalPadding.element -= AppUtils.dpToPx(SharedApplication.getInstance(), 1);
                    maxWidth = measureWidth(horizontalPadding, minPickerWidth, values, separators, paint, this, 0,0,192);
                }

                if (horizontalPadding.element < 0) {
                    // When padding alone could not make the row fit, padding is reset to 8dp and
                    // the minimum width is shrunk 1dp at a time instead. That shrinking stops once
                    // the width falls below 40dp.
                    horizontalPadding.element = AppUtils.dpToPx(SharedApplication.getInstance(), 8);
                    maxWidth = measureWidth(horizontalPadding, minPickerWidth, values, separators, paint, this, 0,0,192);
                    while (screenWidth < maxWidth && minPickerWidth.element >= AppUtils.dpToPx(SharedApplication.getInstance(), 40)) {
                        minPickerWidth.element -= AppUtils.dpToPx(SharedApplication.getInstance(), 1);
                        maxWidth = measureWidth(horizontalPadding, minPickerWidth, values, separators, paint, this, 0, 0, 192);
                    }

                    if (minPickerWidth.element <= 0) {
                        horizontalPadding.element = AppUtils.dpToPx(SharedApplication.getInstance(), 8);
                        minPickerWidth.element = AppUtils.dpToPx(SharedApplication.getInstance(), 40);
                        boolean canFitBigPaddingAndSmallWidth;
                        do {
                            int newHorizontalPadding = (horizontalPadding.element < AppUtils.dpToPx(SharedApplication.getInstance(), 16)) ? AppUtils.dpToPx(SharedApplication.getInstance(), 1) + horizontalPadding.element : horizontalPadding.element;
                            int newMinPickerWidth = AppUtils.dpToPx(SharedApplication.getInstance(), 1) + minPickerWidth.element;
                            int minPickerWidthWithBigPadding = measureTotalWidth(values, separators, paint, this, newHorizontalPadding,newMinPickerWidth);
                            canFitBigPaddingAndSmallWidth = screenWidth > minPickerWidthWithBigPadding;
                            if (!canFitBigPaddingAndSmallWidth) {
                                break;
                            } else {
                                horizontalPadding.element = newHorizontalPadding;
                                minPickerWidth.element = newMinPickerWidth;
                            }
                        } while (true);
                        this.horizontalPadding = horizontalPadding.element;
                        this.minPickerWidth = minPickerWidth.element;
                    } else {
                        this.horizontalPadding = horizontalPadding.element;
                        this.minPickerWidth = minPickerWidth.element;
                    }
                } else {
                    this.horizontalPadding = horizontalPadding.element;
                    this.minPickerWidth = minPickerWidth.element;
                }
            }

            /**
             * Margin and minimum width are set before initView runs. Any setFormatter or
             * setDisplayedValues call inside initView therefore computes measuredWidth with the
             * fitted values. Setting them afterwards would not change a width that is already
             * stored. Width is wrap_content (-2) and height is a fixed dimension.
             */
            public final EditableNumberPicker build(@NotNull Function1<? super EditableNumberPicker, Unit> initView) {
                EditableNumberPicker editableNumberPicker = new EditableNumberPicker(context);
                editableNumberPicker.setHorizontalMargin(this.horizontalPadding);
                editableNumberPicker.setMinWidth(this.minPickerWidth);
                initView.invoke(editableNumberPicker);
                Resources resources = editableNumberPicker.getContext().getResources();
                int height = resources.getDimensionPixelSize(R.dimen.number_picker_height);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2,height);
                editableNumberPicker.setLayoutParams(layoutParams);
                return editableNumberPicker;
            }

            /**
             * Uses the decimal separator of the default locale, for example '.' or ','.
             */
            public final TextView createDecimalSeparatorView() {
                return createTextView(String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()));
            }

            public final TextView createTextViewFromResource(int  stringResId) {
                String string = context.getResources().getString(stringResId);
                return createTextView(string);
            }

            /**
             * Builds a centered separator label. Its text size is given in pixels (unit 0) and its
             * color follows colorOnSurface.
             */
            public final TextView createTextView(@NotNull String symbol) {
                Context context = this.context;
                TextView textView = (TextView) ViewBuilderKt.createView(context, 0, ActivityColors.generateViewId(context), TextView.class, -1);
                textView.setTextSize(0, textView.getResources().getDimensionPixelSize(R.dimen.number_picker_text_size));
                textView.setGravity(17);
                Context context2 = textView.getContext();
                textView.setTextColor(ColorResolver.resolveColor(context2, R.color.colorOnSurface));
                textView.setText(symbol);
                // The width is the text width plus one padding, not two. This follows the
                // separator term in measureTotalWidth.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) TextMeasurer.measureText(symbol, (int) textView.getTextSize(),0,0,false,12).width + horizontalPadding, -2);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                textView.setLayoutParams(layoutParams);

                return textView;
            }

            /**
             * Each value adds max(text width + 2 * padding, minWidth) and each separator adds its
             * width + padding. Example: values of width 30 and 60 with padding 16 and minimum 80
             * give 80 + 92. A separator of width 10 adds 26, for a total of 198. Empty lists give
             * 0.
             */
            public static final int measureTotalWidth(List<String> values, List<String> separators, Paint paint, Builder this$0, int horizontalPadding, int minWidth) {
                int currentTotalWidth = 0;

                for (String value : values) {
                    int pickerWidth = (int) paint.measureText(value);
                    currentTotalWidth += Math.max(pickerWidth + horizontalPadding * 2, minWidth);
                }

                for (String separator : separators) {
                    int separatorWidth = (int) TextMeasurer.measureText(separator, (int) this$0.textSize, 0, 0, false, 12).width;
                    currentTotalWidth += separatorWidth + horizontalPadding;
                }
                return currentTotalWidth;
            }

            // bits 64 and 128 of flag take the current padding and width instead of the passed ones
            public static int measureWidth(Ref.IntRef horizontalPadding, Ref.IntRef minPickerWidth, List<String> values, List<String> separators, Paint paint, Builder this$0, int horizontalPadding1, int minPickerWidth1, int flag) {
                if ((flag & 64) != 0) {
                    horizontalPadding1 = horizontalPadding.element;
                }

                if ((flag & 128) != 0) {
                    minPickerWidth1 = minPickerWidth.element;
                }
                return measureTotalWidth(values, separators, paint, this$0, horizontalPadding1, minPickerWidth1);
            }


        }

        /**
         * The view reports itself as a text editor to the input method only while editing is
         * enabled.
         */
        @Override
        public boolean onCheckIsTextEditor() {
            return get_editable();
        }

        public final int getHorizontalMargin() {
            return horizontalMargin;
        }

        /**
         * Stores the value only. measuredWidth is recomputed at the next call to setFormatter,
         * setDisplayedValues or setMeasuredWidth.
         */
        public final void setHorizontalMargin(int value) {
            horizontalMargin = value;
        }


        public final int getMinWidth() {
            return minWidth;
        }

        public final void setMinWidth(int value) {
            minWidth = value;
        }

        /**
         * The measurement from super is kept while measuredWidth is 0. Otherwise the width is
         * replaced and the inner edit text is stretched to the same width, so the typed text lines
         * up with the wheel.
         */
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (measuredWidth > 0) {
                setMeasuredDimension(measuredWidth, getMeasuredHeight());
                EditText text = get_inputEditText();
                if (text != null) {
                    ViewGroup.LayoutParams params = text.getLayoutParams();
                    if (params != null) {
                        params.width = measuredWidth;
                        EditText text2 = get_inputEditText();
                        if (text2 != null) {
                            text2.setLayoutParams(params);
                        }
                    }
                }
            }
        }

        /**
         * The width comes from the formatted maximum value. Example: "59" measuring 40px with
         * margin 16 and minimum 64 gives max(72, 64) = 72. A null formatter leaves the previous
         * width in place.
         */
        @Override
        public void setFormatter(@Nullable NumberPicker.Formatter formatter) {
            super.setFormatter(formatter);

            if (formatter != null) {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(get_textSize());

                int pickerWidth = (int) paint.measureText(formatter.format(getMaxValue()));

                measuredWidth = Math.max(pickerWidth + horizontalMargin * 2, minWidth);
                invalidate();
            }
        }

        /**
         * For a caller who already knows which string is widest.
         */
        public final void setMeasuredWidth(@NotNull String longestString) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(get_textSize());

            int pickerWidth = (int) paint.measureText(longestString);

            measuredWidth = Math.max(pickerWidth + horizontalMargin * 2, minWidth);
            invalidate();
        }


        /**
         * Finds the entry with the greatest TextMeasurer width. A tie keeps the earlier entry,
         * because only a strictly larger width replaces it. That entry is then measured with the
         * picker's own text size. A null or empty array leaves measuredWidth unchanged.
         */
        @Override
        public void setDisplayedValues(@Nullable String[] displayedValues) {
            super.setDisplayedValues(displayedValues);

            if (displayedValues != null && displayedValues.length != 0) {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(get_textSize());

                String longestString = displayedValues.length == 0 ? null : displayedValues[0];
                int lastIndex = ArraysKt.getLastIndex(displayedValues);
                // A single entry is already the longest, so the scan is skipped.
                if (lastIndex != 0) {
                    Comparable maxSize = TextMeasurer.measureText(longestString, 0,0,0,false,15).width;
                    IntIterator iterator = (new IntRange(1, lastIndex)).iterator();

                    while (iterator.hasNext()) {
                        int it = iterator.nextInt();
                        String newString = displayedValues[it];
                        Comparable newSize = TextMeasurer.measureText(newString,0,0,0,false,15).width;
                        if (maxSize.compareTo(newSize) < 0) {
                            longestString = newString;
                            maxSize = newSize;
                        }
                    }
                }
                int pickerWidth = (int) paint.measureText(longestString);

                measuredWidth = Math.max(pickerWidth + horizontalMargin * 2, minWidth);
                invalidate();
            }
        }

        /**
         * Returns null while the picker has no inner edit text.
         */
        public final Integer getImeOptions() {

            EditText text = get_inputEditText();

            return text != null ? text.getImeOptions() : null;
        }

        /**
         * A null value falls back to IME_ACTION_DONE. With no edit text, nothing is changed.
         */
        public final void setImeOptions(Integer value) {
            EditText text = get_inputEditText();
            if (text != null) {
                text.setImeOptions((value != null) ? value : EditorInfo.IME_ACTION_DONE);
            }
        }

        /**
         * Passing null does nothing. Otherwise the keyboard shows Next, and that action focuses
         * the given picker's edit text through NextFocusListener.
         */
        public final void setNextNumberPicker(EditableNumberPicker editableNumberPicker) {
            if (editableNumberPicker == null) return;
            setImeOptions((Integer)EditorInfo.IME_ACTION_NEXT);
            EditText text = get_inputEditText();
            if (text != null) {
                text.setOnEditorActionListener(new NextFocusListener(editableNumberPicker));
            }
        }

        public final boolean getEditable() {
            return get_editable();
        }

        public final void setEditable(boolean value) {
            set_editable(value);
        }

        public final void setVibration(boolean value) {
            vibrationEnabled = value;
        }

        /**
         * Every listener is wrapped, including null, so the wrapper is always installed.
         */
        @Override
        public void setOnValueChangedListener(@Nullable NumberPicker.OnValueChangeListener listener) {
            super.setOnValueChangedListener(new VibratingValueChangeListener(this, listener));
            }



    }
