// Stand-in for Firebase Auth's EmailAuthProvider: builds e-mail credentials.
package com.google.firebase.auth;

public class EmailAuthProvider {
    public static final String PROVIDER_ID = "password";

    /**
     * This stub accepts a null or empty e-mail and password, which Firebase Auth rejects with an
     * exception.
     */
    public static AuthCredential getCredential(String email, String password) {
        return new EmailAuthCredential(email, password, null);
    }

    public static AuthCredential getCredentialWithLink(String email, String emailLink) {
        return new EmailAuthCredential(email, null, emailLink);
    }
}
