// Stand-in for Data Transport CCT's CctTransportBackend as the tree names it: the request encoder, the read timeout and the HTTP request and response it sends and gets.
package app.tasks3;

import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

public final class CctTransportBackend {
    public final DataEncoder a;
    /** The read timeout in milliseconds. */
    public final int g;

    public CctTransportBackend(DataEncoder encoder, int readTimeout) {
        this.a = encoder;
        this.g = readTimeout;
    }

    /** Where the batch goes, the batch, and the API key if any. */
    public static final class HttpRequest {
        public final URL a;
        public final Object b;
        public final String c;

        public HttpRequest(URL url, Object body, String apiKey) {
            this.a = url;
            this.b = body;
            this.c = apiKey;
        }
    }

    /** The status code, the redirect if any, and the wait before the next request. */
    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
