/*
 * Builds the Firestore references, Storage references and search index behind the baby-story
 * screens, and uploads story pictures. Every story path starts from getCountryCode, which reads
 * the device language on each call, so the same story id resolves to another collection after a
 * language change. Per-user references read the signed-in uid from FirebaseAuth and throw when
 * nobody is signed in. One lazily made instance is shared through getInstance, and the search
 * index is made once per repository. Picture encoding runs on a private single-thread executor, so
 * pictures are encoded one at a time.
 */
package app.data.firestore2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.briberix.www.parentingdiary.Constants;
import com.briberix.www.parentingdiary.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.data.firestore.FirestoreProvider;
import app.extensions.UriBitmapKt;
import kotlin.Pair;
import search.SearchClient;
import search.SearchIndex;

/**
 * The baby-story community. The stories of one country are under babyStories/{country}/stories,
 * each with its replies, and its likes and notification settings keyed by user id; a user's unread
 * stories are under users/{uid}/unreadBabyStories; story pictures are stored under
 * babyStories/{storyId}; the stories are also indexed for search.
 */
public final class ChatRepository {

    /**
     * Holds the instance getInstance creates; it stays null until the first call.
     */
    public static ChatRepository instance;
    public static final Companion Companion = new Companion();

    /**
     * One thread decodes and compresses the pictures of every upload, so picture encoding never
     * runs in parallel.
     */
    private static final Executor PICTURES = Executors.newSingleThreadExecutor();

    public final FirebaseStorage storage = FirebaseStorage.getInstance();
    /**
     * Created on the first call of getApiRequest and reused after that.
     */
    private SearchIndex apiRequest;

    public ChatRepository() {
    }

    /** The one repository, made on first use. */
    public static ChatRepository getInstance() {
        ChatRepository repository = instance;
        if (repository == null) {
            // The field is read once without the lock and again inside it, so only early callers
            // pay for the lock, and two racing callers still end up with one repository.
            synchronized (ChatRepository.class) {
                repository = instance;
                if (repository == null) {
                    repository = new ChatRepository();
                    instance = repository;
                }
            }
        }
        return repository;
    }

    public final FirebaseFirestore getFirestore() {
        return FirestoreProvider.getFirestore();
    }

    /** Stories are kept per device language: "ja" gives JP, "ko" gives KR, any other WHO. */
    public final String getCountryCode() {
        String language = Locale.getDefault().getLanguage();
        // Example: a device in Korean gives babyStories/KR/stories, while French or English both
        // give babyStories/WHO/stories.
        return "ja".equals(language) ? "JP" : "ko".equals(language) ? "KR" : "WHO";
    }

    public final String getStoriesPath(String countryCode) {
        return "babyStories/" + countryCode + "/stories";
    }

    /** The stories path; bit 1 of defaults takes the device's country code. */
    public static String getPath(ChatRepository repository, String countryCode, int defaults) {
        // Only bit 1 is checked. Example: defaults 1 on a Japanese device ignores countryCode and
        // gives babyStories/JP/stories, while defaults 0 uses countryCode as passed.
        if ((defaults & 1) != 0) {
            countryCode = repository.getCountryCode();
        }
        return repository.getStoriesPath(countryCode);
    }

    private String currentUid() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            // Per-user references need a signed-in user; called while signed out they throw this
            // instead of building a path with no id.
            throw new IllegalStateException("Unable to retrieve UID from Auth instance.");
        }
        return user.getUid();
    }

    public final DocumentReference getStoryQuery(String storyId) {
        // The story document in the collection for the device's current language; getRepliesQuery,
        // the like, notification and reply references all start here.
        return getFirestore().collection(getStoriesPath(getCountryCode())).document(storyId);
    }

    /** The ten newest stories. */
    public final Query getRecentStoriesQuery() {
        // Newest first by timestamp; Firestore leaves out documents that have no timestamp field
        // when ordering by it.
        return getFirestore().collection(getStoriesPath(getCountryCode())).orderBy("timestamp", Query.Direction.DESCENDING).limit(10L);
    }

    public final Query getRepliesQuery(String storyId) {
        // Replies come oldest first, ascending by timestamp.
        return getStoryQuery(storyId).collection("replies").orderBy("timestamp");
    }

    /** A new reply of the story, not written yet. */
    public final DocumentReference replyRef(String storyId) {
        // document() with no id makes a random id on the client, so the reply's id is known before
        // anything is written.
        return getStoryQuery(storyId).collection("replies").document();
    }

    public final DocumentReference storyRef(String storyId) {
        return getStoryQuery(storyId);
    }

    public final DocumentReference getReplyQuery(String storyId, String replyId) {
        return getStoryQuery(storyId).collection("replies").document(replyId);
    }

    /** The signed-in user's like of the story; it exists while the user likes it. */
    public final DocumentReference getLikesQuery(String storyId) {
        // Keyed by the signed-in uid, so each user has at most one like document per story.
        return getStoryQuery(storyId).collection("likes").document(currentUid());
    }

    /** The signed-in user's notification setting for the story. */
    public final DocumentReference getNotificationsQuery(String storyId) {
        return getStoryQuery(storyId).collection("notifications").document(currentUid());
    }

    public final CollectionReference getUnreadStoriesQuery() {
        // Unlike the story paths, this collection has no country in its path; it sits under the
        // user's own document.
        return getFirestore().collection("users").document(currentUid()).collection("unreadBabyStories");
    }

    /** The signed-in user's unread marker of the story. */
    public final DocumentReference getUnreadStoriesQuery(String storyId) {
        // Keyed by story id, so each user has at most one unread marker per story.
        return getUnreadStoriesQuery().document(storyId);
    }

    /** name is the file name without the .jpg extension. */
    public final StorageReference getPictureReference(String storyId, String name) {
        // Example: story s1 and name photo give babyStories/s1/photo.jpg; the path has no country
        // part.
        return storage.getReference("babyStories/" + storyId + "/" + name + ".jpg");
    }

    /** The search index of the stories. */
    public final synchronized SearchIndex getApiRequest() {
        if (apiRequest == null) {
            // The Android context comes from the Firestore's FirebaseApp, so no context has to be
            // passed in.
            Context context = FirestoreProvider.getFirestore().getApp().getApplicationContext();
            // The application id and key are read from string resources, and the index name is
            // fixed.
            SearchClient client = new SearchClient(context.getString(R.string.algolia_application_id), context.getString(R.string.algolia_api_key));
            apiRequest = client.getIndex("babyStories");
        }
        return apiRequest;
    }

    /**
     * Uploads each picture as a JPEG of at most 1920 pixels named after the last segment of its
     * URI. The task completes when every upload has succeeded or failed; each finished task gives
     * an UploadStoryPictureData.
     */
    public final Task<List<Task<?>>> uploadStoryPictures(String storyId, List<? extends Pair<Integer, ? extends Uri>> pictures) {
        List<Task<?>> tasks = new ArrayList<>();
        for (Pair<Integer, ? extends Uri> picture : pictures) {
            int index = picture.getFirst();
            Uri uri = picture.getSecond();
            // The storage name is the URI's last path segment, so two pictures whose URIs end
            // alike are written to the same file, the later upload replacing the earlier.
            StorageReference reference = getPictureReference(storyId, uri.getLastPathSegment());
            // The decode step fills this array and the last step reads it; a local array lets the
            // lambdas share the size.
            int[] size = new int[2];
            Task<UploadStoryPictureData> task = Tasks.call(PICTURES, () -> {
                // The size recorded is that of the decoded, scaled bitmap, not of the source file.
                Bitmap bitmap = UriBitmapKt.loadScaledBitmap(uri, 1920);
                size[0] = bitmap.getWidth();
                size[1] = bitmap.getHeight();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // The whole encoded picture is held in memory as bytes at quality 60 before
                // putBytes sends it.
                bitmap.compress(Constants.THUMBNAIL_FORMAT, 60, stream);
                return stream.toByteArray();
            }).continueWithTask(bytes -> reference.putBytes(bytes.getResult(), new StorageMetadata.Builder().setContentType("image/jpeg").build()))
                    .continueWithTask(upload -> {
                        // A failed upload is rethrown here, so no download URL is asked for a file
                        // that was not stored.
                        if (!upload.isSuccessful()) {
                            throw upload.getException();
                        }
                        return reference.getDownloadUrl();
                    })
                    .continueWith(url -> new UploadStoryPictureData(String.valueOf(index), size[0] + "x" + size[1], url.getResult().toString()));
            // Each task ends in an UploadStoryPictureData whose index is the pair's first value as
            // text, for example 2 becomes "2"; a failure in any step fails that picture's task.
            tasks.add(task);
        }
        // whenAllComplete does not fail because of one picture, so callers must check each task
        // for success; the list keeps the order of the input pictures.
        return Tasks.whenAllComplete(tasks);
    }

    public final Task<List<Task<?>>> uploadPictures(String storyId, List<? extends Pair<Integer, ? extends Uri>> pictures) {
        return uploadStoryPictures(storyId, pictures);
    }

    /** One uploaded story picture: its position, its size as WIDTHxHEIGHT and its download URL. */
    public static final class UploadStoryPictureData {
        /**
         * The position is kept as text, converted from the pair's Integer.
         */
        public final String index;
        public final String resolution;
        public final String downloadUrl;

        public UploadStoryPictureData(String index, String resolution, String downloadUrl) {
            this.index = index;
            this.resolution = resolution;
            this.downloadUrl = downloadUrl;
        }
    }

    /** An uploaded reply picture: its download URL and its size as WIDTHxHEIGHT. */
    public static final class UploadReplyPictureData {
        public final String picture;
        public final String resolution;

        public UploadReplyPictureData(String picture, String resolution) {
            this.picture = picture;
            this.resolution = resolution;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final ChatRepository getInstance() {
            // Same shared instance as the static getInstance, for callers that go through
            // Companion.
            return ChatRepository.getInstance();
        }
    }
}
