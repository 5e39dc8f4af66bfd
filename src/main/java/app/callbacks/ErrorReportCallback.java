/*
 * Groups five shared callbacks whose type matters only in onStateChanged: type 0 sets the
 * error-reporting flag in AppState, and every other type uploads stored error reports. The upload
 * reads report files from the report directory and keeps those with both a name and JSON. It sorts
 * them with ErrorReportComparator and sends up to 1000 under error_reports, with an
 * ErrorReportUploadCallback holding the list. The remaining hooks convert a Realm record's status
 * into a list position, serialize a ReportRecord to UTF-8 bytes, and ignore link events.
 */
package app.callbacks;

import app.sort.ErrorReport;
import app.sort.ErrorReportComparator;
import app.sort.ErrorReportFilter;
import app.upload.CrashShield;
import app.upload.CrashShieldUtil;
import app.links.LinkListener;
import app.autolink.AutoLinkMode;
import app.model.ReportRecord;
import app.reports.CrashReportStorage;
import app.serialization.ReportSerializer;
import app.tasks.PrilaRexRoomViewModel;

import com.briberix.www.parentingdiary.data.realm.MiveVo;

import io.realm.RealmObjectSchema;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

public final class ErrorReportCallback implements CrashShield.CrashShieldListener, PrilaRexRoomViewModel.Function, LinkListener, RealmObjectSchema.Function {
    // Selects which callback role this instance plays.
    public final int type;
    public static final ErrorReportCallback flagSetter = new ErrorReportCallback(0);
    public static final ErrorReportCallback reportUploader = new ErrorReportCallback(1);
    public static final ErrorReportCallback reportFlagger = new ErrorReportCallback(2);
    public static final ErrorReportCallback reportCleaner = new ErrorReportCallback(3);
    public static final ErrorReportCallback reportSorter = new ErrorReportCallback(4);

    public ErrorReportCallback(int type) {
        this.type = type;
    }

    @Override
    public void onLink(AutoLinkMode linkMode, String str) {
    }

    @Override
    public void onStateChanged(boolean z) {
        switch (this.type) {
            case 0:
                AppState appState = AppState.INSTANCE;
                if (z) {
                    AppState.errorEnabled = true;
                    return;
                }
                return;
            default:
                if (z) {
                    AppState appState2 = AppState.INSTANCE;
                    // Nothing is read or sent unless AppState is enabled and reporting is not
                    // suppressed.
                    if (AppState.isEnabled() && !CrashShieldUtil.isSuppressed()) {
                        File file = CrashReportStorage.getReportDir();
                        ArrayList arrayList = new ArrayList();
                        File[] fileArr = file == null ? new File[0] : file.listFiles(ErrorReportFilter.INSTANCE);
                        int length = fileArr.length;
                        int i2 = 0;
                        while (i2 < length) {
                            File file2 = fileArr[i2];
                            i2++;
                            ErrorReport errorReport2 = new ErrorReport(file2);
                            // Reports whose name or JSON did not load from the file are left out
                            // of both the upload and the list given to the callback.
                            if (errorReport2.reportName != null && errorReport2.reportJson != null) {
                                arrayList.add(errorReport2);
                            }
                        }
                        ErrorReportComparator errorReportComparator = ErrorReportComparator.INSTANCE;
                        // Sorting is skipped for zero or one report, where the order cannot
                        // change.
                        if (arrayList.size() > 1) {
                            Collections.sort(arrayList, errorReportComparator);
                        }
                        int size = arrayList.size();
                        JSONArray jSONArray = new JSONArray();
                        // Send at most 1000 reports.
                        int i3 = 0;
                        while (i3 < size && i3 < 1000) {
                            jSONArray.put(arrayList.get(i3));
                            i3++;
                        }
                        CrashReportStorage.sendReports("error_reports", jSONArray, new ErrorReportUploadCallback(arrayList));
                    }
                }
                return;
        }
    }

    @Override
    public void apply(io.realm.DynamicRealmObject realmObject) {
        // Maps each status constant of MiveVo.Status to a fixed position. Left and right breast
        // milk share 0, the two bottle kinds 1, baby food 2, the two pumping sides 3, defecation
        // and urine 4, and sleep 5.
        int status = (int) realmObject.getLong("status");
        MiveVo.Status statusValues = MiveVo.Status;
        if (status == statusValues.getBREAST_MILK_LEFT() || status == statusValues.getBREAST_MILK_RIGHT()) {
            realmObject.setInt("position", 0);
        } else if (status == statusValues.getBOTTLE_BREAST_MILK() || status == statusValues.getBOTTLE_POWDERED_MILK()) {
            realmObject.setInt("position", 1);
        } else if (status == statusValues.getBABY_FOODS()) {
            realmObject.setInt("position", 2);
        } else if (status == statusValues.getBREAST_PUMPING_LEFT() || status == statusValues.getBREAST_PUMPING_RIGHT()) {
            realmObject.setInt("position", 3);
        } else if (status == statusValues.getDEFECATION() || status == statusValues.getURINE()) {
            realmObject.setInt("position", 4);
        } else if (status == statusValues.getSLEEP()) {
            realmObject.setInt("position", 5);
        } else {
            // Any other status is treated as an offset from CUSTOMIZE and placed after the six
            // fixed slots, so CUSTOMIZE itself becomes 6 and CUSTOMIZE plus 2 becomes 8.
            realmObject.setInt("position", (status - statusValues.getCUSTOMIZE()) + 6);
        }
    }

    @Override
    public Object apply(Object obj) {
        ReportRecord reportRecord = (ReportRecord) obj;
        ReportSerializer reportSerializer = ReportSerializer.INSTANCE;
        // The serialized text is encoded as UTF-8 bytes, so the result length counts bytes, not
        // characters.
        return reportSerializer.serialize(reportRecord).getBytes(Charset.forName("UTF-8"));
    }
}
