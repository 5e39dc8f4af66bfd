/*
 * Checked exception with a fixed message, raised when no user record matches a given identifier.
 */
package com.briberix.www.parentingdiary.extensions;

public final class NoUserException extends Exception {
    public NoUserException() {
        super("There is no user record corresponding to the provided identifier.");
    }
}
