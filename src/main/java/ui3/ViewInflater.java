package ui3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Makes the views of the screens built in code: a view of the given class in the given context,
 * either plain or with attributes and a default style attribute.
 */
public interface ViewInflater {
    <V extends View> V createView(Class<? extends V> type, Context context);

    <V extends View> V inflate(Class<? extends V> type, Context context, AttributeSet attrs, int defStyleAttr);
}
