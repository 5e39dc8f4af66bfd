// Stand-in for AutoLinkTextView of an auto-link text view library (not served here), under the name its callers use.
package af;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.autolink.AutoLinkMode;
import app.autolink.AutoLinkOnClickListener;

import java.util.EnumSet;
import java.util.regex.Matcher;

/**
 * A text view that finds the links of its modes in the text given to setAutoLinkText, shows them
 * as tappable spans and reports a tap on one to its listener.
 */
public class AutoLinkView extends AppCompatTextView {
    private final EnumSet<AutoLinkMode> modes = EnumSet.noneOf(AutoLinkMode.class);
    private AutoLinkOnClickListener listener;

    public AutoLinkView(Context context) {
        super(context);
    }

    public AutoLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAutoLinkMode(AutoLinkMode... autoLinkModes) {
        for (AutoLinkMode mode : autoLinkModes) {
            modes.add(mode);
        }
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only MODE_URL links are found here, matched with Android's Patterns.WEB_URL, and null text
     * shows as empty; the library also finds other kinds of link.
     */
    public void setAutoLinkText(String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (modes.contains(AutoLinkMode.MODE_URL)) {
            Matcher matcher = Patterns.WEB_URL.matcher(spannable);
            while (matcher.find()) {
                final String matched = matcher.group();
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            listener.onAutoLinkClick(AutoLinkMode.MODE_URL, matched);
                        }
                    }
                }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(spannable);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
