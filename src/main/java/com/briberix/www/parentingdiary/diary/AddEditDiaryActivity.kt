/*
 * Screen for writing a new diary entry or editing an existing one, with its date, message, photos
 * and the child account it belongs to. onCreate calls parseIntent, which fills accounts, account,
 * diary and the date from the saved state or the launch extras and finishes the screen if either
 * account value is missing. initUI then wires the views to the listener classes and picks one of
 * three layouts: editing a given diary, choosing among accounts with segmented buttons, or a fixed
 * single account. The date and account choice are shared state: selectAccount keeps selectedDate
 * no earlier than the chosen account's birthday. The delete menu exists only in edit mode, and
 * onActivityResult adds or replaces photos returned by other screens.
 */
package com.briberix.www.parentingdiary.diary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.p_2
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.customViews.MJAutoCompleteTextView
import com.briberix.www.parentingdiary.customViews.bindFocusChangeListener
import kotlinx.coroutines.CoroutineScope
import ui3.Screen
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.firestore.Diary
import app.data.continuations.DiaryDeleteContinuation
import app.data.firestore2.RecordType
import app.data.firestore2.EntryDatesKt.saveEntryDate
import app.diary.async.ButtonIconTarget
import app.diary.async.CropImageClickListener
import app.diary.async.AccountIndexSelected
import app.diary.async.ErrorLoggingListener
import app.diary.async.GalleryPickClickListener
import app.diary.async.ImageListObserver
import app.diary.async.InitUiBirthdayPicker
import app.diary.async.MessageTextWatcher
import app.diary.async.PageEditorView
import app.diary.async.PhotoAdapter
import app.diary.async.PickImageClickListener
import app.diary.async.RemoveImageClickListener
import app.diary.async.SaveDiaryClickListener
import app.diary.async.DiaryUploadHolder
import app.ui.DateConverter
import ui.datetime.BaseDialog
import app.glide.glideWithContext
import app.glide.setEditTextText
import org.joda.time.DateTime
import java.lang.ref.WeakReference
import java.util.Date

/**
 *     AddEditDiaryActivity
 *          ArrayList accounts
 *          Account account
 *          Date date
 *          Diary diary
 *
 */
class AddEditDiaryActivity : ParentingDiaryBaseActivity() {

    /**
     * Built lazily on first use. Assigning selectedDate in parseIntent runs the setter, which
     * reads binding, so the views exist before setContentView uses binding.root.
     */
    val binding by lazy { PageEditorView(this) }

    /**
     * Its activity reference is set at the end of initUI and cleared in onDestroy; its repository
     * is used for deletion.
     */
    val presenter by lazy { DiaryUploadHolder() }

    /**
     * Set only by parseIntent; reading it before a successful parse throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accounts: ArrayList<Account>

    lateinit var account: Account

    /**
     * Non-null means edit mode: it picks the initUI branch and decides whether the delete menu is
     * shown.
     */
    @JvmField var diary: Diary? = null

    @JvmField var selectedAccount: Account? = null

    @JvmField var interstitialAd: InterstitialAd? = null

    /**
     * -1 means no account is selected.
     */
    private var selectedIndex = -1

    /**
     * The initial DateTime() is now and does not run the setter; every later assignment also
     * writes the formatted numeric date, year and short time into the text field.
     */
    var selectedDate: DateTime = DateTime()
        set(date) {
            field = date
            binding.textField.editText?.setText(DateUtils.formatDateTime(this, date.millis,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_TIME or
                    DateUtils.FORMAT_ABBREV_TIME or DateUtils.FORMAT_NUMERIC_DATE))
        }

    val photoAdapter by lazy { PhotoAdapter() }

    @JvmField var pendingPhotoIndex = -1

    /**
     * A null account resets the date to now. Otherwise the date is only moved forward: if it lies
     * one day before the birthday, it becomes the birthday; later dates stay.
     */
    fun selectAccount(account: Account?) {
        selectedAccount = account
        when (account) {
            null -> {
                selectedDate = DateTime()
            }
            else -> {
                if (selectedDate.isBefore(DateConverter.toDateTime(account.birthday))) {
                    selectedDate = DateConverter.toDateTime(account.birthday)
                }
            }
        }
    }

    /**
     * A match in accounts wins. Otherwise the launch account is used if its index matches. A
     * non-negative index that matches nothing clears the selection and stores -1; a negative
     * unmatched index changes nothing but selectedIndex.
     */
    fun selectAccountByIndex(index: Int) {
        selectedIndex = index
        this.accounts.find { it.index == index }?.also {
            selectAccount(it)
        } ?: run {
            if (account.index == selectedIndex) {
                selectAccount(account)
            } else if (index >= 0) {
                selectAccount(null)
                selectedIndex = -1
            }
        }
    }

    private fun initUI() {
        val binding = binding

        val editText = binding.textField.editText as? MJAutoCompleteTextView
        // The handler is cast to the suspend lambda type that bindFocusChangeListener takes.
        editText?.bindFocusChangeListener(handler = InitUiBirthdayPicker(this, null) as suspend CoroutineScope.(View, Boolean) -> Unit)

        binding.pager.adapter = this.photoAdapter

        binding.pageIndicator.count = 0

        binding.addButtonContainer.setOnClickListener(PickImageClickListener(this))

        binding.addPictureButton.setOnClickListener(GalleryPickClickListener(this))

        binding.cropButton.setOnClickListener(CropImageClickListener(binding, this))

        binding.removeButton.setOnClickListener(RemoveImageClickListener(binding, this))

        binding.messageField.editText?.addTextChangedListener(MessageTextWatcher(binding, this))

        binding.saveButton.isSelected = false
        binding.saveButton.setOnClickListener(SaveDiaryClickListener(this))

        // Registered after the adapter is attached and before the edit branch fills items, so its
        // notifyDataSetChanged reaches this observer too.
        this.photoAdapter.registerAdapterDataObserver(ImageListObserver(this))

        // Edit mode: the account comes from the diary's accountIndex, and the picker is hidden
        // because an entry's account is not changed here.
        this.diary?.let { diary ->
            val account = this.account.extractAccount(diary.accountIndex)

            binding.toolbar.subtitle = account.name

            this.selectAccountByIndex(diary.accountIndex)

            binding.whoseDiaryView.visibility = View.GONE

            selectedDate = DateConverter.toDateTime(diary.date)

            with(this.photoAdapter) {
                // Each stored picture string becomes a Uri, in the order of the map's values.
                this.items.addAll(diary.pictures.values.map(Uri::parse))
                notifyDataSetChanged()
            }

            binding.messageField.setEditTextText(diary.message)
        } ?: if (account.index == 1000) {
            val accountWithoutUser = this.accounts.filter { it.index != 1000 }

            val segmentedButtonGroup = binding.whoseDiaryView

            // Button positions match indices in accountWithoutUser, which is also what
            // AccountIndexSelected and ButtonIconTarget receive.
            segmentedButtonGroup.populateButtons(DEFAULT_POSITION, accountWithoutUser.map { it.name })

            segmentedButtonGroup.buttons.forEach {
                it.minWidth = 0
                it.minimumWidth = 0

                // dp values become pixels: with density 2.0, 12dp gives 24px.
                val buttonHorizontalPadding = (12 * it.context.resources.displayMetrics.density).toInt()
                it.setPadding(buttonHorizontalPadding, it.paddingTop, buttonHorizontalPadding, it.paddingBottom)

                val buttonVerticalPadding = (8 * it.context.resources.displayMetrics.density).toInt()
                // This second call keeps the left and right padding set just above and only
                // changes top and bottom.
                it.setPadding(it.paddingLeft, buttonVerticalPadding,
                    it.paddingRight, buttonVerticalPadding)

                val buttonDrawablePadding = (6 * it.context.resources.displayMetrics.density).toInt()
                it.compoundDrawablePadding = buttonDrawablePadding

                // This assumes the buttons sit in a LinearLayout. Wrap width with weight 0 makes
                // each button size to its label instead of sharing the row evenly.
                val params = it.layoutParams as LinearLayout.LayoutParams
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.height = (40 * it.context.resources.displayMetrics.density).toInt()
                params.weight = 0F
                it.layoutParams = params
            }

            segmentedButtonGroup.setCheckedChangeListener { AccountIndexSelected(this, accountWithoutUser).invoke(it) }

            // Set after the listener is attached, so selecting the default position can go through
            // AccountIndexSelected.
            segmentedButtonGroup.selectPosition = DEFAULT_POSITION

            // index is the button position, so each avatar goes to the button of the same account;
            // a failed load leaves the placeholder baby icon.
            accountWithoutUser.forEachIndexed { index, they ->
                try {
                    glideWithContext(this).load(
                        they.picture
                    ).apply(RequestOptions.circleCropTransform()
                    ).apply(RequestOptions.placeholderOf(
                        segmentedButtonGroup.context.getDrawable(R.drawable.ic_colored_baby_24)
                    )).apply(RequestOptions.errorOf(
                        segmentedButtonGroup.context.getDrawable(R.drawable.ic_colored_baby_24)
                    )).into<ButtonIconTarget>(
                        ButtonIconTarget(segmentedButtonGroup,
                            index,
                            (binding.context.resources.displayMetrics.density * 24F).toInt(),
                            (binding.context.resources.displayMetrics.density * 24F).toInt()
                        )
                    )
                } catch (e: Exception) {
                    // Ignore exceptions
                }
            }
        } else {
            binding.toolbar.subtitle = account.name
            binding.whoseDiaryView.visibility = View.GONE
            this.selectAccountByIndex(this.account.index)
        }

        // Weak, so the holder does not keep a destroyed activity alive.
        presenter.activity = WeakReference(this)

        val context: Context = applicationContext ?: this

        val adUnitId = resources.getString(R.string.interstitial_unit_id)

        val adRequest = AdRequest.Builder().build()

        val callback = object : InterstitialAdLoadCallback() {
            // A weak reference keeps the pending ad load from holding the activity; a result
            // arriving after the activity is collected is dropped.
            private val activityRef = WeakReference(this@AddEditDiaryActivity)

            override fun onAdFailedToLoad(adError: LoadAdError) {
                activityRef.get()?.run {
                    interstitialAd = null
                }
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                activityRef.get()?.run {
                    this.interstitialAd = ad
                }
            }
        }
        InterstitialAd.load(context, adUnitId, adRequest, callback)
    }

    private fun parseIntent(bundle: Bundle?): Boolean {
        // After recreation the saved state is read instead of the intent extras;
        // onSaveInstanceState writes the same keys.
        val bundle = bundle ?: intent.extras

        val accounts = bundle?.getParcelableArrayList<Account>(ARGUMENT_ACCOUNTS)

        // A missing accounts list or launch account finishes the screen. onCreate then returns
        // before setContentView and initUI.
        when (accounts) {
            null -> {
                finish()
                return false
            }
            else -> {
                this.accounts = accounts
            }
        }

        bundle?.getParcelable<Account>(ARGUMENT_ACCOUNT)?.also {
            this.account = it
        } ?: run {
            finish()
            return false
        }

        bundle?.getParcelable<Diary>(ARGUMENT_DIARY)?.also {
            this.diary = it
        }

        // A missing or non-Date value falls back to now. Assigning here runs the setter and builds
        // binding.
        selectedDate = (bundle?.getSerializable(ARGUMENT_DATE) as? Date)?.let(DateConverter::toDateTime) ?: DateTime()

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setPermissionCategory(ParentingDiaryBaseActivity.PermissionCategory.Diary)

        // Stops here when the screen is already finishing, so initUI never reads the unset
        // lateinit fields.
        if (!this.parseIntent(savedInstanceState)) {
            return
        }

        setContentView(binding.root)

        this.initUI()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The delete menu is inflated only in edit mode; otherwise the default menu handling is
        // used.
        return diary?.let {
            menuInflater.inflate(R.menu.menu_delete, menu)

            menu?.let {
                for (i in 0 until it.size()) {
                    // mutate() gives this item its own drawable, so the tint does not spread to
                    // other users of the same icon resource.
                    val drawable = it.getItem(i).icon!!.mutate()

                    drawable.setTint(p_2.d(this@AddEditDiaryActivity, R.attr.colorOnSurface))

                    it.getItem(i).icon = drawable
                }
            }

            true
        } ?: super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_remove) {
            // Without a diary there is nothing to delete, so the item goes to the default handler.
            val diary = this.diary ?: return super.onOptionsItemSelected(item)

            val dialog = BaseDialog<Any?, Screen>(this, null, 0, 6)

            val message = resources.getString(R.string.warning_msg_remove_diary)

            dialog.setMessage(message)
            dialog.setNegativeVisible(false)

            // Only the Done result deletes; any other result just closes the dialog.
            dialog.resultCallback = { buttonType, _ ->
                if (buttonType == BaseDialog.Result.Done) {
                    val diaryRepository = presenter.repository.diaryRepository
                    val reference = diary.reference
                    // A diary with no document reference still yields a Task, an already failed
                    // one, so the logger below sees every outcome.
                    val task: Task<Void> = if (reference == null) {
                        Tasks.forException(Exception("Unable to retrieve uid and documentID from Diary instance."))
                    } else {
                        val uid = diary.uid!!
                        val documentId = reference.id
                        // The delete and the entry-date update are committed in one batch, so they
                        // succeed or fail together. DiaryDeleteContinuation runs only after that
                        // commit finishes.
                        val batch = diaryRepository.firestore.batch()
                        batch.delete(reference)
                        saveEntryDate(batch, RecordType.DIARY, uid, diary.accountIndex, documentId, listOf(diary.date))
                        batch.commit().continueWithTask(DiaryDeleteContinuation(diary, diaryRepository, uid, documentId))
                    }
                    task.addOnCompleteListener { ErrorLoggingListener.LOGGER.onComplete(it) }

                    // Runs right after the task starts, without waiting for it, so the screen
                    // closes while the delete is still running.
                    onBackPressedDispatcher.onBackPressed()
                }
            }

            dialog.show()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        // Cleared so the holder no longer points at this activity once it is destroyed.
        presenter.activity = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.apply {
            // Mirrors parseIntent. The date is stored as a java.util.Date so it reads back as the
            // same moment.
            this.putParcelableArrayList(ARGUMENT_ACCOUNTS, this@AddEditDiaryActivity.accounts)

            this.putParcelable(ARGUMENT_ACCOUNT, this@AddEditDiaryActivity.account)

            this.putParcelable(ARGUMENT_DIARY, this@AddEditDiaryActivity.diary)

            this.putSerializable(ARGUMENT_DATE, this@AddEditDiaryActivity.selectedDate.toDate())
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Request code 27 adds the returned images to the photo list,
     * request code 1000 replaces the image at [pendingPhotoIndex] with the returned one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // When the result has no list extra, the fallback is the Intent itself. The takeIf check
        // drops it, so only a non-empty list of Uris is added.
        when (requestCode) {
            27 -> {
                if (resultCode == Activity.RESULT_OK) {
                    (data?.getParcelableArrayListExtra<Uri>("intent_path") ?: data).takeIf {
                        it !is Intent
                    }?.takeIf {
                        (it as? List<Uri>)?.isNotEmpty() == true
                    }?.also {
                        with(this.photoAdapter) {
                            this.items.addAll(it as List<Uri>)
                            notifyDataSetChanged()
                        }
                    }
                }
            }
            1000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    (data?.getParcelableExtra<Uri>("com.briberix.www.parentingdiary.ARGUMENT_URI") ?: data).takeIf {
                        it !is Intent
                    }?.takeIf {
                        this.pendingPhotoIndex in this.photoAdapter.items.indices
                    }?.also {
                        with(this.photoAdapter) {
                            this.items[pendingPhotoIndex] = it as Uri

                            this.notifyItemChanged(pendingPhotoIndex)
                        }

                        this.pendingPhotoIndex = -1
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These keys are shared by the launch extras and the saved state.
         */
        private const val ARGUMENT_ACCOUNTS = "com.briberix.www.parentingdiary.ARGUMENT_ACCOUNTS"

        private const val ARGUMENT_ACCOUNT = "com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT"

        private const val ARGUMENT_DATE = "com.briberix.www.parentingdiary.ARGUMENT_DATE"

        private const val ARGUMENT_DIARY = "com.briberix.www.parentingdiary.ARGUMENT_DIARY"

        private const val DEFAULT_POSITION = 0

        /**
         * Public alias of DEFAULT_POSITION, the first button.
         */
        const val defaultIndex = DEFAULT_POSITION

        /**
         * A non-null diary opens edit mode. With null, no date extra is set, so a new entry starts
         * at the current time.
         */
        fun startWithDiary(context: Context, accounts: List<Account>, selectedAccount: Account, diary: Diary?) {
            context.startActivity(Intent(context, AddEditDiaryActivity::class.java).apply {
                this.putParcelableArrayListExtra(ARGUMENT_ACCOUNTS, ArrayList(accounts))

                this.putExtra(ARGUMENT_ACCOUNT, selectedAccount)

                this.putExtra(ARGUMENT_DIARY, diary)
            })
        }

        @JvmStatic fun startWithDate(context: Context, accounts: List<Account>, selectedAccount: Account, date: Date?) {
            context.startActivity(Intent(context, AddEditDiaryActivity::class.java).apply {
                this.putParcelableArrayListExtra(ARGUMENT_ACCOUNTS, ArrayList(accounts))

                this.putExtra(ARGUMENT_ACCOUNT, selectedAccount)

                this.putExtra(ARGUMENT_DATE, date)
            })
        }
    }
}
