/*
 * Bundles Realm migration, Task, list long-click and crash-shield callbacks, and the int type
 * affects only onStateChanged. Type 0 merely marks crash reporting enabled in AppState, while
 * every other type, including INSTANCE, performs the full enablement. That path installs the crash
 * handler once. Then, if the crash-shield feature is on, it collects stored crash report files and
 * sends the valid ones as one batch of requests tagged with the app id. The Task continuation
 * always yields 403, and the long-click handler always reports the event as consumed.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.crash.CrashHandler;
import app.upload.CrashShield;
import app.upload.CrashShieldUtil;
import app.reports.CrashFileFilter;
import app.reports.CrashReport;
import app.reports.CrashReportStorage;
import app.reports.CrashShieldFlags;
import app.results.ResultCodes;
import app.shield.CrashShieldReset;
import app.evraria.PrilaRexMainFragment;

import com.algolia.instantsearch.utils.ItemClickSupport;
import com.facebook.GraphRequest;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import io.realm.RealmObjectSchema;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashShieldCallback implements CrashShield.CrashShieldListener, Continuation, ItemClickSupport.OnItemLongClickListener, RealmObjectSchema.Function {
    public static final CrashShieldCallback INSTANCE = new CrashShieldCallback(5);
    public static final CrashShieldCallback shieldSetter = new CrashShieldCallback(0);
    public static final CrashShieldCallback shieldReporter = new CrashShieldCallback(1);
    public static final CrashShieldCallback shieldFlusher = new CrashShieldCallback(2);
    public static final CrashShieldCallback shieldUploader = new CrashShieldCallback(3);
    public static final CrashShieldCallback shieldThreadChecker = new CrashShieldCallback(4);
    // Selects which callback role this instance plays.
    public final int type;

    public CrashShieldCallback(int type) {
        this.type = type;
    }

    @Override
    public void apply(io.realm.DynamicRealmObject realmObject) {
        // Resets the eight offset and date-unit fields to -1 on each migrated object.
        realmObject.setInt("startOffsetUnit", -1);
        realmObject.setInt("startOffset", -1);
        realmObject.setInt("endOffsetUnit", -1);
        realmObject.setInt("endOffset", -1);
        realmObject.setInt("startDateUnit2", -1);
        realmObject.setInt("start2", -1);
        realmObject.setInt("endDateUnit2", -1);
        realmObject.setInt("end2", -1);
    }

    @Override
    public Object then(Task task) {
        Object resultCodes = ResultCodes.INSTANCE;
        return 403;
    }

    @Override
    public boolean onItemLongClick(RecyclerView parent, int position, View view) {
        int noneMode = PrilaRexMainFragment.NONE_MODE;
        return true;
    }

    @Override
    public void onStateChanged(boolean z) {
        switch (this.type) {
            case 0:
                AppState appState = AppState.INSTANCE;
                if (z) {
                    AppState.crashEnabled = true;
                    return;
                }
                return;
            default:
                if (z) {
                    CrashHandler.Companion companion = CrashHandler.companion;
                    // Locking the companion makes the pending-report send, the null check and the
                    // handler install one step, so two concurrent enables cannot both install a
                    // handler.
                    synchronized (companion) {
                        AppState appState2 = AppState.INSTANCE;
                        if (AppState.isEnabled()) {
                            companion.sendPendingReports();
                        }
                        if (CrashHandler.instance != null) {
                            CrashHandler.Companion companion2 = CrashHandler.companion;
                            Log.w(CrashHandler.TAG, "Already enabled!");
                        } else {
                            // The previous default handler is passed to the new CrashHandler,
                            // which is then both stored in CrashHandler.instance and made the
                            // process-wide default.
                            Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance = new CrashHandler(previousHandler, null));
                        }
                    }
                    CrashShield crashShield = CrashShield.INSTANCE;
                    // Everything from here through the reset is skipped when the crash-shield
                    // feature is off, but the crash handler above is installed regardless.
                    if (CrashShield.checkFeature(CrashShield.CrashShieldFeature.CrashShield)) {
                        CrashShieldFlags.enabled = true;
                        // Stored reports are sent only when AppState is enabled and
                        // CrashShieldUtil does not report suppression; the flag above is set
                        // either way.
                        if (AppState.isEnabled() && !CrashShieldUtil.isSuppressed()) {
                            File file = CrashReportStorage.getReportDir();
                            File[] fileArr;
                            // A missing report directory or a null result from listFiles yields an
                            // empty array, so the loop below sends nothing.
                            if (file == null) {
                                fileArr = new File[0];
                            } else {
                                fileArr = file.listFiles(CrashFileFilter.INSTANCE);
                                if (fileArr == null) {
                                    fileArr = new File[0];
                                }
                            }
                            ArrayList arrayList = new ArrayList();
                            int length = fileArr.length;
                            int i2 = 0;
                            while (i2 < length) {
                                File file2 = fileArr[i2];
                                i2++;
                                CrashReport fromFile = CrashReport.CrashReportFactory.fromFile(file2);
                                // Files that do not parse into a valid report are skipped, and a
                                // JSONException while building the body drops only that file.
                                if (fromFile.isValid()) {
                                    JSONObject jSONObject = new JSONObject();
                                    try {
                                        jSONObject.put("crash_shield", fromFile.toString());
                                        GraphRequest.c_2 requestCompanion = GraphRequest.j;
                                        AppState appState3 = AppState.INSTANCE;
                                        Object[] objArr = {AppState.getAppId()};
                                        // The request path is the app id followed by /instruments.
                                        // Each report's body carries its text under crash_shield,
                                        // and a ReplyCompleteListener bound to that report is
                                        // attached.
                                        String format = String.format("%s/instruments", Arrays.copyOf(objArr, objArr.length));
                                        arrayList.add(requestCompanion.i(null, format, jSONObject, new ReplyCompleteListener(fromFile)));
                                    } catch (JSONException ignored) {
                                    }
                                }
                            }
                            // Requests are grouped into one GraphRequestBatch, which is handed on
                            // only when at least one report produced a request.
                            if (!arrayList.isEmpty()) {
                                com.facebook.GraphRequestBatch requestBatch = new com.facebook.GraphRequestBatch(arrayList);
                                GraphRequest.j.d(requestBatch);
                            }
                        }
                        CrashShieldReset reset = CrashShieldReset.INSTANCE;
                        CrashShieldReset reset2 = CrashShieldReset.INSTANCE;
                    }
                    CrashShield crashShield2 = CrashShield.INSTANCE;
                    CrashShield.checkFeature(CrashShield.CrashShieldFeature.ThreadCheck);
                }
                return;
        }
    }
}
