// Stand-in for AutoLinkOnClickListener of an auto-link text view library (not served here), under the name its callers use.
package app.autolink;

/** Hears a tap on a link found in an auto-link text view's text. */
public interface AutoLinkOnClickListener {
    void onAutoLinkClick(AutoLinkMode autoLinkMode, String matchedText);
}
