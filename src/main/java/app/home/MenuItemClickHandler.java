/*
 * Handles clicks on the main drawer's menu items by dispatching on the clicked item's identifier.
 * Identifiers 1, 2 and 4 open the app settings, auth settings and share screens. Identifier 3
 * opens notifications with the activity's accounts, living settings and permissions, and 5 opens a
 * mail composer prefilled with the app version. Any other identifier does nothing. A checked
 * exception from the package lookup leaves invoke unchanged through sneakyThrow.
 */
package app.home;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.briberix.www.parentingdiary.main.MainActivity;
import com.briberix.www.parentingdiary.menu.appSettings.AppSettingsActivity;
import com.briberix.www.parentingdiary.menu.authSettings.AuthSettingsActivity;
import com.briberix.www.parentingdiary.menu.notifications.NotificationsActivity;
import com.briberix.www.parentingdiary.menu.share.ShareActivity;

import kotlin.Pair;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.internals.AnkoInternals;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import ui.babylist.BabyListAdapter;

public final class MenuItemClickHandler extends Lambda implements Function3 {
    public final MainActivity activity;

    public MenuItemClickHandler(MainActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view, Object clickedItem, Object position) {
        try {
            IDrawerItem<?> item = (IDrawerItem<?>) clickedItem;
            // A null item fails here with an exception before any dispatch.
            Intrinsics.checkNotNullParameter(item, "item");
            long itemId = item.getIdentifier();
            if (itemId == 1L) {
                AnkoInternals.internalStartActivity(this.activity, AppSettingsActivity.class, new Pair[0]);
            } else if (itemId == 2L) {
                AnkoInternals.internalStartActivity(this.activity, AuthSettingsActivity.class, new Pair[0]);
            } else if (itemId == 3L) {
                NotificationsActivity.Companion companion = NotificationsActivity.Companion;
                MainActivity mainActivity = this.activity;
                BabyListAdapter accountAdapter = mainActivity.accountAdapter;
                // If accountAdapter has not been set up on the activity yet, this throws an
                // UninitializedPropertyAccessException instead of opening the screen.
                if (accountAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("accountAdapter");
                    throw null;
                }

                companion.start(mainActivity, accountAdapter.accounts,
                        mainActivity.getMiveVoAdapter().livingSettings, this.activity.permissions, false);
            } else if (itemId == 4L) {
                AnkoInternals.internalStartActivity(this.activity, ShareActivity.class, new Pair[0]);
            } else if (itemId == 5L) {
                // getPackageInfo can throw the checked NameNotFoundException, which the
                // surrounding catch passes on through sneakyThrow.
                PackageInfo pField = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0);
                Intent i = new Intent("android.intent.action.SENDTO");
                i.setData(Uri.parse("mailto:"));
                i.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
                i.putExtra("android.intent.extra.TEXT", "Android app ver. " + pField.versionName + "\n");
                // The intent is started only when some app can handle a mailto SENDTO intent, so
                // with no mail client the click just does nothing.
                if (i.resolveActivity(this.activity.getPackageManager()) != null) {
                    this.activity.startActivity(i);
                }
            }

            // Returns false for every identifier, whether handled or not.
            return Boolean.FALSE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is,
        // whatever its type.
        throw (T) thrown;
    }
}
