/*
 * Checked exception whose single constructor supplies a fixed message about failing to create a
 * custom token.
 */
package com.briberix.www.parentingdiary.extensions;

public final class ErrorCreatingCustomTokenException extends Exception {
    public ErrorCreatingCustomTokenException() {
        super("Error creating custom token.");
    }
}
