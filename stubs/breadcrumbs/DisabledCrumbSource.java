// Stand-in for Crashlytics' DisabledBreadcrumbSource: a source that gives no breadcrumbs.
package breadcrumbs;

public final class DisabledCrumbSource implements CrumbSource {
    @Override
    public void addListener(CrumbHandler handler) {
    }
}
