// Stand-in for Crashlytics' BreadcrumbHandler: takes the breadcrumbs of a session.
package breadcrumbs;

public interface CrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
