// Stand-in for the app's server triggers that count a baby story's likes and replies (their code can't be had, and no
// client code counts them): when a document of babyStories/{country}/stories/{storyId}/likes or /replies is created
// or deleted, the story's "likes" or "replies" field becomes how many such documents it has, in the Firestore stand-in
// and in the story's record of the search index, where the story list reads them (LikeCountHitView, ReplyCountHitView).
// The Firestore stand-in calls it after each write that creates or deletes a document, as the server runs its triggers.
package com.google.firebase.functions;

import android.content.Context;

import com.algolia.search.saas.AlgoliaException;
import com.briberix.www.parentingdiary.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.json.JSONException;
import org.json.JSONObject;

import search.SearchClient;

public final class StoryCounts {
    private StoryCounts() {
    }

    public static void documentCreatedOrDeleted(String path) {
        String[] segments = path.split("/");
        if (segments.length != 6 || !segments[0].equals("babyStories") || !segments[2].equals("stories")
                || !segments[4].equals("likes") && !segments[4].equals("replies")) {
            return;
        }
        DocumentReference story = FirebaseFirestore.getInstance().collection("babyStories/" + segments[1] + "/stories").document(segments[3]);
        if (!story.get().getResult().exists()) {
            return;
        }
        int count = story.collection(segments[4]).get().getResult().size();
        story.update(segments[4], count);
        Context context = FirebaseApp.getInstance().getApplicationContext();
        try {
            new SearchClient(context.getString(R.string.algolia_application_id), context.getString(R.string.algolia_api_key))
                    .getIndex("babyStories").partialUpdateObject(new JSONObject().put(segments[4], count), segments[3], false);
        } catch (JSONException | AlgoliaException e) {
            throw new IllegalStateException(e);
        }
    }
}
