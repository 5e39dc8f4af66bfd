// Stand-in for an uploaded registration's result as the tree names it: the file's URL, the registration token and the thumbnail's URL.
package registration;

public final class RegistrationResult {
    public final String downloadUrl;
    public final String token;
    public final String thumbnailUrl;

    public RegistrationResult(String downloadUrl, String token, String thumbnailUrl) {
        this.downloadUrl = downloadUrl;
        this.token = token;
        this.thumbnailUrl = thumbnailUrl;
    }
}
