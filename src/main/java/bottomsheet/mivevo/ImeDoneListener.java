/*
 * A single shared, stateless listener. On IME Done it clears the text view's focus and passes it
 * to t_2.c; all other actions are left alone.
 */
package bottomsheet.mivevo;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.t_2;

public final class ImeDoneListener implements TextView.OnEditorActionListener {
  public static final ImeDoneListener INSTANCE = new ImeDoneListener();

  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      textView.clearFocus();
      t_2.c(textView);
    }
    // Returning false leaves the action unconsumed, so default handling still runs.
    return false;
  }
}
