/*
 * Shows the date-sorted immunization schedule of the chosen account in the list built by
 * PlainRecyclerView. onCreate takes the account from AccountViewModel and builds the first
 * adapter. onViewCreated points the change delegate at this fragment, binds the account and then
 * observes the view model's account with a Dispatcher. setAccount rebuilds the adapter and
 * re-binds the delegate when the account really changes. onDestroy detaches the fragment,
 * unregisters the listener and closes the Realm, in that order. Row taps arrive through
 * ImmunizationEventListener and open a bottom sheet or the disease details screen.
 */
package app.immunization.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.briberix.www.parentingdiary.data.realm.ImmunizationInformationV2;
import com.briberix.www.parentingdiary.immunization.InfectiousDiseaseDetailsActivity;

import account.viewmodel.AccountViewModel;
import app.account.AccountRepository;
import app.dispatch2.Dispatcher;
import app.immunization.ImmunizationBottomSheet;
import app.immunization2.ImmunizationAdapter;
import app.immunization2.ImmunizationEventListener;
import io.realm.Realm;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * First tab of the immunization screen: the schedule sorted by date. Tapping a row opens a bottom
 * sheet to mark it done or reserved; tapping its information box opens the disease's details.
 */
public final class ImmunizationListFragment extends Fragment implements ImmunizationEventListener {
    /**
     * Intent extra key under which onInfoClick passes the target infectious disease index to the
     * details activity.
     */
    public static final String ARGUMENT_INFECTIOUS_DISEASE_INDEX = "com.briberix.www.parentingdiary.ARGUMENT_INFECTIOUS_DISEASE_INDEX";

    /**
     * Made on the first getDelegate call. It holds the Realm and the change listener until
     * onDestroy closes them.
     */
    public final Lazy delegate = LazyKt.lazy(ImmunizationChangeDelegate::new);
    /**
     * Built by the fragment view-model lazy from the three providers for the store, creation
     * extras and factory. The view model is only created on the first getValue.
     */
    public final Lazy accountViewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(AccountViewModel.class),
            new ViewModelStoreProvider(this),
            new CreationExtrasProvider(null, this),
            new ViewModelFactoryProvider(this)
    );
    /**
     * Placeholder account; onCreate replaces it with the live account before the adapter is built.
     */
    public Account account = new Account();
    /**
     * Recreated for every new account, and always given a weak listener back to this fragment.
     */
    public ImmunizationAdapter adapter;
    /**
     * Set in onCreateView; reads through getUi fail until then.
     */
    public PlainRecyclerView ui;
    /**
     * Account and information index of the row to scroll to once the next results arrive.
     */
    public Pair<Integer, Integer> selectedIndices;
    /**
     * When set, the next results scroll to the row dated nearest to it; the first load scrolls to
     * today.
     */
    public Date lastUpdated = new Date();

    public final ImmunizationChangeDelegate getDelegate() {
        return (ImmunizationChangeDelegate) delegate.getValue();
    }

    /**
     * An unset ui throws UninitializedPropertyAccessException instead of returning null. The throw
     * after it is never reached.
     */
    public final PlainRecyclerView getUi() {
        if (ui != null) return ui;
        Intrinsics.throwUninitializedPropertyAccessException("ui");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity-scoped account must already be loaded here.
        Account current = ((AccountViewModel) accountViewModel.getValue()).account.getValue();
        // A missing account stops here with an exception, before any adapter is built.
        Intrinsics.checkNotNull(current);
        // This runs before onCreateView. The reset that setAccount can trigger reads getUi, so it
        // must not be reached here.
        setAccount(current);
        adapter = createAdapter(account);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        ui = new PlainRecyclerView(context);
        RecyclerView recyclerView = getUi().recyclerView;
        // The adapter built in onCreate; setAccount may swap in another one later.
        recyclerView.setAdapter(adapter);
        // Scrolling down shrinks the legend button and scrolling up extends it again.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                FragmentActivity activity = getActivity();
                // The legend button is only touched when the host activity implements
                // ImmunizationView. A zero vertical delta changes nothing.
                if (!(activity instanceof ImmunizationView) || dy == 0) return;
                if (dy > 0) {
                    ((ImmunizationView) activity).shrinkFab();
                } else {
                    ((ImmunizationView) activity).extendFab();
                }
            }
        });
        return getUi().root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the binding, so results delivered after registration can reach this fragment.
        getDelegate().fragmentRef = new WeakReference<>(this);
        // The first binding needs no reset, because the view is still empty.
        getDelegate().bindAccount(account, UnitProvider.instance);
        ((AccountViewModel) accountViewModel.getValue()).account.observe(getViewLifecycleOwner(), new Dispatcher(this));
    }

    @Override
    public void onDestroy() {
        // Clearing fragmentRef first means no update still in flight can touch this fragment while
        // it is torn down.
        ImmunizationChangeDelegate changeDelegate = getDelegate();
        // The listener is unregistered before the Realm closes, so no change reaches a closed Realm.
        changeDelegate.fragmentRef = null;
        changeDelegate.getWrapper().unregister();
        ((Realm) changeDelegate.realm.getValue()).close();
        super.onDestroy();
    }

    /**
     * Takes the account chosen on the screen; a different account resets the list and listens to
     * the new account's schedule.
     */
    public final void setAccount(Account newAccount) {
        Intrinsics.checkNotNullParameter(newAccount, "newAccount");
        // The old account is kept for the comparisons below, because the field is replaced before
        // any check.
        Account oldAccount = account;
        account = newAccount;
        // The placeholder is only replaced, without a reset.
        if (oldAccount.getIndex() == -1) return;
        // Same uid and same index count as the same account, so nothing is reset. bindAccount
        // repeats this check against the registered account.
        if (Intrinsics.areEqual(oldAccount.getUid(), newAccount.getUid())
                && oldAccount.getIndex() == newAccount.getIndex()) return;
        // This lambda runs only when bindAccount really switches accounts. It shows the progress
        // card, sets lastUpdated to now and installs a fresh adapter for the new account.
        getDelegate().bindAccount(newAccount, () -> {
            getUi().progressCard.setVisibility(View.VISIBLE);
            lastUpdated = new Date();
            adapter = createAdapter(newAccount);
            getUi().recyclerView.setAdapter(adapter);
            return Unit.INSTANCE;
        });
    }

    private ImmunizationAdapter createAdapter(Account account) {
        ImmunizationAdapter newAdapter = new ImmunizationAdapter(account);
        // Held weakly, so the adapter never keeps a destroyed fragment alive.
        newAdapter.setListener(new WeakReference<>(this));
        return newAdapter;
    }

    @Override
    public void onItemClick(SolriVia immunization) {
        Intrinsics.checkNotNullParameter(immunization, "immunization");
        // With all accounts shown, the row's own account is the one updated.
        Account immunizationAccount = account.extractAccount(immunization.getAccountIndex());
        // The sheet gets null when the host is not a ParentingDiaryBaseActivity.
        FragmentActivity activity = getActivity();
        ImmunizationBottomSheet sheet = new ImmunizationBottomSheet(
                activity instanceof ParentingDiaryBaseActivity ? (ParentingDiaryBaseActivity) activity : null);
        // On confirm, the sheet hands back a SolriVia carrying the edited status, reservation day,
        // done day and memo. The update goes to the row's own account, together with the adapter's
        // checkups.
        sheet.setOnConfirmListener(value -> {
            SolriVia it = (SolriVia) value;
            selectedIndices = new Pair<>(immunization.getAccountIndex(), immunization.getInformationIndex());
            ((AccountRepository) getDelegate().repository.getValue()).getImmunizationRepository()
                    .updateImmunization(immunizationAccount, adapter.getCheckups(), immunization, it.getStatus(),
                            it.getReservationDay(), it.getDoDay(), it.getMemo())
                    .addOnCompleteListener(FailureLogger.instance);
            return Unit.INSTANCE;
        });
        // The sheet is shown for the row's own account, which can differ from the screen's.
        sheet.showFor(getParentFragmentManager(), immunizationAccount, immunization);
    }

    @Override
    public void onInfoClick(SolriVia immunization) {
        Intrinsics.checkNotNullParameter(immunization, "immunization");
        Object information = immunization.getInformation();
        // A row whose information is not ImmunizationInformationV2, including a null one, opens
        // nothing.
        if (!(information instanceof ImmunizationInformationV2)) return;
        Intent intent = new Intent(requireContext(), InfectiousDiseaseDetailsActivity.class);
        intent.putExtra(ARGUMENT_INFECTIOUS_DISEASE_INDEX,
                ((ImmunizationInformationV2) information).getTargetInfectiousDiseaseIndex());
        startActivity(intent);
    }
}
