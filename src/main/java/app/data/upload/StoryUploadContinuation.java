/*
 * Turns a story's finished picture uploads into the story's picture maps, then writes the story to
 * the search index. It returns a task that follows the index write. It runs as a continuation on a
 * task whose result is the list of upload tasks. Only results of type
 * ChatRepository.UploadStoryPictureData count. The three maps are keyed by each picture's index
 * string, so a repeated index keeps the values of the last such upload in the list. The returned
 * task comes from a TaskCompletionSource that is handed to AlgoliaTaskCallback.
 */
package app.data.upload;

import com.algolia.search.saas.PartialUpdateObjectRequest;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.briberix.www.parentingdiary.data.firestore.chat.Story;

import java.util.HashMap;
import java.util.List;

import app.data.firestore2.AlgoliaTaskCallback;
import app.data.firestore2.ChatRepository;
import app.prilarex.AccountShareDelegate;
import search.SearchIndex;

/**
 * After a new story's pictures are uploaded, puts each picture's download URL and size into the
 * story under its position, not blinded, then adds the story to the search index under its id. A
 * failed upload fails the task before anything is indexed.
 */
public final class StoryUploadContinuation implements Continuation<List<Task<?>>, Task<Object>> {
    private final Story story;
    private final SearchIndex index;
    private final String storyId;

    public StoryUploadContinuation(Story story, AccountShareDelegate owner, SearchIndex index, String storyId) {
        this.story = story;
        this.index = index;
        this.storyId = storyId;
    }

    @Override
    public Task<Object> then(Task<List<Task<?>>> task) throws Exception {
        // Checked before getResult, which throws on a failed task; rethrowing makes this
        // continuation's task fail with the same exception.
        if (task.getException() != null) {
            throw task.getException();
        }
        HashMap<String, String> pictures = new HashMap<>();
        HashMap<String, String> resolutionMap = new HashMap<>();
        HashMap<String, Boolean> blindPictures = new HashMap<>();
        for (Task<?> upload : task.getResult()) {
            Object result = upload.getResult();
            // Results of any other type are skipped, so with no picture data the story gets three
            // empty maps.
            if (result instanceof ChatRepository.UploadStoryPictureData) {
                ChatRepository.UploadStoryPictureData picture = (ChatRepository.UploadStoryPictureData) result;
                pictures.put(picture.index, picture.downloadUrl);
                resolutionMap.put(picture.index, picture.resolution);
                blindPictures.put(picture.index, Boolean.FALSE);
            }
        }
        story.setPictures(pictures);
        story.setResolutionMap(resolutionMap);
        story.setBlindPictures(blindPictures);
        // The returned task stays pending until the callback holding this source completes it.
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // Every attribute of the story is set, so the record is created whole under the story id.
        new PartialUpdateObjectRequest(index, index.client, new AlgoliaTaskCallback(source, 0), story.getJson(), storyId, true).start();
        return source.getTask();
    }
}
