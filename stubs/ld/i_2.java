// Stand-in for Firebase Sessions' EventGDTLogger (obfuscated name i_2): the logger that session events are encoded for.
package ld;

public final class i_2 {
}
