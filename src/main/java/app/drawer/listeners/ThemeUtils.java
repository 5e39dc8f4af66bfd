/*
 * Static helpers that read colors from the theme and from the drawer's styled attributes.
 * getThemeColor resolves a theme attribute to a referenced color resource or to an inline color.
 * createColorStateList builds a four-state list from one drawer attribute plus a highlight color.
 * resolveStyledValue opens a TypedArray, hands it to a resolver function and recycles it
 * afterwards. Overloads with an int mask substitute defaults for the arguments whose bits are set.
 */
package app.drawer.listeners;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import styleable.DrawerStyleable;

/**
 * utility class which can be used to get some of the theme values
 */

public final class ThemeUtils {

    public static final int[] STATE_CHECKED = new int[]{android.R.attr.state_checked};
    public static final int[] STATE_SELECTED = new int[]{android.R.attr.state_selected};

    /**
     * A negative attribute means "state absent", so this set matches views that are not enabled.
     */
    public static final int[] STATE_DISABLED = new int[]{-android.R.attr.state_enabled};
    /**
     * An empty set matches every state, so it only works as the last, catch-all entry.
     */
    public static final int[] EMPTY_STATE = new int[0];

    public static final int getThemeColor(Context context, int themeAttrId, int defaultColor) {
        Intrinsics.checkParameterIsNotNull(context, "$this$getThemeColor");

        TypedValue value = new TypedValue();
        // When the attribute is not defined in the theme, defaultColor is returned unchanged.
        if (context.getTheme().resolveAttribute(themeAttrId, value, true)) {
            // A nonzero resourceId means the attribute points to a color resource that must be
            // loaded. Otherwise value.data already holds the color, as with an inline color value
            // in the theme.
            if (value.resourceId != 0) {
                Resources resources = context.getResources();
                int resourceId = value.resourceId;
                Resources.Theme theme = context.getTheme();
                // From API 23 the theme is passed along, so theme-dependent colors resolve;
                // earlier levels use the theme-less Resources.getColor.
                defaultColor = Build.VERSION.SDK_INT >= 23 ? ResourcesCompat.getColor(resources, resourceId, theme)
                        : resources.getColor(resourceId);
            } else {
                defaultColor = value.data;
            }
        }
        return defaultColor;
    }

    // bit 2 of the mask selects 0 as the default color
    public static int getThemeColor(Context context, int attr, int defaultColor, int mask) {
        if ((mask & 2) != 0) {
            defaultColor = 0;
        }
        return getThemeColor(context, attr, defaultColor);
    }

    // bit 4 of the mask selects index 7 for the highlight color
    public static ColorStateList createColorStateList(Context ctx, int colorIndex, int highlightIndex, int mask) {
        if ((mask & 4) != 0) {
            highlightIndex = 7;
        }
        int[] styleable = DrawerStyleable.MATERIAL_DRAWER;
        ColorStateList csl = null;
        TypedArray array = ctx.obtainStyledAttributes(null, styleable,
                com.briberix.www.parentingdiary.R.attr.materialDrawerStyle,
                com.briberix.www.parentingdiary.R.style.Widget_MaterialDrawerStyle);
        Intrinsics.checkExpressionValueIsNotNull(array, "ctx.obtainStyledAttribut\u2026dget_MaterialDrawerStyle)");

        // Null when the attribute at colorIndex is unset; the method then returns null.
        ColorStateList baseColor = array.getColorStateList(colorIndex);
        if (baseColor != null) {
            // The fallback is colorPrimary from the theme, with mask 2 forcing a default of 0, so
            // the highlight is 0 when neither source is set.
            int highlightColor = array.getColor(highlightIndex, getThemeColor(ctx, com.karumi.dexter.R.attr.colorPrimary, 0, 2));
            array.recycle();


            int defaultColor = baseColor.getDefaultColor();
            // ColorStateList takes the first matching entry, so disabled wins over checked and
            // selected. For example, {checked} gets the highlight, {enabled} falls through to the
            // default, and a disabled view gets the base list's disabled color.
            csl = new ColorStateList(new int[][]{STATE_DISABLED, STATE_CHECKED, STATE_SELECTED, EMPTY_STATE}, new int[]{baseColor.getColorForState(STATE_DISABLED, defaultColor), highlightColor, highlightColor, defaultColor});
        }
        return csl;
    }

    public static final ColorStateList getDividerColorStateList(Context context) {
        // Mask 4 replaces the passed highlight index 0 with 7, so this reads index 1 for the base
        // color and index 7 for the highlight.
        ColorStateList createColorStateList = createColorStateList(context, 1, 0, 4);
        // Throws when the drawer style leaves index 1 unset, since createColorStateList then
        // returns null.
        Intrinsics.checkNotNull(createColorStateList);
        return createColorStateList;
    }

    public static final <T> T resolveStyledValue(Context context, int[] styleables, int defStyleAttr, int defStyleRes, Function1<? super TypedArray, ? extends T> resolver) {
        Intrinsics.checkParameterIsNotNull(context, "$this$resolveStyledValue");
        Intrinsics.checkParameterIsNotNull(styleables, "attrs");
        Intrinsics.checkParameterIsNotNull(resolver, "resolver");
        int[] styleables_1 = styleables;
        int defStyleAttr_1 = defStyleAttr;
        int defStyleRes_1 = defStyleRes;
        TypedArray typedArray = context.obtainStyledAttributes(null, styleables_1, defStyleAttr_1, defStyleRes_1);
        Intrinsics.checkExpressionValueIsNotNull(typedArray, "obtainStyledAttributes(n\u2026efStyleAttr, defStyleRes)");
        TypedArray array = typedArray;
        // The array is recycled right after the resolver returns, so the resolver must not keep a
        // reference to it.
        T invoke = resolver.invoke(array);
        array.recycle();
        return invoke;
    }

    // bits 1, 2 and 4 of the mask select the drawer defaults for attrs, style attribute and style
    public static Object resolveStyledValueDefaults(Context context, int[] attrs, int defStyleAttr, int defStyleRes, Function1 resolver, int mask) {
        // For example, mask 7 replaces all three, and mask 1 replaces only attrs and keeps the
        // passed style attribute and style.
        if ((mask & 1) != 0) {
            attrs = DrawerStyleable.MATERIAL_DRAWER;
        }
        if ((mask & 2) != 0) {
            defStyleAttr = com.briberix.www.parentingdiary.R.attr.materialDrawerStyle;
        }
        if ((mask & 4) != 0) {
            defStyleRes = com.briberix.www.parentingdiary.R.style.Widget_MaterialDrawerStyle;
        }
        return resolveStyledValue(context, attrs, defStyleAttr, defStyleRes, resolver);
    }

    public static final int getDividerColor(final Context context) {
        final class DividerColorResolver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                TypedArray typedArray = (TypedArray) o;
                Intrinsics.checkParameterIsNotNull(typedArray, "it");
                // Reads the enclosing method's context, which must be effectively final for the
                // local class to capture it.
                Context receiver = context;
                Intrinsics.checkParameterIsNotNull(receiver, "$this$getSupportColor");
                // Divider color comes from index 6 of the styled array, then the theme attribute,
                // then the color resource.
                return typedArray.getColor(6,
                        ThemeUtils.getThemeColor(receiver, com.briberix.www.parentingdiary.R.attr.materialDrawerDividerColor,
                        ContextCompat.getColor(receiver, com.briberix.www.parentingdiary.R.color.material_drawer_divider)));
            }

            public DividerColorResolver() {
                super(1);
            }
        }
        // Mask 7 replaces the null attrs and the two zeros with the drawer defaults, and the boxed
        // Integer from the resolver is unwrapped.
        return ((Number) resolveStyledValueDefaults(context, null, 0, 0, new DividerColorResolver(), 7)).intValue();
    }
}
