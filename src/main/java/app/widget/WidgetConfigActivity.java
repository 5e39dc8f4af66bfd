/*
 * Configuration screen for one app widget. onCreate reads the widget id from saved state or the
 * launching intent and requires a signed-in Firebase user. It fills the SkinnableAppWidget
 * controls from the stored setting for that id, or from defaults, then starts an asynchronous
 * Firestore read whose chained result goes to TaskResultHandler. bindAccount shows an account's
 * image, name and age in the preview, and the save and cancel buttons are wired to listeners that
 * receive this activity.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.util.ArrayList;
import java.util.List;

import app.channel.AgeFormatter;
import app.channel.ImageSize;
import app.data.firestore.AccountListener;
import app.data.firestore.FirestoreProvider;
import app.locale.WidgetSettingsHolder;
import app.parsing.AccountLoader;
import com.google.firebase.FirebaseApp;
import app.prefs.AppWidgetStoreKt;
import app.tasks.TaskContinuation;
import app.ui.ColorResolver;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import tasks.ResourceStrings;

public class WidgetConfigActivity extends ParentingDiaryBaseActivity implements AccountListener {

    // Constants
    public static final int MODE_DEFAULT = 0;

    // Member
    public final int mode;
    /**
     * Built on the first getBinding call rather than in the constructor, so the activity is a
     * usable Context by then; later calls return the same instance built for this mode.
     */
    private final Lazy<SkinnableAppWidget> binding;
    public Account account;
    public ArrayList<Pair<Account, List<MiveVoSetting>>> accountEntries = new ArrayList<>();

    /**
     * Stored setting whose widgetId matches appWidgetId, or null for a widget with no saved
     * setting, which makes onCreate apply defaults.
     */
    public WidgetSettingsHolder.WidgetSetting selectedSetting;
    /**
     * Non-zero once onCreate passes its checks; written to the saved state so a recreated activity
     * finds the same widget.
     */
    public int appWidgetId;

    /**
     * MODE_DEFAULT makes bindAccount use a 40dp image and one combined name/age text; any other
     * value uses a 64dp image and separate name and age views.
     */
    public WidgetConfigActivity(int mode) {
        this.mode = mode;
        binding = LazyKt.lazy(new Function0<SkinnableAppWidget>() {
            @Override
            public SkinnableAppWidget invoke() {
                return new SkinnableAppWidget(WidgetConfigActivity.this, WidgetConfigActivity.this.mode);
            }
        });
        account = new Account();
    }

    public final SkinnableAppWidget getBinding() {
        return binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            // The orientation stays unchanged when the request is rejected
        }

        Window window = getWindow();
        // The window ignores setStatusBarColor unless it draws the system bar backgrounds, so the
        // transparent status bar depends on this flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setBackgroundDrawable(new ColorDrawable(ColorResolver.resolveColor(this, R.color.colorDivider)));

        FirebaseApp.initializeApp(this);

        // Saved state comes first so a recreated activity reuses the id from onSaveInstanceState;
        // on first launch the intent extras hold it.
        Bundle args = savedInstanceState;
        if (args == null) {
            args = getIntent().getExtras();
        }

        if (args != null) {
            // 0 is AppWidgetManager.INVALID_APPWIDGET_ID and also the fallback for a missing key,
            // so either case closes the screen without configuring anything.
            int widgetId = args.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
            if (widgetId != 0) {
                appWidgetId = widgetId;
            } else {
                finish();
                return;
            }
        } else {
            finish();
            return;
        }

        // The uid forms the Firestore document path below; without it the user sees an error toast
        // and the screen closes.
        final String uid = FirebaseAuth.getInstance().getUid();
        if (uid == null) {
            Toast.makeText(this, R.string.error_msg_need_auth, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        WidgetSettingsHolder.WidgetSetting found = null;
        for (WidgetSettingsHolder.WidgetSetting widgetSetting : AppWidgetStoreKt.loadWidgets(WidgetSettingsHolder.INSTANCE)) {
            if (widgetSetting.widgetId == appWidgetId) {
                found = widgetSetting;
                break;
            }
        }
        selectedSetting = found;

        setContentView(getBinding().getRoot());
        getBinding().positiveButton.setOnClickListener(new SaveConfigClickListener(this));
        getBinding().negativeButton.setOnClickListener(new BackPressClickListener(this));
        // 설정 초기화
        {
            SkinnableAppWidget b = getBinding();

            long cycle = AppWidgetStoreKt.getAutoUpdateCycle(WidgetSettingsHolder.INSTANCE);
            // The stored cycle is in milliseconds and the seek bar in minutes: 1,800,000 / 1000 /
            // 60 = 30. The listener is called directly, with a null SeekBar and fromUser false, so
            // its dependent display updates even when setProgress does not notify it; it must
            // therefore accept a null SeekBar.
            b.cycleSeekBar.setProgress((int) ((cycle / 1000) / 60));
            b.cycleListener.onProgressChanged(null, (int) ((cycle / 1000) / 60), false);

            WidgetSettingsHolder.WidgetSetting setting = selectedSetting;
            if (setting != null) {
                { // Skin Setting
                    getBinding().skinGroup.setSelectPosition(setting.skin);
                }
                { // Transparency Setting
                    SkinnableAppWidget transparencyBinding = getBinding();
                    // The stored value is scaled from 0–255 to an inverted percentage with integer
                    // division: 255 gives 0, 0 gives 100, and 128 gives 100 - 12800/255 = 100 - 50
                    // = 50.
                    int progress = 100 - setting.transparency * 100 / 255;
                    transparencyBinding.transparencySeekBar.setProgress(progress);
                    transparencyBinding.transparencyListener.onProgressChanged(null, progress, false);
                }
            } else {
                {
                    // Skin Setting; the stored version is read but not used here
                    AppWidgetStoreKt.getWidgetVersion(WidgetSettingsHolder.INSTANCE);
                    // A widget with no stored setting starts on the first skin with zero
                    // transparency progress.
                    getBinding().skinGroup.setSelectPosition(0);
                }
                { // Transparency Setting
                    SkinnableAppWidget transparencyBinding = getBinding();
                    transparencyBinding.transparencySeekBar.setProgress(0);
                    transparencyBinding.transparencyListener.onProgressChanged(null, 0, false);
                }
            }
        }

        FirebaseFirestore db = FirestoreProvider.INSTANCE.get();
        // The read is asynchronous, so onCreate returns before it completes and account still
        // holds the empty Account from the constructor. The document passes through
        // TaskContinuation and AccountLoader.SETTINGS before TaskResultHandler gets the outcome.
        db.collection("users").document(uid).get()
                .continueWithTask(new TaskContinuation(uid, this, db))
                .continueWith(AccountLoader.SETTINGS)
                .addOnCompleteListener(new TaskResultHandler(this));

        getBinding().containerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Zero animation ids turn off the transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        super.onSaveInstanceState(outState);
    }

    public final void bindAccount(Account account) {
        this.account = account;

        if (this.mode == MODE_DEFAULT) {
            // The image is 40dp square in MODE_DEFAULT and 64dp otherwise, times density: at 2.0
            // that is 80 or 128 pixels, truncated by the int cast.
            account.setAccountImage(getBinding().appWidgetUserProfileImageView, new ImageSize((int) (getResources().getDisplayMetrics().density * 40), (int) (40 * getResources().getDisplayMetrics().density)));
        } else {
            account.setAccountImage(getBinding().appWidgetUserProfileImageView, new ImageSize((int) (getResources().getDisplayMetrics().density * 64), (int) (64 * getResources().getDisplayMetrics().density)));
        }

        // The months, weeks and days formatted by AgeFormatter are joined into one age string; the
        // count 3 matches the three array entries.
        String ageContainerText = ResourceStrings.getFormattedString(new Object[]{AgeFormatter.formatAgeInMonths$default(AgeFormatter.instance, account, null, false, 6), AgeFormatter.formatAgeInWeeks$default(AgeFormatter.instance, account, null, 2), AgeFormatter.formatAgeInDays$default(AgeFormatter.instance, account, null, 2)}, 3, getResources(), R.string.format_age_container, "resources.getString(stringResId, *formatArgs)");

        if (this.mode == MODE_DEFAULT) {
            TextView textView = getBinding().nameAgeTextView;
            // The bound layout may lack this view, so a null view is skipped instead of failing.
            if (textView != null) {
                textView.setText(ResourceStrings.getFormattedString(new Object[]{account.getName(), ageContainerText}, 2, getResources(), R.string.format_name_birthday, "resources.getString(stringResId, *formatArgs)"));
            }
        } else {
            // In the non-default mode the name line carries the birthday date, and the age string
            // gets its own view.
            String birthday = DateUtils.formatDateTime(this, account.getBirthday().getTime(), 131092);
            String text = ResourceStrings.getFormattedString(new Object[]{account.getName(), birthday}, 2, getResources(), R.string.format_name_birthday, "resources.getString(stringResId, *formatArgs)");

            TextView nameTextView = getBinding().nameTextView;
            if (nameTextView != null) {
                nameTextView.setText(text);
            }

            TextView ageTextView = getBinding().ageTextView;
            if (ageTextView != null) {
                ageTextView.setText(ageContainerText);
            }
        }
    }
}
