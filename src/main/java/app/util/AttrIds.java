/*
 * Holds five constant arrays of integer identifiers, which other code reads through the public
 * fields.
 */
package app.util;

/**
 * Sizes run from two entries in attrsCompact to twelve in attrsQuaternary; the class has no
 * methods or instance state.
 */
public final class AttrIds {
    public static final int[] attrsPrimary = {16843173, 16843551, 16844359, 2130968668, 2130969232};
    public static final int[] attrsSecondary = {2130969126, 2130969127, 2130969128, 2130969129, 2130969130,
            2130969131, 2130969132};
    public static final int[] attrsTertiary = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969124,
            2130969133, 2130969134, 2130969135, 2130969926};
    public static final int[] attrsQuaternary = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] attrsCompact = {16843173, 16844052};
}
