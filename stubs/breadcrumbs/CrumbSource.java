// Stand-in for Crashlytics' BreadcrumbSource: where breadcrumbs come from, told to whom to pass them.
package breadcrumbs;

public interface CrumbSource {
    void addListener(CrumbHandler handler);
}
