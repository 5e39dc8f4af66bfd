// Stand-in for the Facebook SDK's AccessTokenAppIdPair (obfuscated name a_2): the token and application an event belongs to.
package y2;

import java.util.Objects;

public final class a_2 {
    public final String accessTokenString;
    public final String applicationId;

    public a_2(String accessTokenString, String applicationId) {
        this.accessTokenString = accessTokenString;
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof a_2)) {
            return false;
        }
        a_2 pair = (a_2) other;
        return Objects.equals(accessTokenString, pair.accessTokenString) && Objects.equals(applicationId, pair.applicationId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessTokenString, applicationId);
    }
}
