/*
 * A plain AppCompatButton with only the context constructor, so it is created in code and cannot
 * be inflated from XML.
 */
package buttons;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The full-width save bar at the bottom of the edit screens; app.extensions.createSaveButton gives
 * it its look.
 */
public class SaveButton extends AppCompatButton {
    public SaveButton(Context context) {
        super(context);
    }
}
