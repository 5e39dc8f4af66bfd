/*
 * A one-method callback that receives committed content, its flags and an extras bundle, and
 * answers with a boolean.
 */
package app.inputcontent;

import android.os.Bundle;

/** Receives the content an input method commits; true when it was taken. */
public interface InputConnectionCallback {
    boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle);
}
