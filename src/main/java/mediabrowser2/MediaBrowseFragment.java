/*
 * Shows the media items under one media id from the host's MediaBrowserCompat as a list, and
 * reports loads and selections back to the host. onCreate reads the media_id argument and takes
 * the host activity as the listener. onStart subscribes to that id, using the browser root when
 * there is none, and registers a controller callback; onStop undoes both. Loaded children replace
 * the adapter items, the list scrolls to the item now playing, and the children are passed to the
 * listener. Every metadata or playback change redraws the list.
 */
package mediabrowser2;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import account.viewmodel.LoadingViewModel;
import mediabrowser.MediaAdapter;
import mediabrowser.ItemSelectionListener;
import app.util.AppUtils;
import app.util2.MiscUtilsKt;
import app.sync.ReplyUserContinuation;
import logging.Logger2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import android.widget.Toast;
import com.briberix.www.parentingdiary.R;

public final class MediaBrowseFragment extends Fragment implements ItemSelectionListener {

    public static final int INITIAL_POSITION = 0;
    /**
     * The same "media_id" key is written by MediaPagerAdapter when it creates pages.
     */
    private static final String MEDIA_ID = "media_id";

    /**
     * The host activity when it implements MediaBrowseListener; it is null before onCreate, after
     * onDetach, or when the host does not implement it, and each use checks for null.
     */
    public MediaBrowseListener listener;
    /**
     * Taken from the arguments, or filled with the browser root in onStart; once set it is kept
     * for later starts.
     */
    public String mediaId;
    /**
     * LoadingViewModel taken from the activity's view model store, so it is shared with the
     * activity rather than scoped to this fragment.
     */
    public final Lazy viewModelLazy;
    public boolean twoPane;
    public MediaBrowseBinding binding;
    public final Lazy adapterLazy;
    public final MediaControllerCompat.Callback controllerCallback;
    public final MediaBrowserCompat.SubscriptionCallback browserCallback;

    public MediaBrowseFragment() {
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoadingViewModel.class), new ViewModelStoreSupplier(this), new CreationExtrasSupplier(null, this),
                    new ViewModelFactorySupplier(this));

        // Replaced in onCreate by the result of the network-connected check, or false when there
        // is no activity.
        twoPane = true;

        final class AdapterSupplier extends Lambda implements Function0 {
            AdapterSupplier() {
                super(0);
            }

            @Override
            public Object invoke() {
                MediaAdapter adapter = new MediaAdapter();
                // The adapter holds the fragment only weakly as its selection listener, so the
                // adapter does not keep the fragment alive.
                adapter.mListener = new WeakReference<>(MediaBrowseFragment.this);
                return adapter;
            }
        }
        adapterLazy = LazyKt.lazy(new AdapterSupplier());

        controllerCallback = new MediaControllerCompat.Callback() {
            @Override
            public void onMetadataChanged(MediaMetadataCompat metadata) {
                // Null metadata is ignored; any other change redraws the whole list so the rows
                // can reflect the current item.
                if (metadata == null) {
                    return;
                }

                Logger2.debug("Received metadata change to media "
                        + metadata.getDescription().getMediaId());
                getMediaAdapter().notifyDataSetChanged();
            }

            @Override
            public void onPlaybackStateChanged(PlaybackStateCompat state) {
                Logger2.debug("Received state change: " + state);
                getMediaAdapter().notifyDataSetChanged();
            }
        };

        browserCallback = new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
                // Declared outside the try so the error loop below can use it as its index.
                int i = 0;
                try {
                    Logger2.debug("fragment onChildrenLoaded, parentId=" + parentId + "  count=" + children.size());
                    MediaAdapter adapter = getMediaAdapter();
                    // The loaded list replaces the adapter's items wholesale before the refresh.
                    adapter.items = children;
                    getMediaAdapter().notifyDataSetChanged();
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        MediaControllerCompat controller = MediaControllerCompat.getMediaController(activity);
                        MediaMetadataCompat metadata = null;
                        if (controller != null) {
                            metadata = controller.getMetadata();
                        }
                        if (metadata != null) {
                            String currentMusicId = metadata.getDescription().getMediaId();
                            int scrollTo = -1;
                            int idx = 0;
                            // Finds the first child whose media id equals the playing media's id;
                            // if none matches, scrollTo stays −1 and no scroll happens.
                            for (MediaBrowserCompat.MediaItem child : children) {
                                String newMusicId = child.getDescription().getMediaId();
                                if (Objects.equals(newMusicId, currentMusicId)) {
                                    scrollTo = idx;
                                    break;
                                }
                                idx++;
                            }
                            if (scrollTo >= 0) {
                                binding.recyclerView.smoothScrollToPosition(scrollTo);
                            }
                        }
                    }

                    MediaBrowseListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onChildrenLoaded(parentId, children);
                    }
                } catch (Throwable throwable) {
                    // Any failure in handling the children is logged to every registered Logger2
                    // tree instead of being thrown to the browser.
                    Object[] args = new Object[0];
                    Logger2.Tree[] trees = Logger2.trees;
                    int length = trees.length;
                    for (; i < length; i++) {
                        trees[i].error(throwable, "Error on childrenloaded", args);
                    }
                }
            }

            @Override
            public void onError(String id) {
                Logger2.debug("browse fragment subscription onError, id=" + id);
                Context contextOrCurrentApplication = getContext();
                // When the fragment has no context, the application context is used so the error
                // toast can still be shown.
                if (contextOrCurrentApplication == null) {
                    contextOrCurrentApplication = (Context) MiscUtilsKt.getCurrentApplication();
                }
                Toast.makeText(contextOrCurrentApplication, R.string.error_loading_media, Toast.LENGTH_LONG).show();
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments or no key, mediaId stays null and onStart resolves it to the browser
        // root.
        mediaId = arguments != null ? arguments.getString(MEDIA_ID) : null;

        FragmentActivity activity = getActivity();
        this.twoPane = activity != null ? AppUtils.isNetworkConnected(activity) : false;
        FragmentActivity hostActivity = getActivity();
        // A host that does not implement MediaBrowseListener leaves the fragment with no listener,
        // so it neither subscribes nor reports.
        this.listener = hostActivity instanceof MediaBrowseListener ? (MediaBrowseListener) hostActivity : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // A new binding is made for each view creation, but the lazily created adapter is the same
        // instance each time.
        this.binding = new MediaBrowseBinding(context);
        this.binding.recyclerView.setAdapter(getMediaAdapter());
        return this.binding.root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that callbacks arriving after detach do not reach the old activity.
        this.listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        MediaBrowseListener currentListener = this.listener;
        MediaBrowserCompat browser;
        if (currentListener != null) {
            browser = currentListener.getMediaBrowser();
        } else {
            browser = null;
        }

        // Subscribing and registering happen only when the host's browser is connected; otherwise
        // this start does neither.
        if (browser != null && browser.isConnected() && !isDetached()) {
            if (this.mediaId == null) {
                MediaBrowseListener rootListener = this.listener;
                String rootId = null;
                if (rootListener != null) {
                    MediaBrowserCompat rootBrowser = rootListener.getMediaBrowser();
                    if (rootBrowser != null) {
                        rootId = rootBrowser.getRoot();
                    }
                }

                // When the browser gives no root, mediaId stays null and requireNonNull below
                // throws.
                this.mediaId = rootId;
            }

            MediaBrowseListener unsubscribeListener = this.listener;
            if (unsubscribeListener != null) {
                MediaBrowserCompat unsubscribeBrowser = unsubscribeListener.getMediaBrowser();
                if (unsubscribeBrowser != null) {
                    String id = this.mediaId;
                    Objects.requireNonNull(id);
                    // Unsubscribing first means a repeated start does not leave a second
                    // subscription for the same id.
                    unsubscribeBrowser.unsubscribe(id);
                }
            }

            MediaBrowseListener subscribeListener = this.listener;
            if (subscribeListener != null) {
                MediaBrowserCompat subscribeBrowser = subscribeListener.getMediaBrowser();
                if (subscribeBrowser != null) {
                    String id = this.mediaId;
                    Objects.requireNonNull(id);
                    subscribeBrowser.subscribe(id, browserCallback);
                }
            }
            // The controller callback is registered only on this connected path.
            MediaControllerCompat controller = MediaControllerCompat.getMediaController(requireActivity());
            if (controller != null) {
                controller.registerCallback(controllerCallback);
            }
        }

    }

    @Override
    public void onStop() {
        MediaBrowseListener currentListener = this.listener;
        MediaBrowserCompat browser;
        if (currentListener != null) {
            browser = currentListener.getMediaBrowser();
        } else {
            browser = null;
        }

        // Unsubscribes only when connected and an id is known. The controller callback is
        // unregistered in every case, before super.onStop runs.
        if (browser != null && browser.isConnected()) {
            String id = this.mediaId;
            if (id != null) {
                browser.unsubscribe(id);
            }
        }

        MediaControllerCompat controller = MediaControllerCompat.getMediaController(requireActivity());
        if (controller != null) {
            controller.unregisterCallback(controllerCallback);
        }

        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Observing with the view's lifecycle owner ends the observation when the view is
        // destroyed, even if the fragment lives on.
        super.onViewCreated(view, savedInstanceState);
        ((LoadingViewModel) this.viewModelLazy.getValue())
                .loading
                .observe(this.getViewLifecycleOwner(), new ReplyUserContinuation(this, view));
    }

    @Override
    public void onItemSelected(MediaBrowserCompat.MediaItem item) {
        // Item taps from the adapter are passed unchanged to the host, and are dropped when no
        // listener is attached.
        MediaBrowseListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onMediaItemSelected(item);
        }

    }

    /**
     * The first call creates the adapter and attaches the fragment as its listener; later calls
     * return the same instance.
     */
    public final MediaAdapter getMediaAdapter() {
        return (MediaAdapter) this.adapterLazy.getValue();
    }


}
