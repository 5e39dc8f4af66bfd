/*
 * Checks, through the app's own screens, that a feature screen switches baby when another baby is
 * picked in the account menu. Babies are added through the main screen's add-baby page and the
 * DalneNorActivity form. The growth screen then opens AccountMenuActivity for a result, and the
 * menu's result is handed back with receiveResult.
 */
package com.briberix.www.parentingdiary.accountMenu;

import static com.briberix.www.parentingdiary.Drive.*;
import static com.briberix.www.parentingdiary.SignedInBaby.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.dalneNor.DalneNorActivity;
import com.briberix.www.parentingdiary.dalneNor.DalneNorActivityTest;
import com.briberix.www.parentingdiary.selteRex.SelteRexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class AccountMenuActivityTest {

    public static void addBaby(Activity main, String name) {
        // The prompt text sits on the add-baby page; tap climbs from it to its clickable parent.
        tap(withText(main, "Click here to enter baby information."));
        DalneNorActivity add = next(main, DalneNorActivity.class);
        DalneNorActivityTest.fill(add, name, add.getString(R.string.male));
        tap(add.getBinding().saveBar);
        // The save finishes in the background, so this waits up to about 5 s for the form to
        // close.
        waitUntil(add::isFinishing);
    }

    @Test
    public void aFeatureScreenSwitchesToTheBabyPickedInTheMenu() {
        signUp("jun.mom@example.com");
        Activity main = startSignedIn();
        addBaby(main, "Hana");
        // The pager ends with the "add baby" page after the babies.
        ((androidx.viewpager2.widget.ViewPager2) first(main.getWindow().getDecorView(),
                androidx.viewpager2.widget.ViewPager2.class)).setCurrentItem(1, false);
        // After one baby, page 0 is Hana and page 1 is the add-baby page. Jumping there without
        // animation and idling puts its prompt on screen.
        idle();
        addBaby(main, "Jun");

        tap(withText(main, main.getString(R.string.growth_record)));
        SelteRexActivity growth = next(main, SelteRexActivity.class);
        assertEquals(2, growth.accounts.size());
        String before = growth.selectedAccount.getName();

        tap(growth.getOvalView());
        // Peeked before next takes it off the queue, because receiveResult needs this exact
        // request intent to match the result to it.
        Intent open = shadowOf(growth).peekNextStartedActivityForResult().intent;
        AccountMenuActivity menu = next(growth, AccountMenuActivity.class);
        // Picking whichever baby is not selected keeps the test independent of the baby the growth
        // screen starts with.
        String other = before.equals("Hana") ? "Jun" : "Hana";
        tap(withText(menu, other));

        ShadowActivity shadow = shadowOf(menu);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        // Delivers the menu's result to the growth screen as its activity result; the idle lets
        // the switch take effect.
        shadowOf(growth).receiveResult(open, shadow.getResultCode(), result);
        idle();
        assertEquals(other, growth.selectedAccount.getName());
    }
}
