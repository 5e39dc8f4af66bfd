/*
 * Dialog whose body is a CollapseExpandPreview and whose result type is Any; the init block hides
 * both the cancel and the negative buttons.
 */
package app.ui2

import android.content.Context
import ui.datetime.BaseDialog

/**
 * Shows what the baby information notification looks like collapsed and expanded; only the OK
 * button is offered.
 */
class ReminderDialog(context: Context) :
    BaseDialog<Any, CollapseExpandPreview>(context, CollapseExpandPreview(context), 0, 4) {

    init {
        setCancelVisible(false)
        setNegativeVisible(false)
    }
}
