// Stand-in for the Facebook SDK's ViewIndexer (obfuscated name g_2): sends the screen's view tree for app indexing, once per change.
package b3;

public final class g_2 {
    public static final String e = "com.facebook.appevents.codeless.ViewIndexer";
    /** The checksum of the last tree sent. */
    public String d;
}
