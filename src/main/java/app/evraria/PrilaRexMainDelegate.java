package app.evraria;

import org.json.JSONObject;

/**
 * Callbacks for progress and for received or updated JSON data.
 */
public interface PrilaRexMainDelegate {

    void showProgress();

    void onDataReceived(JSONObject data);

    void onDataUpdated(JSONObject data);

    void hideProgress();
}
