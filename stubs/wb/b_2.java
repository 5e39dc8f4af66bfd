// Stand-in for Firebase Components' EventHandler (obfuscated name b_2): handles a published event.
package wb;

public interface b_2 {
    void a(a_2 event);
}
