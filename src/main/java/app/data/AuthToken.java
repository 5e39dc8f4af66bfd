/*
 * Wraps a single mutable token string as a value type: equality, hash code and text form are all
 * derived from that one field.
 */
package app.data;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;


public class AuthToken {

    public String token;

    public AuthToken(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AuthToken)) {
            return false;
        }

        AuthToken that = (AuthToken) obj;

        // Objects.equals treats two null tokens as equal, so AuthToken(null) equals another
        // AuthToken(null).
        return Objects.equals(token, that.token);
    }

    @Override
    public int hashCode() {
        // Hashes a one-element array, which matches equals because both look only at token; a null
        // token hashes without error.
        return Arrays.hashCode(new Object[] {token});
    }

    @NonNull
    @Override
    public String toString() {
        Objects.requireNonNull(this, "null reference");
        List<Object> arrayList = new ArrayList<Object>();
        Objects.requireNonNull("token", "null reference");
        arrayList.add("token" + "=" + this.token);
        StringBuilder sb = new StringBuilder(100);
        // Uses the runtime class name, so a subclass prints its own name; for token "abc" the
        // result is AuthToken{token=abc}, and a null token prints as token=null.
        sb.append(getClass().getSimpleName());
        sb.append('{');
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            sb.append((String) arrayList.get(i));
            if (i < size - 1) {
                sb.append(", ");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
