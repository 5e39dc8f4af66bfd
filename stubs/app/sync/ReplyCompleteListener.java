// Stand-in for a downloader's completion listener as the tree names it (ReplyCompleteListener).
package app.sync;

public interface ReplyCompleteListener {
}
