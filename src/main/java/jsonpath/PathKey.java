package jsonpath;

import java.util.Collection;

import utils.ColorUtils;

/**
 * Key of one path step. The natural order is descending by the key's string form.
 */
public abstract class PathKey implements Comparable<PathKey> {
    public Object value;


    /**
     * The marker argument is not stored, and subclasses pass null.
     */
    public PathKey(Object value, KeyMarker keyMarker) {
        this.value = value;
    }

    @Override
    public int compareTo(PathKey pathKey) {
        // Example: names "a" and "b" compare as 1, so "b" sorts first.
        return key().toString().compareTo(pathKey.key().toString()) * -1;
    }

    public abstract Object key();

    public static class IndexKey extends PathKey {
        public int index;

        public IndexKey(Object value, int index, KeyMarker keyMarker) {
            super(value, null);
            this.index = index;
        }

        @Override
        public int compareTo(PathKey pathKey) {
            // Two index keys compare by number, also descending. Index 10 sorts before 2, whereas
            // the string comparison would put "2" first.
            if (pathKey instanceof IndexKey)
                return Integer.valueOf(((IndexKey) pathKey).index).compareTo(Integer.valueOf(index));
            return super.compareTo(pathKey);
        }

        @Override
        public Object key() {
            return index;
        }
    }

    public static class NameKey extends PathKey {
        public String name;

        public NameKey(Object value, String name, KeyMarker keyMarker) {
            super(value, null);
            this.name = name;
        }

        @Override
        public Object key() {
            return name;
        }
    }

    public static class MultiKey extends PathKey {
        public Collection<String> keys;

        public MultiKey(Object value, Collection keys, KeyMarker keyMarker) {
            super(value, null);
            this.keys = keys;
        }

        @Override
        public Object key() {
            return ColorUtils.join("&&", keys);
        }
    }

    public static class RootKey extends PathKey {

        public RootKey(Object value, KeyMarker keyMarker) {
            super(value, null);
        }

        @Override
        public Object key() {
            return "$";
        }
    }

    public static final PathKey ROOT = new PathKey(null, null) {
        @Override
        public Object key() {
            return null;
        }
    };
}
