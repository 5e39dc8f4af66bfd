/*
 * Listens to an amount field and copies every change that parses as a long into the repeat-click
 * handler's value, so later plus or minus presses count on from the typed number.
 */
package bottomsheet.mivevo;

import android.text.Editable;
import android.text.TextWatcher;

import app.calendar.RepeatClickHandler;
import kotlin.text.StringsKt;

/**
 * Keeps the counter in step with the typed amount, so the plus and minus buttons go on from it;
 * text that is not a number leaves the counter as it was.
 */
public final class CounterTextWatcher implements TextWatcher {
    public final RepeatClickHandler counterHandler;
    public final BaseMiveVoBottomSheet owner;

    public CounterTextWatcher(RepeatClickHandler counterHandler, BaseMiveVoBottomSheet owner) {
        this.counterHandler = counterHandler;
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // toLongOrNull gives null for empty text, a lone sign or a number beyond the long range;
        // for example "12a" keeps the old value.
        Long typed = StringsKt.toLongOrNull(String.valueOf(s));
        if (typed != null) {
            this.counterHandler.value = typed;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
