/*
 * Connects the story room screen to its data. Firestore snapshot callbacks and Realm cache
 * callbacks arrive here and are pushed into the activity's StoryChatAdapter, while report, like
 * and notification-toggle actions write back to Firestore through the AccountRepository's profile
 * store. Five listener wrappers are built lazily, each with this object as its delegate, so their
 * callbacks return to the methods below. The two cache wrappers share one lazily opened Realm.
 * Every screen update goes through the weak activityRef and is skipped when that is unset or its
 * activity has been collected, so activityRef must be assigned before updates can appear.
 */
package app.prilarex;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.prilaRex.PrilaRexRoomActivity;
import com.briberix.www.parentingdiary.data.cache.___Reply;
import com.briberix.www.parentingdiary.data.cache.___Story;
import com.briberix.www.parentingdiary.data.firestore.chat.Like;
import com.briberix.www.parentingdiary.data.firestore.chat.Reply;
import com.briberix.www.parentingdiary.data.firestore.chat.Report;
import com.briberix.www.parentingdiary.data.firestore.chat.Story;
import com.briberix.www.parentingdiary.data.listeners.prilaRex.PrilaRexChangeListener;
import com.briberix.www.parentingdiary.data.listeners.prilaRex.PrilaRexChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.prilaRex.PrilaRexChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.prilaRex.PrilaRexLikesSnapshotListener;
import com.briberix.www.parentingdiary.data.listeners.prilaRex.PrilaRexLikesSnapshotListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.prilaRex.PrilaRexLikesSnapshotListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.prilaRex.PrilaRexNotificationSnapshotListener;
import com.briberix.www.parentingdiary.data.listeners.prilaRex.PrilaRexNotificationSnapshotListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.prilaRex.PrilaRexNotificationSnapshotListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.prilaRex.PrilaRexReplyChangeListener;
import com.briberix.www.parentingdiary.data.listeners.prilaRex.PrilaRexReplyChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.prilaRex.PrilaRexReplyChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.prilaRex.UnreadPrilaRexSnapshotListener;
import com.briberix.www.parentingdiary.data.listeners.prilaRex.UnreadPrilaRexSnapshotListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.prilaRex.UnreadPrilaRexSnapshotListenerWrapper;

import app.channel.AccountType;
import app.prilarex.ui.StoryChatAdapter;
import app.extensions.FirebaseAuthKt;
import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.account.AccountRepository;
import app.data.firestore2.ChatRepository;
import app.ui.DateConverter;
import app.ui.MiscUtils;
import org.joda.time.DateTime;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class PrilaRexRoomListener implements PrilaRexNotificationSnapshotListenerDelegate, PrilaRexChangeListenerDelegate, PrilaRexLikesSnapshotListenerDelegate, PrilaRexReplyChangeListenerDelegate, UnreadPrilaRexSnapshotListenerDelegate {
    /**
     * Held weakly so this object never keeps the activity alive. A null reference or a cleared
     * referent turns every UI step into a no-op, while Firestore writes still happen.
     */
    public WeakReference<PrilaRexRoomActivity> activityRef;
    /**
     * The Realm is opened by ServiceInstanceFactory on the first getValue. That first read happens
     * when either cache listener wrapper is created.
     */
    public final Lazy realm$delegate;
    public final Lazy firestoreRepository$delegate;
    public final Lazy firebaseAuth$delegate;
    /**
     * Maps a reply's document id to a local image Uri. It is read when a reply is inserted or
     * changed so the adapter row can show that Uri. An id with no entry yields null.
     */
    public final HashMap<String, Uri> localImages;
    /**
     * None of these wrappers exists until its delegate's getValue is called. Creating this object
     * therefore attaches no listener by itself.
     */
    public final Lazy unreadListener$delegate;
    public final Lazy likesListener$delegate;
    public final Lazy notificationListener$delegate;
    public final Lazy changeListener$delegate;
    public final Lazy replyChangeListener$delegate;

    public PrilaRexRoomListener() {
        super();
        // LazyKt.lazy with only an initializer uses the synchronized mode, so each value is built
        // once even if several threads read it.
        Function0 initializer = ServiceInstanceFactory.INSTANCE;
        this.realm$delegate = LazyKt.lazy(initializer);
        initializer = FirestoreInstanceFactory.INSTANCE;
        this.firestoreRepository$delegate = LazyKt.lazy(initializer);
        initializer = AuthInstanceFactory.INSTANCE;
        this.firebaseAuth$delegate = LazyKt.lazy(initializer);
        this.localImages = new HashMap<String, Uri>();
        initializer = new Function0<UnreadPrilaRexSnapshotListenerWrapper>() {
            @Override
            public UnreadPrilaRexSnapshotListenerWrapper invoke() {
                // The wrapper receives this object as its delegate, and its callbacks arrive at
                // unreadPrilaRexSnapshotDidListen.
                return new UnreadPrilaRexSnapshotListenerWrapper((UnreadPrilaRexSnapshotListenerDelegate) PrilaRexRoomListener.this);
            }
        };
        this.unreadListener$delegate = LazyKt.lazy(initializer);
        initializer = new Function0<PrilaRexLikesSnapshotListenerWrapper>() {
            @Override
            public PrilaRexLikesSnapshotListenerWrapper invoke() {
                // Its callbacks arrive at prilaRexLikesSnapshotDidListen.
                return new PrilaRexLikesSnapshotListenerWrapper((PrilaRexLikesSnapshotListenerDelegate) PrilaRexRoomListener.this);
            }
        };
        this.likesListener$delegate = LazyKt.lazy(initializer);
        initializer = new Function0<PrilaRexNotificationSnapshotListenerWrapper>() {
            @Override
            public PrilaRexNotificationSnapshotListenerWrapper invoke() {
                // Its callbacks arrive at prilaRexNotificationSnapshotDidListen.
                return new PrilaRexNotificationSnapshotListenerWrapper((PrilaRexNotificationSnapshotListenerDelegate) PrilaRexRoomListener.this);
            }
        };
        this.notificationListener$delegate = LazyKt.lazy(initializer);
        initializer = new Function0<PrilaRexChangeListenerWrapper>() {
            @Override
            public PrilaRexChangeListenerWrapper invoke() {
                // Reading realm$delegate here forces the Realm open the first time the change
                // listener is requested.
                Realm realm = (Realm) PrilaRexRoomListener.this.realm$delegate.getValue();
                return new PrilaRexChangeListenerWrapper(realm, (PrilaRexChangeListenerDelegate) PrilaRexRoomListener.this);
            }
        };
        this.changeListener$delegate = LazyKt.lazy(initializer);
        initializer = new Function0<PrilaRexReplyChangeListenerWrapper>() {
            @Override
            public PrilaRexReplyChangeListenerWrapper invoke() {
                // Shares the same Realm instance as the story change listener, because both read
                // the one realm$delegate.
                Realm realm = (Realm) PrilaRexRoomListener.this.realm$delegate.getValue();
                return new PrilaRexReplyChangeListenerWrapper(realm, (PrilaRexReplyChangeListenerDelegate) PrilaRexRoomListener.this);
            }
        };
        this.replyChangeListener$delegate = LazyKt.lazy(initializer);
    }

    /**
     * Current FirebaseAuth, fetched once through AuthInstanceFactory and then cached by the lazy
     * delegate.
     */
    public final FirebaseAuth getAuth() {
        return (FirebaseAuth) this.firebaseAuth$delegate.getValue();
    }

    /**
     * First access builds the wrapper and opens the Realm if neither exists yet.
     */
    public final PrilaRexChangeListenerWrapper getChangeListener() {
        return (PrilaRexChangeListenerWrapper) this.changeListener$delegate.getValue();
    }

    public final AccountRepository getFirestoreRepository() {
        return (AccountRepository) this.firestoreRepository$delegate.getValue();
    }

    @Override
    public void prilaRexCacheDidChange(PrilaRexChangeListener listener, RealmResults<___Story> results, OrderedCollectionChangeSet changeSet) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(results, "results");
        Intrinsics.checkNotNullParameter(changeSet, "changeSet");
        if (results.isEmpty()) {
            WeakReference<PrilaRexRoomActivity> ref = this.activityRef;
            if (ref != null) {
                PrilaRexRoomActivity activity = ref.get();
                if (activity != null) {
                    Toast.makeText(activity, R.string.error_msg_deleted_story, Toast.LENGTH_SHORT).show();
                }
            }

            // activityRef is read again rather than reused, so the finish call makes its own null
            // checks.
            ref = this.activityRef;
            if (ref != null) {
                PrilaRexRoomActivity activity = ref.get();
                if (activity != null) {
                    activity.finish();
                }
            }

        } else {
            // Only the single story returned by CollectionsKt.firstOrNull is shown; a null result or a null
            // conversion leaves the screen unchanged.
            ___Story acc = CollectionsKt.firstOrNull(results);
            if (acc != null) {
                Story story = acc.toFirestoreObject();
                if (story != null) {
                    WeakReference<PrilaRexRoomActivity> ref = this.activityRef;
                    if (ref != null) {
                        PrilaRexRoomActivity activity = ref.get();
                        if (activity != null) {
                            Intrinsics.checkNotNullParameter(story, "story");
                            // Hides the loading view once story data exists, even when the story
                            // equals the one already shown.
                            activity.getBinding().loadingView.setVisibility(View.GONE);
                            StoryChatAdapter adapter = activity.getAdapter();
                            Intrinsics.checkNotNullParameter(story, "story");
                            // An equal story skips all header notifications, so repeated cache
                            // callbacks with unchanged data do not redraw the header.
                            if (!Intrinsics.areEqual(adapter.story, story)) {
                                // The story occupies one row plus one per picture above the replies
                                int oldCount = adapter.headerCount;
                                HashMap<String, String> pictures = story.getPictures();
                                // A null picture map counts as zero pictures, so the header is
                                // always at least one row. For example, a story with 2 pictures
                                // gives newCount 3.
                                int newCount = (pictures != null ? pictures.size() : 0) + 1;
                                adapter.story = story;
                                adapter.headerCount = newCount;
                                // oldCount 0 means no header was shown yet, so nothing is removed.
                                // Example: going from 3 header rows to a story without pictures
                                // calls notifyItemRangeRemoved(0, 3) and then
                                // notifyItemInserted(0).
                                if (oldCount != 0) {
                                    if (oldCount == 1) {
                                        adapter.notifyItemRemoved(0);
                                    } else {
                                        adapter.notifyItemRangeRemoved(0, oldCount);
                                    }
                                }
                                if (newCount == 1) {
                                    adapter.notifyItemInserted(0);
                                } else if (newCount > 1) {
                                    adapter.notifyItemRangeInserted(0, newCount);
                                }
                            }
                            // With autoScroll on, the list jumps to its last position, itemCount -
                            // 1, after each header update.
                            if (activity.autoScroll) {
                                activity.getBinding().recyclerView.scrollToPosition(
                                    activity.getAdapter().getItemCount() - 1);
                            }
                        }
                    }
                }
            }

        }
    }

    @Override
    public void prilaRexReplyCacheDidChange(PrilaRexReplyChangeListener listener, RealmResults<___Reply> results, OrderedCollectionChangeSet changeSet) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(results, "results");
        Intrinsics.checkNotNullParameter(changeSet, "changeSet");
        if (changeSet.getState() == OrderedCollectionChangeSet.State.INITIAL) {
            // The list is sized to the number of results, falling back to 10 when that size is
            // unknown.
            ArrayList<Reply> newReplies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));

            Iterator<___Reply> iterator = results.iterator();
            while (iterator.hasNext()) {
                newReplies.add(iterator.next().toFirestoreObject());
            }

            WeakReference<PrilaRexRoomActivity> ref = this.activityRef;
            if (ref != null) {
                PrilaRexRoomActivity activity = ref.get();
                if (activity != null) {
                    StoryChatAdapter adapter = activity.getAdapter();
                    // Clearing before addAll replaces any replies the adapter already held instead
                    // of appending to them.
                    adapter.replies.clear();
                    adapter.replies.addAll(newReplies);
                    adapter.notifyDataSetChanged();
                    if (activity.autoScroll) {
                        activity.getBinding().recyclerView.scrollToPosition(
                            activity.getAdapter().getItemCount() - 1);
                    }
                }
            }
        } else {
            int[] deletions = changeSet.getDeletions();
            Intrinsics.checkNotNullExpressionValue(deletions, "changeSet.deletions");
            // Deletion indices are processed in the order ArraysKt.reversed gives them; removing by index
            // shifts later items, so that order must suit sequential removal.
            Iterator<Integer> deletionIterator = kotlin.collections.ArraysKt.reversed(deletions).iterator();

            while (deletionIterator.hasNext()) {
                int deleted = deletionIterator.next().intValue();
                WeakReference<PrilaRexRoomActivity> ref = this.activityRef;
                if (ref != null) {
                    PrilaRexRoomActivity activity = ref.get();
                    if (activity != null) {
                        StoryChatAdapter adapter = activity.getAdapter();
                        adapter.replies.remove(deleted);
                        // Reply indices are offset by the header rows to get adapter positions.
                        // With headerCount 2, deleting reply 3 notifies position 5. The following
                        // notifyDataSetChanged then redraws every row anyway.
                        adapter.notifyItemRemoved(adapter.headerCount + deleted);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            int[] insertions = changeSet.getInsertions();
            Intrinsics.checkNotNullExpressionValue(insertions, "changeSet.insertions");

            // Each inserted reply goes into adapter.replies at its index in the new results, so
            // the two lists stay aligned.
            for (int index : insertions) {
                ___Reply cached = results.get(index);
                Intrinsics.checkNotNull(cached);
                Reply reply = cached.toFirestoreObject();
                HashMap<String, Uri> images = this.localImages;
                DocumentReference reference = reply.getReference();
                // Every inserted reply needs a document reference; a null one makes checkNotNull
                // throw. Its id selects the local image, and an id with no entry gives null.
                Intrinsics.checkNotNull(reference);
                reply.setLocalImage(images.get(reference.getId()));
                WeakReference<PrilaRexRoomActivity> ref = this.activityRef;
                if (ref != null) {
                    PrilaRexRoomActivity activity = ref.get();
                    if (activity != null) {
                        StoryChatAdapter adapter = activity.getAdapter();
                        adapter.replies.add(index, reply);
                        adapter.notifyItemInserted(adapter.headerCount + index);
                        // Refresh the previous row when the same user posted within the same time slot
                        if (index != 0) {
                            ArrayList<Reply> replies = adapter.replies;
                            int previous = index - 1;
                            if (Intrinsics.areEqual(replies.get(previous).getUserId(), reply.getUserId())) {
                                Date previousTimestamp = adapter.replies.get(previous).getTimestamp();
                                if (previousTimestamp != null) {
                                    DateTime previousTime = DateConverter.toDateTime(previousTimestamp);
                                    Date timestamp = reply.getTimestamp();
                                    if (timestamp != null) {
                                        DateTime time = DateConverter.toDateTime(timestamp);
                                        // Only the day-of-month fields of the two timestamps are
                                        // compared, so any two timestamps falling on the same day
                                        // number count as the same slot.
                                        if (previousTime.getDayOfMonth() == time.getDayOfMonth()) {
                                            adapter.notifyItemChanged(adapter.headerCount + previous);
                                        }
                                    }
                                }
                            }
                        } else {
                            // The first reply is compared with the story itself. When the story
                            // author replies on the same day number, all header rows from 0 to
                            // headerCount are refreshed.
                            Story story = adapter.story;
                            if (Intrinsics.areEqual(story != null ? story.getUserId() : null, reply.getUserId())) {
                                Story currentStory = adapter.story;
                                if (currentStory != null) {
                                    Date storyTimestamp = currentStory.getTimestamp();
                                    if (storyTimestamp != null) {
                                        DateTime storyTime = DateConverter.toDateTime(storyTimestamp);
                                        Date timestamp = reply.getTimestamp();
                                        if (timestamp != null) {
                                            DateTime time = DateConverter.toDateTime(timestamp);
                                            if (storyTime.getDayOfMonth() == time.getDayOfMonth()) {
                                                adapter.notifyItemRangeChanged(0, adapter.headerCount);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Scrolling happens once per inserted reply, so with several insertions
                        // the final position is the last row after all of them.
                        if (activity.autoScroll) {
                            activity.getBinding().recyclerView.scrollToPosition(
                                activity.getAdapter().getItemCount() - 1);
                        }
                    }
                }
            }

            int[] changes = changeSet.getChanges();
            Intrinsics.checkNotNullExpressionValue(changes, "changeSet.changes");

            // Changed replies replace the entry at the same index and refresh only that row. Their
            // local image is looked up again by document id.
            for (int index : changes) {
                ___Reply cached = results.get(index);
                Intrinsics.checkNotNull(cached);
                Reply rx = cached.toFirestoreObject();
                HashMap<String, Uri> images = this.localImages;
                DocumentReference reference = rx.getReference();
                Intrinsics.checkNotNull(reference);
                rx.setLocalImage(images.get(reference.getId()));
                WeakReference<PrilaRexRoomActivity> ref = this.activityRef;
                if (ref != null) {
                    PrilaRexRoomActivity activity = ref.get();
                    if (activity != null) {
                        StoryChatAdapter adapter = activity.getAdapter();
                        adapter.replies.set(index, rx);
                        adapter.notifyItemChanged(adapter.headerCount + index);
                    }
                }
            }
        }
    }

    @Override
    public void prilaRexNotificationSnapshotDidListen(PrilaRexNotificationSnapshotListener listener, DocumentSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        if (snapshot.exists()) {
            Map<String, Object> data = snapshot.getData();
            Object value = data != null ? data.get("activation") : null;
            boolean activation = false;
            Boolean bval = value instanceof Boolean ? (Boolean) value : null;
            if (bval != null) {
                activation = bval;
            }

            WeakReference<PrilaRexRoomActivity> ref = this.activityRef;
            if (ref != null) {
                PrilaRexRoomActivity activity = ref.get();
                if (activity != null) {
                    activity.setActivation(Boolean.valueOf(activation));
                }
            }
        } else {
            WeakReference<PrilaRexRoomActivity> ref = this.activityRef;
            if (ref != null) {
                PrilaRexRoomActivity activity = ref.get();
                if (activity != null) {
                    activity.setActivation((Boolean) null);
                }
            }
        }
    }

    @Override
    public void prilaRexLikesSnapshotDidListen(PrilaRexLikesSnapshotListener listener, DocumentSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        WeakReference<PrilaRexRoomActivity> ref = this.activityRef;
        if (ref != null) {
            PrilaRexRoomActivity activity = ref.get();
            if (activity != null) {
                activity.setLiked(snapshot.exists());
            }
        }
    }

    @Override
    public void unreadPrilaRexSnapshotDidListen(UnreadPrilaRexSnapshotListener listener, DocumentSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        if (snapshot.exists()) {
            snapshot.getReference().delete();
        }

    }

    /**
     * Builds a Report for a Story or a Reply and writes it to the "reports" collection. Any other
     * data type returns at once, with no write and no toast. Reporter id and name are null when no
     * user is signed in.
     */
    public final void reportContent(String storyId, Object data, String whatToReport, String detail) {
        Intrinsics.checkNotNullParameter(storyId, "storyId");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(whatToReport, "whatToReport");
        boolean isStory = data instanceof Story;
        Report report;
        if (isStory) {
            // For a story, the report points at the story document path built from storyId.
            DocumentReference storyQuery = this.getFirestoreRepository().getProfileStore().getStoryQuery(storyId);
            FirebaseUser reporter = this.getAuth().getCurrentUser();
            String reporterId = reporter != null ? reporter.getUid() : null;
            FirebaseUser reporterForName = this.getAuth().getCurrentUser();
            String reporterName = reporterForName != null ? MiscUtils.getUserDisplayName(reporterForName) : null;
            String userId = ((Story) data).getUserId();
            String userName = ((Story) data).getUserName();
            report = new Report(reporterId, reporterName, userId, userName, storyQuery.getPath(), whatToReport, detail, new Date());
        } else {
            if (!(data instanceof Reply)) {
                return;
            }

            ChatRepository profileStore = this.getFirestoreRepository().getProfileStore();
            DocumentReference reference = ((Reply) data).getReference();
            // A reply without a document reference throws here, before any report is built.
            Intrinsics.checkNotNull(reference);
            String replyId = reference.getId();
            Intrinsics.checkNotNullExpressionValue(replyId, "reply.reference!!.id");
            DocumentReference replyQuery = profileStore.getReplyQuery(storyId, replyId);
            FirebaseUser reporter = this.getAuth().getCurrentUser();
            String reporterId = reporter != null ? reporter.getUid() : null;
            FirebaseUser reporterForName = this.getAuth().getCurrentUser();
            String reporterName = reporterForName != null ? MiscUtils.getUserDisplayName(reporterForName) : null;
            String userId = ((Reply) data).getUserId();
            String userName = ((Reply) data).getUserName();
            report = new Report(reporterId, reporterName, userId, userName, replyQuery.getPath(), whatToReport, detail, new Date());
        }

        Report rep = report;
        // document() with no argument creates a new auto-id document. The write's task result is
        // not observed, so the success toast shows immediately, whatever the outcome.
        this.getFirestoreRepository().getProfileStore().getFirestore().collection("reports").document().set(rep);
        WeakReference<PrilaRexRoomActivity> ref = this.activityRef;
        if (ref != null) {
            PrilaRexRoomActivity activity = ref.get();
            if (activity != null) {
                Toast.makeText(activity, R.string.msg_success_report, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Only signed-in users of AccountType.Account can like. Anyone else, including a signed-out
     * user, returns without a write.
     */
    public final void setLike(String storyId, boolean like) {
        Intrinsics.checkNotNullParameter(storyId, "storyId");
        FirebaseUser user = this.getAuth().getCurrentUser();
        if (user != null) {
            if (MiscUtils.getUserType(user) != AccountType.Account) {
                user = null;
            }

            if (user != null) {
                FirebaseUser firebaseUser = user;
                DocumentReference reference = this.getFirestoreRepository().getProfileStore().getLikesQuery(storyId);
                if (like) {
                    Like newLike = new Like();
                    newLike.setUser(firebaseUser);
                    // Liking writes a Like filled from the user to the likes document for this
                    // story; unliking deletes that document.
                    reference.set(newLike);
                } else {
                    reference.delete();
                }

            }
        }
    }

    /**
     * Changes the "activation" field on the story's notification document, but only for
     * AccountType.Account sign-ins. A Firestore update changes only an existing document, and its
     * task result is not observed here.
     */
    public final void setActivation(String storyId, boolean activation) {
        Intrinsics.checkNotNullParameter(storyId, "storyId");
        FirebaseAuth auth = this.getAuth();
        Intrinsics.checkNotNullExpressionValue(auth, "auth");
        if (FirebaseAuthKt.getSignInType(auth) != AccountType.Account) {
            return;
        }
        DocumentReference reference = this.getFirestoreRepository().getProfileStore().getNotificationsQuery(storyId);
        reference.update("activation", activation);
    }
}
