/*
 * Keeps a row's view together with a function that takes an Integer position. This holder only
 * stores the function, so the code that binds the row must invoke it.
 */
package ui.datetime;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A row of a choice list that reports a click by its position. */
public final class ChoiceViewHolder extends RecyclerView.ViewHolder {
    public final Function1<Integer, Unit> onClick;

    public ChoiceViewHolder(View view, Function1<Integer, Unit> onClick) {
        super(view);
        this.onClick = onClick;
    }
}
