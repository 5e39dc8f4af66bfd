// Stand-in for Firebase Auth's EmailAuthCredential: an e-mail with a password or a sign-in link.
package com.google.firebase.auth;

public class EmailAuthCredential extends AuthCredential {
    public final String email;
    public final String password;
    public final String signInLink;

    public EmailAuthCredential(String email, String password, String signInLink) {
        this.email = email;
        this.password = password;
        this.signInLink = signInLink;
    }

    @Override
    public String getProvider() {
        return EmailAuthProvider.PROVIDER_ID;
    }

    @Override
    public String getSignInMethod() {
        return password != null && !password.isEmpty() ? "password" : "emailLink";
    }

    @Override
    public AuthCredential copy() {
        return new EmailAuthCredential(email, password, signInLink);
    }
}
