/*
 * Builds its row once in the constructor from a text card with a link preview, so the link card
 * and its views exist for setLinkPreview to fill or hide. getRoot returns that row.
 */
package app.prilarex.ui;

import android.content.Context;
import android.view.View;

import ui3.Screen;

/**
 * The user's own message with a link: the text card with the link's preview, on the end side.
 */
public final class ProfileCardView extends BaseItemUiHelper implements Screen {
    public final Context context;
    public final View rootView;

    public ProfileCardView(Context context) {
        super(context);
        this.context = context;
        this.rootView = buildOwnRow(buildTextCard(true));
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
