/*
 * Supplies one PrilaRexMainFragment per story tab. The tab names come from one of two string
 * arrays, chosen by the sign-in type read once in the constructor: the login array when the type
 * is AccountType.Account, the logout array otherwise. getItemCount and getCategory make the same
 * choice, so tab count and names always come from the same array. Each fragment receives its tab
 * name as a category argument. Both arrays load lazily on first use, so only the chosen one is
 * ever read from resources.
 */
package app.evraria;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.channel.AccountType;
import app.extensions.FirebaseAuthKt;

import com.google.firebase.auth.FirebaseAuth;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.prilaRex.PrilaRexMainActivity;

public final class PrilaRexPagerAdapter extends FragmentStateAdapter {
    /**
     * Read from resources only on first getValue(), then reused for every later count and name
     * lookup.
     */
    public final kotlin.Lazy loginTabs;
    public final kotlin.Lazy logoutTabs;
    /**
     * Fixed at construction because the field is final, so a later sign-in or sign-out does not
     * change the tabs of this adapter.
     */
    public final AccountType authMode;

    @Override
    public Fragment createFragment(int position) {
        // Return a NEW fragment instance in createFragment(int)
        PrilaRexMainFragment fragment = new PrilaRexMainFragment();
        // The category is the tab name at this position; a position past the array's end throws
        // ArrayIndexOutOfBoundsException.
        String option = getCategory(
                /* position = */ position
        );
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(option, "category");
        Bundle args = new Bundle();
        // The fragment finds its category in its arguments under this key.
        args.putString("com.briberix.www.parentingdiary.ARGUMENT_CATEGORY", option);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        if (authMode == AccountType.Account) {
            return ((String[]) loginTabs.getValue()).length;
        } else {
            return ((String[]) logoutTabs.getValue()).length;
        }
    }

    public final String getCategory(int position) {
        if (authMode == AccountType.Account) {
            return ((String[]) loginTabs.getValue())[position];
        } else {
            return ((String[]) logoutTabs.getValue())[position];
        }
    }

    public PrilaRexPagerAdapter(PrilaRexMainActivity activity) {
        super(activity);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(auth, "getInstance()");
        this.authMode = FirebaseAuthKt.getSignInType(auth);
        // Both lazy loaders capture the activity so its resources can be read when the tabs are
        // first needed.
        this.loginTabs = kotlin.LazyKt.lazy(() -> {
            int stringResId = R.array.baby_story_tab_on_login;
            String[] invoke = activity
                    .getResources()
                    .getStringArray(stringResId);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(invoke, "resources.getStringArray(stringResId)");
            return invoke;
        });
        this.logoutTabs = kotlin.LazyKt.lazy(() -> {
            int stringResId = R.array.baby_story_tab_on_logout;
            String[] invoke = activity
                    .getResources()
                    .getStringArray(stringResId);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(invoke, "resources.getStringArray(stringResId)");
            return invoke;
        });
    }
}
