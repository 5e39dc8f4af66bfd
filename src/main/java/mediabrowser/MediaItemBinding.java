/*
 * Builds a MediaItemLayout in code and copies references to its views into final fields. The
 * adapter thus works with artworkView, playingIndicator and the three text views without using the
 * layout's own accessor names, and all of them stay valid as long as the binding exists.
 */
package mediabrowser;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A media list row's views under the names the adapter uses.
 */
public final class MediaItemBinding {
    public final Context context;
    public final View root;
    public final ImageView artworkView;
    public final ImageView playingIndicator;
    public final TextView titleTextView;
    public final TextView artistTextView;
    public final TextView durationTextView;

    public MediaItemBinding(Context context) {
        MediaItemLayout layout = new MediaItemLayout(context);
        this.context = context;
        this.root = layout.getRoot();
        this.artworkView = layout.getThumbnail();
        this.playingIndicator = layout.getPlayIcon();
        this.titleTextView = layout.getTitleView();
        this.artistTextView = layout.getCaptionView();
        this.durationTextView = layout.getInfoView();
    }
}
