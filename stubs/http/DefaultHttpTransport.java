// Stand-in for the Google HTTP client's default transport (google-http-client), used only to build the Drive client stand-in.
package http;

public class DefaultHttpTransport {
}
