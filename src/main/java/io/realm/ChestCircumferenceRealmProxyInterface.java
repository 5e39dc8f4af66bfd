/*
 * Getter and setter pairs for a memo string, selteRex results and a double value, each pair
 * sharing one type.
 */
package io.realm;

/**
 * Generated accessor contract of the ChestCircumference model, which its proxy implements.
 */
public interface ChestCircumferenceRealmProxyInterface {
    String realmGet$memo();
    void realmSet$memo(String value);
    RealmResults realmGet$selteRex();
    void realmSet$selteRex(RealmResults value);
    double realmGet$value();
    void realmSet$value(double value);
}
