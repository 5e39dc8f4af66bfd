// Stand-in for Data Transport's payload format tag as the tree names it (PayloadFormat).
package transport;

public final class PayloadFormat {
    public final String name;

    public PayloadFormat(String name) {
        this.name = name;
    }
}
