/*
 * Kotlin Function1 that takes a drawer TypedArray and returns the selected-item background color
 * as an Integer. The lookup falls back from index 7 of the array, to the
 * materialDrawerSelectedBackgroundColor theme attribute, to the material_drawer_selected color
 * resource.
 */
package app.drawer.listeners;

import android.content.Context;
import android.content.res.TypedArray;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;

public final class SelectedColorResolver extends Lambda implements Function1 {
    public final Context context;

    @Override
    public Object invoke(Object o) {
        TypedArray typedArray = (TypedArray) o;
        Intrinsics.checkParameterIsNotNull(typedArray, "it");
        Context context = this.context;
        Intrinsics.checkParameterIsNotNull(context, "$this$getSupportColor");
        // The fallback is computed before getColor runs, so the theme and resource lookups happen
        // even when index 7 is set.
        return typedArray.getColor(7,
                ThemeUtils.getThemeColor(context, com.briberix.www.parentingdiary.R.attr.materialDrawerSelectedBackgroundColor,
                ContextCompat.getColor(context, com.briberix.www.parentingdiary.R.color.material_drawer_selected)));
    }

    public SelectedColorResolver(Context context) {
        super(1);
        this.context = context;
    }
}
