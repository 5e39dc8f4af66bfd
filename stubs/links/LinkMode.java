// Stand-in for AutoLinkTextView's AutoLinkMode: the kinds of links found in a text.
package links;

public enum LinkMode {
    MODE_HASHTAG,
    MODE_MENTION,
    MODE_URL,
    MODE_PHONE,
    MODE_EMAIL,
    MODE_CUSTOM
}
