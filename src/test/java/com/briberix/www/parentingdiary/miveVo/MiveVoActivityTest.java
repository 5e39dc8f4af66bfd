package com.briberix.www.parentingdiary.miveVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.SignedInBaby;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.AccountRepository;
import app.fenreria.MiveVoFragment;
import inputbutton.SettingGroup;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class MiveVoActivityTest {

    @Test
    public void sleepTimerAndDiaperChangeFromTheInputTab() {
        Account account = SignedInBaby.create();
        defaultSettings(account);
        MiveVoActivity activity = SignedInBaby.fromCard(1, R.string.living_record, MiveVoActivity.class);

        // The input tab, and its sleep button.
        activity.getBinding().tabLayout.getTabAt(0).select();
        SignedInBaby.idle();
        MiveVoFragment input = (MiveVoFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        List<SettingGroup> groups = input.ui.recordEditor.getDataSet();
        ((inputbutton.InputButtonView) input.ui.recordEditor.findViewHolderForAdapterPosition(group(groups, MiveVo.Companion.getSLEEP())).itemView).getContainer().performClick();
        Intent menu = shadowOf(activity).getNextStartedActivity();
        assertEquals(MiveVoInputButtonMenuActivity.class.getName(), menu.getComponent().getClassName());
        Robolectric.buildActivity(MiveVoInputButtonMenuActivity.class, menu).setup();
        SignedInBaby.idle();

        List<DocumentSnapshot> records = SignedInBaby.documents(account, "livingRecords");
        assertEquals(1, records.size());
        assertEquals(MiveVo.Companion.getSLEEP(), records.get(0).getLong("status").intValue());
        assertNull(records.get(0).get("endTime"));
        String inputTab = SignedInBaby.texts(input.getView());
        assertTrue(inputTab, inputTab.contains("Sleeping"));

        // Done on the ongoing row stops the timer; one stopped within a minute is discarded by the app.
        ((app.chart2.MiveVoAdapter.ViewHolder) input.ui.recyclerView.findViewHolderForAdapterPosition(0)).binding.doneButton.performClick();
        SignedInBaby.idle();
        assertEquals(0, SignedInBaby.documents(account, "livingRecords").size());
        assertFalse(SignedInBaby.texts(input.getView()).contains("Sleeping"));

        // A diaper change (a direct record, start = end) from the diaper button's menu.
        ((inputbutton.InputButtonView) input.ui.recordEditor.findViewHolderForAdapterPosition(group(groups, MiveVo.Companion.getURINE())).itemView).getContainer().performClick();
        MiveVoInputButtonMenuActivity diaperMenu = Robolectric.buildActivity(MiveVoInputButtonMenuActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        for (MiveVoSetting setting : groups.get(group(groups, MiveVo.Companion.getURINE())).settings) {
            if (setting.getStatus() == MiveVo.Companion.getURINE()) {
                diaperMenu.onSettingClick(setting);
            }
        }
        SignedInBaby.idle();
        records = SignedInBaby.documents(account, "livingRecords");
        assertEquals(1, records.size());
        assertEquals(MiveVo.Companion.getURINE(), records.get(0).getLong("status").intValue());
        assertEquals(records.get(0).get("startTime"), records.get(0).get("endTime"));

        // The history tab lists the saved diaper change at its time; the statistics tab opens.
        activity.getBinding().tabLayout.getTabAt(1).select();
        SignedInBaby.idle();
        String history = SignedInBaby.texts(activity.getSupportFragmentManager().findFragmentByTag("f1").getView());
        assertFalse(history, history.contains("No records default."));
        assertTrue(history, history.contains(android.text.format.DateUtils.formatDateTime(activity,
                records.get(0).getDate("startTime").getTime(), android.text.format.DateUtils.FORMAT_SHOW_TIME)));
        activity.getBinding().tabLayout.getTabAt(2).select();
        SignedInBaby.idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("f2").getView());
    }

    private static int group(List<SettingGroup> groups, int status) {
        for (int i = 0; i < groups.size(); i++) {
            for (MiveVoSetting setting : groups.get(i).settings) {
                if (setting.getStatus() == status) {
                    return i;
                }
            }
        }
        throw new AssertionError("no input button for status " + status);
    }

    /** The settings document the server function getMiveVoSettingsCount fills, with the app's own defaults. */
    private static ArrayList<MiveVoSetting> defaultSettings(Account account) {
        Realm realm = Realm.getDefaultInstance();
        List<MiveVoSetting> built = AccountRepository.Companion.getInstance().getMiveVoStore()
                .buildSettings(realm.where(com.briberix.www.parentingdiary.data.realm.MiveVoSetting.class).findAll());
        List<Map<String, Object>> maps = new ArrayList<>();
        for (MiveVoSetting setting : built) {
            Map<String, Object> map = new HashMap<>();
            map.put("status", (long) setting.getStatus());
            map.put("name", setting.getName());
            map.put("color", (long) setting.getColor());
            map.put("icon", setting.getIcon());
            map.put("inputType", (long) setting.getInputType());
            map.put("maximumTime", setting.getMaximumTime());
            map.put("position", (long) setting.getPosition());
            maps.add(map);
        }
        Map<String, Object> document = new HashMap<>();
        document.put("settings", maps);
        FirebaseFirestore.getInstance().collection("users").document(account.getUid())
                .collection("settings").document("livingRecordV3").set(document);
        SignedInBaby.idle();
        return new ArrayList<>(built);
    }
}
