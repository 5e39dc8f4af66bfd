/*
 * Shows one segmented button per account plus a trailing button that clears the choice, and writes
 * the chosen account's name, or null, into the activity-scoped AccountViewModel. The view is the
 * button group itself, made in onCreateView and kept in ui so that other classes, such as the icon
 * targets, can reach the buttons. The account list is observed in onViewCreated with the view's
 * lifecycle, and each value goes to an ActionDispatcher built on this fragment.
 */
package accountselect;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup;
import com.briberix.www.parentingdiary.data.firestore.Account;

import java.util.ArrayList;

import account.viewmodel.AccountViewModel;
import app.dispatch2.ActionDispatcher;
import kotlin.Unit;

/**
 * A row of buttons, one per account of the screen and a last "do not show"; the name of the
 * chosen account is kept in the view model.
 */
public final class AccountSelectFragment extends Fragment {
    public Ui ui;

    /** The views of the fragment. */
    public static final class Ui {
        public final Context ctx;
        public final SegmentedButtonGroup accountButtons;

        public Ui(Context ctx) {
            this.ctx = ctx;
            this.accountButtons = new SegmentedButtonGroup(ctx);
        }
    }

    public final AccountViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(AccountViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ui = new Ui(requireContext());
        // The list is read at click time, so button positions must follow the list order. With 2
        // accounts, positions 0 and 1 select a name and position 2 stores null.
        ui.accountButtons.setCheckedChangeListener(position -> {
            ArrayList<Account> accounts = getViewModel().accounts.getValue();
            // Past the accounts is the "do not show" button.
            boolean isAccount = accounts != null && position >= 0 && position < accounts.size();
            getViewModel().selectedName.setValue(isAccount ? accounts.get(position).getName() : null);
            // The listener is a Kotlin function type that returns Unit, so the Java lambda must
            // return the Unit instance.
            return Unit.INSTANCE;
        });
        return ui.accountButtons;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewModel().accounts.observe(getViewLifecycleOwner(), new ActionDispatcher(this));
    }
}
