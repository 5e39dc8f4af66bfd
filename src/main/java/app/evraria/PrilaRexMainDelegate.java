package app.evraria;

import org.json.JSONObject;

/**
 * Callbacks for progress and for received or updated JSON data.
 */
public interface PrilaRexMainDelegate {

    void showAddButton();

    void openStoryRoom(JSONObject data);

    void onStoryDeleteRequested(JSONObject data);

    void hideAddButton();
}
