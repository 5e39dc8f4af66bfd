/*
 * getSubItems returns a raw List, so callers cast its elements themselves.
 */
package items;

import java.util.List;

/** An item that holds sub items. */
public interface ParentItem {
    List getSubItems();
}
