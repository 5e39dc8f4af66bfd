/*
 * Static theming helpers for the screens built in code. C avoids adding a wrapper when the context
 * already has the requested theme, and y hands out one shared reflective view factory. c, b, d and
 * g resolve theme attributes and throw when one is absent. The colour methods read from the view's
 * theme through MaterialColors, most of them as colorOnSurface with a fixed alpha, so text, icon
 * and divider shades all follow the theme's on-surface colour. B converts a Joda date to a
 * calendar day.
 */
package androidx.activity;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.joda.time.DateTime;

import java.lang.reflect.Constructor;

import ui3.ViewInflater;

/**
 * The view helpers of the screens built in code: themed contexts, the view factory, theme
 * attributes, and the colours of text, icons, dividers and backgrounds taken from a view's theme.
 */
public final class p_2 {
    private static final int ON_SURFACE = com.briberix.www.parentingdiary.R.attr.colorOnSurface;

    /**
     * One stateless factory shared by every caller. It creates views by reflection, so a view
     * class needs a public constructor with the matching signature; otherwise
     * IllegalArgumentException is thrown.
     */
    private static final ViewInflater FACTORY = new ViewInflater() {
        @Override
        public <V extends View> V createView(Class<? extends V> type, Context context) {
            try {
                // Uses the one-argument constructor, so no XML attributes or default style are
                // applied.
                return type.getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create a view of " + type, e);
            }
        }

        @Override
        public <V extends View> V inflate(Class<? extends V> type, Context context, AttributeSet attrs, int defStyleAttr) {
            try {
                Constructor<? extends V> constructor = type.getConstructor(Context.class, AttributeSet.class, int.class);
                return constructor.newInstance(context, attrs, defStyleAttr);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create a view of " + type, e);
            }
        }
    };

    private p_2() {
    }

    /** The context itself for theme 0, else the context wrapped in that theme. */
    public static Context C(Context context, int theme) {
        // Theme 0, or a wrapper that already has the same theme, returns the context unchanged, so
        // repeated calls do not nest wrappers.
        if (theme == 0 || (context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == theme)) {
            return context;
        }
        return new ContextThemeWrapper(context, theme);
    }

    public static ViewInflater y(Context context) {
        return FACTORY;
    }

    public static TypedValue c(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed to the final value; a false result means
        // the theme does not define the attribute.
        if (!theme.resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("Attribute not set in the theme: " + attr);
        }
        return value;
    }

    public static TypedValue b(Context context, int attr) {
        return c(context.getTheme(), attr);
    }

    /** The colour a theme attribute gives in the context. */
    public static int d(Context context, int attr) {
        TypedValue value = b(context, attr);
        // A colour literal is held in data; otherwise the attribute points to a colour resource
        // that is read by id, and a selector resource gives its default colour.
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return context.getColor(value.resourceId);
    }

    /** The dimension a theme attribute gives in the context, in whole pixels. */
    public static int g(Context context, int attr) {
        // complexToDimensionPixelSize rounds and keeps any non-zero size at least one pixel; 16 dp
        // at density 2.0 gives 32.
        return TypedValue.complexToDimensionPixelSize(b(context, attr).data, context.getResources().getDisplayMetrics());
    }

    private static int onSurface(View view, int alpha) {
        // The theme colour's own alpha is replaced, not multiplied: 0xDE is about 87 percent
        // opacity, 0x99 60, 0x61 38, 0x8A 54 and 0x1F 12.
        return ColorUtils.setAlphaComponent(MaterialColors.getColor(view, ON_SURFACE), alpha);
    }

    /** Text and icons on the surface, full strength. */
    public static int p(View view) {
        return MaterialColors.getColor(view, ON_SURFACE);
    }

    /** Primary text. */
    public static int m(View view) {
        return onSurface(view, 0xDE);
    }

    /** Secondary text. */
    public static int l(View view) {
        return onSurface(view, 0x99);
    }

    /** Tertiary text, grid lines and disabled states. */
    public static int k(View view) {
        return onSurface(view, 0x61);
    }

    /** Captions. */
    public static int w(View view) {
        // Captions share the secondary shade, so a change to l also changes w.
        return l(view);
    }

    /** Icons and outlines of unselected buttons. */
    public static int v(View view) {
        return onSurface(view, 0x8A);
    }

    /** Dividers and placeholder fills. */
    public static int j(View view) {
        return onSurface(view, 0x1F);
    }

    /** The accent. */
    public static int r(View view) {
        return MaterialColors.getColor(view, com.briberix.www.parentingdiary.R.attr.colorPrimary);
    }

    /** The second accent. */
    public static int s(View view) {
        return MaterialColors.getColor(view, com.briberix.www.parentingdiary.R.attr.colorSecondary);
    }

    /** Text and icons on the accent. */
    public static int n(View view) {
        return MaterialColors.getColor(view, com.briberix.www.parentingdiary.R.attr.colorOnPrimary);
    }

    /** The window background. */
    public static int i(View view) {
        return MaterialColors.getColor(view, android.R.attr.colorBackground);
    }

    /** Cards. */
    public static int t(View view) {
        // Cards use the surface colour, so t and u always change together.
        return u(view);
    }

    /** The surface. */
    public static int u(View view) {
        return MaterialColors.getColor(view, com.briberix.www.parentingdiary.R.attr.colorSurface);
    }

    /** The calendar's day of the date. */
    public static CalendarDay B(DateTime date) {
        // Only year, month and day are read, so the time is dropped, and the date's own zone
        // decides which day it is.
        return CalendarDay.from(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
    }
}
