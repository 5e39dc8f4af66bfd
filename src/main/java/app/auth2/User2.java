/*
 * Identifies a user by uid, where a null uid means anonymous; equality and hash depend only on
 * uid, so any User2(null) equals ANONYMOUS.
 */
package app.auth2;

public final class User2 {
    /** The single canonical ANONYMOUS user. */
    public static final User2 ANONYMOUS = new User2(null);

    public final String uid;

    public User2(String uid) {
        this.uid = uid;
    }

    public boolean isAuthenticated() {
        return this.uid != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        User2 user = (User2) o;
        // Null-safe comparison: two null uids count as the same user.
        return (uid != null ? uid.equals(user.uid) : user.uid == null);
    }

    @Override
    public int hashCode() {
        return uid != null ? uid.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "User(uid:" + this.uid + ")";
    }
}
