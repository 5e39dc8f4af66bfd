/*
 * Feeds a RecyclerView with one row per account followed by a single "add baby" row, never more
 * than eight rows in total. The view type decides which layout a holder gets: 0 builds an
 * AccountItemLayout, and anything else builds an AddBabyItemLayout. Binding an account row fills
 * its bookmark, avatar, name, and two lines of birthday and age text. Binding any row also sets a
 * click handler that passes that row's account, or null for the add row, to a listener held
 * through a weak reference.
 */
package ui.babylist;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.t_2;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.main.MainActivity;

import app.channel.AgeFormatter;
import app.channel.ImageSize;
import app.locale.NotificationSettingsHolder;
import app.prefs.BabyInformationNotificationStoreKt;
import app.ui.DateConverter;
import app.ui.MediaUtilsKt;
import app.util.AppUtils;
import app.util2.MiscUtilsKt;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.DateTime;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import tasks.ResourceStrings;
import text.StringsKt2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class BabyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Optional; if it is null or its referent has been cleared, clicks are ignored.
     */
    public WeakReference<OnAccountClickListener> listener;
    /**
     * View type of the "add baby" row; account rows use 0.
     */
    public final int addBabyViewType = 1;
    /**
     * List order is display order: position i shows accounts.get(i).
     */
    public List<Account> accounts = new ArrayList<>();
    /**
     * Reset to the current time by refresh.
     */
    public DateTime today = new DateTime();

    public BabyListAdapter(MainActivity activity) {
        // The reference is created but not stored.
        new WeakReference<>(activity);
    }

    /**
     * Forces every visible row to rebind and records the current time in today.
     */
    public final void refresh() {
        this.notifyDataSetChanged();
        this.today = new DateTime();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add row, capped at eight: 3 accounts give 4 rows, 7 give 8 with
        // the add row last, and 8 or more give 8 account rows with no add row.
        return Math.min(8, this.accounts.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions inside the account indices get type 0 and the rest get the add type; with 3
        // accounts, positions 0 to 2 are accounts and 3 is the add row.
        return MediaUtilsKt.getIndices(this.accounts).contains(position) ? 0 : this.addBabyViewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only account rows need content; the add row's layout is static.
        if (holder instanceof AccountViewHolder) {
            Account account = this.accounts.get(position);
            AccountViewHolder viewHolder = (AccountViewHolder) holder;
            AccountItemLayout layout = viewHolder.layout;
            Context context = layout.context;
            ImageView bookmarkIcon = layout.bookmarkIcon;
            NotificationSettingsHolder prefs = NotificationSettingsHolder.INSTANCE;
            String uid = account.getUid();
            int index = account.getIndex();
            // The notification list is loaded again on every bind. A match needs both the uid and
            // the account index to agree, so two accounts sharing a uid are told apart by index.
            ArrayList<NotificationSettingsHolder.NotificationSetting> notifications =
                    BabyInformationNotificationStoreKt.loadNotifications(prefs);
            // The bookmark is shown when a notification exists for this account.
            boolean hasNotification = false;
            if (!notifications.isEmpty()) {
                Iterator<NotificationSettingsHolder.NotificationSetting> iterator = notifications.iterator();

                while (iterator.hasNext()) {
                    NotificationSettingsHolder.NotificationSetting setting = iterator.next();
                    if (Intrinsics.areEqual(setting.uid, uid) && setting.accountIndex == index) {
                        hasNotification = true;
                        break;
                    }
                }
            }
            // GONE, so a row without a notification gives up the icon's
            // space.
            bookmarkIcon.setVisibility(hasNotification ? View.VISIBLE : View.GONE);
            // The holder's ImageSize is passed as the requested avatar size.
            account.setAccountImage(viewHolder.layout.avatarView, viewHolder.avatar);
            viewHolder.layout.nameView.setText(account.getName());
            String birthday = DateUtils.formatDateTime(context, account.getBirthday().getTime(), 131092);
            AgeFormatter formatter = AgeFormatter.instance;
            Date now = new Date();
            // Age is measured from the birthday, moved forward by the account's month offset, to
            // now. Removing years from the period type puts the whole age into months and days, so
            // 3 years 4 months reads as 40 months.
            DateTime start = t_2.h(DateConverter.toDateTime(account.getBirthday())).plusMonths(account.getBirthdayOffset());
            Period period = new Period(start, DateConverter.toDateTime(now), PeriodType.yearMonthDay().withYearsRemoved());
            String ageText;
            // Under 36 months ageText stays null and the shorter four-argument format is used
            // instead of the five-argument one, which adds the age in years and months.
            if (period.getMonths() < 36) {
                ageText = null;
            } else {
                // For 40 months this passes 3 and 4, the whole years and the remaining months.
                Object[] args = {period.getMonths() / 12, period.getMonths() % 12};
                Context appContext = MiscUtilsKt.getCurrentApplication();
                Object[] formatArgs = Arrays.copyOf(args, 2);
                Resources resources = appContext.getResources();
                ageText = ResourceStrings.getFormattedString(formatArgs, formatArgs.length, resources,
                        R.string.format_age_month_over_36, "resources.getString(stringResId, *formatArgs)");
            }
            String fullString = ageText != null
                    ? ResourceStrings.getFormattedString(new Object[]{birthday, ageText,
                    AgeFormatter.formatAgeInMonths$default(formatter, account, null, true, 2),
                    AgeFormatter.formatAgeInWeeks$default(formatter, account, null, 2),
                    AgeFormatter.formatAgeInDays$default(formatter, account, null, 2)}, 5, context.getResources(),
                    R.string.format_birthday_age_multi_lines_over_36, "resources.getString(stringResId, *formatArgs)")
                    : ResourceStrings.getFormattedString(new Object[]{birthday,
                    AgeFormatter.formatAgeInMonths$default(formatter, account, null, false, 6),
                    AgeFormatter.formatAgeInWeeks$default(formatter, account, null, 2),
                    AgeFormatter.formatAgeInDays$default(formatter, account, null, 2)}, 4, context.getResources(),
                    R.string.format_birthday_age_multi_lines_under_36, "resources.getString(stringResId, *formatArgs)");
            // The chosen format should produce two lines: the first goes to the birthday view and
            // the second to the age view; a result with fewer than two lines makes get(1) fail.
            List<String> lines = StringsKt2.splitLines(fullString);
            viewHolder.layout.birthdayView.setText(lines.get(0));
            viewHolder.layout.ageView.setText(lines.get(1));
        }

        // Null for the trailing "add baby" item.
        Account account1 = CollectionsKt.getOrNull(this.accounts, position);
        View itemView = holder.itemView;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The listener is read at click time, so a listener set after binding still
                // receives clicks.
                WeakReference<OnAccountClickListener> reference = BabyListAdapter.this.listener;
                if (reference != null) {
                    OnAccountClickListener clickListener = reference.get();
                    if (clickListener != null) {
                        clickListener.onAccountClick(account1);
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 0 matches getItemViewType's account rows; every other value falls to the add row.
        if (viewType == 0) {
            Context context = parent.getContext();
            viewHolder = new AccountViewHolder(new AccountItemLayout(context));
        } else {
            Context context = parent.getContext();
            viewHolder = new AddBabyViewHolder(new AddBabyItemLayout(context));
        }

        return viewHolder;
    }

    public static final class AddBabyViewHolder extends RecyclerView.ViewHolder {
        public AddBabyViewHolder(AddBabyItemLayout layout) {
            super(layout.root);
        }
    }

    public static final class AccountViewHolder extends RecyclerView.ViewHolder {
        public final AccountItemLayout layout;
        /**
         * Requested avatar size of 90 by 90 dp, computed once per holder and reused by every bind.
         */
        public final ImageSize avatar;

        public AccountViewHolder(AccountItemLayout layout) {
            super(layout.root);
            this.layout = layout;
            this.avatar = new ImageSize(AppUtils.dpToPx(layout.context, 90), AppUtils.dpToPx(layout.context, 90));
        }
    }
}
