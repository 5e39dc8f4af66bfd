// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue: one config value read as each type.
package configapi;

public interface RemoteValue {
    int getSource();

    long asLong();

    double asDouble();

    String asString();

    boolean asBoolean();
}
