/*
 * Handles completion of a Google Play services Task for two callers, chosen by which constructor
 * built it. For the widget config screen, it stores the loaded account entries and binds the
 * account matching the widget's saved setting, or the first one. It restores or defaults the slot
 * record-type tags and builds a child selector button per account, with a circular Glide avatar on
 * each. It then fills each slot's title and icon and attaches picker listeners, or toasts and
 * closes when there are no accounts. For an AccountShareDelegate, it reports an upload failure or
 * finishes the referenced activity with its result.
 */
package app.widget

import android.app.WallpaperManager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import app.prilarex.AccountShareDelegate
import app.glide.glideWith
import app.mivevo.RecordFormatter
import app.util.AppHelper
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.prilaRex.AddEditPrilaRexActivity
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting

class TaskResultHandler : OnCompleteListener<Any> {
    // 0: accounts loaded for the widget config screen, 1: baby story upload finished
    private val type: Int
    /**
     * Holds either the activity or the delegate; onComplete casts it back according to type, so
     * the constructors keep the two paired.
     */
    private val target: Any

    constructor(activity: WidgetConfigActivity) {
        type = 0
        target = activity
    }

    constructor(handler: AccountShareDelegate) {
        type = 1
        target = handler
    }

    override fun onComplete(task: Task<Any>) {
        when (type) {
            0 -> {
                val activity = target as WidgetConfigActivity
                // On failure the config screen cannot continue, so it shows the error and closes.
                if (task.exception != null) {
                    AppHelper.showErrorToast(task.exception!!, activity)
                    activity.finish()
                } else {
                    // Relies on the task result being an ArrayList of account/settings pairs; the
                    // generic part of this cast is unchecked.
                    activity.accountEntries = task.result!! as ArrayList<Pair<Account, List<MiveVoSetting>>>
                    if (activity.accountEntries.isNotEmpty()) {
                        try {
                            // Any failure getting the wallpaper is swallowed so the screen still
                            // loads.
                            activity.window.setBackgroundDrawable(WallpaperManager.getInstance(activity).getDrawable()) // show the wallpaper behind the screen
                        } catch (e: Exception) {
                        }
                        val selected = activity.selectedSetting
                        if (selected != null) {
                            // Finds the entry whose uid and index match the saved setting. If that
                            // account no longer exists, it falls back to the first entry, which
                            // exists because the list was checked non-empty.
                            var select: Pair<Account, List<MiveVoSetting>>? = null
                            for (entry in activity.accountEntries) {
                                if (entry.first.uid == selected.uid
                                    && entry.first.index == selected.accountIndex
                                ) {
                                    select = entry
                                    break
                                }
                            }
                            if (select == null) select = activity.accountEntries.first()
                            activity.bindAccount(select!!.first)
                            // Restores saved record types into slots 0 to 3; latestRecordTypes
                            // needs at least four items, or this throws IndexOutOfBoundsException.
                            for (i in 0..3) activity.binding.titleViews[i].tag =
                                selected.latestRecordTypes[i]
                        } else {
                            activity.bindAccount(activity.accountEntries.first().first)
                            // default record types for the four slots
                            activity.binding.titleViews[0].tag = 2
                            activity.binding.titleViews[1].tag = 4
                            activity.binding.titleViews[2].tag = 5
                            activity.binding.titleViews[3].tag = 6
                        }
                        val accounts: MutableList<Account> = ArrayList()
                        for (entry in activity.accountEntries) {
                            accounts.add(entry.first)
                        }
                        // i and size serve as scratch counters, reset before each loop below.
                        var i = 0
                        var size = accounts.size
                        val group = activity.binding.childGroup
                        // One button per account name in accountEntries order, so a button's index
                        // equals its account's index in accounts.
                        group.populateButtons(0, accounts.map { it.name })
                        for (button in group.buttons) {
                            button.minWidth = 0
                            button.minimumWidth = 0
                            // Sizes are dp times density. At density 2.0, the 12 dp side padding
                            // is 24 px, 8 dp top and bottom is 16 px, the 6 dp drawable gap is 12
                            // px and the 40 dp height is 80 px.
                            val ps = (12 * button.context.resources.displayMetrics.density).toInt()
                            button.setPadding(ps, button.paddingTop, ps, button.paddingBottom)
                            val pt = (8 * button.context.resources.displayMetrics.density).toInt()
                            // This second call keeps the side padding just set and replaces only
                            // top and bottom.
                            button.setPadding(
                                button.paddingLeft,
                                pt,
                                button.paddingRight,
                                pt
                            )
                            button.compoundDrawablePadding =
                                (6 * button.context.resources.displayMetrics.density).toInt()
                            val lp =
                                button.layoutParams as LinearLayout.LayoutParams
                            // Wrapped width with weight 0 keeps each button at its label's width
                            // instead of sharing the row.
                            lp?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            lp?.height =
                                (40 * button.context.resources.displayMetrics.density).toInt()
                            lp?.weight = 0f
                            button.layoutParams = lp
                        }
                        // The listener gets the same accounts list, so a selected button index
                        // maps straight to its account.
                        group.selectionListener = AccountSelectAction(activity, accounts)
                        // Finds the bound account's button index; if nothing matches, size stays 0
                        // and the first button is selected. With accounts [A, B, C] and B bound,
                        // position 1 is selected.
                        size = 0
                        i = size
                        while (i < accounts.size) {
                            if (accounts[i].uid == activity.account!!.uid && accounts[i].index == activity.account!!.index) {
                                size = i
                                break
                            }
                            i++
                        }
                        group.selectPosition = size
                        i = 0
                        size = accounts.size
                        // Loads each account's picture, circle-cropped, into a DrawableTarget for
                        // button i at 24 by 24 dp. The baby icon shows while loading and on error,
                        // and an exception for one avatar is swallowed so the rest still load.
                        while (i < size) {
                            try {
                                (glideWith(activity)
                                    .load(accounts[i].picture) as com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable>)
                                    .apply(RequestOptions.circleCropTransform())
                                    .apply(
                                        RequestOptions.placeholderOf(
                                            group.context.getDrawable(
                                                R.drawable.ic_colored_baby_24
                                            )
                                        )
                                    )
                                    .apply(
                                        RequestOptions.errorOf(
                                            group.context.getDrawable(
                                                R.drawable.ic_colored_baby_24
                                            )
                                        )
                                    )
                                    .into(
                                        DrawableTarget(
                                            group,
                                            i,
                                            (24 * activity.binding.context.resources.displayMetrics.density).toInt(),
                                            (24 * activity.binding.context.resources.displayMetrics.density).toInt()
                                        )
                                    )
                            } catch (e: Exception) {
                            }
                            i++
                        }
                        // first throws NoSuchElementException if no entry has the bound account's
                        // uid and index; these settings drive the titles, icons and pickers below.
                        val recordSettings = activity.accountEntries.first {
                            it.first.uid == activity.account!!.uid
                                    && it.first.index == activity.account!!.index
                        }.second

                        i = 0
                        size = activity.binding.titleViews.size
                        while (i < size) {
                            // The tag is the slot's record type, set above from the saved setting
                            // or the defaults.
                            val setting = activity.binding.titleViews[i].tag as Int
                            activity.binding.titleViews[i].text =
                                RecordFormatter.getTitle(setting, recordSettings)
                            activity.binding.iconViews[i].setImageBitmap(
                                RecordFormatter.getIcon(
                                    setting,
                                    null,
                                    recordSettings
                                )
                            )
                            i++
                        }
                        i = 0
                        size = activity.binding.titleViews.size
                        while (i < size) {
                            // Each slot gets its own listener carrying its text view, its position
                            // and this account's settings.
                            activity.binding.titleViews[i]
                                .setOnClickListener(
                                    ChildPickerClickListener(
                                        activity,
                                        recordSettings,
                                        activity.binding.titleViews[i],
                                        i
                                    )
                                )
                            i++
                        }
                        // The loading view is hidden only on this success path, and return skips
                        // the no-accounts handling below.
                        activity.binding.loadingView.setVisibility(View.GONE)
                        return
                    }
                    // Reached only with an empty account list: there is nothing to configure, so
                    // the user is asked to add child information in the app and the screen closes.
                    Toast.makeText(
                        activity,
                        R.string.msg_add_your_child_information_in_app,
                        Toast.LENGTH_LONG
                    ).show()
                    activity.finish()
                }
            }
            else -> {
                val handler: AccountShareDelegate = target as AccountShareDelegate
                // On failure it shows an error toast, then, if the referenced activity still
                // exists, cancels its pending messages and shows an upload-failure toast. On
                // success the activity finishes with its result. If activityRef is null or
                // cleared, only the error toast (on failure) or nothing (on success) happens.
                if (task.exception != null) {
                    if (task.exception != null) AppHelper.showErrorToast(task.exception!!, null)
                    // The referent must be a ParentingDiaryBaseActivity here and an
                    // AddEditPrilaRexActivity for the toast and finishWithResult, or the casts
                    // throw.
                    if (handler.activityRef != null && handler.activityRef!!.get() != null) (handler.activityRef!!.get() as ParentingDiaryBaseActivity).cancelPendingMessages()
                    if (handler.activityRef != null && handler.activityRef!!.get() != null) Toast.makeText(
                        (handler.activityRef!!.get() as AddEditPrilaRexActivity?)!!,
                        R.string.error_msg_upload_fail,
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (handler.activityRef != null && handler.activityRef!!.get() != null) {
                    (handler.activityRef!!.get() as AddEditPrilaRexActivity?)!!.finishWithResult()
                }
            }
        }
    }
}
