/*
 * Names three attributes a column can carry: indexed, primary key and required.
 */
package io.realm;

public enum ColumnAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
