/*
 * Declares an empty interface in the io.realm package with no members.
 */
package io.realm;

public interface v_2
{
}
