// Stand-in for Crashlytics' BuildIdInfo as the tree names it (NativeLibraryInfo): a native library's arch, name and build id.
package model;

public final class NativeLibraryInfo {
    public final String arch;
    public final String libraryName;
    public final String buildId;
    public final Object extra;

    public NativeLibraryInfo(String arch, String libraryName, String buildId, Object extra) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
        this.extra = extra;
    }
}
