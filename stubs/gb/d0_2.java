// Stand-in for Crashlytics' CrashlyticsReportWithSessionId (obfuscated name d0_2): a crash report and the session it belongs to.
package gb;

public final class d0_2 {
    public final String report;
    public final String sessionId;

    public d0_2(String report, String sessionId) {
        this.report = report;
        this.sessionId = sessionId;
    }
}
