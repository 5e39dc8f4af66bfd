// Stand-in for the Facebook SDK's on-device event processor (obfuscated name a_2).
package i3;

public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }
}
