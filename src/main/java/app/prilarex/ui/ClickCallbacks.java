/*
 * Receives click, long-click and link-action events for entry text and for items located by an
 * IndexPath.
 */
package app.prilarex.ui;

import app.autolink.AutoLinkMode;

public interface ClickCallbacks {
    void onEntryLongClick(String text);

    void onEntryClick(String text);

    void onItemAction(AutoLinkMode linkMode, String text);

    void onItemLongClick(IndexPath indexPath);

    void onItemClick(IndexPath indexPath);
}
