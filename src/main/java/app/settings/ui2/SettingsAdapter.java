/*
 * Feeds up to ten rows of per-account notification settings into a RecyclerView. Each item is a
 * triple of an account, its record list and its NotificationSetting; onCreateViewHolder builds a
 * SettingRow, and onBindViewHolder fills it with avatar, name, birth date and age, writes the
 * stored record types into the option labels, and wires click and switch listeners back to that
 * same NotificationSetting. The setting object is shared state: the listeners change it, and the
 * next bind of that position reads it back.
 */
package app.settings.ui2;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.AgeFormatter;
import app.channel.ImageSize;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import app.extensions.TextFadeHelper;

import images.OvalImageView;

import app.mivevo.RecordFormatter;

import app.locale.NotificationSettingsHolder.NotificationSetting;

import kotlin.Triple;

import kotlin.collections.CollectionsKt;

import tasks.ResourceStrings;

import app.util.DisplayMetricsUtils;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

public final class SettingsAdapter extends RecyclerView.Adapter {
    /**
     * Public and changed directly by callers; nothing here raises change notifications, so callers
     * must notify the adapter after altering it.
     */
    public ArrayList<Triple<Account, List<MiveVoSetting>, NotificationSetting>> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        // Caps the list at ten rows: 12 items show 10, 3 show 3; items past index 9 are never
        // bound.
        return Math.min(items.size(), 10);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingViewHolder viewHolder = (SettingViewHolder) holder;
        Account account = items.get(position).getFirst();
        List<MiveVoSetting> records = items.get(position).getSecond();
        NotificationSetting setting = items.get(position).getThird();
        SettingRow row = viewHolder.row;
        // Birth date with year and abbreviated month, formatted by DateUtils for the row's locale.
        String longDate = DateUtils.formatDateTime(row.context, account.getBirthday().getTime(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
        Context context = row.context;
        Object[] ageArgs = new Object[3];
        AgeFormatter ageFormatter = AgeFormatter.instance;
        boolean defaultChecked = false;
        // Age is given three ways, in months, weeks and days, and the three strings fill
        // format_age_container in that order.
        ageArgs[0] = AgeFormatter.formatAgeInMonths$default(ageFormatter, account, null, false, 6);
        ageArgs[1] = AgeFormatter.formatAgeInWeeks$default(ageFormatter, account, null, 2);
        ageArgs[2] = AgeFormatter.formatAgeInDays$default(ageFormatter, account, null, 2);
        String displayAge = ResourceStrings.getFormattedString(ageArgs, 3, context.getResources(), R.string.format_age_container,
                "resources.getString(stringResId, *formatArgs)");
        OvalImageView avatar = row.avatar;
        float avatarSize = 28;
        account.setAccountImage(avatar,
                new ImageSize((int) (DisplayMetricsUtils.getDisplayMetrics(row.context, "resources").density * avatarSize),
                (int) (avatarSize * DisplayMetricsUtils.getDisplayMetrics(row.context, "resources").density)));
        TextView nameView = row.nameView;
        Context nameContext = row.context;
        TextFadeHelper.fadeInText(nameView,
                ResourceStrings.getFormattedString(new Object[]{account.getName(), longDate}, 2, nameContext.getResources(),
                R.string.format_name_birthday, "resources.getString(stringResId, *formatArgs)"), 0.0F, 0, 0.0F, 14);
        row.birthdayView.setText(displayAge);
        // Each entry is a record type id, and entry i goes to option label i, so the list must
        // hold no more than four entries.
        List latestRecordTypes = setting.latestRecordTypes;
        int size = latestRecordTypes.size();
        int lastIndex = CollectionsKt.getLastIndex(latestRecordTypes);
        // Fails if the record types change while the option views are filled in
        bindOptions: {
            // An empty list gives lastIndex -1 and skips the loop, leaving the labels' text and
            // tags as they were.
            if (lastIndex >= 0) {
                int index = 0;
                // The size is rechecked before each read; reaching lastIndex exits the labeled
                // block, so the throw below happens only when the size has changed.
                while (latestRecordTypes.size() == size) {
                    int recordType = ((Number) latestRecordTypes.get(index)).intValue();
                    String formattedRecord = RecordFormatter.INSTANCE.getTitle(recordType, records);
                    TextView view = row.optionViews.get(index);
                    view.setTag(Integer.valueOf(recordType));
                    view.setText(formattedRecord);
                    if (index == lastIndex) {
                        break bindOptions;
                    }
                    index++;
                }
                throw new ConcurrentModificationException();
            }
        }
        Iterator<TextView> iterator = row.optionViews.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            TextView view = iterator.next();
            int nextIndex = index + 1;
            // Guards against the position counter wrapping past the int maximum; with four labels
            // it cannot trigger.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Each label gets a fresh listener holding its position, so label 2 edits slot 2 of
            // latestRecordTypes; replacing listeners on every bind drops those from the row's
            // previous account.
            view.setOnClickListener(new OptionClickListener(row, records, view, setting, index));
            index = nextIndex;
        }
        Boolean checked = null;
        SwitchCompat toggle = row.toggle;
        Object extra = setting.extra;
        // extra counts only when it holds a Boolean; anything else, including null, shows the
        // switch as off.
        if (extra instanceof Boolean) {
            checked = (Boolean) extra;
        }
        // The old listener from a recycled row is detached here, so setting the checked
        // state cannot write into the previous account's setting before the new listener replaces it.
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(checked != null ? checked.booleanValue() : defaultChecked);
        row.toggle.setOnCheckedChangeListener(new SettingCheckListener(setting));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        SettingRow row = new SettingRow(context);
        return new SettingViewHolder(row);
    }

    public static final class SettingViewHolder extends RecyclerView.ViewHolder {
        public final SettingRow row;

        public SettingViewHolder(SettingRow row) {
            super(row.root);
            this.row = row;
        }
    }
}
