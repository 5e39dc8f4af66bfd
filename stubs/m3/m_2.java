// Stand-in for the Facebook SDK's FeatureManager (obfuscated name m_2): the callback that hears whether a feature is on.
package m3;

public final class m_2 {

    /** Hears whether the feature that was asked about is enabled. */
    public interface a_2 {
        void c(boolean enabled);
    }
}
