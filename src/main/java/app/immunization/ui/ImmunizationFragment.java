/*
 * Fragment that shows one account's immunizations through ImmunizationAdapter2 and edits them
 * through a bottom sheet. onCreate reads the AccountViewModel's current account and builds the
 * adapter. onCreateView creates the PlainRecyclerView UI and attaches that adapter. onViewCreated
 * points the controller at this fragment, binds the account and observes later account changes. A
 * confirmed edit goes to the controller's account repository, failures show as toasts, and
 * onDestroy detaches the controller, unregisters its listener and closes its Realm.
 */
package app.immunization.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;

import account.viewmodel.AccountViewModel;
import app.immunization2.SolriViaListener;
import app.immunization2.ImmunizationAdapter2;
import app.immunization.ImmunizationBottomSheet;
import io.realm.Realm;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.dispatch2.ActionDispatcher;
import app.account.AccountRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

public final class ImmunizationFragment extends Fragment implements SolriViaListener {
    public static final int INITIAL_POSITION = 0;

    @Override
    public void onSolriViaClick(SolriVia immunization) {
        Intrinsics.checkNotNullParameter(immunization, "immunization");

        Account checkupAccount = account.extractAccount(immunization.getAccountIndex());
        FragmentActivity activity = getActivity();
        // The sheet receives the host activity only when it is a ParentingDiaryBaseActivity, and
        // null otherwise.
        ImmunizationBottomSheet sheet = new ImmunizationBottomSheet(
                activity instanceof ParentingDiaryBaseActivity
                        ? (ParentingDiaryBaseActivity) activity
                        : null
        );

        // Receives the edited copy from the sheet. The tapped original and its account are
        // captured from the enclosing call.
        final class ConfirmCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                SolriVia it = (SolriVia) value;
                Intrinsics.checkNotNullParameter(it, "it");
                ImmunizationChangeDispatcher controller = ImmunizationFragment.this.getController();
                // The adapter is read at confirm time, so if updateAccount swapped adapters while
                // the sheet was open, the new adapter's list is sent.
                ImmunizationAdapter2 currentAdapter = ImmunizationFragment.this.adapter;
                if (currentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The adapter stores immunizations in groups. They are flattened in group order so
                // the repository receives all items as one list.
                Iterable groups = currentAdapter.immunizations;
                Intrinsics.checkNotNullParameter(groups, "<this>");
                // Flatten the grouped immunizations into one list
                ArrayList immunizations = new ArrayList<>();
                for (Iterable group : (Iterable<Iterable>) groups) {
                    CollectionsKt.addAll(immunizations, group);
                }
                // Only status, reservation day, do day and memo are taken from the edited copy,
                // and the tapped original identifies what is replaced. A failed update task is
                // reported through UpdateFailureLogger.
                Objects.requireNonNull(controller);
                Intrinsics.checkNotNullParameter(checkupAccount, "account");
                Intrinsics.checkNotNullParameter(immunizations, "immunizations");
                Intrinsics.checkNotNullParameter(immunization, "oldImmunization");
                Intrinsics.checkNotNullParameter(it, "newImmunization");
                ((AccountRepository) controller.repository.getValue()).getImmunizationRepository()
                        .updateImmunization(checkupAccount, immunizations, immunization, it.getStatus(),
                                it.getReservationDay(), it.getDoDay(), it.getMemo())
                        .addOnCompleteListener(UpdateFailureLogger.instance);
                return Unit.INSTANCE;
            }

            ConfirmCallback() {
                super(1);
            }
        }

        sheet.setOnConfirmListener(new ConfirmCallback());
        FragmentManager fragmentManager = getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "parentFragmentManager");
        sheet.showFor(fragmentManager, checkupAccount, immunization);
    }


    /**
     * One controller per fragment, created on the first getController call.
     */
    public final Lazy controller = LazyKt.lazy((Function0) ControllerFactory.instance);
    /**
     * Lazily resolved AccountViewModel. Its store, creation extras and factory come from the three
     * provider lambdas, which are evaluated on first access.
     */
    public final Lazy accountViewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(AccountViewModel.class),
            new ViewModelStoreProvider(this),
            new CreationExtrasProvider(null, this),
            new ViewModelFactoryProvider(this)
    );
    /**
     * Placeholder until onCreate. updateAccount skips rebinding whenever the previous account's
     * index is -1.
     */
    public Account account = new Account();
    /**
     * Set in onCreate and replaced when the account changes. Reading it before onCreate throws.
     */
    public ImmunizationAdapter2 adapter;

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view-model must already hold an account, or checkNotNull throws. No view exists yet,
        // so updateAccount has to return early here, through the placeholder index -1 or a
        // matching uid and index, because rebinding touches getUi().
        Object currentAccount = ((AccountViewModel) this.accountViewModel.getValue()).account.getValue();
        Intrinsics.checkNotNull(currentAccount);
        updateAccount((Account) currentAccount);

        // Built after updateAccount so it uses the view-model's account. The listener back to this
        // fragment is held weakly.
        adapter = new ImmunizationAdapter2(this.account);
        adapter.listener = new WeakReference<>(this);
    }

    /**
     * Assigned in onCreateView. getUi throws until then.
     */
    public PlainRecyclerView ui;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        Context context = inflater.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "inflater.context");
        ui = new PlainRecyclerView(context);
        RecyclerView recyclerView = getUi().recyclerView;
        ImmunizationAdapter2 currentAdapter = adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Each newly created view gets the current adapter, which is either the one from onCreate
        // or a later replacement.
        recyclerView.setAdapter(currentAdapter);

        return getUi().root;
    }

    @Override
    public void onDestroy() {
        // The controller is detached from the fragment first so no callback reaches it, and the
        // listener is unregistered before its Realm is closed.
        ImmunizationChangeDispatcher controller = getController();
        controller.fragmentRef = null;
        controller.getWrapper().unregister();
        ((Realm) controller.realm.getValue()).close();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The fragment reference is set before binding, so results from the new registration can
        // reach this view.
        getController().fragmentRef = new WeakReference<>(this);
        // UnitProvider is a no-op initView, so the adapter built in onCreate is kept on the first
        // bind. When the observer then delivers the current account, updateAccount sees the same
        // uid and index and returns.
        getController().bindAccount(account, UnitProvider.instance);
        ((AccountViewModel) this.accountViewModel.getValue()).account
                .observe(getViewLifecycleOwner(), this::updateAccount);
    }

    public final ImmunizationChangeDispatcher getController() {
        return (ImmunizationChangeDispatcher) controller.getValue();
    }

    public final PlainRecyclerView getUi() {
        if (ui != null) return ui;
        Intrinsics.throwUninitializedPropertyAccessException("ui");
        throw null;
    }

    @SuppressWarnings("ConstantConditions")
    public final void updateAccount(Account newAccount) {
        final Account oldAccount = this.account;
        this.account = newAccount;
        if (oldAccount.getIndex() == -1) return;
        if (Intrinsics.areEqual(oldAccount.getUid(), newAccount.getUid())
                && oldAccount.getIndex() == newAccount.getIndex()) return;

        final class InnerUnitProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Shows the progress card, then swaps in a fresh adapter for the new account with
                // the same weak listener wiring as onCreate.
                ImmunizationFragment.this.getUi().progressCard.setVisibility(View.VISIBLE);
                ImmunizationFragment.this.adapter = new ImmunizationAdapter2(newAccount);
                ImmunizationFragment.this.adapter.listener =
                        new WeakReference<>(ImmunizationFragment.this);
                ImmunizationFragment.this.getUi().recyclerView.setAdapter(ImmunizationFragment.this.adapter);
                return Unit.INSTANCE;
            }

            InnerUnitProvider() {
                super(0);
            }
        }

        getController().bindAccount(newAccount, new InnerUnitProvider());
    }
}
