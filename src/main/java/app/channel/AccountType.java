/*
 * Only the four constant names are defined here; the enum carries no fields or behaviour.
 */
package app.channel;

/**
 * How the current user is signed in: not at all, anonymously, with an account (e-mail or a
 * provider), or as a guest whose login is the user ID (an e-mail "{uid}@guest.com").
 */
public enum AccountType {
    None,
    Anonymous,
    Account,
    Guest
}
