/*
 * Shows one account's records of a given record type as a header and chart, fed by view models
 * shared with the activity. onCreate reads the record type and the first account, onCreateView
 * builds the layout from them, and onViewCreated wires observers and registers the presenter with
 * a weak link back to this fragment. Later account changes pass through updateAccount. onDestroy
 * drops the presenter's link, unregisters its listener and closes its Realm.
 */
package app.selterex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.chart.SelteRexListener
import app.dispatch2.AccountObserver
import app.growth.SelteRexViewModel
import app.growth.picker.SelteRexBottomSheet
import app.locale.SelectedUidHolder
import app.prefs.SelectedUidPrefs
import app.auth2.DateChangeListener
import account.viewmodel.AccountViewModel
import account.viewmodel.LoadingViewModel
import com.github.mikephil.charting.jobs.MoveViewJob
import com.github.mikephil.charting.jobs.ZoomJob
import com.github.mikephil.charting.utils.ObjectPool
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.firestore.SelteRex
import io.realm.Realm
import java.lang.ref.WeakReference

class SelteRexFragment : Fragment(), SelteRexListener {
    companion object {
        /** The header's selection before any record is picked: -1 selects nothing. */
        const val initialIndex = -1
    }

    lateinit var ui: SelteRexLayout
    var delegate: WeakReference<SelteRexFragmentDelegate>? = null
    /**
     * Stays -1 until onCreate reads it from the arguments; onCreateView and both register calls
     * rely on that having happened.
     */
    @JvmField var recordType = -1
    private val presenter: SelteRexPresenter by lazy {
        SelteRexPresenter()
    }
    private val recordViewModel: LoadingViewModel by activityViewModels()
    private val accountViewModel: AccountViewModel by activityViewModels()
    val chartViewModel: SelteRexViewModel by activityViewModels()
    var account = Account()
    fun updateAccount(account: Account) {
        val previousAccount = this.account
        this.account = account

        // When the previous index is -1, only the stored account changes; for example, moving from
        // index -1 to 0 re-registers nothing here.
        if (previousAccount.index == -1) return
        // Re-registers only when uid or index differs, so a repeated account with both equal keeps
        // the current registration.
        if (previousAccount.uid != account.uid || previousAccount.index != account.index) {
            presenter.register(account, recordType) {
                ui.header.setProgressViewVisible(true)
                ui.header.setAccount(account)
                ui.chart.setChartProperties(account)
            }
        }
    }

    override fun onRecordClick(record: SelteRex) {
        // With as?, the sheet gets null when the activity isn't a ParentingDiaryBaseActivity.
        val bottomSheet = SelteRexBottomSheet(activity as? ParentingDiaryBaseActivity)

        bottomSheet.setOnConfirmListener {
            // The confirm callback's value is passed with the original record; delete needs only
            // the record.
            presenter.getGrowthUpdateTask(record, it)
        }

        bottomSheet.setOnDeleteListener {
            presenter.getGrowthDeleteTask(record)
        }

        bottomSheet.show(parentFragmentManager, account, record, recordType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws when the fragment has no arguments, and a missing key reads as
        // 0.
        recordType = requireArguments().getInt("com.briberix.www.parentingdiary.RECORD_TYPE")

        if (activity is SelteRexFragmentDelegate) {
            delegate = WeakReference(activity as SelteRexFragmentDelegate)
        }

        // The !! throws if the activity's account LiveData holds no value before this fragment is
        // created.
        updateAccount(accountViewModel.account.value!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val ctx = inflater.context
        ui = SelteRexLayout(ctx, recordType)
        ui.header.setAccount(account)
        ui.chart.setChartProperties(account)

        return ui.scrollView
    }

    override fun onDestroy() {
        presenter.fragmentRef = null
        // Clearing fragmentRef before unregistering stops pending presenter callbacks from
        // reaching a destroyed fragment.
        presenter.getListenerWrapper().unregister()
        (presenter.realm.value as Realm).close()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Replaces the chart library's static job pools with fresh ones.
        val moveJobPool = MoveViewJob::class.java.getDeclaredField("pool")
        moveJobPool.isAccessible = true
        // Each pool is rebuilt with capacity 2 from a blank template job before
        // super.onDestroyView runs.
        moveJobPool.set(null, ObjectPool.create(2, MoveViewJob(null, 0f, 0f, null, null)))
        val zoomJobPool = ZoomJob::class.java.getDeclaredField("pool")
        zoomJobPool.isAccessible = true
        zoomJobPool.set(null, ObjectPool.create(2, ZoomJob(null, 0f, 0f, 0f, 0f, null, null, null)))
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recordViewModel.loading.observe(viewLifecycleOwner, Observer { ui.header.setProgressViewVisible(it == true) })
        accountViewModel.account.observe(viewLifecycleOwner, AccountObserver(this))

        if (SelectedUidPrefs.getGrowth(SelectedUidHolder.INSTANCE) == 2 && recordType != 3) {
            ui.header.setDelegate(WeakReference(this))
        }

        ui.scrollView.setOnScrollChangeListener(DateChangeListener(this))

        // Set before register so presenter callbacks can reach this fragment through a weak link
        // that does not keep it alive.
        presenter.fragmentRef = WeakReference(this)
        // The callback is empty because onCreateView has already set the header and chart from the
        // current account.
        presenter.register(account, recordType) {}
    }
}
