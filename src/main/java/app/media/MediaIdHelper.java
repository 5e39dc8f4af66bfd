package app.media;

/**
 * Builds and parses hierarchical media ids of the form
 * {@code category1/category2/...|leafMediaId}, where the categories are
 * separated by a forward slash (/) and the leaf id follows a '|'.
 */
public class MediaIdHelper {
    public static String createMediaId(String leafMediaId, String... categories) {
        StringBuilder sb = new StringBuilder();
      int index = 0;
        if (categories != null) {
            for ( ; index < categories.length; index++) {
                String c = categories[index];
                if (c != null) {
                    // Separators in a category would break the split in getCategories. The leaf id
                    // is not checked; extractMediaIdSuffix cuts at the first '|', so a '|' inside
                    // the leaf survives.
                    if (c.indexOf('/') >= 0 || c.indexOf('|') >= 0) {
                        throw new IllegalArgumentException("Invalid category: " + c);
                    }
                }
                // A null category passes the check and is written as "null": ("7", "a", null)
                // gives "a/null|7".
                sb.append(categories[index]);
                if (index < categories.length - 1) {
                    sb.append('/');
                }
            }
        }
        // Without a leaf no '|' is written, and extractMediaIdSuffix returns null for such an id.
        if (leafMediaId != null) {
            sb.append('|').append(leafMediaId);
        }
        return sb.toString();
    }

    /**
     * Extracts the leaf mediaId, the part after '|'.
     *
     * @return leaf mediaId or null
     */
    public static String extractMediaIdSuffix(String mediaId) {
        int pos = mediaId.indexOf('|');
        return ((pos >= 0) ?
          mediaId.substring(pos + 1) : null);
    }

    public static String[] getCategories(String mediaId) {
        int pos = mediaId.indexOf('|');
        if (pos >= 0) {
            mediaId = mediaId.substring(0, pos);
        }
      char _char = '/';
      String string = String.valueOf(_char);
        // split drops trailing empty parts; a leaf-only id such as "|7" yields a single empty
        // string.
        return mediaId.split(string);
    }
}
