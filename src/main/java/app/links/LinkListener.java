/*
 * A one-method callback that gets the link's mode and its text and returns nothing.
 */
package app.links;

import app.autolink.AutoLinkMode;

/**
 * Told which link of which kind was tapped.
 */
public interface LinkListener {
    void onLink(AutoLinkMode mode, String text);
}
