/*
 * The fields are public and mutable, and the constructor checks nothing. LinkPreviewLoader passes
 * null for a missing description or image, while title falls back to the page title, which is
 * never null.
 */
package linkpreview;

/**
 * What a web page says about itself, for the card under a message with a link. Kept as JSON in
 * the link preview preferences, so it holds plain fields only.
 */
public final class LinkPreview {
    public String url;
    public String title;
    public String description;
    public String imageUrl;

    public LinkPreview(String url, String title, String description, String imageUrl) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }
}
