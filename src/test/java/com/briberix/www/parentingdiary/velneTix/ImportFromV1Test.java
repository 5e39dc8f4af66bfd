package com.briberix.www.parentingdiary.velneTix;

import static com.briberix.www.parentingdiary.Drive.*;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.realm.Account;
import com.briberix.www.parentingdiary.menu.appSettings.AppSettingsActivity;
import com.briberix.www.parentingdiary.menu.appSettings.EtcSettingsActivity;

import java.util.Date;

import account.viewmodel.RealmManager;
import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko-rKR", shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class ImportFromV1Test {

    @Test
    public void oldDataOnTheDeviceOpensTheImportFromTheSettings() {
        signUp("v1.mom@example.com");
        // What version 1 left in the default realm: a baby (never synced).
        Realm realm = RealmManager.openDefaultRealm();
        realm.beginTransaction();
        Account account = new Account();
        account.setIndex(0);
        account.setName("Mina");
        account.setBirthday(new Date(System.currentTimeMillis() - 90L * 86_400_000L));
        realm.copyToRealm(account);
        realm.commitTransaction();
        realm.close();

        Activity main = startSignedIn();
        tap(withText(main, main.getString(R.string.preferences)));
        AppSettingsActivity settings = next(main, AppSettingsActivity.class);
        tap(settings.getBinding().etcRow);
        EtcSettingsActivity etc = next(settings, EtcSettingsActivity.class);
        tap(etc.getBinding().loadV1Link);
        LoadV1ToImportActivity load = next(etc, LoadV1ToImportActivity.class);
        ImportFromV1Activity importing = next(load, ImportFromV1Activity.class);

        // The old data found on the device is imported as it is (not from a backup file).
        assertTrue(importing.firstExecuteInV2);
        // Where the import stops for now: ImportFromV1Activity.prepareImport copies the default realm's file, but
        // the Realm stand-in keeps its data in memory and writes no file, so the screen says the default error and
        // closes without starting ImportFromV1Service (and the service hands the uploaded JSON to the server
        // function importFromV1V2, which the Functions stand-in cannot run).
    }
}
