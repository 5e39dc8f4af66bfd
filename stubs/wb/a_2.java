// Stand-in for Firebase Components' event (obfuscated name a_2): what is published to subscribers.
package wb;

public final class a_2 {
    public final Object payload;

    public a_2(Object payload) {
        this.payload = payload;
    }
}
