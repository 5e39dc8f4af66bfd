/*
 * Cycles through text and picture pairs. setItems resets the index and shows the first item at
 * once; while there is more than one item, showNext posts itself again on the view's handler. The
 * pending switch is removed on detach and posted again on attach, so no switching runs while the
 * view is off-screen.
 */
package story;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Text of the dashboard's story card: shows one story at a time and moves on to the next every
 * switchInterval milliseconds. Each item is a story text and the profile picture of its writer,
 * which the listener loads when the item is shown.
 */
public class RecentStoryView extends AppCompatTextView {

    public interface Listener {
        void loadImage(Object image);
    }

    /**
     * Milliseconds between items. It is read at each post, so a change applies from the next
     * switch.
     */
    public int switchInterval = 5000;
    public WeakReference<Listener> listener;

    private List<Pair<String, String>> items = new ArrayList<>();
    /**
     * Starts at -1 so that the first showNext lands on index 0.
     */
    private int index = -1;
    private final Runnable switcher = this::showNext;

    public RecentStoryView(Context context) {
        super(context);
    }

    /** Texts without a picture, such as the loading messages. */
    public void setTexts(String[] texts) {
        List<Pair<String, String>> list = new ArrayList<>();
        for (String text : texts) {
            list.add(new Pair<>(text, null));
        }
        setItems(list);
    }

    public void setItems(List<Pair<String, String>> stories) {
        items = new ArrayList<>(stories);
        index = -1;
        showNext();
    }

    private void showNext() {
        // Cancels any pending switch first, so calling setItems never leaves two timers running.
        removeCallbacks(switcher);
        if (items.isEmpty()) {
            return;
        }
        // Wraps around: with 3 items the index goes 0, 1, 2, 0.
        index = (index + 1) % items.size();
        Pair<String, String> item = items.get(index);
        setText(item.getFirst());
        Listener target = listener != null ? listener.get() : null;
        if (target != null) {
            // Items from setTexts pass null here, since they have no picture.
            target.loadImage(item.getSecond());
        }
        // A single item stays on screen and no timer is posted.
        if (items.size() > 1) {
            postDelayed(switcher, switchInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(switcher);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (items.size() > 1) {
            removeCallbacks(switcher);
            postDelayed(switcher, switchInterval);
        }
    }
}
