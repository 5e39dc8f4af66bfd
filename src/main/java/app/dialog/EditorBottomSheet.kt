package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.activity.t_2
import androidx.annotation.StringRes
import androidx.core.view.get
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity
import ui.datetime.BaseDialog
import app.extensions.fadeText
import ui3.Screen
import java.lang.ref.WeakReference
import java.util.Stack

/**
 * A reusable class for bottom sheets that take a user’s input to update some data.
 *
 * @param T The type of the data being edited and passed to the confirm listener.
 *
 * Call [showMessage] or [showMessageResource] to show messages in this sheet.
 */
abstract class EditorBottomSheet<T> : BottomSheetDialogFragment {

    /**
     * The button that confirms the value being collected.
     */
    lateinit var positiveButton: MaterialButton

    /**
     * The button that closes the sheet without confirming.
     */
    lateinit var negativeButton: MaterialButton

    /**
     * A button that could be used to reset values and similar for implementers.
     */
    lateinit var deleteButton: ImageButton

    private lateinit var ui: DialogButtonsView

    private var onConfirmListener: ((T) -> Unit)? = null
    private var onDeleteListener: (() -> Unit)? = null

    private class KeyboardHideListener(val target: View) : View.OnClickListener {

        override fun onClick(v: View?) {
            t_2.c(target)
        }
    }

    /**
     * A reference to the parent activity, whose stack this bottom sheet is pushed onto when
     * created.
     */
    private var parentRef: WeakReference<ParentingDiaryBaseActivity>?

    private var cleanupStack: Stack<WeakReference<BaseDialog<*, *>>>

    /**
     * The activity is held weakly so a sheet kept past its activity's lifetime does not keep that
     * activity alive; onCreate falls back to the attached activity when this is null.
     */
    constructor(parent: ParentingDiaryBaseActivity?) : super() {
        this.parentRef = parent?.let { WeakReference(it) }
        this.cleanupStack = Stack()
    }

    constructor() : this(null)

    /**
     * Add a view to the sheet's content, right after its first child.
     */
    fun addContentView(screen: Screen) {
        // Index 1 places the screen right after the first child of the LinearLayout inside the
        // root FrameLayout, so that layout must already have at least one child.
        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        ((ui.root as FrameLayout)[0] as LinearLayout).addView(screen.root, 1, layoutParams)
    }

    /**
     * Override to collect data.
     */
    protected abstract fun collectValue(): T

    fun hideKeyboard() {
        // Only an EditText focus is cleared; other focused views keep their focus.
        val v = dialog?.window?.currentFocus
        if (v is EditText) {
            v.clearFocus()
            t_2.c(v)
        }
    }

    /**
     * Called when the positive button is clicked while it is not selected.
     */
    protected open fun onSheetUnconfirmed() {
    }

    fun setOnDeleteListener(listener: () -> Unit) {
        onDeleteListener = listener
    }

    fun setOnConfirmListener(listener: (T) -> Unit) {
        onConfirmListener = listener
    }

    /** Shows a title over the sheet's buttons. */
    fun setTitle(title: String) {
        ui.buttonGroup.setTitle(title)
    }

    fun setTitle(@StringRes resId: Int) {
        ui.buttonGroup.setTitle(resId)
    }

    /**
     * A convenience method to show a message using a string resource.
     */
    fun showMessageResource(@StringRes resId: Int) {
        showMessage(ui.context.resources.getString(resId))
    }

    /**
     * Show a message. This is usually useful when the data is invalid and the user has to be
     * notified.
     */
    fun showMessage(message: String) {
        // Blank messages are ignored so the message view never becomes visible with nothing in it.
        if (message.isBlank()) return

        message.let {
            ui.messageView.fadeText(it)
            ui.messageView.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering on the activity's bottomSheets stack lets the activity find this sheet while
        // it is open.
        val eventOverProduction = parentRef?.get() ?: (activity as? ParentingDiaryBaseActivity)

        eventOverProduction?.bottomSheets?.push(WeakReference(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Create the UI.
        ui = DialogButtonsView(inflater.context)

        positiveButton = ui.positiveButton
        negativeButton = ui.negativeButton
        deleteButton = ui.deleteButton

        return ui.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Listeners are cleared before anything else so a click arriving during dismissal cannot
        // invoke them a second time.
        onConfirmListener = null
        onDeleteListener = null
        // Child dialogs are dismissed newest first; entries whose dialog was already collected pop
        // as null and are skipped.
        while (! cleanupStack.isEmpty()) {
            cleanupStack.pop()?.get()?.dismiss()
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ui.root.let { root ->
            root.setOnClickListener(KeyboardHideListener(root))
            root.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(this))
        }

        positiveButton.setOnClickListener {
                // Confirming requires the button to be selected; an unselected click goes to
                // onSheetUnconfirmed so implementers can explain what is missing instead of
                // closing.
                if (positiveButton.isSelected) {
                    // The value is collected only at confirm time, after the user's last edit, and
                    // the listener runs before dismiss clears it.
                    onConfirmListener?.invoke(collectValue())
                    dismiss()
                } else {
                    onSheetUnconfirmed()
                }
        }

        negativeButton.setOnClickListener {
            dismiss()
        }

        // Dismissal follows the delete listener even when no listener is set.
        deleteButton.setOnClickListener {
            onDeleteListener?.invoke()
            dismiss()
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
