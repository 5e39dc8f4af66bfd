// Stand-in for an upload request as the tree names it (upload.UploadRequest): the local file and the path it is uploaded to.
package upload;

public final class UploadRequest {
    public final String localPath;
    public final String remotePath;

    public UploadRequest(String localPath, String remotePath) {
        this.localPath = localPath;
        this.remotePath = remotePath;
    }
}
