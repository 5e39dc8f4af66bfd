/*
 * Shows a bottom sheet for entering or editing one dated set of growth measurements, with one
 * pager tab per measurement type. A caller sets account, record and type through show.
 * onCreateView then builds the tabs view, and onViewCreated restores saved state, binds the date
 * field to a picker and fills the pager from the record or from type and value. Tab selection and
 * the shared check button keep each item's activation in step, and collectValue returns the chosen
 * date with every item's type and current value.
 */
package app.growth.picker

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import app.dialog.EditorBottomSheet
import app.locale.LocaleUtils
import app.ui.DateConverter
import app.util.AppUtils
import app.ui.hideKeyboard
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity
import com.briberix.www.parentingdiary.customViews.MJAutoCompleteTextView
import com.briberix.www.parentingdiary.customViews.bindFocusChangeListener
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.firestore.SelteRex
import org.joda.time.DateTime
import pager.TabConfigurator
import app.auth2.DateChangeListener
import ui.datetime.DateTimePickerDialog
import java.lang.ref.WeakReference
import java.util.Locale

class SelteRexBottomSheet(activity: ParentingDiaryBaseActivity? = null) : EditorBottomSheet<Any>(activity) {

    /**
     * ui is set in onCreateView; the date setter and collectValue both read it, so neither may run
     * before then.
     */
    lateinit var ui: DayPickerTabsView
    lateinit var account: Account
    var record: SelteRex? = null
    var value: Double? = null
    /**
     * Type code of the tab to open first; items use 0, 1, 2 and, for Japanese, 5.
     */
    var type: Int = INITIAL_TYPE
    /**
     * The initializer writes the backing field without running this setter, so ui is not touched
     * at construction; every later assignment also writes the date into the input field as an
     * abbreviated numeric date with year.
     */
    var date: DateTime = DateTime()
        set(value) {
            field = value
            val str = DateUtils.formatDateTime(
                ui.context,
                value.millis,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_ABBREV_ALL
            )
            ui.inputLayout.editText?.setText(str)
        }

    /**
     * Returns a Pair of the date's local midnight as a java Date and one (type,
     * newValue(activation)) pair per adapter item, in tab order.
     */
    override fun collectValue(): Any {
        return Pair(
            date.toLocalDate().toDate(),
            (ui.pager.adapter as GrowthChartAdapter).items.map { Pair(it.type, it.newValue(it.activation)) }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        val context = inflater.context
        ui = DayPickerTabsView(context)
        // The tabs view is added into the sheet's content here so that it exists before
        // onViewCreated wires it.
        addContentView(ui)

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", account)
        outState.putParcelable("com.briberix.www.parentingdiary.ARGUMENT_RECORD", record)
        // value is stored only when set and restored only when its key is present, so a missing
        // value stays null after recreation.
        value?.let { outState.putDouble("com.briberix.www.parentingdiary.ARGUMENT_RECORD_VALUE", it) }
        outState.putInt("com.briberix.www.parentingdiary.ARGUMENT_TYPE", type)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After recreation show has not run, so account comes from saved state; without one the
        // sheet dismisses itself and skips all setup below.
        if (!this::account.isInitialized) {
            val account = savedInstanceState?.getParcelable<Account>("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT")
                ?: run {
                    dismiss()
                    return
                }
            this.account = account
        }
        // Saved record, value and type override the fields only when savedInstanceState is
        // non-null.
        savedInstanceState?.getParcelable<SelteRex>("com.briberix.www.parentingdiary.ARGUMENT_RECORD")?.let { record = it }
        savedInstanceState?.takeIf { it.containsKey("com.briberix.www.parentingdiary.ARGUMENT_RECORD_VALUE") }
            ?.getDouble("com.briberix.www.parentingdiary.ARGUMENT_RECORD_VALUE")?.let { value = it }
        savedInstanceState?.getInt("com.briberix.www.parentingdiary.ARGUMENT_TYPE")?.let { type = it }

        // Focusing the date field opens the date picker instead of the keyboard
        (ui.inputLayout.editText as? MJAutoCompleteTextView)?.let {
            it.bindFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    v.hideKeyboard()
                    val context = context ?: ui.context
                    DateTimePickerDialog(context, DateTimePickerDialog.PickerMode.Date).apply {
                        // Clearing focus on dismiss lets the field open the picker again the next
                        // time it gains focus.
                        addDismissCallback {
                            v.clearFocus()
                        }
                        resultCallback = { result, date ->
                            date?.let {
                                // Assigning through the setter also rewrites the field text.
                                this@SelteRexBottomSheet.date = it as DateTime
                            }
                        }
                        // Passes the account birthday, the current time and the sheet's date to
                        // setLimits.
                        setLimits(DateConverter.toDateTime(account.birthday), DateTime(), this@SelteRexBottomSheet.date)
                    }
                }
            }
        }

        // Binds the items to the pager and selects the tab of the current type
        fun setup(
            items: ArrayList<SelteRexBottomSheetItem>,
            tabStrategy: (GrowthChartAdapter) -> TabLayoutMediator.TabConfigurationStrategy
        ) {
            // The adapter holds the check button only through a WeakReference.
            val adapter = GrowthChartAdapter(account, items, WeakReference(ui.button))
            ui.pager.adapter = adapter
            TabLayoutMediator(ui.tabLayout, ui.pager, tabStrategy(adapter)).attach()
            // indexOfFirst gives -1 when no item has the current type, and the pager then stays on
            // its first page; setCurrentItem jumps without animation.
            items.indexOfFirst { it.type == type }.takeIf { it >= 0 }?.let {
                ui.pager.setCurrentItem(it, false)
            }
        }

        // Registered before setup runs so that selection changes made while attaching the pager
        // also update the button. It copies the selected item's activation into the button's
        // checked state, and does nothing for a null tab or another adapter type.
        ui.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (ui.pager.adapter as? GrowthChartAdapter ?: return).items[tab?.position ?: return].let {
                    ui.button.isChecked = it.activation
                }
            }
        })
        ui.button.setOnCheckedChangeListener(TabCheckedListener(this))

        val record = this.record
        if (record != null) {
            // Editing an existing record shows the delete button and narrows the tab strip with a
            // 56dp right margin.
            deleteButton.visibility = View.VISIBLE
            ui.tabLayout.apply {
                clipToPadding = true
                clipChildren = true
                updateLayoutParams<LinearLayout.LayoutParams> {
                    rightMargin = AppUtils.dpToPx(ui.context, 56)
                }
            }

            date = DateConverter.toDateTime(record.date)
            // Activation and the starting value come from whether each record field is non-null;
            // the chest item is added only when the default locale language is Japanese.
            setup(arrayListOf<SelteRexBottomSheetItem>().apply {
                add(SelteRexBottomSheetItem(0, record.stature != null, record.stature) { record.stature })
                add(SelteRexBottomSheetItem(1, record.weight != null, record.weight) { record.weight })
                add(SelteRexBottomSheetItem(2, record.headCircumference != null, record.headCircumference) { record.headCircumference })
                if (Locale.getDefault().language == "ja") {
                    add(SelteRexBottomSheetItem(5, record.chestCircumference != null, record.chestCircumference) { record.chestCircumference })
                }
            }) { DateChangeListener(it) }

        } else {
            date = DateTime()
            ArrayList<SelteRexBottomSheetItem>().apply {
                // A new entry activates and prefills only the tab matching type. For example, type
                // 1 with value 3.2 yields items (0, off, null), (1, on, 3.2) and (2, off, null),
                // plus an inactive 5 when the saved language is Japanese.
                val list = arrayListOf(0, 1, 2)
                if (LocaleUtils.getSavedLanguage() == Locale.JAPAN.language) {
                    list.add(5)
                }
                list.forEach {
                    val mValue = if (it == type) value else null
                    add(SelteRexBottomSheetItem(it, it == type, mValue) { mValue })
                }
            }.let { items ->
                setup(items) { TabConfigurator(it) }
            }
        }

    }

    /** Opens the sheet for the account, editing record when one is given, on the tab of type. */
    fun show(fragmentManager: FragmentManager, account: Account, record: SelteRex?, type: Int) {
        // Setting the fields before showing makes onViewCreated skip the saved-state account
        // lookup.
        this.account = account
        this.record = record
        this.type = type
        show(fragmentManager, null)
    }

    companion object {
        /**
         * 0 also equals the value Bundle.getInt returns for a missing key.
         */
        const val INITIAL_TYPE = 0
    }
}
