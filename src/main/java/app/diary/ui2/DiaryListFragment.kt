/*
 * Shows a day-by-day list of diary entries under a calendar and keeps that list in step with
 * change callbacks and activity-scoped view models. onCreate takes the current account from
 * AccountViewModel and builds the adapter. onCreateView builds DiaryListUi and attaches the
 * adapter. onViewCreated then connects the presenter callback, the scroll listener, the calendar
 * listener and four LiveData observers bound to the view lifecycle. The item callbacks change
 * adapter.diaries in place and notify the matching positions, so each index they receive must
 * refer to the list as it stands at that moment.
 */
package app.diary.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.calendar.DateChangeListener
import app.calendar.DateSelectedListener
import app.diary.DiaryActionListener
import app.diary.DiaryAdapter
import app.diary.async.DiaryViewModel
import app.tasks.ActionCallback
import app.tasks3.TaskCallback
import app.inputcontent.CallbackHandler
import app.util2.toLocalDate
import account.viewmodel.AccountViewModel
import account.viewmodel.LoadingViewModel
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.firestore.Diary
import com.briberix.www.parentingdiary.diary.AddEditDiaryActivity
import com.briberix.www.parentingdiary.photo.PhotoViewActivity
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.lang.ref.WeakReference
import java.util.Date

class DiaryListFragment : Fragment(), DiaryChangeCallback, DiaryActionListener {
    private lateinit var adapter: DiaryAdapter
    lateinit var ui: DiaryListUi

    val presenter by lazy { DiaryCacheObserver() }
    /**
     * Set only when the hosting activity implements ListLifecycleCallback; while it is null, every
     * call through it is skipped.
     */
    private var listener: WeakReference<ListLifecycleCallback>? = null

    private val diaryViewModel: LoadingViewModel by activityViewModels()
    private val accountViewModel: AccountViewModel by activityViewModels()
    private val rangeViewModel: DiaryViewModel by activityViewModels()
    @JvmField var account: Account = Account()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity is ListLifecycleCallback) {
            listener = WeakReference(activity as ListLifecycleCallback)
        }

        // The activity-scoped account must already hold a value when the fragment is created,
        // because !! throws on null.
        setAccount(accountViewModel.account.value!!)
        adapter = DiaryAdapter(account, DiaryAdapter.ListMode.DAILY)
        adapter.listener = WeakReference(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ui = DiaryListUi(inflater.context)
        ui.calendarView.setRootView(WeakReference(ui.root as ViewGroup))
        ui.recyclerView.adapter = adapter
        return ui.root
    }

    override fun onDestroy() {
        // The presenter is released in onDestroy, not onDestroyView; it only holds the fragment
        // through the weak reference set in onViewCreated.
        presenter.release()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.callback = WeakReference(this)

        // A positive dy (the list scrolling toward later items) calls onStop2; any other dy,
        // including 0, calls onStart2.
        ui.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    listener?.get()?.onStop2()
                } else {
                    listener?.get()?.onStart2()
                }
            }
        })

        ui.calendarView.setOnDateChangedListener(DateSelectedListener(this))
        // Each observer receives this fragment and is bound to viewLifecycleOwner, so it stops
        // delivering once the view is destroyed.
        diaryViewModel.loading.observe(viewLifecycleOwner, CallbackHandler(this))
        accountViewModel.account.observe(viewLifecycleOwner, DateChangeListener(this))
        rangeViewModel.entryDates.observe(viewLifecycleOwner, ActionCallback(this))
        rangeViewModel.selectedDate.observe(viewLifecycleOwner, TaskCallback(this))
    }

    fun setAccount(account: Account) {
        val old = this.account
        this.account = account
        if (old.index == -1) {
            // No account was set before, so there is nothing to rebuild
            return
        }
        // The adapter is rebuilt only when uid or index differs. For example, the same uid with
        // index going from 0 to 1 rebuilds it, while an identical account is only stored. The
        // progress card then stays visible until onEmptyChanged hides it.
        if (old.uid != account.uid || old.index != account.index) {
            ui.progressCard.visibility = View.VISIBLE
            adapter = DiaryAdapter(account, DiaryAdapter.ListMode.DAILY)
            adapter.listener = WeakReference(this)
            ui.recyclerView.adapter = adapter
        }
    }

    override fun onItemChanged(from: Int, to: Int, diary: Diary) {
        // For a move, the item is removed before it is inserted, so to is a position in the
        // shortened list. For example, from 2 to 0 takes the item out at 2 and puts it back in at
        // 0.
        if (from == to) {
            adapter.diaries[to] = diary
            adapter.notifyItemChanged(to)
        } else {
            adapter.diaries.removeAt(from)
            adapter.notifyItemRemoved(from)
            adapter.diaries.add(to, diary)
            adapter.notifyItemInserted(to)
        }
    }

    override fun onItemInserted(index: Int, diary: Diary) {
        adapter.diaries.add(index, diary)
        adapter.notifyItemInserted(index)
        // An insertion always means the list is not empty any more.
        onEmptyChanged(false)
    }

    override fun onItemRemoved(index: Int) {
        adapter.diaries.removeAt(index)
        adapter.notifyItemRemoved(index)
    }

    override fun onEmptyChanged(empty: Boolean) {
        // Any emptiness report ends the loading state, whether the list is empty or not.
        ui.progressCard.visibility = View.GONE
        if (empty) {
            ui.emptyView.visibility = View.VISIBLE
        } else {
            ui.emptyView.visibility = View.GONE
        }
    }

    override fun onResultsUpdated(diaries: List<Diary>, from: Date?, to: Date?) {
        val dateStart = from
        val dateEnd = to

        // Add all diaries to adapter
        adapter.diaries.addAll(diaries)
        // The whole list is refreshed because the range that was appended is not tracked.
        adapter.notifyDataSetChanged()

        // Hide the empty view once results arrive
        if (diaries.isNotEmpty()) {
            onEmptyChanged(false)
        }

        if (dateStart != null && dateEnd != null) {
            val hasEntries = ui.calendarView.hasEntryBetween(dateStart, dateEnd)
            // Reset happens when exactly one of "results are non-empty" and "calendar has an entry
            // in the range" holds. For example, 3 diaries with no calendar entry between the dates
            // triggers onReset.
            if (diaries.isEmpty() && hasEntries || diaries.isNotEmpty() && !hasEntries) {
                // Results disagree with the calendar's entries
                listener?.get()?.onReset()
            }
        }
    }

    override fun onDiaryPictureChanged(diary: Diary, pictureIndex: Int) {
        val activity = activity ?: return

        val pictureUrls = diary.pictures.values.toTypedArray()
        if (pictureUrls.isEmpty()) return

        // An index outside the picture list falls back to the first picture. For example, index 5
        // with 2 pictures opens pictureUrls[0].
        if (pictureUrls.indices.contains(pictureIndex)) {
            PhotoViewActivity.startWithPictures(activity, pictureUrls, pictureUrls[pictureIndex])
        } else {
            PhotoViewActivity.startWithPictures(activity, pictureUrls, pictureUrls[0])
        }
    }

    override fun onDiaryClicked(diary: Diary) {
        // A null or empty accounts list returns without opening the editor.
        val accounts = accountViewModel.accounts.value?.ifEmpty { null }?: return
        val activity = activity ?: return
        AddEditDiaryActivity.startWithDiary(activity, accounts, account, diary)
    }

    /**
     * A function object that, when invoked, stores the picked day as initialDate, clears the shown
     * list behind the progress card and calls onStart2.
     */
    class DateSelectedAction(private val fragment: DiaryListFragment, private val day: CalendarDay) : () -> Unit {
        override fun invoke() {
            fragment.rangeViewModel.initialDate = day.toLocalDate()

            fragment.ui.progressCard.visibility = View.VISIBLE
            fragment.adapter.diaries.clear()
            fragment.adapter.notifyDataSetChanged()

            fragment.listener?.get()?.onStart2()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
