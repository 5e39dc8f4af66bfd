/*
 * Builds the row for one incoming message with a link once, in the constructor; every getRoot call
 * returns that same view, and getContext returns the context it was built with.
 */
package app.prilarex.ui;

import android.content.Context;
import android.view.View;

import ui3.Screen;

/**
 * Another user's message with a link: favicon, name and the text card with the link's preview.
 */
public final class ProfileListView extends BaseItemUiHelper implements Screen {
    public final Context context;
    public final View rootView;

    public ProfileListView(Context context) {
        super(context);
        this.context = context;
        // The true flag asks buildTextCard for a card with room for the preview.
        this.rootView = buildOtherRow(buildTextCard(true));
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
