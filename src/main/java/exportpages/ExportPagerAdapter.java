package exportpages;

import java.util.List;

/**
 * The pages of the export screen, each with the title of its tab.
 */
public final class ExportPagerAdapter {
    public final List<Page> pages;

    public ExportPagerAdapter(List<Page> pages) {
        this.pages = pages;
    }

    public static final class Page {
        public final String title;

        public Page(String title) {
            this.title = title;
        }
    }
}
