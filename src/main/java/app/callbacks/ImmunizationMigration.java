/*
 * Serves several listener and migration roles at once, and the constructor discards its int, so
 * all six shared instances behave identically. Enabling the state starts thread monitoring a
 * single time per process and schedules a periodic check. The Realm hook picks the date used to
 * sort an immunization record, and the component collector returns a registrar's components
 * unchanged.
 */
package app.callbacks;

import app.components.ComponentCollector;
import app.upload.CrashShield;
import app.fetch.RemoteFetcher;
import app.monitor.ThreadMonitor;
import app.monitor.ThreadScheduler;
import app.transport.TaskListener;

import com.google.firebase.components.ComponentRegistrar;
import com.briberix.www.parentingdiary.data.realm.Immunization;

import io.realm.RealmObjectSchema;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ImmunizationMigration implements AppState.AppStateListener, CrashShield.CrashShieldListener, TaskListener, ComponentCollector, RemoteFetcher.Request.FailureListener, RealmObjectSchema.Function {
    public static final ImmunizationMigration INSTANCE = new ImmunizationMigration(0);
    public static final ImmunizationMigration anrReportListener = new ImmunizationMigration(1);
    public static final ImmunizationMigration reservationListener = new ImmunizationMigration(2);
    public static final ImmunizationMigration pendingListener = new ImmunizationMigration(3);
    public static final ImmunizationMigration sortListener = new ImmunizationMigration(4);
    public static final ImmunizationMigration checkListener = new ImmunizationMigration(5);

    public ImmunizationMigration(int type) {
    }

    @Override
    public void apply(io.realm.DynamicRealmObject realmObject) {
        // The sort date follows the record's status: a reservation sorts by its reservation day, a
        // completed immunization by its immunization day, and any other status by the recommended
        // start day.
        int status = (int) realmObject.getLong("status");
        Immunization.Status statusValues = Immunization.Status;
        if (status == statusValues.getRESERVATION()) {
            realmObject.setDate("dayForSorting", realmObject.getDate("reservationDay"));
        } else if (status == statusValues.getIMMUNIZATION()) {
            realmObject.setDate("dayForSorting", realmObject.getDate("immunizationDay"));
        } else {
            realmObject.setDate("dayForSorting", realmObject.getDate("recommendedStartDay"));
        }
    }

    @Override
    public void onFailure(Exception exc) {
    }

    @Override
    public List collect(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public void onStateChanged(boolean z) {
        if (z) {
            ThreadMonitor threadMonitor = ThreadMonitor.INSTANCE;
            // Locking the class together with getAndSet keeps concurrent enables from scheduling
            // the check twice.
            synchronized (ThreadMonitor.class) {
                // Only the first call starts monitoring.
                if (!ThreadMonitor.started.getAndSet(true)) {
                    AppState appState = AppState.INSTANCE;
                    if (AppState.isEnabled()) {
                        ThreadMonitor.start();
                    }
                    ThreadScheduler threadScheduler = ThreadScheduler.INSTANCE;
                    // The check task is scheduled even when AppState is disabled; only
                    // ThreadMonitor.start is skipped. The task runs at once and then every 500
                    // milliseconds.
                    ThreadScheduler.executor.scheduleAtFixedRate(ThreadScheduler.checkTask, 0L, 500, TimeUnit.MILLISECONDS);
                }
            }
        }
    }
}
