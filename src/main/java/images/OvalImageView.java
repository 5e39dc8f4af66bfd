package images;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that, when oval, clips its image and background to the oval of its bounds (a
 * circle for a square view), as used for the avatars.
 */
public class OvalImageView extends AppCompatImageView {
    private static final ViewOutlineProvider OVAL = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setOval(0, 0, view.getWidth(), view.getHeight());
        }
    };

    private boolean oval;

    public OvalImageView(Context context) {
        super(context);
    }

    public boolean isOval() {
        return oval;
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        setOutlineProvider(oval ? OVAL : ViewOutlineProvider.BACKGROUND);
        setClipToOutline(oval);
        invalidateOutline();
    }
}
