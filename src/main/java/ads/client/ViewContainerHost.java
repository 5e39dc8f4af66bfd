/*
 * Keeps the given view group in a final field, unchanged for the host's lifetime.
 */
package ads.client;

import android.view.ViewGroup;

/**
 * Holds the view group an ad's view is added to.
 */
public final class ViewContainerHost {
    public final ViewGroup container;

    public ViewContainerHost(ViewGroup container) {
        this.container = container;
    }
}
