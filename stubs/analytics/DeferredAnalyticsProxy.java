// Stand-in for Crashlytics' deferred analytics proxy: hands breadcrumb handlers to the source once analytics is there.
package analytics;

import java.util.ArrayList;
import java.util.List;

import breadcrumbs.CrumbHandler;
import breadcrumbs.CrumbSource;
import breadcrumbs.DisabledCrumbSource;

public final class DeferredAnalyticsProxy {
    public volatile CrumbSource source = new DisabledCrumbSource();
    /**
     * Nothing here ever passes these handlers to a source, while Crashlytics' proxy registers them
     * once analytics becomes available.
     */
    public final List<CrumbHandler> pendingHandlers = new ArrayList<>();
}
