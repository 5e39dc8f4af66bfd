// Stand-in for AutoLinkTextView's AutoLinkOnClickListener: told which link of which kind was tapped.
package app.autolink;

import links.LinkMode;

public interface AutoLinkOnClickListener {
    void onAutoLinkClick(LinkMode mode, String matchedText);
}
