// Stand-in for the Facebook SDK's GraphRequestCreator (obfuscated name r_2): what makes the SDK's Graph API requests.
package app.callbacks;

public interface r_2 {
}
