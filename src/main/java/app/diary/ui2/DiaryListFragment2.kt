/*
 * Shows one account's diary entries as a monthly list and keeps the adapter's rows in step with
 * item-level callbacks from a DiaryCacheObserver presenter, calling the matching notify method for
 * each change. The adapter is built in onCreate and attached to the list in onCreateView. The
 * presenter's callback is wired in onViewCreated, after ui exists, because the callbacks write to
 * ui. A date-range change in the header asks the presenter to refresh. The loading card stays up
 * until onEmptyChanged hides it. A host activity that implements ListLifecycleCallback gets
 * onStart2/onStop2 as the list scrolls, and onReset when loaded results disagree with the header's
 * entry dates.
 */
package app.diary.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import account.viewmodel.AccountViewModel
import account.viewmodel.LoadingViewModel
import app.calendar.DateRangeListener
import app.diary.DiaryActionListener
import app.diary.DiaryAdapter
import app.diary.async.DiaryViewModel
import app.dispatch2.Dispatcher
import app.loading.LoadingObserver
import app.sync.MultiCallback
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.firestore.Diary
import com.briberix.www.parentingdiary.diary.AddEditDiaryActivity
import com.briberix.www.parentingdiary.photo.PhotoViewActivity
import org.joda.time.DateTime
import java.lang.ref.WeakReference
import java.util.Date

@Suppress("JoinDeclarationAndAssignment")
class DiaryListFragment2 : Fragment(), DiaryChangeCallback, DiaryActionListener, DateRangeListener {
    /**
     * Assigned in onCreateView; any method that reads it before then throws, because it is
     * lateinit.
     */
    lateinit var ui: DiaryListView

    private val presenter by lazy { DiaryCacheObserver() }


    /**
     * Set only when the host activity implements ListLifecycleCallback; otherwise every lifecycle
     * notification is skipped.
     */
    private var lifecycleCallback: WeakReference<ListLifecycleCallback>? = null

    private lateinit var adapter: DiaryAdapter
    private val diaryViewModel: LoadingViewModel by activityViewModels()
    private val accountViewModel: AccountViewModel by activityViewModels()
    private val statsViewModel: DiaryViewModel by activityViewModels()
    /**
     * Starts as a default Account() and is replaced only through updateAccount.
     */
    @JvmField var account: Account = Account()

    /**
     * Always stores the new account, but rebuilds the adapter only when the previous index was not
     * -1 and the uid or index differs; for example, old (uid "a", index 0) to new ("a", 1)
     * rebuilds, while ("a", 0) to ("a", 0) returns early.
     */
    fun updateAccount(newAccount: Account) {
        val oldAccount = account
        account = newAccount
        if (oldAccount.index == -1) {
            return
        } else if (oldAccount.uid == newAccount.uid
            && oldAccount.index == newAccount.index) {
            return
        }

        ui.loadingCard.isVisible = true

        // A fresh adapter starts without the previous account's rows.
        adapter = DiaryAdapter(account, DiaryAdapter.ListMode.MONTHLY)
        adapter.listener = WeakReference(this)

        ui.list.adapter = adapter
    }


    /**
     * An empty picture map does nothing; an out-of-range index falls back to the first picture, so
     * with 3 pictures and index 5 the viewer opens on pictures[0].
     */
    override fun onDiaryPictureChanged(diary: Diary, pictureIndex: Int) {
        val activity = activity ?: return
        val pictures = diary.pictures.values.toTypedArray()

        if (pictures.isEmpty()) {
            return
        } else if (pictures.indices.contains(pictureIndex)) {
            PhotoViewActivity.start(activity, pictures, pictures[pictureIndex])
        } else {
            PhotoViewActivity.start(activity, pictures, pictures[0])
        }
    }

    override fun onItemInserted(position: Int, diary: Diary) {
        adapter.diaries.add(position, diary)
        adapter.notifyItemInserted(position)
        onEmptyChanged(false)
    }

    /**
     * The lambda runs only when the presenter chooses to invoke it; it resets the stats date,
     * shows loading, clears the rows and tells the host to start.
     */
    override fun onRangeChanged(from: DateTime, to: DateTime) {
        val dateRangeLoaded = ui.header.hasEntriesBetween(from.toDate(), to.toDate())
        presenter.refresh(account, from, to, dateRangeLoaded) {
            statsViewModel.currentDate = from
            ui.loadingCard.isVisible = true

            adapter.diaries.clear()
            adapter.notifyDataSetChanged()

            lifecycleCallback?.get()?.onStart2()
        }
    }

    override fun onDiaryClicked(diary: Diary) {
        // Does nothing when there is no non-empty account list or the fragment is detached.
        val accounts = accountViewModel.accounts.value?.takeIf { it.isNotEmpty() } ?: return
        val activity = activity ?: return

        AddEditDiaryActivity.startWithDiary(activity, accounts, account, diary)
    }

    override fun onEmptyChanged(empty: Boolean) {
        // Any emptiness report ends the loading state.
        ui.loadingCard.isVisible = false

        ui.emptyView.isVisible = empty
    }

    override fun onItemRemoved(position: Int) {
        adapter.diaries.removeAt(position)
        adapter.notifyItemRemoved(position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.takeIf { it is ListLifecycleCallback }?.run {
            lifecycleCallback = WeakReference(this as ListLifecycleCallback)
        }

        // The !! throws if the account LiveData has no value yet.
        updateAccount(accountViewModel.account.value!!)

        // Built unconditionally here because updateAccount can return before creating an adapter.
        adapter = DiaryAdapter(account, DiaryAdapter.ListMode.MONTHLY)
        adapter.listener = WeakReference(this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ui = DiaryListView(inflater.context)
        ui.header.delegate = WeakReference(this)
        ui.list.adapter = adapter

        return ui.root
    }

    override fun onDestroy() {
        presenter.release()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.callback = WeakReference(this)
        diaryViewModel.loading.observe(viewLifecycleOwner, LoadingObserver(this))
        accountViewModel.account.observe(viewLifecycleOwner, MultiCallback(this))
        statsViewModel.entryDates.observe(viewLifecycleOwner, app.callbacks.MultiCallback(this))
        statsViewModel.selectedDate.observe(viewLifecycleOwner, Dispatcher(this))

        // Scrolling down (dy > 0) sends onStop2; scrolling up or a zero delta sends onStart2.
        ui.list.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) lifecycleCallback?.get()?.onStop2()
                else lifecycleCallback?.get()?.onStart2()
            }
        })
    }

    /**
     * On a move, newPosition indexes the list after the removal; moving from 2 to 5 removes index
     * 2 and then inserts at 5 in the shortened list.
     */
    override fun onItemChanged(oldPosition: Int, newPosition: Int, diary: Diary) {
        if (oldPosition == newPosition) {
            adapter.diaries[newPosition] = diary
            adapter.notifyItemChanged(newPosition)
        } else {
            adapter.diaries.removeAt(oldPosition)
            adapter.notifyItemRemoved(oldPosition)

            adapter.diaries.add(newPosition, diary)
            adapter.notifyItemInserted(newPosition)
        }
    }

    /**
     * Appends rather than replaces; an empty result does not call onEmptyChanged, so the loading
     * card and empty view keep their current state.
     */
    override fun onResultsUpdated(diaries: List<Diary>, from: Date?, to: Date?) {
        adapter.diaries.addAll(diaries)
        adapter.notifyDataSetChanged()

        if (diaries.isNotEmpty()) {
            onEmptyChanged(false)
        }

        if (from != null && to != null) {
            val dateRangeLoaded = ui.header.hasEntriesBetween(from, to)

            // && binds tighter than ||, so onReset fires when no diaries came back but the header
            // reports entries, or when diaries came back but the header reports none.
            if (diaries.isEmpty() && dateRangeLoaded || diaries.isNotEmpty() && !dateRangeLoaded) {
                lifecycleCallback?.get()?.onReset()
            }
        }
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }
}
