/*
 * A shared instance with no state whose onAutoLinkClick does nothing, so passing INSTANCE turns
 * off link taps without needing a null listener.
 */
package noop;

import app.autolink.AutoLinkMode;
import app.autolink.AutoLinkOnClickListener;

/**
 * Link taps on a blinded message go here and are dropped.
 */
public final class IgnoredAutoLinkClick implements AutoLinkOnClickListener {
    public static final IgnoredAutoLinkClick INSTANCE = new IgnoredAutoLinkClick();

    private IgnoredAutoLinkClick() {
    }

    @Override
    public void onAutoLinkClick(AutoLinkMode autoLinkMode, String matchedText) {
    }
}
