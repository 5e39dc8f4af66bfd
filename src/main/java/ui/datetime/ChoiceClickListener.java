/*
 * Forwards a click to the holder's onClick function with the position fixed at creation, so each
 * row needs its own listener instance.
 */
package ui.datetime;

import android.view.View;

public final class ChoiceClickListener implements View.OnClickListener {
    public final ChoiceViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        this.holder.onClick.invoke(this.position);
    }

    public ChoiceClickListener(ChoiceViewHolder choiceViewHolder, int pos) {
        this.holder = choiceViewHolder;
        this.position = pos;
    }
}
