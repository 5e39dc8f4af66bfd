/*
 * Robolectric tests, run in the ko-rKR locale, import data left in the default Realm database into
 * the signed-in user's cloud data. oldData writes a baby with a diary entry and a growth record,
 * and importScreen walks from the main screen through settings to ImportFromV1Activity. The tests
 * then run ImportFromV1Service themselves: its intent is taken from the activity's started
 * services, and onHandleIntent runs on a separate thread while the test pumps the main looper. The
 * first test follows the data through the uploaded sync files, Firestore and Storage, then the
 * push to the messaging service and its job, and finally the main screen. The others check the
 * imported settings and the confirmation required when the cloud already holds data.
 */
package com.briberix.www.parentingdiary.velneTix;

import static com.briberix.www.parentingdiary.Drive.*;
import static com.briberix.www.parentingdiary.SignedInBaby.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.SignedInBaby;
import com.briberix.www.parentingdiary.fcm.ParentingDiaryFirebaseMessagingJobIntentService;
import com.briberix.www.parentingdiary.fcm.ParentingDiaryFirebaseMessagingService;
import com.briberix.www.parentingdiary.main.MainActivity;
import com.briberix.www.parentingdiary.data.realm.Account;
import com.briberix.www.parentingdiary.data.realm.Diary;
import com.briberix.www.parentingdiary.data.realm.SelteRex;
import com.briberix.www.parentingdiary.data.realm.Stature;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.storage.FirebaseStorage;
import com.briberix.www.parentingdiary.menu.appSettings.AppSettingsActivity;
import com.briberix.www.parentingdiary.menu.appSettings.EtcSettingsActivity;

import java.util.Date;

import account.viewmodel.RealmManager;
import io.realm.Realm;
import io.realm.RealmList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko-rKR", shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class ImportFromV1Test {

    /** What version 1 left in the default realm: a baby with a diary and a growth record (never synced). */
    private static void oldData() {
        Realm realm = RealmManager.openDefaultRealm();
        realm.beginTransaction();
        // The default realm lives on from test to test in this process: only this baby is there.
        realm.delete(Account.class);
        realm.delete(Diary.class);
        realm.delete(SelteRex.class);
        Account account = new Account();
        account.setIndex(0);
        account.setName("Mina");
        // 90 days in milliseconds, so the baby is about three months old.
        account.setBirthday(new Date(System.currentTimeMillis() - 90L * 86_400_000L));
        account.setPicture("photo".getBytes());
        // copyToRealm returns the managed copy; reassigning it means the lists below belong to the
        // stored account.
        account = realm.copyToRealm(account);
        account.getDiaryList().add(realm.copyToRealm(new Diary(0, new Date(), "First smile", new RealmList<>())));
        // The growth record carries only a stature of 61.5; the other fields are null.
        account.getGrowthRecords().add(realm.copyToRealm(new SelteRex(new Date(), new Stature(61.5, ""), null, null, null)));
        realm.commitTransaction();
        realm.close();
    }

    /** From the launcher: drawer, Preferences, Etc, the Import V1 link; the data found opens the import screen. */
    private static ImportFromV1Activity importScreen() {
        Activity main = startSignedIn();
        // The start may have handed a new messaging token to the messaging service: only what the import starts counts.
        shadowOf(main).clearStartedServices();
        tap(withText(main, main.getString(R.string.preferences)));
        // next returns the activity started from the given one, so each tap must open exactly the
        // next screen.
        AppSettingsActivity settings = next(main, AppSettingsActivity.class);
        tap(settings.getBinding().etcRow);
        EtcSettingsActivity etc = next(settings, EtcSettingsActivity.class);
        tap(etc.getBinding().loadV1Link);
        LoadV1ToImportActivity load = next(etc, LoadV1ToImportActivity.class);
        return next(load, ImportFromV1Activity.class);
    }

    @Test
    public void oldDataOnTheDeviceIsImportedFromTheSettings() throws Exception {
        // signUp returns the new user's uid, which every cloud path below is built from.
        String uid = signUp("v1.mom@example.com");
        oldData();
        ImportFromV1Activity importing = importScreen();

        // The old data found on the device is imported as it is (not from a backup file): nothing of the
        // user's is in the cloud yet, so the import starts at once and the screen shows its progress.
        assertTrue(importing.firstExecuteInV2);
        assertEquals(View.VISIBLE, importing.getBinding().progressBar.getVisibility());
        assertEquals(importing.getString(R.string.msg_synchronization_instructions),
                importing.getBinding().instructionView.getText().toString());
        // Because the started-service list was cleared earlier, the import service is the next
        // entry.
        Intent started = shadowOf(importing).getNextStartedService();
        assertEquals(ImportFromV1Service.class.getName(), started.getComponent().getClassName());
        // The extra makes the service read the default realm's data rather than a backup file.
        assertTrue(started.getBooleanExtra(ImportFromV1Service.ARGUMENT_FROM_DEFAULT_REALM, false));

        // The service waits on its uploads, so it runs off the main thread while the main looper turns.
        ImportFromV1Service service = Robolectric.buildIntentService(ImportFromV1Service.class, started).create().get();
        Thread worker = new Thread(() -> service.onHandleIntent(started));
        worker.start();
        // The main looper is idled every 50 ms while the worker is alive; without this, uploads
        // that complete on the looper would leave the worker waiting and the join would never end.
        while (worker.isAlive()) {
            idle();
            worker.join(50);
        }
        // A final idle runs anything the worker posted just before it ended.
        idle();

        // The copy of the old data is uploaded for the server function importFromV1V2, which writes it into the
        // user's data (the service does not wait for its answer).
        assertTrue(uploaded(uid, "accounts.json").contains("\"Mina\""));
        assertTrue(uploaded(uid, "diaries.json").contains("First smile"));
        assertTrue(uploaded(uid, "growthRecords.json").contains("61.5"));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The import's notification, looked up by its id, shows the synchronizing text.
        assertEquals(importing.getString(R.string.progress_msg_synchronizing), shadowOf(notifications)
                .getNotification(-104).extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
        // The copy named by getDefaultRealmFile no longer exists after the service has handed off
        // the data.
        assertTrue("the copy is removed after the hand-off", !ImportFromV1Service.getDefaultRealmFile().exists());

        // importFromV1V2 wrote the copy into the user's data...
        assertEquals("Mina", documents("users/" + uid + "/accounts").get(0).getString("name"));
        // Exactly one account document, so the baby was not imported twice.
        assertEquals(1, documents("users/" + uid + "/accounts").size());
        // The baby's picture is kept in Storage where the app keeps it, and the document holds its download URL.
        android.net.Uri picture = FirebaseStorage.getInstance().getReference("users/" + uid + "/accounts/0.png").getDownloadUrl().getResult();
        assertEquals("photo", new String(new java.net.URL(picture.toString()).openStream().readAllBytes(), "UTF-8"));
        assertEquals(picture.toString(), documents("users/" + uid + "/accounts").get(0).getString("picture"));
        assertEquals("First smile", documents("users/" + uid + "/diaries").get(0).getString("message"));
        assertEquals(61.5, documents("users/" + uid + "/growthRecords").get(0).getDouble("stature"), 0.001);
        // ...and sent this device the sync push, which the messaging service hands to its job; the job ends the
        // import's notification.
        Intent push = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.google.firebase.MESSAGING_EVENT", push.getAction());
        // startCommand delivers the push intent to the messaging service.
        Robolectric.buildService(ParentingDiaryFirebaseMessagingService.class, push).create().startCommand(0, 1);
        // The messaging service leaves the work as a pending job, and the job's service class is
        // checked.
        JobInfo job = ((JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(2003);
        assertEquals(ParentingDiaryFirebaseMessagingJobIntentService.class.getName(), job.getService().getClassName());
        ParentingDiaryFirebaseMessagingJobIntentService received =
                Robolectric.buildService(ParentingDiaryFirebaseMessagingJobIntentService.class).create().get();
        // JobScheduler hands the work item over as the job's intent (onHandleWork is protected: called as the system does).
        java.lang.reflect.Method onHandleWork = received.getClass().getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        // The work intent carries the push, rebuilt as a RemoteMessage from the intent's extras.
        Intent work = new Intent().putExtra("ARGUMENT_REMOVE_MESSAGE", new RemoteMessage(push.getExtras()));
        // Like the import, the job runs on its own thread while the looper is idled until it ends.
        Thread handling = new Thread(() -> {
            try {
                onHandleWork.invoke(received, work);
            } catch (ReflectiveOperationException e) {
                // Wrapped in an unchecked error because a Runnable cannot throw checked
                // exceptions.
                throw new AssertionError(e);
            }
        });
        handling.start();
        while (handling.isAlive()) {
            idle();
            handling.join(50);
        }
        // A null notification shows that the job removed it.
        assertEquals(null, shadowOf(notifications).getNotification(-104));

        // The next time the app starts, the main screen shows the imported baby.
        MainActivity main = (MainActivity) startSignedIn();
        waitUntil(() -> !main.getAccountAdapter().accounts.isEmpty());
        assertEquals("Mina", main.getAccountAdapter().accounts.get(0).getName());
        String shown = SignedInBaby.texts(main.getWindow().getDecorView());
        // The baby's row: name, then birthday and age (under 36 months, in months and days); the diary card shows
        // the imported diary.
        assertTrue(shown, shown.matches("(?s)(.*\n)?Mina\n[^\n]+\n\\d+ months \\d+ days · \\d+ weeks \\d+ days · .*"));
        assertTrue(shown, shown.contains("\nFirst smile\n"));
    }

    /** The living-record settings imported with the old data give sleep the device's default cap, 12 hours. */
    @Test
    public void importedSettingsCapSleepAtTwelveHours() throws Exception {
        String uid = signUp("v1.dad@example.com");
        oldData();
        ImportFromV1Activity importing = importScreen();
        Intent started = shadowOf(importing).getNextStartedService();
        ImportFromV1Service service = Robolectric.buildIntentService(ImportFromV1Service.class, started).create().get();
        Thread worker = new Thread(() -> service.onHandleIntent(started));
        worker.start();
        while (worker.isAlive()) {
            idle();
            worker.join(50);
        }
        idle();

        // Stays null unless a sleep setting is found, so a missing setting fails the equality
        // check.
        Long sleepCap = null;
        // The first settings document holds a list of maps, each with a status and a maximumTime.
        for (Object setting : (java.util.List<?>) documents("users/" + uid + "/settings").get(0).get("settings")) {
            java.util.Map<?, ?> fields = (java.util.Map<?, ?>) setting;
            // Matches the status against MiveVo's SLEEP constant; if several match, the last one
            // wins.
            if (((Number) fields.get("status")).intValue() == com.briberix.www.parentingdiary.data.firestore.MiveVo.Companion.getSLEEP()) {
                sleepCap = ((Number) fields.get("maximumTime")).longValue();
            }
        }
        // 12 × 60 × 60 × 1000 = 43,200,000 ms.
        assertEquals(Long.valueOf(12 * 60 * 60 * 1000L), sleepCap);
    }

    /** With the user's data already in the cloud, the import waits until the user types the confirming word. */
    @Test
    public void withDataInTheCloudTheImportWaitsForTheConfirmingWord() {
        // create puts a user's data in the cloud first, so the import cannot start straight away.
        com.briberix.www.parentingdiary.SignedInBaby.create();
        oldData();
        ImportFromV1Activity importing = importScreen();
        idle();
        // The sync button is visible and there is no progress bar, so the screen is waiting for
        // confirmation.
        assertEquals(View.VISIBLE, importing.getBinding().syncButton.getVisibility());
        assertEquals(View.GONE, importing.getBinding().progressBar.getVisibility());

        tap(importing.getBinding().syncButton);
        app.dialog.TextInputDialogFragment confirm = SignedInBaby.shown(importing, app.dialog.TextInputDialogFragment.class);
        android.widget.EditText word = first(confirm.requireView(), android.widget.EditText.class);
        // "sync" is not the localized confirming word, so confirming starts no service.
        type(word, "sync");
        tap(confirm.getPositiveButton());
        assertEquals(null, shadowOf(importing).getNextStartedService());

        // The word from R.string.synchronization, in the ko-rKR locale, is accepted.
        type(word, importing.getString(R.string.synchronization));
        tap(confirm.getPositiveButton());
        assertEquals(View.VISIBLE, importing.getBinding().progressBar.getVisibility());
        assertEquals(View.GONE, importing.getBinding().syncButton.getVisibility());
        Intent started = shadowOf(importing).getNextStartedService();
        assertEquals(ImportFromV1Service.class.getName(), started.getComponent().getClassName());
        // The copy prepared when the screen opened is the one imported.
        assertTrue(ImportFromV1Service.getDefaultRealmFile().exists());
    }

    /**
     * Reads a file back from the user's sync folder in Storage.
     */
    private static String uploaded(String uid, String name) throws Exception {
        com.google.android.gms.tasks.Task<android.net.Uri> url = FirebaseStorage.getInstance()
                .getReference("users/" + uid + "/sync/" + name).getDownloadUrl();
        // The task is checked immediately without idling, so it must already be complete; a
        // missing upload fails with the file's name.
        assertTrue(name + " was not uploaded", url.isSuccessful());
        // Reads the whole file as UTF-8 text.
        return new String(new java.net.URL(url.getResult().toString()).openStream().readAllBytes(), "UTF-8");
    }
}
