/*
 * Lists the record kinds with their stored type strings. Declaration order matters, because
 * entry-date ids branch on the ordinal numbers.
 */
package app.data.firestore2;

public enum RecordType {
        GROWTH("growth"),
        TEMPERATURE("temperature"),
        LIVING("living"),
        IMMUNIZATION("immunization"),
        HEALTH_CHECKUP("solriVia"),
        DIARY("diary"),
        EXPORT_BABYS_DAY("");

    public final String value;

    RecordType(String value) {
        this.value = value;
    }
}
