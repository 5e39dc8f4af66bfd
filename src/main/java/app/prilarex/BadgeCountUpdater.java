/*
 * Coroutine body that shows a count badge on the second tab of the main screen. create copies the
 * activity and the count into a fresh instance, and invoke runs that copy's invokeSuspend.
 * invokeSuspend does all the UI work without suspending. The badge layout is inflated into the tab
 * only on a run that finds no custom view; later runs just update the badge text and visibility.
 */
package app.prilarex;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.prilaRex.PrilaRexMainActivity;

import app.channel.AccountType;
import app.extensions.FirebaseAuthKt;
import app.util.AppUtils;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import me.grantland.widget.AutofitTextView;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.briberix.www.parentingdiary.prilaRex.PrilaRexMainActivity$setBadgeCount$1", f = "PrilaRexMainActivity.kt", l = {}, m = "invokeSuspend")
public final class BadgeCountUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrilaRexMainActivity activity;
    public final int count;

    public BadgeCountUpdater(PrilaRexMainActivity activity, int count, Continuation<? super BadgeCountUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.count = count;
    }

    @Override
    public final Continuation<Unit> create(
            Object value,
            Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BadgeCountUpdater(this.activity, this.count,
                (Continuation) continuation);
    }

    // The value from invokeSuspend is not returned; callers always get Unit.
    @Override
    public Object invoke(Object value, Object continuation) {
        ((BadgeCountUpdater) (Continuation) create(value, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        AppUtils.throwOnFailure(value);
        AccountType type = FirebaseAuthKt.getSignInType(this.activity.auth);
        // For non-account sign-ins nothing changes, so an earlier badge stays as it was.
        if (type == AccountType.Account) {
            TabLayout.Tab badgeTab =
                    activity.getBinding().tabLayout.getTabAt(1);
            if (badgeTab != null) {
                int count = this.count;
                // Setting the custom view only when none exists keeps repeated calls from
                // inflating the layout again.
                if (badgeTab.getCustomView() == null) {
                    badgeTab.setCustomView(R.layout.badged_tab);
                    int id = R.id.badge;
                    View rootView = badgeTab.getCustomView();
                    AutofitTextView tabBadge = rootView != null
                            ? (AutofitTextView) rootView.findViewById(id)
                            : null;
                    if (tabBadge != null) {
                        tabBadge.getAutofitHelper().setMaxTextSize(2,
                                11.0F);
                    }
                }

                View customView = badgeTab.getCustomView();
                AutofitTextView tabBadge = customView != null
                        ? (AutofitTextView) customView.findViewById(R.id.badge)
                        : null;
                if (tabBadge != null) {
                    // 0 is VISIBLE and 8 is GONE, so a count of zero hides the badge and it takes
                    // no space.
                    int visibility = count != 0 ? 0 : 8;
                    tabBadge.setVisibility(visibility);
                    // Counts of 99 and above read 99+: 99 and 150 both show 99+, while 98 shows
                    // 98.
                    String text = count >= 99 ? "99+" : String.valueOf(count);
                    tabBadge.setText(text);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
