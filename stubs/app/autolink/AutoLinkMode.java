// Stand-in for AutoLinkMode of an auto-link text view library (not served here), under the name its callers use.
package app.autolink;

/** The kinds of link an auto-link text view can find in its text. */
public enum AutoLinkMode {
    /**
     * Only the URL mode exists here; the library's enum has further modes, such as hashtags and
     * mentions.
     */
    MODE_URL
}
