/*
 * Accessor pairs for an int index, an int start/end pair, and two String fields, name and
 * annotation.
 */
package io.realm;

public interface q3_2 {

    public int realmGet$index();
    public void realmSet$index(int index);

    public int realmGet$start();
    public void realmSet$start(int start);
    public int realmGet$end();
    public void realmSet$end(int end);

    public String realmGet$name();
    public void realmSet$name(String name);
    public String realmGet$annotation();
    public void realmSet$annotation(String annotation);

}
