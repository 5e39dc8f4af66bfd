// Stand-in for Data Transport's Encoding as the tree names it: the name of a payload's encoding.
package transport;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        // Null passes here; Encoding.of throws on a null name.
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Encoding && name.equals(((Encoding) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
