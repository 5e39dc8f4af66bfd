/*
 * LinkPreviewLoader calls one of the two for each finished load, on the main thread.
 */
package linkpreview;

/**
 * Receives a loaded link preview, or the error of loading it.
 */
public interface ResultCallback {
    void onResult(LinkPreview linkPreview);

    void onError(Exception exc);
}
