/*
 * Provides a bottom sheet for creating or editing a d-day entry tied to one account. `show` stores
 * the account and optional existing day, then `onCreateView` builds the form and `onViewCreated`
 * restores saved state, wires title validation and the date picker, and fills the fields. Choosing
 * an account goes through `selectIndex`, then `selectAccount`, then `showDate`, which keep
 * `selectedIndex`, `selectedAccount` and `selectedDate` in step. `collectValue` later reads those
 * fields plus the title to build the result, so the account and date must be chosen before it is
 * called.
 */
package app.diary.form

import account.viewmodel.GlideRequestManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.t_2
import androidx.fragment.app.FragmentManager
import app.dialog.EditorBottomSheet
import app.ui.DateConverter
import app.util.AppUtils
import app.util.Utils2
import app.glide.getEditTextText
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.customViews.MJAutoCompleteTextView
import com.briberix.www.parentingdiary.customViews.bindFocusChangeListener
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.firestore.DDay
import org.joda.time.DateTime
import ui.datetime.DateTimePickerDialog

class DDayBottomSheet : EditorBottomSheet<Any?> {
    private lateinit var ui: DiaryEntryForm
    private lateinit var account: Account
    /**
     * Existing day being edited, or null when creating; saved and restored across recreation under
     * the ARGUMENT_DDAY key.
     */
    private var day: DDay? = null
    private var selectedAccount: Account? = null
    /**
     * Member accounts of a grouped account (index 1000); stays empty for a single account.
     */
    private var accounts: List<Account> = listOf()

    /**
     * Index of the chosen account, or -1 when none is chosen.
     */
    var selectedIndex: Int = -1
    /**
     * Date shown in the day field; `showDate` is the only method here that assigns it.
     */
    private var selectedDate: DateTime = DateTime()
    /**
     * The no-argument constructor passes null to the base sheet; `onViewCreated` then has to
     * recover `account` from the saved bundle.
     */
    constructor() : this(null)

    constructor(b: ParentingDiaryBaseActivity?) : super(b)

    override fun onSheetUnconfirmed() {
        Utils2.resetText(ui.titleField)
    }

    override fun collectValue(): Any? {
        // With no account chosen there is nothing to build, so null is returned instead of a DDay.
        val selectedAccount = selectedAccount ?: return null
        val date = t_2.h(selectedDate).toDate()
        val title = ui.titleField.editText?.text?.toString() ?: ""
        // The d-day carries the chosen account's index and birthday alongside the picked date and
        // title; the last flag is always false here.
        return DDay(selectedAccount.index, selectedAccount.birthday, date, title, false)
    }

    private fun showDate(date: DateTime) {
        selectedDate = date
        // The date is formatted numerically with day, month and year, following the device locale.
        val dateString = DateUtils.formatDateTime(
            ui.ctx, date.millis,
            DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
        )
        ui.dayField.editText?.setText(dateString)
    }

    private fun selectAccount(account: Account?) {
        if (account != null) {
            selectedAccount = account
            // Moving to an account's birthday is skipped when that date is already shown, so
            // reselecting the same account does not rewrite the field.
            if (!selectedDate.isEqual(DateConverter.toDateTime(account.birthday))) {
                showDate(DateConverter.toDateTime(account.birthday))
            }
        } else {
            // Clearing the selection resets the day field to the current date.
            selectedAccount = null
            showDate(DateTime())
        }
    }

    private fun selectIndex(index: Int) {
        this.selectedIndex = index
        // Members of a group are searched first, then the sheet's own account. For example, with
        // members 3 and 5, index 5 selects member 5, while index 7 clears the selection and sets
        // `selectedIndex` back to -1.
        val account = accounts.firstOrNull { it.index == index }
        if (account != null) {
            selectAccount(account)
        } else if (this.account.index == this.selectedIndex) {
            selectAccount(this.account)
        } else {
            // A negative index that matches nothing only sets `selectedIndex` and leaves the
            // current account and date untouched.
            if (index >= 0) {
                selectAccount(null)
                this.selectedIndex = -1
            }
        }
    }

    /**
     * Shows the {@link DDayBottomSheet} which allows users to create or edit a d-day event.
     * @param fragmentManager the {@link FragmentManager} instance used to show the {@link DDayBottomSheet}.
     * @param account the {@link Account} instance of the target account. If its index is 1000,
     *                nothing is shown unless {@link Account#accounts} is non-empty.
     * @param initialDay the initial {@link DDay} instance used to fill forms.
     *                   Leave this {@code null} to create a new {@link DDay} instance.
     */
    fun show(fragmentManager: FragmentManager, account: Account, initialDay: DDay?) {
        // Both fields are set before the sheet is shown because `onViewCreated` reads them.
        this.account = account
        this.day = initialDay
        // An account with index 1000 groups several accounts.
        if (this.account.index == 1000) {
            val accounts = account.accounts
            if (accounts != null && accounts.isNotEmpty()) {
                this.accounts = accounts
            } else {
                // A group with no members returns without showing the sheet.
                return
            }
        }
        show(fragmentManager, null)
    }

    private fun updateButtonState() {
        val button = positiveButton
        // The positive button counts as selected only when the title field has text.
        button.isSelected = ui.titleField.getEditTextText()?.isNotEmpty() ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // `ui` is created here, so every method that touches `ui` depends on `onCreateView` having
        // run first.
        ui = DiaryEntryForm(inflater.context)
        addContentView(ui)
        return v
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", account)
        outState.putParcelable("com.briberix.www.parentingdiary.ARGUMENT_DDAY", day)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the fragment is recreated, `show` was never called, so the account comes from the
        // bundle written by `onSaveInstanceState`. Without one, the sheet dismisses itself.
        if (!::account.isInitialized) {
            val restoredAccount =
                savedInstanceState?.getParcelable("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT") as Account?
            if (restoredAccount != null) {
                account = restoredAccount
                // A restored group account rebuilds its member list from its own `accounts`, or
                // uses an empty list.
                if (restoredAccount.index == 1000) accounts = restoredAccount.accounts ?: listOf()
            } else {
                dismiss()
                return
            }
        }
        if (savedInstanceState != null) {
            // Restore the saved d-day.
            val restoredDDay =
                savedInstanceState.getParcelable("com.briberix.www.parentingdiary.ARGUMENT_DDAY") as DDay?
            if (restoredDDay != null) {
                day = restoredDDay
            }
        }
        showMessageResource(R.string.d_day)
        ui.titleField.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val title = ui.titleField.getEditTextText()
                // A blank title shows an error on every edit, and the button state is recomputed
                // after each change.
                if (title.isNullOrBlank()) {
                    AppUtils.setErrorFromResource(ui.titleField, R.string.error_msg_none_entered_title)
                } else {
                    AppUtils.setErrorText(ui.titleField, null)
                }
                updateButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        (ui.dayField.editText as? MJAutoCompleteTextView)?.bindFocusChangeListener { field, hasFocus ->
            if (!hasFocus) return@bindFocusChangeListener
            t_2.c(field)
            val account = selectedAccount ?: return@bindFocusChangeListener
            val context = context ?: ui.ctx

            val picker = DateTimePickerDialog(context, DateTimePickerDialog.PickerMode.Date)
            // Clearing focus when the picker closes means the next tap gains focus again and
            // reopens it.
            picker.addDismissCallback {
                field.clearFocus()
            }
            picker.resultCallback = { _, selectedDate ->
                if (selectedDate != null) {
                    showDate(selectedDate as DateTime)
                }
            }
            // Dates before the account's birthday are not selectable, there is no upper limit, and
            // the picker opens at the currently shown date.
            picker.setLimits(DateConverter.toDateTime(account.birthday), null, selectedDate)
        }

        // Starts from today; the `selectIndex` and `showDate` calls below may replace it.
        showDate(DateTime())

        val day = day
        if (day != null) {
            // When editing, the caption names the day's account inside a group, and the account
            // buttons are hidden so the account cannot change.
            if (account.index == 1000) {
                val selectedAccount = account.extractAccount(day.accountIndex)
                ui.caption.text = selectedAccount.name
            } else {
                ui.caption.visibility = View.GONE
            }
            ui.dialog.visibility = View.GONE
            // `selectIndex` may move the date to the account's birthday, so the saved day's date
            // is applied afterwards to win.
            selectIndex(day.accountIndex)
            val title = day.trimmedTitle
            ui.titleField.editText?.setText("")
            ui.titleField.editText?.append(title)
            showDate(DateConverter.toDateTime(day.date))
            // The delete button appears only when an existing day is being edited.
            deleteButton.visibility = View.VISIBLE
        } else {
            ui.caption.visibility = View.GONE
            if (account.index == 1000) {
                // Grouped entries are left out, and button positions map to this filtered list.
                // The listener below therefore uses `accounts[it]` rather than the field.
                val accounts = accounts.filter { it.index != 1000 }
                ui.dialog.populateButtons(0, accounts.map { it.name })
                for (button in ui.dialog.buttons) {
                    button.minWidth = 0
                    button.minimumWidth = 0
                    // Sizes are in dp scaled by density; at density 2.0, 12 dp becomes 24 px of
                    // horizontal padding and the 40 dp height becomes 80 px.
                    val horizontalPadding = (12 * button.context.resources.displayMetrics.density).toInt()
                    button.setPadding(horizontalPadding, button.paddingTop, horizontalPadding, button.paddingBottom)
                    val verticalPadding = (8 * button.context.resources.displayMetrics.density).toInt()
                    button.setPadding(button.paddingLeft, verticalPadding, button.paddingRight, verticalPadding)
                    button.compoundDrawablePadding = (6 * button.context.resources.displayMetrics.density).toInt()
                    val params = button.layoutParams as LinearLayout.LayoutParams
                    params.width = LinearLayout.LayoutParams.WRAP_CONTENT
                    params.height = (40 * button.context.resources.displayMetrics.density).toInt()
                    // A width of WRAP_CONTENT with zero weight sizes each button to its label
                    // instead of sharing the row.
                    params.weight = 0f
                    button.layoutParams = params
                }
                ui.dialog.setCheckedChangeListener { selectIndex(accounts[it].index) }
                // The first member starts as the checked position.
                ui.dialog.selectPosition = 0
                // Each member's picture is loaded as a circle-cropped 24 dp icon on the button at
                // the same position, with the baby drawable as placeholder and error image. An
                // exception for one account is swallowed, and the loop moves on to the next.
                accounts.forEachIndexed { index, account ->
                    try {
                        (Glide.with(this) as GlideRequestManager)
                            .loadPath(account.picture)
                            .apply(RequestOptions.circleCropTransform())
                            .apply(
                                RequestOptions.placeholderOf(
                                    ui.dialog.context.getDrawable(
                                        R.drawable.ic_colored_baby_24
                                    )
                                )
                            )
                            .apply(
                                RequestOptions.errorOf(
                                    ui.dialog.context.getDrawable(
                                        R.drawable.ic_colored_baby_24
                                    )
                                )
                            )
                            .into(
                                object : CustomTarget<Drawable>(
                                    (24 * ui.ctx.resources.displayMetrics.density).toInt(),
                                    (24 * ui.ctx.resources.displayMetrics.density).toInt()
                                ) {
                                    // Each callback puts its drawable on the left side of that
                                    // button, with no top, right or bottom drawables.
                                    override fun onLoadCleared(placeholder: Drawable?) {
                                        ui.dialog.buttons[index]
                                            .setCompoundDrawablesWithIntrinsicBounds(
                                                placeholder,
                                                null,
                                                null,
                                                null
                                            )
                                    }

                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                        ui.dialog.buttons[index]
                                            .setCompoundDrawablesWithIntrinsicBounds(
                                                errorDrawable,
                                                null,
                                                null,
                                                null
                                            )

                                    }

                                    override fun onLoadStarted(placeholder: Drawable?) {
                                        ui.dialog.buttons[index]
                                            .setCompoundDrawablesWithIntrinsicBounds(
                                                placeholder,
                                                null,
                                                null,
                                                null
                                            )

                                    }

                                    override fun onResourceReady(
                                        resource: Drawable,
                                        transition: Transition<in Drawable>?
                                    ) {
                                        ui.dialog.buttons[index]
                                            .setCompoundDrawablesWithIntrinsicBounds(
                                                resource,
                                                null,
                                                null,
                                                null
                                            )
                                    }
                                })
                    } catch (_: Exception) {
                    }
                }
            } else {
                // A single account has no choice to offer, so its own index is selected directly.
                ui.dialog.visibility = View.GONE
                selectIndex(account.index)
            }
        }
        // Sets the initial button state, because the text watcher only runs on later edits.
        updateButtonState()
    }
}
