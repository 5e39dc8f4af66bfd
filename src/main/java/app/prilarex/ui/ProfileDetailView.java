/*
 * Builds the row for one incoming plain message once, in the constructor; every getRoot call
 * returns that same view, and getContext returns the context it was built with.
 */
package app.prilarex.ui;

import android.content.Context;
import android.view.View;

import ui3.Screen;

/**
 * Another user's message, or a blinded item of theirs: favicon, name and the text card.
 */
public final class ProfileDetailView extends BaseItemUiHelper implements Screen {
    public final Context context;
    public final View rootView;

    public ProfileDetailView(Context context) {
        super(context);
        this.context = context;
        // The false flag asks buildTextCard for a card without a link preview.
        this.rootView = buildOtherRow(buildTextCard(false));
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
