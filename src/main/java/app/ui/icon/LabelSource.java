/*
 * Label given either as a resource id or as text; the field that is not used keeps -1 or null.
 */
package app.ui.icon;

public class LabelSource {
    public int resId = -1;
    public CharSequence text;

    public LabelSource(int resId) {
        this.resId = resId;
    }

    public LabelSource(CharSequence text) {
        this.text = text;
    }
}
