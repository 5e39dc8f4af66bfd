/*
 * Blocking progress dialog built on a LoadingView. It cannot be dismissed by a back press or an
 * outside touch, its header is hidden, and callers set the text through messageView.
 */
package ui.datetime;

import android.content.Context;
import android.widget.TextView;

import ui3.Screen;

public final class LoadingDialog extends BaseDialog {
    public final TextView messageView;

    public LoadingDialog(Context context) {
        super(context, new LoadingView(context), 0, 4);
        messageView = ((LoadingView) ui).message;
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setCancelable(false);
        setHeaderVisible(false);
    }

    @Override
    public Screen getUi() {
        return (LoadingView) ui;
    }
}
