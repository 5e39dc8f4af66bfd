/*
 * Builds its row once in the constructor from a text card without a link preview, so contentCard
 * stays null and setLinkPreview returns at once. getRoot returns that row.
 */
package app.prilarex.ui;

import android.content.Context;
import android.view.View;

import ui3.Screen;

/**
 * The user's own message: the text card on the end side.
 */
public final class ContentItemHelper extends BaseItemUiHelper implements Screen {
    public final Context context;
    public final View rootView;

    public ContentItemHelper(Context context) {
        super(context);
        this.context = context;
        this.rootView = buildOwnRow(buildTextCard(false));
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
