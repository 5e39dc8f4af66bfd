/*
 * Wraps one JSONObject unchanged. The reference is final, but the JSON object itself stays
 * mutable.
 */
package app.model;

import org.json.JSONObject;

/**
 * One report as the transport sends it: its JSON.
 */
public final class ReportRecord {
    public final JSONObject json;

    public ReportRecord(JSONObject json) {
        this.json = json;
    }
}
