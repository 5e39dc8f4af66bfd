package app.evraria;

import org.json.JSONObject;

/**
 * Callbacks of the story list tabs to their screen: show or hide the add button, open a story's
 * room, or offer to leave a story; stories are search hits as JSON.
 */
public interface PrilaRexMainDelegate {

    void showAddButton();

    void openStoryRoom(JSONObject data);

    void onStoryDeleteRequested(JSONObject data);

    void hideAddButton();
}
