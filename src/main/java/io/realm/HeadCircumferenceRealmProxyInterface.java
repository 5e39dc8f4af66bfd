/*
 * Same accessor shape as the chest circumference interface: a memo string, selteRex results and a
 * double value, each with a getter and a setter.
 */
package io.realm;

/**
 * Generated accessor contract of the HeadCircumference model, which its proxy implements.
 */
public interface HeadCircumferenceRealmProxyInterface {
    String realmGet$memo();
    void realmSet$memo(String value);
    RealmResults realmGet$selteRex();
    void realmSet$selteRex(RealmResults value);
    double realmGet$value();
    void realmSet$value(double value);
}
