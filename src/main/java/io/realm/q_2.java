/*
 * Enum with exactly one constant and no other members.
 */
package io.realm;

public enum q_2 {

    CHECK_SAME_VALUES_BEFORE_SET
}
