/*
 * Resolves a dimension resource id to its pixel size through the given context's resources.
 */
package app.disease.info;

import android.content.Context;

/**
 * Utility to retrieve dimension resources.
 */
public final class DimenUtils {
    
    public static int dimenPixels(android.content.Context $this$dimenPixels, String name, int resId) {
        return $this$dimenPixels.getResources().getDimensionPixelSize(resId);
    }
}
