package app.prilarex.ui;

import links.LinkMode;

/**
 * Receives row and entry events from the adapter, which keeps it only by weak reference.
 */
public interface ClickCallbacks {
    void onEntryLongClick(String text);

    void onEntryClick(String text);

    void onItemAction(LinkMode linkMode, String text);

    void onItemLongClick(IndexPath indexPath);

    void onItemClick(IndexPath indexPath);
}
