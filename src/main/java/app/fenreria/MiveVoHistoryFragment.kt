/*
 * Shows a history of MiveVo records for the current account through stats, chart and table views,
 * and opens an edit bottom sheet when a record is clicked. The starting account, accounts, used
 * settings and records are read from activity-scoped view models in onCreate, and the views are
 * built in onCreateView. onViewCreated then pushes settings to the views, binds the history
 * controller and registers observers. Later account or settings changes go through
 * applyAccountAndSettings, which rebinds the controller only when something differs. onDestroy
 * unregisters the controller's wrappers, clears its view reference and closes its realm.
 */
package app.fenreria

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import account.viewmodel.AccountViewModel
import account.viewmodel.LoadingViewModel
import androidx.lifecycle.Observer
import app.chart2.RecordClickCallback
import app.dispatch2.ActionDispatcher
import app.dispatch2.Dispatcher
import app.mivevo.autocomplete.MiveVoViewModel
import app.tasks3.TaskCallback
import app.records.RecordSelectionListener
import app.sync.MultiCallback
import app.tasks.ActionCallback
import bottomsheet.mivevo.BaseMiveVoBottomSheet
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.firestore.MiveVo
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting
import java.lang.ref.WeakReference
import java.util.Date

class MiveVoHistoryFragment : Fragment(), RecordSelectionListener, RecordClickCallback {

    /**
     * Created on first use and kept for the fragment's whole life, across view recreation;
     * onDestroy detaches it and closes its realm.
     */
    val historyController: CalendarCacheObserver by lazy {
        CalendarCacheObserver()
    }

    private val recordViewModel: LoadingViewModel by activityViewModels()
    private val accountViewModel: AccountViewModel by activityViewModels()
    private val settingsViewModel: MiveVoViewModel by activityViewModels()

    lateinit var ui: ExportStatusLayout
    /**
     * Held weakly so the fragment does not keep the activity alive; set in onCreate only when the
     * activity implements RecordActionCallback, otherwise it stays null.
     */
    var delegate: WeakReference<RecordActionCallback>? = null
    @JvmField var account: Account = Account()
    @JvmField var accounts: List<Account> = emptyList()
    @JvmField var settings: List<MiveVoSetting> = emptyList()
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var records: List<MiveVo>

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Reads ui, so it must not run before onCreateView; only settings with isUsed set are kept.
     */
    fun applyAccountAndSettings(account: Account, accounts: List<Account>, settings: List<MiveVoSetting>) {
        // Update cached accounts
        this.accounts = accounts

        // Check whether or not settings should be reloaded
        val prevSettings = this.settings.filter { it.isUsed }
        val paramsSettings = settings.filter { it.isUsed }
        // A reload is needed when the uid or index differs or the used settings fail the
        // compareOfSizeColorNameIcon check; for example, the same uid with index going from 0 to 1
        // forces a reload even with identical settings.
        val shouldReload = if (
            this.account.uid == account.uid &&
            this.account.index == account.index &&
            MiveVoSetting.compareOfSizeColorNameIcon(prevSettings, paramsSettings)
        ) {
            // Exact same settings, no need to reload
            false
        } else {
            // Either account changed or settings changed
            true
        }

        // The loading card is shown and the empty state hidden while the controller is rebound to
        // the new account.
        if (shouldReload) {
            ui.loadingCard.apply {
                visibility = View.VISIBLE
            }

            ui.emptyStateScroll.apply {
                visibility = View.GONE
            }

            // Update local settings
            this.account = account
            this.settings = paramsSettings

            ui.statsView.setSettings(this.settings)
            ui.chartView.setSettings(this.settings)
            ui.tableView.setSettings(this.settings)

            // Rebind the history controller to the account
            historyController.rebind(account)
        } else {
            // Just update local settings and account
            this.account = account
            this.settings = paramsSettings
        }
    }

    /**
     * Pushes one page's records to the stats and chart views; the table view is not updated here.
     */
    fun showRecords(date: Date, index: Int, list: List<MiveVo>) {
        ui.statsView.updateRecords(date, index, list)
        ui.chartView.updateSummary(date, index, list)
    }

    override fun onRecordClick(record: MiveVo) {
        onRecordSelected(record)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (activity is RecordActionCallback) {
            (activity as RecordActionCallback).also { delegate = WeakReference(it) }
        }

        // Throws NullPointerException if the account view model holds no account yet; the other
        // values fall back to empty lists when absent.
        account = accountViewModel.account.value!!
        accounts = accountViewModel.accounts.value ?: emptyList()
        settings = settingsViewModel.settings.value
            ?.filter { it.isUsed }
            ?: emptyList()
        records = settingsViewModel.records.value ?: emptyList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ctx = inflater.context
        // Built here because onViewCreated, every observer and ReloadCalendarAction read ui.
        ui = ExportStatusLayout(ctx).apply {
            header.setRootView(WeakReference(rootLayout))
        }
        return ui.rootLayout
    }

    override fun onDestroy() {
        // Unregister listeners before invalidating cache and UI references
        historyController.let {
            it.latestWrapper.unregister()
            it.entryDateWrapper.unregister()
            it.miveVoWrapper.unregister()
        }

        historyController.viewRef = null
        historyController.realmLazy.value.close()

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ui.tableView.setDelegate(WeakReference(this))
        // Each new view starts in the loading state, using the settings read in onCreate.
        ui.loadingCard.apply {
            visibility = View.VISIBLE
        }

        ui.emptyStateScroll.apply {
            visibility = View.GONE
        }

        ui.statsView.setSettings(settings)
        ui.chartView.setSettings(settings)
        ui.tableView.setSettings(settings)

        // Rebind the history controller to the account
        historyController.viewRef = WeakReference(this)
        // The weak reference lets the controller reach this fragment without keeping it alive;
        // onDestroy sets it back to null.
        historyController.rebind(account)


        // View and UI observers
        recordViewModel.loading.observe(viewLifecycleOwner, ActionCallback(this))
        accountViewModel.apply {
            account.observe(viewLifecycleOwner, TaskCallback(this@MiveVoHistoryFragment))
            accounts.observe(viewLifecycleOwner, Observer {
                // The new accounts go with the fragment's current account and settings.
                applyAccountAndSettings(this@MiveVoHistoryFragment.account, it, this@MiveVoHistoryFragment.settings)
            })
        }

        settingsViewModel.apply {
            settings.observe(viewLifecycleOwner, MultiCallback(this@MiveVoHistoryFragment))
            records.observe(viewLifecycleOwner, app.callbacks.MultiCallback(this@MiveVoHistoryFragment))
        }

        ui.apply {
            header.setOnDateChangedListener(Dispatcher(this@MiveVoHistoryFragment))
            statsView.setDelegate(WeakReference(this@MiveVoHistoryFragment))
            contentScroll.setOnScrollChangeListener(ActionDispatcher(this@MiveVoHistoryFragment))
        }

    }

    /**
     * Does nothing when the fragment is not attached to an activity; because of as?, an activity
     * that is not a ParentingDiaryBaseActivity passes null to createForType.
     */
    override fun onRecordSelected(record: MiveVo) {
        (activity ?: return).also { context ->
            // Initialize respective bottom sheet
            val sheet = BaseMiveVoBottomSheet.createForType(
                context as? ParentingDiaryBaseActivity,
                record.status
            )

            // Add listener for updating record
            sheet.setOnConfirmListener({

                // The confirmed value is cast to MiveVo, so the sheet must confirm with a MiveVo
                // or a ClassCastException is thrown.
                val updateTask = historyController.updateRecord(record, it as MiveVo)

                // Listen for completion
                updateTask.addOnCompleteListener { ErrorLogListenerB.INSTANCE.onComplete(it) }
            })

            // Add listener for deleting record
            sheet.setOnDeleteListener {

                val deleteTask = historyController.deleteRecord(record)

                // Listen for completion
                deleteTask.addOnCompleteListener { ErrorLogListener.INSTANCE.onComplete(it) }
            }

            // Show the sheet
            sheet.openEditor(context.supportFragmentManager, account, record, settings)
        }


    }

    /**
     * Resets the history views to a loading state for the given date and pages, then notifies the
     * delegate and stores the date in the settings view model. As a () -> Unit, it can be passed
     * wherever a no-argument callback is expected.
     */
    class ReloadCalendarAction(
        private val f : MiveVoHistoryFragment,
        private val pages : List<Int>,
        private val date: Date
    ) : () -> Unit {
        override fun invoke() {
            // Update UI instantly with empty data
            f.ui.apply {
                loadingCard.apply {
                    isVisible = true
                }

                // Reset all associate views
                pages.forEach { i ->
                    f.showRecords(date, i, emptyList())
                }

                statsView.apply {
                    clearRecords()
                    highlight(null)
                }

                chartView.apply {
                    visibility = View.GONE
                }

                // Reapply the table's own settings
                tableView.apply {
                    tableView.setSettings(settings)
                }
            }

            // Skipped when there is no delegate or the activity behind the weak reference has been
            // collected.
            f.delegate?.get()?.onConfirm()
            f.settingsViewModel.selectedDate = date
        }
    }
}
