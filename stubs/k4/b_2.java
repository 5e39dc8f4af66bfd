// Stand-in for Data Transport's Encoding (obfuscated name b_2): the name of a payload encoding.
package k4;

public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + a + "\"}";
    }
}
