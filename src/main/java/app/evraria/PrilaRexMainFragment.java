/*
 * Runs the search for one tab through a lazily created Searcher. onCreate reads the category and
 * registers the result and error listeners. onCreateView builds the list with the item layout for
 * that category, and onViewCreated wires taps, long presses and scrolling to the host. onResume
 * sets the participation filter and searches again. Results reach the list only while a view
 * exists, and every host callback does nothing unless the attaching context is a
 * PrilaRexMainDelegate.
 */
package app.evraria;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.algolia.instantsearch.helpers.Searcher;
import com.algolia.instantsearch.utils.ItemClickSupport;
import com.briberix.www.parentingdiary.R;
import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

import app.data.firestore2.ChatRepository;
import app.util.AppHelper;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * One tab of the baby story list, chosen by the category in its arguments: the recent stories of
 * everyone, newest first, or the stories the user takes part in (wrote, or gets notifications
 * of), last changed first. A tap opens a story; a long press on a story the user takes part in
 * offers to leave it. Scrolling down hides the host's add button and scrolling up shows it again.
 */
public final class PrilaRexMainFragment extends Fragment {
    /**
     * Always 0; the list's long-click callback reads it without using it.
     */
    public static final int NONE_MODE = 0;

    /**
     * Null when the attaching context is not a delegate; each callback reads it through
     * getDelegate when it fires.
     */
    public WeakReference<PrilaRexMainDelegate> delegateRef;

    public PrilaRexListView ui;

    public String category = "";

    /**
     * Created on the first getSearcher call and kept for the fragment's life, so the listeners
     * registered in onCreate stay on the searcher that onResume uses.
     */
    public final Lazy searcher$delegate = LazyKt.lazy(() -> Searcher.create(ChatRepository.getInstance().getApiRequest()));

    public final Searcher getSearcher() {
        return (Searcher) searcher$delegate.getValue();
    }

    /** Whether this tab lists the stories the user takes part in rather than the recent ones. */
    public final boolean isParticipation() {
        // Any category other than the recent one, including the empty default, counts as
        // participation.
        return !category.equals(getString(R.string.recent_story));
    }

    private PrilaRexMainDelegate getDelegate() {
        WeakReference<PrilaRexMainDelegate> ref = this.delegateRef;
        return ref != null ? ref.get() : null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.delegateRef = context instanceof PrilaRexMainDelegate ? new WeakReference<>((PrilaRexMainDelegate) context) : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        String argument = args != null ? args.getString("com.briberix.www.parentingdiary.ARGUMENT_CATEGORY") : null;
        this.category = argument == null ? "" : argument;
        // Participation hits are sorted by lastModified and recent ones by timestamp; the choice
        // is captured once for the result listener.
        String dateAttribute = isParticipation() ? "lastModified" : "timestamp";
        // Answers arriving while the view is gone are dropped; the next search refills the list.
        getSearcher()
                .registerResultListener(content -> {
                    if (this.ui != null) {
                        this.ui.setHits(StoryHitsAdapter.hitsOf(content, dateAttribute));
                    }
                })
                .registerErrorListener((query, error) -> AppHelper.showErrorToast(error, getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int itemLayout = isParticipation() ? R.layout.baby_story_participation_hits_item : R.layout.baby_story_default_hits_item;
        this.ui = new PrilaRexListView(inflater.getContext(), itemLayout);
        return this.ui.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PrilaRexListView listView = this.ui;
        ItemClickSupport.addTo(listView.recyclerView)
                .setOnItemClickListener((recyclerView, position, itemView) -> {
                    PrilaRexMainDelegate delegate = getDelegate();
                    // Guards against a position beyond the hits currently held, such as a row
                    // tapped while the list is being replaced.
                    if (delegate != null && position < listView.hits.size()) {
                        delegate.openStoryRoom(listView.hits.get(position));
                    }
                })
                .setOnItemLongClickListener((recyclerView, position, itemView) -> {
                    PrilaRexMainDelegate delegate = getDelegate();
                    if (isParticipation() && delegate != null && position < listView.hits.size()) {
                        delegate.onStoryDeleteRequested(listView.hits.get(position));
                    }
                    // The long press is reported as handled even on the recent tab or when there
                    // is no delegate.
                    return true;
                });
        listView.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                PrilaRexMainDelegate delegate = getDelegate();
                if (delegate == null) {
                    return;
                }
                // Positive dy means the list moved on toward later rows, so the button hides; a dy
                // of 0 leaves the button as it is.
                if (dy > 0) {
                    delegate.hideAddButton();
                } else if (dy < 0) {
                    delegate.showAddButton();
                }
            }
        });
    }

    /** The list is searched again each time the tab comes back, so it shows new stories. */
    @Override
    public void onResume() {
        super.onResume();
        String uid = FirebaseAuth.getInstance().getUid();
        // Without a user, the participation tab has nobody to match and finds nothing.
        getSearcher().getQuery().setFilters(isParticipation() ? "userId:" + uid + " OR notificationUsers:" + uid : null);
        getSearcher().search();
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view goes, so later results skip setHits until onCreateView makes a
        // new list.
        this.ui = null;
        super.onDestroyView();
    }
}
