/*
 * Draws one home screen widget into a RemoteViews and publishes it. The constructor picks a layout
 * from the setting's skin and size, resets the four record rows to dashes and wires the launch and
 * configure taps. refresh is the usual entry: with no refreshTime it stamps the current time and,
 * when an account is given, caches account, settings and records as JSON under the widget id; it
 * then calls updateRecords to fill the header and rows, wires the refresh button and ends in
 * updateThumbnail, the only call that hands the views to AppWidgetManager.
 */
package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateUtils;
import android.widget.RemoteViews;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.appWidget.AppWidget4x1ConfigureActivity;
import com.briberix.www.parentingdiary.appWidget.AppWidget4x1Provider;
import com.briberix.www.parentingdiary.appWidget.AppWidget4x2ConfigureActivity;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord;
import com.briberix.www.parentingdiary.intro.IntroActivity;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.channel.AgeFormatter;
import app.channel.ImageSize;
import org.joda.time.Period;
import org.joda.time.DateTime;
import kotlin.collections.CollectionsKt;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import app.mivevo.RecordFormatter;
import app.locale.UnitHolder;
import app.locale.WidgetSettingsHolder;
import app.prefs.AppWidgetStoreKt;
import app.prefs.UnitFormatter;
import app.ui.ColorResolver;
import app.ui.DateConverter;
import app.ui.MediaUtilsKt;
import app.util.AppUtils;
import app.util.DisplayMetricsUtils;

public final class WidgetRenderer {
    public final Context context;
    public final WidgetSettingsHolder.WidgetSetting setting;
    /**
     * Built once by the constructor and changed in place by every later method; the launcher sees
     * it only when updateThumbnail passes it to AppWidgetManager.
     */
    public final RemoteViews views;

    public WidgetRenderer(Context context, WidgetSettingsHolder.WidgetSetting setting) {
        RemoteViews remoteViews;
        Intrinsics.checkNotNullParameter(setting, "setting");
        this.context = context;
        this.setting = setting;
        // Skin 0 selects the white layouts and any other skin the grey ones; size 0 selects 4x1
        // and any other size 4x2, e.g. skin 1 with size 0 gives app_widget_4x1_grey.
        if (setting.skin == 0) {
            if (setting.size == 0) {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget_4x1_white);
            } else {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget_4x2_white);
            }
        } else if (setting.size == 0) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget_4x1_grey);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget_4x2_grey);
        }
        this.views = remoteViews;
        // Each triple holds the title, status and content view ids of one of the four rows; this
        // list is used only to reset them below.
        List<Triple> viewIdList = MediaUtilsKt.listOfElements(new Triple[]{new Triple<>(Integer.valueOf((int) R.id.title1), Integer.valueOf((int) R.id.status1), Integer.valueOf((int) R.id.content1)), new Triple<>(Integer.valueOf((int) R.id.title2), Integer.valueOf((int) R.id.status2), Integer.valueOf((int) R.id.content2)), new Triple<>(Integer.valueOf((int) R.id.title3), Integer.valueOf((int) R.id.status3), Integer.valueOf((int) R.id.content3)), new Triple<>(Integer.valueOf((int) R.id.title4), Integer.valueOf((int) R.id.status4), Integer.valueOf((int) R.id.content4))});
        // The same transparency becomes the image alpha of both background and bookmark indicator,
        // so ImageView's 0 to 255 alpha range applies.
        remoteViews.setInt(R.id.background, "setImageAlpha", setting.transparency);
        remoteViews.setInt(R.id.bookmarkIndicator, "setImageAlpha", setting.transparency);
        // Every row starts as a dash with no status bitmap, which stays for any part updateRecords
        // leaves untouched.
        for (Triple viewIds : viewIdList) {
            remoteViews.setTextViewText(((Number) viewIds.getFirst()).intValue(), "-");
            remoteViews.setImageViewBitmap(((Number) viewIds.getSecond()).intValue(), null);
            remoteViews.setTextViewText(((Number) viewIds.getThird()).intValue(), "-");
        }
        // Hides the progress view (8 is View.GONE) and shows the configuration button (0 is
        // View.VISIBLE).
        remoteViews.setViewVisibility(R.id.progress, 8);
        remoteViews.setViewVisibility(R.id.configuration, 0);
        // Tapping the background opens IntroActivity's launch intent; its request code -1 is the
        // same for every widget.
        remoteViews.setOnClickPendingIntent(R.id.background, PendingIntent.getActivity(context, -1, IntroActivity.createLaunchIntent(context), 167772160));
        Intent intent = setting.size == 0 ? new Intent(context, AppWidget4x1ConfigureActivity.class) : new Intent(context, AppWidget4x2ConfigureActivity.class);
        // The key is the value of AppWidgetManager.EXTRA_APPWIDGET_ID, so the configure activity
        // can tell which widget opened it.
        intent.putExtra("appWidgetId", setting.widgetId);
        // The request code -(widgetId + 10000), e.g. -10007 for widget 7, keeps each widget's
        // configure PendingIntent apart, since PendingIntents differing only in extras would be
        // shared and carry one appWidgetId.
        remoteViews.setOnClickPendingIntent(R.id.configuration, PendingIntent.getActivity(context, -(setting.widgetId + 10000), intent, 167772160));
    }

    /**
     * A null refreshTime marks freshly loaded data; a given refreshTime is shown as is and nothing
     * is cached. A null account skips caching, the refresh button and the thumbnail but still
     * publishes the error state.
     */
    public final void refresh(Account account, List<MiveVoSetting> settings, List<? extends Object> records, Long refreshTime) {
        // The catch sends any throwable, including the checked JSONException that JSONObject.put
        // declares, through rethrow, so this method needs no throws clause.
        try {
            Intrinsics.checkNotNullParameter(settings, "settings");
            Intrinsics.checkNotNullParameter(records, "records");
            Long time = refreshTime;
            if (time == null) {
                time = Long.valueOf(new Date().getTime());
                if (account != null) {
                    int widgetId = this.setting.widgetId;
                    long savedTime = time.longValue();
                    // Cache the data shown by this widget under its id
                    JSONObject json = new JSONObject();
                    json.put("account", account.getJson());
                    JSONArray settingArray = new JSONArray();
                    Iterator<MiveVoSetting> settingIterator = settings.iterator();
                    while (settingIterator.hasNext()) {
                        settingArray.put(settingIterator.next().getJson());
                    }
                    json.put("settings", settingArray);
                    JSONArray recordArray = new JSONArray();
                    // Records that are neither MiveVo nor TemperatureRecord, null included, are
                    // stored as JSONObject.NULL so each array index keeps matching the row index
                    // updateRecords uses.
                    for (Object record : records) {
                        if (record instanceof MiveVo) {
                            recordArray.put(((MiveVo) record).getJson());
                            continue;
                        }
                        if (record instanceof TemperatureRecord) {
                            recordArray.put(((TemperatureRecord) record).getJson());
                            continue;
                        }
                        recordArray.put(JSONObject.NULL);
                    }
                    json.put("records", recordArray);
                    json.put("refreshTime", savedTime);
                    SharedPreferences.Editor editor = AppWidgetStoreKt.getCachePrefs().edit();
                    Intrinsics.checkNotNullExpressionValue(editor, "editor");
                    // Keyed by the widget id in decimal, e.g. "42", so each save replaces that
                    // widget's earlier entry; apply writes in the background.
                    editor.putString(String.valueOf(widgetId), json.toString());
                    editor.apply();
                }
            }
            // time is non-null here: either the caller's value or the current time set above.
            updateRecords(account, settings, records, time.longValue());
            // Only a loaded account gets a working refresh button: the icon is shown, the spinner
            // set invisible (4), and a tap on refreshFrame broadcasts the custom update action to
            // AppWidget4x1Provider with request code -1000, shared by all widgets.
            if (account != null) {
                Intent intent = new Intent(this.context, AppWidget4x1Provider.class);
                intent.setAction("com.briberix.www.parentingdiary.action.APPWIDGET_UPDATE");
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, -1000, intent, 167772160);
                RemoteViews remoteViews = this.views;
                remoteViews.setViewVisibility(R.id.refresh, 0);
                remoteViews.setViewVisibility(R.id.refreshProgress, 4);
                remoteViews.setOnClickPendingIntent(R.id.refreshFrame, pendingIntent);
            }
            // Must stay last, as it publishes everything set above.
            updateThumbnail(account);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * With no account the content frame is hidden and an error text shown, leaving the rows as the
     * constructor reset them. Otherwise it writes the header, then fills row i from
     * latestRecordTypes[i] and records[i], so records needs at least as many entries as there are
     * types and at most four types fit the four rows.
     */
    public final void updateRecords(Account account, List<MiveVoSetting> settings, List<? extends Object> records, long refreshTime) {
        // Before is used for the temperature row and for finished records in the 4x1 layout.
        RecordFormatter.TimeMode timeMode = RecordFormatter.TimeMode.Before;
        if (account == null) {
            RemoteViews remoteViews = this.views;
            remoteViews.setViewVisibility(R.id.contentFrame, 4);
            remoteViews.setViewVisibility(R.id.error, 0);
            remoteViews.setTextViewText(R.id.error, this.context.getString(R.string.error_msg_cannot_load_child_information));
            return;
        }
        RemoteViews remoteViews = this.views;
        // Here the first id of each triple is the row's icon, not its title as in the constructor.
        List<Triple> viewIdList = MediaUtilsKt.listOfElements(new Triple[]{new Triple<>(Integer.valueOf((int) R.id.icon1), Integer.valueOf((int) R.id.status1), Integer.valueOf((int) R.id.content1)), new Triple<>(Integer.valueOf((int) R.id.icon2), Integer.valueOf((int) R.id.status2), Integer.valueOf((int) R.id.content2)), new Triple<>(Integer.valueOf((int) R.id.icon3), Integer.valueOf((int) R.id.status3), Integer.valueOf((int) R.id.content3)), new Triple<>(Integer.valueOf((int) R.id.icon4), Integer.valueOf((int) R.id.status4), Integer.valueOf((int) R.id.content4))});
        String string = this.context.getString(R.string.format_age_container);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.format_age_container)");
        AgeFormatter ageFormatter = AgeFormatter.instance;
        // Age is shown in months, weeks and days at once, filled into format_age_container.
        String age = String.format(string, AgeFormatter.formatAgeInMonths$default(ageFormatter, account, null, false, 6), AgeFormatter.formatAgeInWeeks$default(ageFormatter, account, null, 2), AgeFormatter.formatAgeInDays$default(ageFormatter, account, null, 2));
        Intrinsics.checkNotNullExpressionValue(age, "format(format, *args)");
        remoteViews.setViewVisibility(R.id.contentFrame, 0);
        remoteViews.setViewVisibility(R.id.error, 8);
        // The bookmark is amber with skin 0 and brown otherwise; the refresh and configure icons
        // take the skin's tint from getTintColor.
        remoteViews.setInt(R.id.bookmarkIndicator, "setColorFilter", ColorResolver.resolveColor(this.context, this.setting.skin == 0 ? R.color.amber_500 : R.color.brown_500));
        remoteViews.setInt(R.id.refresh, "setColorFilter", WidgetRenderer.getTintColor(this));
        remoteViews.setInt(R.id.configurationImage, "setColorFilter", WidgetRenderer.getTintColor(this));
        String name = account.getName();
        // 4x1 fits name and age into one line; 4x2 shows name with birthday, age on its own, and
        // the refresh time as an updated label.
        if (this.setting.size == 0) {
            String string2 = this.context.getString(R.string.format_name_birthday, name, age);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri…name_birthday, name, age)");
            remoteViews.setTextViewText(R.id.nameAge, string2);
        } else {
            String birthday = DateUtils.formatDateTime(this.context, account.getBirthday().getTime(), 131092);
            String string3 = this.context.getString(R.string.format_name_birthday, name, birthday);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.stri…hday, name, birthdayText)");
            remoteViews.setTextViewText(R.id.name, string3);
            remoteViews.setTextViewText(R.id.age, age);
            // refreshTime is the time refresh stamped or was given, so cached data shows when it
            // was loaded, not when it was drawn.
            String updatedText = DateUtils.formatDateTime(this.context, refreshTime, 147477);
            Context context = this.context;
            String string4 = context.getResources().getString(R.string.format_updated, Arrays.copyOf(new Object[]{updatedText}, 1));
            Intrinsics.checkExpressionValueIsNotNull(string4, "resources.getString(stringResId, *formatArgs)");
            remoteViews.setTextViewText(R.id.refreshText, string4);
        }
        int index = 0;
        for (Object type : this.setting.latestRecordTypes) {
            int nextIndex = index + 1;
            // index only turns negative if the int counter wraps, in which case it throws instead
            // of indexing with a negative value.
            if (index < 0) {
                MediaUtilsKt.throwIndexOverflow();
            }
            int recordType = ((Number) type).intValue();
            int iconViewId = ((Number) viewIdList.get(index).getFirst()).intValue();
            int statusViewId = ((Number) viewIdList.get(index).getSecond()).intValue();
            int contentViewId = ((Number) viewIdList.get(index).getThird()).intValue();
            RecordFormatter recordFormatter = RecordFormatter.INSTANCE;
            remoteViews.setImageViewBitmap(iconViewId, recordFormatter.getIcon(recordType, CollectionsKt.elementAt(records, index), settings));
            // Type 1 is the temperature row: no status icon; 4x1 shows time since the measurement,
            // 4x2 the formatted temperature, and a missing or non-temperature record shows a dash.
            if (recordType == 1) {
                remoteViews.setImageViewBitmap(statusViewId, null);
                Object temperatureItem = records.get(index);
                if (!(temperatureItem instanceof TemperatureRecord)) {
                    temperatureItem = null;
                }
                TemperatureRecord temperatureRecord = (TemperatureRecord) temperatureItem;
                if (temperatureRecord == null) {
                    remoteViews.setTextViewText(contentViewId, "-");
                } else {
                    if (this.setting.size == 0) {
                        String formattedTime = recordFormatter.formatShortPeriod(1, timeMode, new Period(DateConverter.toDateTime(temperatureRecord.getDate()), new DateTime()), null);
                        remoteViews.setTextViewText(contentViewId, formattedTime == null ? "-" : formattedTime);
                    } else {
                        String formattedText = recordFormatter.formatTemperature(temperatureRecord);
                        remoteViews.setTextViewText(contentViewId, formattedText == null ? "-" : formattedText);
                    }
                }
            } else {
                // Every other type expects a MiveVo at this index; anything else clears the status
                // icon and shows a dash.
                Object livingItem = records.get(index);
                if (!(livingItem instanceof MiveVo)) {
                    livingItem = null;
                }
                MiveVo miveVo = (MiveVo) livingItem;
                if (miveVo == null) {
                    remoteViews.setImageViewBitmap(statusViewId, null);
                    remoteViews.setTextViewText(contentViewId, "-");
                } else {
                    // The status icon is sized 13sp on 4x1 and 14sp on 4x2, tinted for the skin.
                    remoteViews.setImageViewBitmap(statusViewId, recordFormatter.createStatusIcon(miveVo, this.setting.size == 0 ? AppUtils.spToPx(this.context, 13) : AppUtils.spToPx(this.context, 14), getTintColor(this)));
                    if (this.setting.size == 0) {
                        RecordFormatter.TimeMode timeMode2;
                        Period period;
                        DateTime endTime = new DateTime();
                        // A finished record (end time set, not paused) shows time since its
                        // reference time with Before; getReferenceTime must not be null here, or
                        // checkNotNull throws.
                        if (miveVo.getPauseTime() == null && miveVo.getEndTime() != null) {
                            Object zero = Period.ZERO;
                            Date date = recordFormatter.getReferenceTime(miveVo);
                            Intrinsics.checkNotNull(date);
                            DateTime from = DateConverter.toDateTime(date);
                            period = new Period(from, endTime);
                            timeMode2 = timeMode;
                        } else {
                            // Running or paused records show duration: now minus start, minus
                            // every recorded pause, minus the current pause so far. E.g. started
                            // 60 min ago, earlier pauses 10 min, paused 5 min ago: 60 − 10 − 5 =
                            // 45 min in Pause mode; without a current pause the mode is For.
                            timeMode2 = miveVo.getPauseTime() != null ? RecordFormatter.TimeMode.Pause : RecordFormatter.TimeMode.For;
                            long elapsedTime = endTime.getMillis() - miveVo.getStartTime().getTime();
                            Iterator<Long> it = miveVo.getAllPauseTimes().iterator();
                            while (it.hasNext()) {
                                elapsedTime -= it.next().longValue();
                            }
                            if (miveVo.getPauseTime() != null) {
                                elapsedTime -= endTime.getMillis() - miveVo.getPauseTime().getTime();
                            }
                            period = new Period(elapsedTime);
                        }
                        int miveVoType = miveVo.getStatus();
                        MiveVo.Companion companion = MiveVo.Companion;
                        // Bottle and pumping types append a feeding amount, baby foods a food
                        // amount, and any other status no amount.
                        String formattedRecord = recordFormatter.formatShortPeriod(100, timeMode2, period, miveVoType == companion.getBOTTLE_BREAST_MILK() || miveVoType == companion.getBOTTLE_POWDERED_MILK() || miveVoType == companion.getBREAST_PUMPING_LEFT() || miveVoType == companion.getBREAST_PUMPING_RIGHT() ? UnitFormatter.formatFeedingAmount(UnitHolder.INSTANCE, miveVo.getAmount()) : miveVoType == companion.getBABY_FOODS() ? UnitFormatter.formatBabyFoodsAmount(UnitHolder.INSTANCE, miveVo.getAmount()) : null);
                        remoteViews.setTextViewText(contentViewId, formattedRecord == null ? "-" : formattedRecord);
                    } else {
                        // 4x2 shows the full record text from formatRecord instead of a period.
                        String formattedText2 = recordFormatter.formatRecord(miveVo);
                        remoteViews.setTextViewText(contentViewId, formattedText2 == null ? "-" : formattedText2);
                    }
                }
            }
            index = nextIndex;
        }
    }

    /**
     * The thumbnail is 40dp square on 4x1 and 64dp on 4x2, e.g. 64 × density 3.0 = 192 px. The
     * views are pushed to AppWidgetManager even without an account, so the error state also
     * reaches the screen.
     */
    public final void updateThumbnail(Account account) {
        if (account != null) {
            int thumbnailSize = (int) ((this.setting.size == 0 ? 40 : 64) * DisplayMetricsUtils.getDisplayMetrics(this.context, "resources").density);
            this.views.setImageViewBitmap(R.id.userProfile, account.getAccountThumbnail(new ImageSize(thumbnailSize, thumbnailSize)));
        }
        AppWidgetManager.getInstance(this.context).updateAppWidget(this.setting.widgetId, this.views);
    }

    /**
     * Skin 0 gets grey_900; any other skin gets -1, the ARGB int with every bit set, which is
     * opaque white.
     */
    public static final int getTintColor(WidgetRenderer widgetRenderer) {
        return widgetRenderer.setting.skin == 0 ? ColorResolver.resolveColor(widgetRenderer.context, R.color.grey_900) : -1;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves unchanged and the
        // declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
