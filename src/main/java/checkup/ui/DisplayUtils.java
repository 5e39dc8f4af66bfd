/*
 * Returns the display metrics of a ContainerView's context. It null-checks the context and
 * resources under the names the caller passes, so that dp values can be scaled to pixels, as
 * CheckupItemLayout does for its margins.
 */
package checkup.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import containers.ContainerView;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayUtils {

    public static DisplayMetrics getDisplayMetrics(ContainerView container, String contextName, String resourcesName) {
        Context context = container.getContext();
        Intrinsics.checkNotNullParameter(context, contextName);
        Resources resources = context.getResources();
        Intrinsics.checkNotNullParameter(resources, resourcesName);
        return resources.getDisplayMetrics();
    }
}
