/*
 * Builds the editor for a story's images and message: a pager of image URIs, a message field, and
 * buttons to add, crop, remove and save. The adapter's item list is the working set, and every
 * change to it is followed by an adapter notification. A single data observer then recomputes
 * button visibility and the page indicator and publishes the list to the view model's pictureUris.
 * The text watcher keeps content and the save button's selected flag in step. Picking and cropping
 * return through activity results with request codes 27 and 1000, which are merged back into the
 * list. Saving reads content and pictureUris through the host activity's view model, then either
 * edits the activity's existing story or creates a new one through chained Firebase tasks.
 */
package app.story.photos;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.activity.t_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import app.prilarex.AccountShareDelegate;
import app.prilarex.PrilaRexSearchViewModel;
import app.prilarex.CompletionHandler;
import app.prilarex.DiaryPublishContinuation;
import app.data.firestore.FirestoreProvider;
import app.data.firestore2.ChatRepository;
import app.sync3.TaskContinuation;
import app.data.upload.StoryUploadContinuation;
import app.glide.ParcelHelper;
import app.sync.ReplyUserContinuation;
import app.tasks.BranchingCallback;
import android.widget.Toast;
import app.widget.TaskResultHandler;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IndexedValue;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.prilaRex.AddEditPrilaRexActivity;
import com.briberix.www.parentingdiary.data.firestore.chat.Story;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Reflection;

import com.sangcomz.fishbun.FishbunBuilder;
import com.sangcomz.fishbun.FishbunHost;

import search.SearchIndex;

/**
 * Lets the user pick, crop and remove up to five images and write the message of a baby story,
 * then uploads the story.
 */
public final class StoryImagesFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onCreateView. Every read checks for null and throws
     * UninitializedPropertyAccessException, so touching it before the view exists fails at once
     * instead of returning null.
     */
    public PhotoGalleryView ui;
    /**
     * Resolves the view model lazily on the first getViewModel call, using the three providers for
     * store, creation extras and factory. The extras provider calls requireActivity, so the first
     * access must happen while the fragment is attached.
     */
    public final kotlin.Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PrilaRexSearchViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
    /**
     * Created once on first access and kept for the fragment's lifetime, so the item list survives
     * view recreation until onViewCreated refills it from the view model.
     */
    public final kotlin.Lazy adapter = kotlin.LazyKt.lazy(AdapterInitializer.INSTANCE);
    /**
     * Pager position of the image sent for cropping, or -1 when none is pending. A crop result is
     * written back only while this is a valid index of the adapter list, and it is reset to -1
     * after a successful write.
     */
    public int pendingIndex = -1;

    public final PrilaRexSearchViewModel getViewModel() {
        return (PrilaRexSearchViewModel) this.viewModel.getValue();
    }

    /**
     * Each call returns the same adapter instance, created on first use, so its item list outlives
     * the fragment's views.
     */
    public final StoryImagesAdapter getAdapter() {
        return (StoryImagesAdapter) this.adapter.getValue();
    }

    /**
     * Merges picker and cropper results into the adapter list. An unknown request code or a result
     * other than OK leaves the list untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList arrayList = null;
        Uri uri = null;
        // 27 returns the picked images, 1000 returns the cropped image
        if (requestCode == 27) {
            // -1 is Activity.RESULT_OK. A cancelled pick returns here without ever reaching the
            // crop branch.
            if (resultCode == -1) {
                if (data != null) {
                    // The picker returns its selection as a parcelable list under "intent_path". A
                    // missing or empty list adds nothing.
                    arrayList = data.getParcelableArrayListExtra("intent_path");
                }
                if (arrayList != null && !arrayList.isEmpty()) {
                    // New images are appended after the existing ones, so two picked onto three
                    // existing gives five items in that order. The full notification then runs the
                    // observer that updates the UI and the view model.
                    getAdapter().items.addAll(arrayList);
                    getAdapter().notifyDataSetChanged();
                }
            }
            return;
        }
        // A cancelled crop leaves pendingIndex unchanged; the next crop click overwrites it.
        if (requestCode == 1000 && resultCode == -1) {
            if (data != null) {
                uri = (Uri) data.getParcelableExtra("com.briberix.www.parentingdiary.ARGUMENT_URI");
            }
            // The index is checked against the current list because the list may have shrunk since
            // the crop started. A value of -1 never passes, so a stale result is dropped.
            if (uri != null && CollectionsKt.getIndices(getAdapter().items).contains(this.pendingIndex)) {
                // The image is replaced in place so it keeps its position in the pager.
                getAdapter().items.set(this.pendingIndex, uri);
                getAdapter().notifyItemChanged(this.pendingIndex);
                this.pendingIndex = -1;
            }
        }
    }

    /**
     * Builds the gallery view, wires the adapter and every listener, and returns the view's root.
     * The save button starts unselected, so saving is refused until the text watcher sees a
     * non-blank message.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = inflater.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
        // A new view is built on each call while the adapter persists, so the pager receives the
        // same adapter and its existing list.
        PhotoGalleryView photoGalleryView = new PhotoGalleryView(context);
        this.ui = photoGalleryView;
        photoGalleryView.pager.setAdapter(getAdapter());
        // The indicator starts at zero pages; the adapter observer sets the real count once the
        // items change.
        photoGalleryView.pageIndicator.setCount(0);
        // The observer in onViewCreated shows the pager container only while the list is empty, so
        // this listener opens the picker for the first images.
        photoGalleryView.pagerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentActivity activity = StoryImagesFragment.this.getActivity();
                if (activity != null) {
                    StoryImagesFragment fragment = StoryImagesFragment.this;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
                    FishbunBuilder creator = ParcelHelper.initFishbunConfig(new FishbunHost(null, fragment, null), activity);
                    // Only as many images as are still free out of five can be picked
                    creator.setMaxCount(5 - StoryImagesFragment.this.getAdapter().items.size());
                    creator.setMinCount(1);
                    creator.start();
                }
            }
        });
        // The observer shows this button only while one to four images are present. With three
        // images, the picker is limited to 5 - 3 = 2 more.
        photoGalleryView.addImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentActivity activity = StoryImagesFragment.this.getActivity();
                if (activity != null) {
                    StoryImagesFragment fragment = StoryImagesFragment.this;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
                    FishbunBuilder creator = ParcelHelper.initFishbunConfig(new FishbunHost(null, fragment, null), activity);
                    creator.setMaxCount(5 - StoryImagesFragment.this.getAdapter().items.size());
                    creator.setMinCount(1);
                    creator.start();
                }
            }
        });
        // Crop and remove both act on the pager's current item, read at click time.
        photoGalleryView.cropImageButton.setOnClickListener(new CropClickListener(photoGalleryView, this));
        photoGalleryView.removeImageButton.setOnClickListener(new RemoveClickListener(photoGalleryView, this));
        // getEditText returns null when the layout holds no edit text. In that case no watcher is
        // added, and the save button can never become selected.
        TextView editText = photoGalleryView.messageInput.getEditText();
        if (editText != null) {
            editText.addTextChangedListener(new MessageTextWatcher(photoGalleryView, this));
        }
        PhotoGalleryView currentUi = this.ui;
        if (currentUi == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }
        currentUi.saveButton.setSelected(false);
        currentUi = this.ui;
        if (currentUi == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }
        // Acts only when the save button is selected, meaning the message is not blank. The host
        // must be an AddEditPrilaRexActivity that reports an available network; otherwise the
        // click ends here.
        currentUi.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PhotoGalleryView currentUi = StoryImagesFragment.this.ui;
                if (currentUi == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ui");
                    throw null;
                }
                if (currentUi.saveButton.isSelected()) {
                    currentUi = StoryImagesFragment.this.ui;
                    if (currentUi == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ui");
                        throw null;
                    }
                    t_2.c(currentUi.saveButton);
                    FragmentActivity activity = StoryImagesFragment.this.getActivity();
                    AddEditPrilaRexActivity addEditPrilaRexActivity;
                    if (activity instanceof AddEditPrilaRexActivity) {
                        addEditPrilaRexActivity = (AddEditPrilaRexActivity) activity;
                    } else {
                        addEditPrilaRexActivity = null;
                    }
                    if (addEditPrilaRexActivity != null && addEditPrilaRexActivity.isNetworkAvailable(true)) {
                        // The uploading message is shown before either path starts its tasks.
                        addEditPrilaRexActivity.showMessage(R.string.progress_msg_uploading);
                        // Only the presence of a story on the activity selects the edit path. That
                        // path also needs storyId, which checkNotNull enforces below.
                        if (addEditPrilaRexActivity.story != null) {
                            // Editing an existing story
                            String message = addEditPrilaRexActivity.getViewModel().content.getValue();
                            // A null message ends the click without an upload. A null picture list
                            // is treated as no images.
                            if (message != null) {
                                Iterable images = (ArrayList<Uri>) addEditPrilaRexActivity.getViewModel().pictureUris.getValue();
                                if (images == null) {
                                    images = EmptyList.INSTANCE;
                                }
                                AccountShareDelegate presenter = addEditPrilaRexActivity.getPresenter();
                                Story story = addEditPrilaRexActivity.story;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(story);
                                String storyId = addEditPrilaRexActivity.storyId;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(storyId);
                                Objects.requireNonNull(presenter);
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(story, "story");
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storyId, "storyId");
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(images, "images");
                                // Fetched once here and handed to DiaryPublishContinuation further
                                // down the task chain.
                                SearchIndex apiRequest = presenter.getRepository().getChat().getApiRequest();
                                // These three maps are keyed by the story's stored picture keys
                                // and filled only for pictures that stay: URL, stored resolution
                                // and blind flag under the same key.
                                HashMap keptPictures = new HashMap();
                                HashMap keptResolutions = new HashMap();
                                HashMap keptBlindPictures = new HashMap();
                                // Images that are not on the server yet are uploaded with their position
                                ArrayList<IndexedValue> localImages = new ArrayList<>();
                                for (Object element : CollectionsKt.withIndex(images)) {
                                    IndexedValue indexedImage = (IndexedValue) element;
                                    // isNetworkUrl accepts only http and https URLs as already
                                    // uploaded. Any other URI, such as one returned by the picker,
                                    // counts as local.
                                    if (!URLUtil.isNetworkUrl(((Uri) indexedImage.getValue()).toString())) {
                                        localImages.add(indexedImage);
                                    }
                                }
                                // withIndex keeps each image's position in the whole list. With
                                // [remote, remote, local], the local image becomes the pair (2,
                                // uri), so new uploads keep their place in the story.
                                ArrayList newPictures = new ArrayList(CollectionsKt.collectionSizeOrDefault(localImages, 10));
                                for (IndexedValue localImage : localImages) {
                                    newPictures.add(new kotlin.Pair(Integer.valueOf(localImage.getIndex()), localImage.getValue()));
                                }
                                // Every image is turned into a string so remote URLs can be
                                // compared with the values stored in story.getPictures.
                                ArrayList imageUrls = new ArrayList(CollectionsKt.collectionSizeOrDefault(images, 10));
                                for (Uri uri : (Iterable<Uri>) images) {
                                    imageUrls.add(uri.toString());
                                }
                                ArrayList remoteUrls = new ArrayList();
                                for (Object imageUrl : imageUrls) {
                                    if (URLUtil.isNetworkUrl((String) imageUrl)) {
                                        remoteUrls.add(imageUrl);
                                    }
                                }
                                // Pictures that stay in the story keep their stored resolution and blind flag
                                for (String remoteUrl : (ArrayList<String>) remoteUrls) {
                                    HashMap<String, String> pictures = story.getPictures();
                                    if (pictures != null) {
                                        Iterable pictureEntries = pictures.entrySet();
                                        if (pictureEntries != null) {
                                            // Linear search for the first stored entry whose URL
                                            // equals this remote URL. A URL the story does not
                                            // hold adds nothing to the kept maps.
                                            Object found = null;
                                            Iterator entryIterator = pictureEntries.iterator();
                                            while (true) {
                                                if (!entryIterator.hasNext()) {
                                                    break;
                                                }
                                                Object element = entryIterator.next();
                                                Map.Entry pictureEntry = (Map.Entry) element;
                                                if (kotlin.jvm.internal.Intrinsics.areEqual(pictureEntry.getValue(), remoteUrl)) {
                                                    found = element;
                                                    break;
                                                }
                                            }
                                            Map.Entry entry = (Map.Entry) found;
                                            if (entry != null) {
                                                String key = (String) entry.getKey();
                                                // An entry with a null key is skipped and
                                                // contributes to none of the three maps.
                                                if (key == null) {
                                                    continue;
                                                }
                                                keptPictures.put(key, remoteUrl);
                                                HashMap<String, String> resolutionMap = story.getResolutionMap();
                                                // A missing resolution map, or a key absent from it,
                                                // stores null for that key; blind flags below behave
                                                // the same way.
                                                keptResolutions.put(key, resolutionMap != null ? resolutionMap.get(key) : null);
                                                HashMap<String, Boolean> blindPictures = story.getBlindPictures();
                                                keptBlindPictures.put(key, blindPictures != null ? blindPictures.get(key) : null);
                                            }
                                        }
                                    }
                                }
                                // Pictures that were removed from the story are deleted
                                ArrayList deleteTasks = new ArrayList();
                                HashMap<String, String> storedPictures = story.getPictures();
                                if (storedPictures != null) {
                                    Iterable storedUrls = storedPictures.values();
                                    if (storedUrls != null) {
                                        ArrayList removedUrls = new ArrayList();
                                        for (Object storedUrl : storedUrls) {
                                            // A stored URL counts as removed when it no longer
                                            // appears among the remote URLs in the edited list.
                                            if (!remoteUrls.contains((String) storedUrl)) {
                                                removedUrls.add(storedUrl);
                                            }
                                        }
                                        for (String removedUrl : (ArrayList<String>) removedUrls) {
                                            // The storage name is the last '/'-separated part of
                                            // the decoded last path segment, without ".jpg". For
                                            // example, a segment "stories/s1/p3.jpg" gives "p3".
                                            // checkNotNull throws if the URL has no path.
                                            String lastPathSegment = Uri.parse(removedUrl).getLastPathSegment();
                                            kotlin.jvm.internal.Intrinsics.checkNotNull(lastPathSegment);
                                            String name = kotlin.text.StringsKt.removeSuffix((String) CollectionsKt.last(kotlin.text.StringsKt.split(lastPathSegment, new String[]{"/"}, false, 0)), ".jpg");
                                            Task<Void> task = presenter.getRepository().getChat().getPictureReference(storyId, name).delete();
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(task, "repository.chat.getStory\u2026e(storyId, name).delete()");
                                            deleteTasks.add(task);
                                        }
                                    }
                                }
                                // The steps run in order: wait for every delete (an empty list
                                // completes at once), then BranchingCallback with the local
                                // pictures, then DiaryPublishContinuation with the kept maps and
                                // message, then ReplyUserContinuation, and finally
                                // CompletionHandler. Each continueWithTask step runs once the
                                // previous task completes, whether it succeeded or failed.
                                Tasks.whenAll(deleteTasks).continueWithTask(new BranchingCallback(presenter, storyId, newPictures)).continueWithTask(new DiaryPublishContinuation(keptPictures, keptResolutions, keptBlindPictures, presenter, message, apiRequest, storyId)).continueWithTask(new ReplyUserContinuation(presenter, storyId)).addOnCompleteListener(new CompletionHandler(presenter));
                                // Returning here ends the click once the edit chain has been
                                // started.
                                return;
                            }
                        } else {
                            // Creating a new story
                            String category = addEditPrilaRexActivity.getViewModel().category.getValue();
                            // Category, baby age and message must all be set in the view model. If
                            // any of them is null, the click ends without an upload.
                            if (category != null) {
                                String babyAge = addEditPrilaRexActivity.getViewModel().babyAge.getValue();
                                if (babyAge != null) {
                                    String content = addEditPrilaRexActivity.getViewModel().content.getValue();
                                    if (content != null) {
                                        Iterable images = (ArrayList<Uri>) addEditPrilaRexActivity.getViewModel().pictureUris.getValue();
                                        if (images == null) {
                                            images = EmptyList.INSTANCE;
                                        }
                                        AccountShareDelegate presenter2 = addEditPrilaRexActivity.getPresenter();
                                        Objects.requireNonNull(presenter2);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "category");
                                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(babyAge, "babyAge");
                                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "message");
                                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(images, "images");
                                        FirebaseUser firebaseUser = presenter2.getAuth().getCurrentUser();
                                        // With no signed-in user, nothing is uploaded. Pending
                                        // messages are cancelled and a failure toast is shown,
                                        // each only if the weakly held activity still exists.
                                        if (firebaseUser == null) {
                                            WeakReference<AddEditPrilaRexActivity> weakReference = presenter2.activityRef;
                                            if (weakReference != null) {
                                                ParentingDiaryBaseActivity baseActivity = weakReference.get();
                                                if (baseActivity != null) {
                                                    baseActivity.cancelPendingMessages();
                                                }
                                            }
                                            WeakReference<AddEditPrilaRexActivity> weakReference2 = presenter2.activityRef;
                                            if (weakReference2 != null) {
                                                AddEditPrilaRexActivity referencedActivity = weakReference2.get();
                                                if (referencedActivity != null) {
                                                    Toast.makeText(referencedActivity, R.string.error_msg_upload_fail, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        } else {
                                            SearchIndex apiRequest2 = presenter2.getRepository().getChat().getApiRequest();
                                            FirebaseFirestore firestore = FirestoreProvider.holder.getFirestore();
                                            // The story is built from the user and the three
                                            // fields; the task chain below handles the pictures.
                                            Story story2 = new Story(firebaseUser);
                                            story2.setCategory(category);
                                            story2.setBabyAge(babyAge);
                                            story2.setMessage(content);
                                            ChatRepository chat = presenter2.getRepository().getChat();
                                            // document() with no path creates a reference with a
                                            // new random id under the country's stories
                                            // collection, without writing anything. Its id names
                                            // the picture uploads before the story document itself
                                            // is saved.
                                            DocumentReference storyDocumentReference = chat.getFirestore().collection(chat.getStoriesPath(chat.getCountryCode())).document();
                                            String storyId2 = storyDocumentReference.getId();
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(storyId2, "storyDocumentReference.id");
                                            ChatRepository chat2 = presenter2.getRepository().getChat();
                                            // Pairs every image with its position, so [a, b]
                                            // becomes [(0, a), (1, b)]. Unlike the edit path, no
                                            // image is filtered out as already uploaded.
                                            ArrayList indexedImages = new ArrayList(CollectionsKt.collectionSizeOrDefault(images, 10));
                                            int index = 0;
                                            for (Object item : images) {
                                                int nextIndex = index + 1;
                                                // The index can only go negative by wrapping past
                                                // Integer.MAX_VALUE, which this check turns into an
                                                // exception.
                                                if (index < 0) {
                                                    CollectionsKt.throwIndexOverflow();
                                                    throw null;
                                                }
                                                Uri uri = (Uri) item;
                                                indexedImages.add(new kotlin.Pair(Integer.valueOf(index), uri));
                                                index = nextIndex;
                                            }
                                            // Uploads the pictures under the new id, then runs
                                            // StoryUploadContinuation and TaskContinuation with
                                            // the document reference, finishing with
                                            // TaskResultHandler on the presenter.
                                            chat2.uploadStoryPictures(storyId2, indexedImages).continueWithTask(new StoryUploadContinuation(story2, presenter2, apiRequest2, storyId2)).continueWithTask(new TaskContinuation(firestore, storyDocumentReference, story2, presenter2, storyId2)).addOnCompleteListener(new TaskResultHandler(presenter2));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        currentUi = this.ui;
        if (currentUi == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }
        return currentUi.getRoot();
    }

    /**
     * Registers the adapter observer and restores the message and images from the view model, so a
     * recreated view shows the state kept there.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Every kind of notification funnels into onChanged, which recomputes the whole UI from
        // the list size rather than from the changed range.
        getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                int size = StoryImagesFragment.this.getAdapter().items.size();
                PhotoGalleryView photoGalleryView = StoryImagesFragment.this.ui;
                if (photoGalleryView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ui");
                    throw null;
                }
                // There are three states by size. With 0 images, only the tap-to-pick container
                // shows. With 5, the add button is hidden because the limit is reached. With 1 to
                // 4, add, crop and remove all show.
                if (size == 0) {
                    photoGalleryView.pagerContainer.setVisibility(View.VISIBLE);
                    photoGalleryView.addImageButton.setVisibility(View.GONE);
                    photoGalleryView.cropImageButton.setVisibility(View.GONE);
                    photoGalleryView.removeImageButton.setVisibility(View.GONE);
                } else if (size == 5) {
                    photoGalleryView.pagerContainer.setVisibility(View.GONE);
                    photoGalleryView.addImageButton.setVisibility(View.GONE);
                    photoGalleryView.cropImageButton.setVisibility(View.VISIBLE);
                    photoGalleryView.removeImageButton.setVisibility(View.VISIBLE);
                } else {
                    photoGalleryView.pagerContainer.setVisibility(View.GONE);
                    photoGalleryView.addImageButton.setVisibility(View.VISIBLE);
                    photoGalleryView.cropImageButton.setVisibility(View.VISIBLE);
                    photoGalleryView.removeImageButton.setVisibility(View.VISIBLE);
                }
                photoGalleryView.pageIndicator.setCount(size);
                // Keeps the highlighted indicator dot on the pager's current page after the count
                // changes.
                photoGalleryView.pageIndicator.setSelection(photoGalleryView.pager.getCurrentItem());
                // Publishes the adapter's list object itself rather than a copy, so afterwards the
                // view model and the adapter share one list.
                StoryImagesFragment.this.getViewModel().pictureUris.setValue(StoryImagesFragment.this.getAdapter().items);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                onChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                onChanged();
            }

            @Override
            public void onStateRestorationPolicyChanged() {
                onChanged();
            }
        });
        PhotoGalleryView photoGalleryView = this.ui;
        if (photoGalleryView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }
        TextInputLayout messageInput = photoGalleryView.messageInput;
        String content = getViewModel().content.getValue();
        // A null content shows as an empty field.
        ParcelHelper.setEditTextText(messageInput, content == null ? "" : content);
        StoryImagesAdapter storyImagesAdapter = getAdapter();
        ArrayList items = storyImagesAdapter.items;
        Collection pictureUris = (ArrayList<Uri>) getViewModel().pictureUris.getValue();
        // Replaces the adapter items with the view-model images, which may be the adapter's own list.
        ArrayList restored = new ArrayList(pictureUris == null ? EmptyList.INSTANCE : pictureUris);
        // Without the copy made above, clear() would also empty the source when the view model
        // holds this same list, and the restore would yield nothing.
        items.clear();
        items.addAll(restored);
        // The full notification runs onChanged, which sets visibility, the indicator and
        // pictureUris for the restored list.
        storyImagesAdapter.notifyDataSetChanged();
    }
}
