/*
 * Builds in code a row with a square picture beside a column holding name and age, then observes
 * the account of the activity-scoped AccountViewModel and hands each value to an ActionDispatcher
 * built on this fragment. The views are made in onCreateView and kept in public fields, and
 * showAccount is the public entry that fills them. Because showAccount returns early while
 * photoView is absent, an account that arrives before the view exists is dropped. The 40 dp size
 * is computed both for the layout and for the image request, so a change must be made in both
 * places.
 */
package accountdetail;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.briberix.www.parentingdiary.data.firestore.Account;

import java.util.Date;

import account.viewmodel.AccountViewModel;
import app.channel.AgeFormatter;
import app.channel.ImageSize;
import app.dispatch2.ActionDispatcher;

/** The baby selected on the screen: picture, name and age; it follows the account chosen there. */
public final class AccountDetailFragment extends Fragment {
    public ImageView photoView;
    public TextView nameView;
    public TextView ageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        // density converts dp to pixels, and the int cast truncates: at density 2.0 the 16 dp
        // padding becomes 32 px and the 40 dp picture 80 px.
        float density = context.getResources().getDisplayMetrics().density;
        photoView = new ImageView(context);
        nameView = new TextView(context);
        ageView = new TextView(context);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.addView(nameView);
        texts.addView(ageView);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * density);
        root.setPadding(padding, padding, padding, padding);
        int size = (int) (40 * density);
        root.addView(photoView, new LinearLayout.LayoutParams(size, size));
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = padding;
        root.addView(texts, textParams);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is scoped to the activity, so every fragment of the screen that asks for it
        // gets this same view model and its selection.
        AccountViewModel viewModel = new ViewModelProvider(requireActivity()).get(AccountViewModel.class);
        // Observing with the view's lifecycle owner ends the observation when the view is
        // destroyed, so a recreated view does not add a second live observer.
        viewModel.account.observe(getViewLifecycleOwner(), new ActionDispatcher(this));
    }

    public final void showAccount(Account account) {
        if (account == null || photoView == null) {
            return;
        }
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        account.setAccountImage(photoView, new ImageSize(size, size));
        nameView.setText(account.getName());
        // The age is measured against the clock at the time of the call, so it only changes when
        // showAccount runs again.
        ageView.setText(AgeFormatter.instance.formatAgeInDays(account, new Date()));
    }
}
