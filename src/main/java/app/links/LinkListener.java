package app.links;

import links.LinkMode;

/**
 * Told which link of which kind was tapped.
 */
public interface LinkListener {
    void onLink(LinkMode mode, String text);
}
