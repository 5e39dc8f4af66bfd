// Stand-in for the Google Drive API client (google-api-services-drive's Drive), not served here: holds what it was built with; no request reaches Drive.
package drive;

import auth.AccountCredential;
import http.DefaultHttpTransport;
import json.DefaultJsonFactory;

public class DriveClient {
    public final DefaultHttpTransport transport;
    public final DefaultJsonFactory jsonFactory;
    public final AccountCredential credential;
    public final String applicationName;

    public DriveClient(Builder builder) {
        this.transport = builder.transport;
        this.jsonFactory = builder.jsonFactory;
        this.credential = builder.credential;
        this.applicationName = builder.applicationName;
    }

    /** What the client is built with; the caller sets the application name sent with requests. */
    public static final class Builder {
        public final DefaultHttpTransport transport;
        public final DefaultJsonFactory jsonFactory;
        public final AccountCredential credential;
        public String applicationName;

        public Builder(DefaultHttpTransport transport, DefaultJsonFactory jsonFactory, AccountCredential credential) {
            this.transport = transport;
            this.jsonFactory = jsonFactory;
            this.credential = credential;
        }
    }
}
