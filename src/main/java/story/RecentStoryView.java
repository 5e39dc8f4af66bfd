package story;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Shows its texts one after another, switching every switchInterval milliseconds while it is on
 * screen. With each story text it tells its listener the picture that goes with it.
 */
public final class RecentStoryView extends AppCompatTextView {
    /** Receives the picture of the story now shown: a URL, or null for none. */
    public interface Listener {
        void loadImage(Object image);
    }

    public int switchInterval = 5000;
    public WeakReference<Listener> listener;
    private final ArrayList<Pair<String, String>> items = new ArrayList<>();
    private int position;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable switcher = new Runnable() {
        @Override
        public void run() {
            showNext();
            handler.postDelayed(this, switchInterval);
        }
    };

    public RecentStoryView(Context context) {
        super(context);
    }

    /** Texts without pictures, such as the loading messages. */
    public void setTexts(String[] texts) {
        ArrayList<Pair<String, String>> list = new ArrayList<>();
        for (String text : texts) {
            list.add(new Pair<>(text, null));
        }
        setItems(list);
    }

    /** Story texts, each with the URL of its picture or null, shown from the first. */
    public void setItems(List<Pair<String, String>> newItems) {
        items.clear();
        items.addAll(newItems);
        position = -1;
        showNext();
    }

    private void showNext() {
        if (items.isEmpty()) {
            return;
        }
        position = (position + 1) % items.size();
        Pair<String, String> item = items.get(position);
        setText(item.getFirst());
        Listener target = listener != null ? listener.get() : null;
        if (target != null) {
            target.loadImage(item.getSecond());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(switcher);
        handler.postDelayed(switcher, switchInterval);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(switcher);
        super.onDetachedFromWindow();
    }
}
