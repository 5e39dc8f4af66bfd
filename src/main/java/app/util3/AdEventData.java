/*
 * Immutable holder of one event's category, name and value, all fixed at construction.
 */
package app.util3;

/**
 * One ad event: its category, name and value.
 */
public final class AdEventData {
    public final String category;
    public final String name;
    public final Object value;

    public AdEventData(String category, String name, Object value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }
}
