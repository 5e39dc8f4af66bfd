/*
 * Wraps an InputConnection so that content committed by the input method is first offered to a
 * callback. When the callback reports it handled, commitContent returns true; otherwise the
 * wrapped connection receives the unchanged commit.
 */
package app.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public class ContentCommitConnection extends InputConnectionWrapper {
    public final InputConnectionCallback delegate;

    public ContentCommitConnection(InputConnection inputConnection, boolean mutable, InputConnectionCallback inputConnectionCallback) {
        super(inputConnection, mutable);
        this.delegate = inputConnectionCallback;
    }

    @Override
    // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        InputConnectionCallback inputConnectionCallback = this.delegate;
        // A non-null platform info on API 25 and up is wrapped in the compat type; in every other
        // case the callback receives null.
        InputContentInfoCompat inputContentInfoCompat = inputContentInfo != null && Build.VERSION.SDK_INT >= 25 ? new InputContentInfoCompat(new InputContentInfoCompat.Api25Info(inputContentInfo)) : null;
        // delegate is cast to CallbackHandler, so any other callback implementation fails here.
        if (((CallbackHandler) inputConnectionCallback).onCommitContent(inputContentInfoCompat, flags, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
