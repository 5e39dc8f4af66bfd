/*
 * Base activity that tracks which account the screen shows and keeps the list of accounts the user
 * can switch between. It also puts a round account button in the toolbar. onCreate reads the
 * selected account and the account list before the superclass is created: from the saved state, or
 * on first launch from the intent extras. If no account arrives, onCreate finishes at once.
 * setAccounts and setSelectedAccount call each other and keep selectedAccount, accounts and the
 * view model's two live values in step. Tapping the button opens the account menu when there is
 * more than one account, and the menu's reply comes back through onActivityResult into
 * setSelectedAccount.
 */
package com.briberix.www.parentingdiary;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;

import account.viewmodel.AccountViewModel;

import com.briberix.www.parentingdiary.accountMenu.AccountMenuActivity;
import com.briberix.www.parentingdiary.data.firestore.Account;

import app.channel.ImageSize;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ui.MediaUtilsKt;

import images.OvalImageView;

public class AccountActivity extends ParentingDiaryBaseActivity {

    /**
     * Builds the toolbar's account image on first use. The view has no id, is drawn oval over the
     * white oval background, and is clickable and focusable so it can take the tap that
     * addAccountButton handles.
     */
    private final class OvalViewCreator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public OvalViewCreator()
        {
            super(0);
        }

        @Override
        public Object invoke()
        {
            Context context = androidx.activity.p_2.C(AccountActivity.this, 0);
            OvalImageView ovalImageView = new OvalImageView(context);
            ovalImageView.setId(-1);
            ovalImageView.setOval(true);
            Context viewContext = ovalImageView.getContext();
            ovalImageView.setBackground(viewContext.getDrawable(com.briberix.www.parentingdiary.R.drawable.oval_white));
            ovalImageView.setClickable(true);
            ovalImageView.setFocusable(true);
            return ovalImageView;
        }
    }

    public AccountActivity()
    {
        ActivityViewModelFactoryProvider factoryProducer = new ActivityViewModelFactoryProvider(this);
        // The view model is created on the first getViewModel call. It is kept in this activity's
        // view model store and built with the default factory and creation extras, so it survives
        // configuration changes.
        this.viewModel = new ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountViewModel.class), new ActivityViewModelStoreProvider(this), factoryProducer, new ActivityCreationExtrasProvider(null, this));
        // Starts as an empty placeholder so that setSelectedAccount and setAccounts have something
        // to compare against before a real account arrives.
        this.selectedAccount = new Account();
        // The array of categories that setAccounts checks before adding the combined all-children
        // entry.
        this.tabTypes = new PermissionCategory[]{PermissionCategory.Immunization, PermissionCategory.SolriVia, PermissionCategory.Diary, PermissionCategory.DDay};
        this.accounts = new ArrayList<>();
        this.ovalView = kotlin.LazyKt.lazy(new OvalViewCreator());
    }

    public final AccountViewModel getViewModel()
    {
        return (AccountViewModel) this.viewModel.getValue();
    }

    public final OvalImageView getOvalView()
    {
        return (OvalImageView) this.ovalView.getValue();
    }

    public void addAccountButton()
    {
        ViewGroup toolbar = (Toolbar) this.findViewById(com.briberix.www.parentingdiary.R.id.toolbar);
        // An activity without a toolbar view gets no account button.
        if (toolbar != null) {
            OvalImageView ovalImageView = this.getOvalView();
            // 40 is in density-independent units. On a screen with density 2.0 the button is 80 by
            // 80 pixels, and the right margin below is 8 * 2.0 = 16 pixels.
            float size = 40;
            Resources resources = this.getResources();
            int width = (int) (resources.getDisplayMetrics().density * size);
            Resources heightResources = this.getResources();
            int height = (int) (size * heightResources.getDisplayMetrics().density);
            ViewGroup.MarginLayoutParams params = new Toolbar.LayoutParams(width, height, 8388629);
            Resources marginResources = this.getResources();
            params.rightMargin = (int) (8 * marginResources.getDisplayMetrics().density);
            toolbar.addView(ovalImageView, params);
            this.getOvalView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view)
                {
                    AccountActivity activity = AccountActivity.this;
                    List<Account> accountList = activity.accounts;
                    Account account = activity.selectedAccount;
                    // With a single account there is nothing to switch to, so the tap is ignored.
                    if (accountList.size() > 1) {
                        Intent intent = new Intent(activity, AccountMenuActivity.class);
                        intent.putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNTS", new ArrayList<>(accountList));
                        intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", account);
                        intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_VERTICAL_OFFSET", 0.0F);
                        intent.addFlags(603979776);
                        // onActivityResult checks for request code 1002 to recognize the menu's
                        // reply.
                        activity.startActivityForResult(intent, 1002);
                    }
                }
            });
        }
    }

    /**
     * If no list exists yet, one is built from the incoming account. An entry with index 1000
     * expands to [value, child1, child2, ...], and any other account gives [value]. setAccounts
     * may then select list entry 0 on its own before value is stored here.
     */
    public final void setSelectedAccount(Account value)
    {
        if (this.accounts.isEmpty()) {
            ArrayList<Account> list;
            if (value.getIndex() == 1000) {
                List<Account> childAccounts = value.getAccounts();
                list = new ArrayList<>(childAccounts);
                list.add(0, value);
            } else {
                list = MediaUtilsKt.newArrayListOf(new Account[]{value});
            }

            this.setAccounts(list);
        }

        Account previous = this.selectedAccount;
        this.selectedAccount = value;
        // Only when the earlier selection has an index other than -1 and differs in index or uid
        // are the view, the onAccountSelected hook and the view model updated. Otherwise just the
        // field changes, so picking the current account again does nothing visible.
        if (previous.getIndex() != -1) {
            if (previous.getIndex() != value.getIndex() || !Objects.equals(previous.getUid(), value.getUid())) {
                this.updateSelectedAccountView(value);
                this.onAccountSelected(value);
                this.getViewModel().selectedAccount.setValue(value);
                return;
            }
        }

    }

    /**
     * Loads the account's picture into the toolbar's oval view at the button's own 40 by 40
     * density-independent size. If there is an action bar, it also shows the account name as the
     * title.
     */
    public final void updateSelectedAccountView(Account account)
    {
        OvalImageView ovalImageView = this.getOvalView();
        float size = 40;
        Resources resources = this.getResources();
        int width = (int) (resources.getDisplayMetrics().density * size);
        Resources heightResources = this.getResources();
        int height = (int) (size * heightResources.getDisplayMetrics().density);
        account.setAccountImage(ovalImageView, new ImageSize(width, height));
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(account.getName());
        }

    }

    /**
     * Stores list itself as accounts and may insert into it, so the caller's list changes too.
     */
    public final void setAccounts(ArrayList<Account> list)
    {
        this.accounts = list;
        new ArrayList<>(list);
        if (kotlin.collections.ArraysKt.contains(this.tabTypes, permissionCategory) && list.size() > 1) {
            // index 1000 marks the combined entry that groups all children
            Account combined = null;
            for (Account account : list) {
                if (account.getIndex() == 1000) {
                    combined = account;
                    break;
                }
            }

            // This runs only when no entry with index 1000 exists. For [A, B] it makes a combined
            // entry holding a copy of [A, B], with A's uid and the our_children string as its
            // name. The list then becomes [combined, A, B].
            if (combined == null) {
                Account account = new Account();
                account.setIndex(1000);
                account.setAccounts(new ArrayList<>(list));
                account.setUid(kotlin.collections.CollectionsKt.first(list).getUid());
                String name = this.getResources().getString(com.briberix.www.parentingdiary.R.string.our_children);
                account.setName(name);
                list.add(0, account);
            }
        }

        // An empty account list leaves nothing to show, so the activity closes.
        if (list.isEmpty()) {
            this.finish();
        } else {
            Account matched = null;
            for (Account account : list) {
                // Both uid and index must match. This keeps the combined entry apart from the
                // child whose uid it borrowed.
                if (Objects.equals(account.getUid(), this.selectedAccount.getUid()) && account.getIndex() == this.selectedAccount.getIndex()) {
                    matched = account;
                    break;
                }
            }

            // If the current selection is not in the new list, the first entry is selected through
            // setSelectedAccount.
            if (matched == null) {
                this.setSelectedAccount(kotlin.collections.CollectionsKt.first(list));
            } else if (this.selectedAccount.getIndex() == 1000) {
                this.selectedAccount = matched;
                this.updateSelectedAccountView(matched);
            }

            this.getViewModel().accounts.setValue(list);
        }

    }

    /**
     * Hook for subclasses. setSelectedAccount calls it only when the selection actually changes.
     */
    public void onAccountSelected(Account account)
    {
    }

    /**
     * Hook for subclasses, called at the end of onCreate once an account is present.
     * savedInstanceState is null on first launch.
     */
    public void onRestoreAccountState(Bundle savedInstanceState)
    {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only replies to request 1002 that carry result code -1 and data change the selection.
        if (requestCode == 1002 && (resultCode == -1 && data != null)) {
            Account account = (Account) data.getParcelableExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT");
            if (account != null) {
                this.setSelectedAccount(account);
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState, PersistableBundle persistentState)
    {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Saved under the same keys onCreate reads, so a recreated activity restores the selection
        // and list the same way a launch intent would.
        outState.putParcelable("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", this.selectedAccount);
        outState.putParcelableArrayList("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNTS", this.accounts);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        // Every content view set through this overload gets the account button plus the current
        // account's image and title.
        this.addAccountButton();
        this.updateSelectedAccountView(this.selectedAccount);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        Bundle extras;
        // A saved state takes priority over the intent, so after recreation the last selection
        // wins over the launch argument.
        if (savedInstanceState == null) {
            extras = this.getIntent().getExtras();
        } else {
            extras = savedInstanceState;
        }

        if (extras != null) {
            Account account = (Account) extras.getParcelable("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT");
            if (account != null) {
                this.setSelectedAccount(account);
                // Set directly as well, because setSelectedAccount updates the view model only
                // when the selection changes.
                this.getViewModel().selectedAccount.setValue(account);
            }
        }

        if (extras != null) {
            ArrayList<Account> list = extras.getParcelableArrayList("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNTS");
            if (list != null) {
                // The list is applied after the account so that setAccounts can find the selection
                // in it, instead of falling back to the first entry.
                this.setAccounts(list);
                this.getViewModel().accounts.setValue(list);
            }
        }

        // If neither source gave an account, there is nothing to show. The superclass is still
        // created, with no saved state, before finish is called.
        if (this.getViewModel().selectedAccount.getValue() == null) {
            this.getViewModel().selectedAccount.setValue(this.selectedAccount);
            super.onCreate(null);
            this.finish();
        } else {
            super.onCreate(savedInstanceState);
            this.onRestoreAccountState(savedInstanceState);
        }
    }

    public final kotlin.Lazy viewModel;
    public Account selectedAccount;
    public final PermissionCategory[] tabTypes;
    public ArrayList<Account> accounts;
    public final kotlin.Lazy ovalView;

}
