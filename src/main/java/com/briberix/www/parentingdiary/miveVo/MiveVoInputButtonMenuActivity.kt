/*
 * Shows a popup menu of MiveVo settings anchored to a tapped button, or saves input without
 * showing anything when no choice is needed. The companion's two launchers pack settings, account
 * and either a record to save or the anchor geometry into intent extras, which the lazy fields
 * read back. onCreate saves the record directly when one was passed, records the only setting when
 * there is one, and otherwise builds a RecordActionMenu, plays its entrance and attaches the
 * presenter and its snapshot listener. A tapped setting is recorded and the menu dismissed, a
 * changed settings list is returned as RESULT_OK, and each dismissal runs the exit animation
 * before the activity closes.
 */
package com.briberix.www.parentingdiary.miveVo

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import com.google.android.gms.tasks.Continuation
import com.google.firebase.firestore.MetadataChanges
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.firestore.MiveVo
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting
import com.briberix.www.parentingdiary.data.listeners.miveVo.OngoingMiveVoSnapshotListenerWrapper
import kotlin.lazy
import app.dispatch2.ActionDispatcher
import app.mivevo.autocomplete.MiveVoInputPresenter
import app.mivevo.autocomplete.MiveVoSettingCallback
import app.mivevo.autocomplete.RecordActionMenu
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap

class MiveVoInputButtonMenuActivity : ParentingDiaryBaseActivity(), MiveVoSettingCallback {

    companion object {
        /**
         * Launches without location, button size or activation extras, so the lazy fields fall
         * back to their defaults; with a non-null record onCreate saves it and finishes before any
         * menu is built.
         */
        @JvmStatic
        fun start(
            activity: Activity,
            settings: List<MiveVoSetting>,
            account: Account,
            record: MiveVo?
        ) {
            val intent = Intent(activity, MiveVoInputButtonMenuActivity::class.java).apply {
                putExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", account)
                putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_SETTINGS", ArrayList(settings))
                putExtra("com.briberix.www.parentingdiary.ARGUMENT_RECORD", record)
                // An instance already in the task is brought forward, with the activities above it
                // closed, rather than a second one being stacked.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            activity.startActivity(intent)
        }

        @JvmStatic
        fun startForResult(
            activity: Activity,
            location: IntArray,
            buttonSize: Int,
            settings: List<MiveVoSetting>,
            account: Account,
            statusActivation: HashMap<Int, Boolean>,
            isDirectButton: Boolean
        ) {
            // An empty list launches nothing, so the caller gets no result for request 1002.
            if (settings.isEmpty())
                return
            // Nothing to show when every setting is deactivated
            if (settings.map { statusActivation[it.status] ?: true }.filterNot { it }.size == settings.size)
                return

            val intent = Intent(activity, MiveVoInputButtonMenuActivity::class.java).apply {
                putExtra("com.briberix.www.parentingdiary.ARGUMENT_LOCATION", location)
                putExtra("com.briberix.www.parentingdiary.ARGUMENT_BUTTON_SIZE", buttonSize)
                putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_SETTINGS", ArrayList(settings))
                putExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", account)
                putExtra("com.briberix.www.parentingdiary.ARGUMENT_STATUS_ACTIVATION", statusActivation)
                putExtra("com.briberix.www.parentingdiary.ARGUMENT_IS_DIRECT_BUTTON", isDirectButton)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            // The caller receives RESULT_OK only when onSettingsChanged sets it; any other close
            // leaves Android's default result.
            activity.startActivityForResult(intent, 1002)
        }
    }

    private val location by lazy {
        // Only startForResult supplies it; without it the menu is anchored at the top left.
        intent.getIntArrayExtra("com.briberix.www.parentingdiary.ARGUMENT_LOCATION") ?: IntArray(2)
    }

    /**
     * Without the extra the size is 40 dp in pixels, for example 80 px at density 2.0.
     */
    private val buttonSize by lazy {
        intent.getIntExtra(
            "com.briberix.www.parentingdiary.ARGUMENT_BUTTON_SIZE",
            (resources.displayMetrics.density * 40).toInt()
        )
    }

    /**
     * Both launchers always put this extra; an intent built without it makes the !! throw on first
     * access.
     */
    private val settings: ArrayList<MiveVoSetting> by lazy {
        intent.getParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_SETTINGS")!!
    }

    val account: Account by lazy {
        intent.getParcelableExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT")!!
    }

    /**
     * The Lazy object itself is exposed as a field, and statusActivation delegates to it, so both
     * reach the same map, read from the intent once.
     */
    @JvmField val statusStates = lazy {
        // Only startForResult puts this extra; without it every status counts as active.
        intent.getSerializableExtra("com.briberix.www.parentingdiary.ARGUMENT_STATUS_ACTIVATION") as HashMap<Int, Boolean>? ?: HashMap()
    }
    private val statusActivation: HashMap<Int, Boolean> by statusStates

    private val isDirectButton: Boolean by lazy {
        intent.getBooleanExtra("com.briberix.www.parentingdiary.ARGUMENT_IS_DIRECT_BUTTON", false)
    }

    /**
     * Null when launched through startForResult; a non-null record selects the save-and-finish
     * path in onCreate.
     */
    private val record: MiveVo? by lazy {
        intent.getParcelableExtra("com.briberix.www.parentingdiary.ARGUMENT_RECORD")
    }

    /**
     * Lets onResume play the entrance only on the first resume, not each time the activity returns
     * from a pause.
     */
    private var animationPending = true

    /**
     * Built on first access, which happens in onCreate or in onBackPressed, after the extras it
     * needs are readable.
     */
    private val layout by lazy {
        RecordActionMenu(
            this,
            location,
            buttonSize,
            settings,
            statusActivation,
            isDirectButton
        )
    }

    private val presenter by lazy { MiveVoInputPresenter() }

    /**
     * A null setting is ignored; otherwise the input is recorded and the menu dismissed without
     * setting a result.
     */
    override fun onSettingClick(setting: MiveVoSetting?) {
        setting?.let {
            presenter.recordInput(account, it)
            onBackPressed()
        }
    }

    /**
     * The updated list goes back under a key that differs from the one used for the incoming
     * settings, together with the account.
     */
    override fun onSettingsChanged(settings: MutableList<MiveVoSetting>) {
        val intent = Intent().apply {
            putExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", account)
            putParcelableArrayListExtra(
                "com.briberix.www.parentingdiary.ARGUMENT_LIVING_RECORD_SETTINGS",
                ArrayList(settings)
            )
        }
        setResult(Activity.RESULT_OK, intent)
        onBackPressed()
    }

    /**
     * The activity closes only in the completion callback of the dismiss animation, and any
     * exception thrown by the superclass call there is swallowed.
     */
    override fun onBackPressed() {
        presenter.detach()
        layout.animateDismiss(true) {
            try {
                super.onBackPressed()
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A failure to lock the orientation is ignored, and the screen continues to be set up.
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
        }

        window.apply {
            attributes = attributes.apply {
                // ANDing with the inverted mask clears only the translucent-status bit and leaves
                // every other window flag as it was.
                flags = flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
            }
            // Lets the content draw under the status bar while keeping the layout stable as system
            // bars change.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }

        // A record is added only when some setting has the same status, and the ActionDispatcher
        // continuation then runs with that setting; endTime must be non-null or the !! throws. The
        // activity finishes in either case.
        record?.let {
            settings.firstOrNull { s -> s.status == it.status }?.let { setting ->
                presenter.repository.livingRecords
                    .addRecord(account, it.status, it.amount, it.memo, it.startTime,
                        it.endTime!!)
                    .continueWith(ActionDispatcher(setting) as Continuation<Void, Any>)
            }
            finish()
            return
        }

        // With one setting there is nothing to pick, so it is recorded at once and no menu is
        // shown.
        if (settings.size == 1) {
            presenter.recordInput(account, settings[0])
            finish()
            return
        }

        // The dismiss routine runs with false and an empty callback before the first frame, and
        // the entrance is posted to run after the root view is laid out.
        layout.run {
            setContentView(root)
            animateDismiss(false) {}
            root.post { animateShow() }
        }

        // A weak reference keeps the presenter from holding the activity alive after it is
        // destroyed.
        presenter.activityRef = WeakReference(this@MiveVoInputButtonMenuActivity)

        if (!isDirectButton) {
            (presenter.`snapshotListenerWrapper$delegate`.value as OngoingMiveVoSnapshotListenerWrapper).register(account.uid)
        }

        // Registers at most one listener per presenter, skips metadata-only changes and hands each
        // snapshot or error to presenter.onEvent.
        if (presenter.listenerRegistration == null) {
            presenter.listenerRegistration = presenter.repository.livingRecords.settingsReference(account.uid)
                    .addSnapshotListener(MetadataChanges.EXCLUDE) { snapshot, error -> presenter.onEvent(snapshot, error) }
        }
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // No enter animation for the incoming screen; this activity leaves with the fade-out.
        overridePendingTransition(0, R.anim.account_menu_fade_out)
    }

    override fun onResume() {
        super.onResume()
        if (animationPending) {
            animationPending = false
            animateShow()
        }
    }

    /** The entrance: the close button starts at once and the items follow, staggered. */
    private fun animateShow() {
            layout.run {
                // Each holder has only an end value, so every animator runs from the view's
                // current value to fully visible, full scale and no offset.
                val holderAlpha = PropertyValuesHolder.ofFloat("alpha", 1f)
                val holderScaleX = PropertyValuesHolder.ofFloat("scaleX", 1f)
                val holderScaleY = PropertyValuesHolder.ofFloat("scaleY", 1f)
                val holderTransX = PropertyValuesHolder.ofFloat("translationX", 0f)

                val closeAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    closeButton,
                    holderAlpha,
                    holderScaleX,
                    holderScaleY
                ).apply {
                    duration = transitionDuration
                    interpolator = AccelerateInterpolator()
                }

                // One set per item, so an item's icon and label always start together.
                val animatorSets = pairViews.map { (squareView, textView) ->
                    val iconAnimator = ObjectAnimator
                        .ofPropertyValuesHolder(squareView, holderAlpha, holderScaleX, holderScaleY)
                        .apply {
                            duration = transitionDuration
                            interpolator = AccelerateInterpolator()
                        }

                    val textAnimator = ObjectAnimator
                        .ofPropertyValuesHolder(textView, holderAlpha, holderTransX)
                        .apply {
                            duration = transitionDuration
                            interpolator = AccelerateInterpolator()
                        }

                    AnimatorSet().apply {
                        playTogether(iconAnimator, textAnimator)
                    }
                }

                // Each item starts a little sooner after the previous one than that one did
                when {
                    (combinedFlags and flagBelowAnchor) == flagBelowAnchor -> {
                        // The close button always starts at once, and items follow after a base
                        // delay staggerDelay.
                        closeAnimator.startDelay = 0

                        var delay = 0L
                        // With staggerDelay = 20, items start at 20, 37 and 51 ms, because the gaps shrink
                        // 17, 14, 11 and never go below 0.
                        var stagger = (staggerDelay - 3).coerceAtLeast(0)

                        for (animatorSet in animatorSets) {
                            animatorSet.startDelay = staggerDelay + delay
                            delay += stagger
                            stagger = (stagger - 3).coerceAtLeast(0)
                        }
                    }
                    (combinedFlags and flagAboveAnchor) == flagAboveAnchor -> {
                        closeAnimator.startDelay = 0

                        var delay = 0L
                        var stagger = (staggerDelay - 3).coerceAtLeast(0)

                        for (i in animatorSets.indices.reversed()) {
                            val animatorSet = animatorSets[i]
                            animatorSet.startDelay = staggerDelay + delay
                            delay += stagger
                            stagger = (stagger - 3).coerceAtLeast(0)
                        }
                    }
                    else -> {
                        closeAnimator.startDelay = 0

                        var delay = 0L
                        var stagger = (staggerDelay - 3).coerceAtLeast(0)

                        // The low byte of the flags tells how many items lie above the button
                        val offset = combinedFlags and 0xFF
                        val aboveItems = animatorSets.subList(0, offset).reversed()
                        val belowItems = animatorSets.subList(offset, animatorSets.size)

                        // Each step sets the delay for one item on each side, or one only when a
                        // side has run out, then shrinks the gap by 3 ms exactly as the other
                        // branches do.
                        for (i in 0 until maxOf(aboveItems.size, belowItems.size)) {
                            val aboveAnimatorSet = aboveItems.getOrNull(i)
                            val belowAnimatorSet = belowItems.getOrNull(i)

                            aboveAnimatorSet?.startDelay = staggerDelay + delay
                            belowAnimatorSet?.startDelay = staggerDelay + delay

                            delay += stagger
                            stagger = (stagger - 3).coerceAtLeast(0)
                        }
                    }
                }

                // All animators start at once, and their start delays alone produce the stagger.
                AnimatorSet().apply {
                    playTogether(animatorSets + closeAnimator)
                    start()
                }
            }
    }
}
