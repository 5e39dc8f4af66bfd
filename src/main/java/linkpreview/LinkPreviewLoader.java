/*
 * The caller sets url and then executes a LoadTask. doInBackground fetches and parses the page
 * with Jsoup, following redirects. onPostExecute, on the main thread, hands callback either the
 * result or the exception caught. meta reads one tag's content by property or name and turns a
 * missing tag or empty content into null, so each fallback is tried only when the preferred tag
 * gives nothing.
 */
package linkpreview;

import android.os.AsyncTask;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Loads the page at url in the background and reads its title, description and image from the
 * Open Graph tags, falling back to the page title and description meta tag.
 */
public final class LinkPreviewLoader {
    public final ResultCallback callback;
    /**
     * Read when doInBackground runs, so it must be set before the task is executed and kept until
     * the result arrives.
     */
    public String url;

    public LinkPreviewLoader(ResultCallback callback) {
        this.callback = callback;
    }

    private static String meta(Document document, String property) {
        // The selector matches either attribute; if both kinds are present, selectFirst returns
        // whichever comes first in the document. The property is spliced in unquoted, which works
        // for plain names such as og:title and description.
        Element element = document.selectFirst("meta[property=" + property + "], meta[name=" + property + "]");
        String content = element != null ? element.attr("content") : "";
        return content.isEmpty() ? null : content;
    }

    public final class LoadTask extends AsyncTask<Void, Void, LinkPreview> {
        private Exception error;

        public LoadTask(Object unused) {
        }

        @Override
        protected LinkPreview doInBackground(Void... voids) {
            try {
                Document document = Jsoup.connect(url).followRedirects(true).get();
                String title = meta(document, "og:title");
                if (title == null) {
                    // document.title() gives an empty string, not null, when the page has no title
                    // element.
                    title = document.title();
                }
                String description = meta(document, "og:description");
                if (description == null) {
                    description = meta(document, "description");
                }
                Element image = document.selectFirst("meta[property=og:image]");
                // absUrl resolves a relative content value against the page's base URI and returns
                // an empty string when it cannot, hence the empty check below.
                String imageUrl = image != null ? image.absUrl("content") : null;
                return new LinkPreview(url, title, description, imageUrl == null || imageUrl.isEmpty() ? null : imageUrl);
            } catch (Exception e) {
                error = e;
                return null;
            }
        }

        @Override
        protected void onPostExecute(LinkPreview linkPreview) {
            // A recorded error takes precedence; otherwise linkPreview is non-null, because
            // doInBackground returns null only after setting error.
            if (error != null) {
                callback.onError(error);
            } else {
                callback.onResult(linkPreview);
            }
        }
    }
}
