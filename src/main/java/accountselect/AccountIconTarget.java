/*
 * A Glide target bound to one position in the selector's button row. Each load stage (placeholder,
 * result, error or clear) passes its drawable to setIcon, which writes it onto that button. The
 * fragment and index are fixed at construction, so each button needs its own target.
 */
package accountselect;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.button.MaterialButton;

import java.util.List;

/** Puts a loaded account picture on the account's button of the selector. */
public final class AccountIconTarget extends CustomTarget<Drawable> {
    public final AccountSelectFragment fragment;
    public final int index;

    public AccountIconTarget(AccountSelectFragment fragment, int index, int width, int height) {
        super(width, height);
        this.fragment = fragment;
        this.index = index;
    }

    private void setIcon(Drawable drawable) {
        List<MaterialButton> buttons = fragment.ui.accountButtons.getButtons();
        // The row may have been rebuilt with fewer buttons before the load ends; a stale index is
        // then ignored instead of throwing.
        if (index < buttons.size()) {
            buttons.get(index).setIcon(drawable);
        }
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        setIcon(resource);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        setIcon(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        setIcon(errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        setIcon(placeholder);
    }
}
