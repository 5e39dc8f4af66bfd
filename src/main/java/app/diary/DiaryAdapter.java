/*
 * Binds diaries to list rows built by DiaryItemBinding. getItemViewType picks type 1 for diaries
 * with pictures, onCreateViewHolder shows the picture layout only for that type, and
 * onBindViewHolder fills the picture pager only when that layout is visible. Each diary's selected
 * picture page is kept in the diary's tag by DiaryPageChangeListener and restored on rebind. The
 * callback registered on a pager is kept in the pager's tag so a recycled row can drop it before
 * registering a new one. Events reach the screen through a weakly held DiaryActionListener.
 */
package app.diary;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.channel.AgeFormatter;
import app.locale.SelectedUidHolder;
import app.prefs.SelectedUidPrefs;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.Diary;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;

public final class DiaryAdapter extends RecyclerView.Adapter {
    public final Account account;
    /**
     * Chooses the date format shown in {@link #onBindViewHolder(RecyclerView.ViewHolder, int)}.
     */
    public final ListMode viewMode;
    /**
     * Item count, view types and bound rows all come from this list.
     */
    public ArrayList<Diary> diaries = new ArrayList<>();
    /**
     * Held weakly; a null reference or a collected listener makes row clicks do nothing.
     */
    public WeakReference<DiaryActionListener> listener;

    @Override
    public int getItemCount() {
        return diaries.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 means the diary has pictures; onCreateViewHolder treats any non-zero type as a
        // row with a visible picture layout.
        Diary diary = diaries.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(diary, "diaries[position]");
        if (!diary.getPictures().isEmpty()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DiaryViewHolder viewHolder = (DiaryViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // getOrNull yields null for an out-of-range position, and then nothing in the row is
        // bound.
        final Diary diary = kotlin.collections.CollectionsKt.getOrNull(this.diaries, position);
        if (diary != null) {
            int accountId = diary.getAccountIndex();
            // The entry's author, looked up by the diary's account index, supplies the name,
            // birthday and age shown below.
            final Account author = this.account.extractAccount(accountId);
            final DiaryItemBinding binding = viewHolder.binding;
            // The row click listener goes on the root's first child only when the selected diary
            // setting equals 2.
            if (SelectedUidPrefs.getDiary(SelectedUidHolder.INSTANCE) == 2) {
                View root = binding.root
                        .getChildAt(0);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "root.getChildAt(0)");
                root.setOnClickListener(new DiaryClickListener(
                /* adapter = */ this,
                /* diary = */ diary
                ));
            }
            // Only when the adapter's account index is 1000 does the row show the author's name
            // prefixed with '#' and a numeric birthday with year; otherwise the whole account
            // layout is hidden.
            if (this.account.getIndex() == 1000) {
                long millis = author.getBirthday().getTime();
                String formattedTime = DateUtils.formatDateTime(
                        /* context = */ binding.context,
                        /* millis = */ millis,
                        /* flags = */ DateUtils.FORMAT_SHOW_YEAR
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_NUMERIC_DATE);
                binding.nameText.setText("#" + author.getName());
                binding.birthdayText.setText(formattedTime);
                binding.accountLayout.setVisibility(View.VISIBLE);
            } else {
                binding.accountLayout.setVisibility(View.GONE);
            }
            TextView ageText = binding.ageText;
            Context context = binding.context;
            Date day = diary.getDate();
            // Three values fill format_age_container, all measured from the author to the entry's
            // date: age in months, in weeks, and in days.
            Object[] formatArgs = new Object[]{
                    AgeFormatter.formatAgeInMonths$default(
                            /* instance */ AgeFormatter
                                    .instance,
                            /* author */ author,
                            /* day */ day,
                            false,
                            4),
                    AgeFormatter.instance.formatAgeInWeeks(author, day),
                    AgeFormatter.instance.formatAgeInDays(author, day)};
            int stringResId = R.string.format_age_container;
            String title = context
                    .getResources()
                    .getString(stringResId, formatArgs);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "resources.getString(stringResId, *formatArgs)");
            ageText.setText(title);

            ViewPager2 pager = binding.pictureViewPager;
            // The visibility set in onCreateViewHolder from the view type decides this, so rows
            // without pictures skip all pager work.
            boolean currentVisibility = binding.pictureLayout.getVisibility() == View.VISIBLE;
            if (currentVisibility) {
                DiaryPictureAdapter pictureAdapter =
                        new DiaryPictureAdapter(
                        /* diary = */ diary,
                        /* listener = */ listener
                        );
                pager.setAdapter(pictureAdapter);
                binding.pageIndicator.setCount(diary
                        .getPictures().size());
                // The pager's tag holds the callback from this row's previous bind; unregistering
                // it stops paging here from writing page positions into the diary the row showed
                // before.
                Object savedPageTag = pager.getTag();
                ViewPager2.OnPageChangeCallback pageListener = null;
                if (savedPageTag instanceof ViewPager2.OnPageChangeCallback) {
                    pageListener = (ViewPager2.OnPageChangeCallback) savedPageTag;
                }
                if (pageListener != null) {
                    pager.unregisterOnPageChangeCallback(pageListener);
                }
                // The diary's tag holds its last selected page; for example, a tag of 2 jumps the
                // pager to page 2 without animation and marks indicator dot 2.
                Object lastIndexTag = diary.getTag();
                Number lastIndex = null;
                if (lastIndexTag instanceof Integer) {
                    lastIndex = (Integer) lastIndexTag;
                }
                if (lastIndex != null) {
                    int index = lastIndex.intValue();
                    pager.setCurrentItem(
                    /* item = */ index,
                    /* smoothScroll = */ false
                    );
                    binding.pageIndicator.setSelection(index);
                }
                DiaryPageChangeListener listener =
                        new DiaryPageChangeListener(
                        /* diary = */ diary
                        );
                // The new callback is registered and saved in the pager's tag so the next bind of
                // this recycled row can remove it.
                pager.registerOnPageChangeCallback(listener);
                pager.setTag(listener);
            }

            String message = diary.getMessage();
            // Leading and trailing whitespace of the message is trimmed before display.
            binding.messageText.setText(
                    kotlin.text.StringsKt.trim(message)
                            .toString());
            // DAILY rows show only the time; any other mode also shows the numeric date with year.
            if (viewMode == ListMode.DAILY) {
                binding.dateText.setText(DateUtils.formatDateTime(
                /* context = */ binding.context,
                /* millis = */ diary.getDate().getTime(),
                /* flags = */ DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_ABBREV_TIME));
            } else {
                binding.dateText.setText(DateUtils.formatDateTime(
                /* context = */ binding.context,
                /* millis = */ diary.getDate().getTime(),
                /* flags = */ DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_SHOW_YEAR
                        | DateUtils.FORMAT_ABBREV_TIME
                        | DateUtils.FORMAT_NUMERIC_DATE));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        DiaryItemBinding binding =
                new DiaryItemBinding(
                /* context = */ context);
        DiaryItemBinding viewBinding = binding;
        // Any non-zero view type counts as a picture row; onBindViewHolder later reads this
        // visibility to decide whether to set up the pager.
        boolean featured = (viewType != 0);
        viewBinding.pictureLayout.setVisibility((featured ? View.VISIBLE : View.GONE));
        return new DiaryViewHolder(
        /* binding = */ viewBinding);
    }

    public DiaryAdapter(
            Account account,
            ListMode viewMode) {
        super();
        // account must be non-null, while viewMode is not checked; a null mode falls into the
        // date-with-year branch.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "account");
        this.account = account;
        this.viewMode = viewMode;
    }

    public static final class DiaryViewHolder
            extends RecyclerView.ViewHolder {
        public final DiaryItemBinding binding;

        public DiaryViewHolder(DiaryItemBinding binding) {
            super(/* view = */ binding.root);
            this.binding = binding;
        }
    }

    public enum ListMode {
        DAILY,
        MONTHLY
    }
}
