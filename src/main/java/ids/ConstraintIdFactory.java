/*
 * Gives a view an id that constraints can refer to. idOf returns the view's id, and when the view
 * has NO_ID it first takes one from View.generateViewId and sets it on the view, so repeated calls
 * on one view return the same id. Every other method except generateViewId forwards to idOf.
 */
package ids;

import android.view.View;

/**
 * The id a constraint refers to: the view's own id, or a newly generated one given to the view
 * first when it has none.
 */
public final class ConstraintIdFactory {
    private ConstraintIdFactory() {
    }

    public static int idOf(View view) {
        int id = view.getId();
        if (id == View.NO_ID) {
            id = View.generateViewId();
            view.setId(id);
        }
        return id;
    }

    /**
     * Returns a fresh id without attaching it to any view, so a second call gives a different id.
     */
    public static int generateViewId() {
        return View.generateViewId();
    }

    public static int getOrCreateId(View view) {
        return idOf(view);
    }

    public static int toViewId(View view) {
        return idOf(view);
    }

    public static int existingOrNewId(View view) {
        return idOf(view);
    }

    public static int getViewId(View view) {
        return idOf(view);
    }

    public static int ensureId(View view) {
        return idOf(view);
    }

    public static int obtainId(View view) {
        return idOf(view);
    }

    public static int viewId(View view) {
        return idOf(view);
    }

    public static int getConstraintId(View view) {
        return idOf(view);
    }
}
