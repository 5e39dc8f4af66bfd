// Stand-in for Firebase Encoders' DataEncoder (obfuscated name d_2): encodes an object to a string.
package ub;

public interface d_2 {
    String a(Object value);
}
