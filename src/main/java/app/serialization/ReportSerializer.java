/*
 * Returns the record's JSON text as JSONObject.toString writes it, compact on one line; a null
 * record throws.
 */
package app.serialization;

import app.model.ReportRecord;

/**
 * Writes a report as JSON text.
 */
public final class ReportSerializer {
    public static final ReportSerializer INSTANCE = new ReportSerializer();

    private ReportSerializer() {
    }

    public String serialize(ReportRecord record) {
        return record.json.toString();
    }
}
