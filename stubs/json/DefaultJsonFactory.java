// Stand-in for the Google HTTP client's default JSON factory (google-http-client), used only to build the Drive client stand-in.
package json;

public class DefaultJsonFactory {
}
