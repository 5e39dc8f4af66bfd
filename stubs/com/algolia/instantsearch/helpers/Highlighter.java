// Stand-in for InstantSearch's Highlighter (com.algolia:instantsearch-android), not served here: reads and renders the <em> marks of a hit.
package com.algolia.instantsearch.helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import org.json.JSONObject;

public class Highlighter {
    private static final Highlighter DEFAULT = new Highlighter("<em>", "</em>");

    private final String prefix;
    private final String postfix;

    public Highlighter(String prefix, String postfix) {
        this.prefix = prefix;
        this.postfix = postfix;
    }

    public static Highlighter getDefault() {
        return DEFAULT;
    }

    /** The marked value of the attribute from the hit's "_highlightResult", else its plain value. */
    public static String getHighlightedAttribute(JSONObject result, String attribute) {
        JSONObject highlights = result.optJSONObject("_highlightResult");
        JSONObject highlight = highlights != null ? highlights.optJSONObject(attribute) : null;
        if (highlight != null && highlight.has("value")) {
            return highlight.optString("value");
        }
        return result.optString(attribute, "");
    }

    /** The text without its marks, the marked parts in the theme's accent colour. */
    public Spannable renderHighlightColor(String markup, Context context) {
        TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int color = attrs.getColor(0, 0xFFFF4081);
        attrs.recycle();
        SpannableStringBuilder text = new SpannableStringBuilder();
        int at = 0;
        while (at < markup.length()) {
            int open = markup.indexOf(prefix, at);
            int close = open < 0 ? -1 : markup.indexOf(postfix, open + prefix.length());
            if (open < 0 || close < 0) {
                text.append(markup, at, markup.length());
                break;
            }
            text.append(markup, at, open);
            int start = text.length();
            text.append(markup, open + prefix.length(), close);
            text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            at = close + postfix.length();
        }
        return text;
    }
}
