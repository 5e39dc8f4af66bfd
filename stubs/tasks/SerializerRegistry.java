// Stand-in for the encoder a Data Transport backend uses, as the tree names it (SerializerRegistry).
package tasks;

import encoding.Serializer;

public final class SerializerRegistry {
    public static final Serializer serializer = new Serializer();

    private SerializerRegistry() {
    }
}
