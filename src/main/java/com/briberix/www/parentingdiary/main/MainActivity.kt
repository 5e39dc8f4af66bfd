/*
 * Hosts the app's home screen, which has a pager of child accounts, a two-column dashboard grid
 * and a navigation drawer with a profile header. Taps on dashboard items arrive through
 * onItemSelected and onItemRemoved. These check the per-feature permission values from
 * SelectedUidPrefs and the selected account before opening a feature screen or an add form.
 * MainSyncController (presenter) owns the data listeners, and setSelectedAccount re-registers them
 * whenever the visible child changes and resets the dashboard adapter's cached values to match.
 * The lifecycle callbacks come in pairs: onCreate registers listeners that onDestroy removes,
 * onStart posts a midnight refresh that onStop cancels, and onResume restarts the timer that
 * onPause stops.
 */
package com.briberix.www.parentingdiary.main

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.babylist.BabyListAdapter
import ui.babylist.OnAccountClickListener
import com.bumptech.glide.Glide
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.auth.FirebaseAuth
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.iconRes
import com.mikepenz.materialdrawer.model.interfaces.nameRes
import com.mikepenz.materialdrawer.util.getDrawerItem
import com.mikepenz.materialdrawer.util.removeItem
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.dalneNor.DalneNorActivity
import com.briberix.www.parentingdiary.prilaRex.PrilaRexMainActivity
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.firestore.MiveVo
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting
import com.briberix.www.parentingdiary.data.firestore.Permission
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListener
import com.briberix.www.parentingdiary.data.listeners.miveVo.LatestMiveVoChangeListenerWrapper
import com.briberix.www.parentingdiary.dday.DDayActivity
import com.briberix.www.parentingdiary.diary.AddEditDiaryActivity
import com.briberix.www.parentingdiary.diary.DiaryActivity
import com.briberix.www.parentingdiary.event.PermissionUpdateEvent
import com.briberix.www.parentingdiary.exportToPdf.ExportToPdfActivity
import com.briberix.www.parentingdiary.selteRex.SelteRexActivity
import com.briberix.www.parentingdiary.solriVia.SolriViaActivity
import com.briberix.www.parentingdiary.immunization.ImmunizationActivity
import com.briberix.www.parentingdiary.miveVo.MiveVoActivity
import com.briberix.www.parentingdiary.lullaby.ui.MusicPlayerActivity
import com.briberix.www.parentingdiary.temperatureRecord.TemperatureRecordActivity
import com.thesurix.gesturerecycler.GestureManager
import app.dashboard.DashboardAdapter
import app.dashboard.MiveVoListener
import app.dashboard.MainItem
import dashboardupdate.AccountResetRunnable
import app.diary.form.DDayBottomSheet
import ddaytasks.AddDDayContinuation
import ui.datetime.BaseDialog
import app.growth.picker.SelteRexBottomSheet
import growthtasks.AddSelteRexContinuation
import bottomsheet.mivevo.BaseMiveVoBottomSheet
import logging.Logger2
import app.channel.AccountType
import app.home.PermissionsClickListener
import app.home.ReorderObserver
import app.home.GridSpanSizeLookup
import app.home.TaskErrorLogger
import app.home.MenuItemClickHandler
import app.home.DrawerStateListener
import app.home.HomeScreen
import app.home.MainSyncController
import app.home.TaskExceptionLogger
import app.home.TaskCompletionLogger
import midnight.MidnightRefreshRunnable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.joda.time.DateTime
import org.joda.time.LocalDate
import app.prefs.BabyInformationNotificationStoreKt
import app.prefs.MainPrefs
import app.prefs.NightModePrefs
import app.prefs.SelectedUidPrefs
import recordcompletion.StopRecordCompleteListener
import app.locale.ExecutionCounter
import com.briberix.www.parentingdiary.babyInformationNotification.BabyInformationNotificationJobIntentService
import app.locale.MainPrefsKeys
import app.locale.NightModeHolder
import app.locale.SelectedUidHolder
import settingsbutton.SettingsButtonClickListener
import app.temperature.TemperatureRecordBottomSheet
import temperaturetasks.AddTemperatureRecordContinuation
import app.mivevo.autocomplete.AutoSaveController
import app.ui.MiscUtils
import userreload.UserReloadCompleteListener
import java.io.File
import java.lang.ref.WeakReference
import java.util.Date
import com.google.android.gms.tasks.OnCompleteListener

/**
 * The activity implements the preference, account-click and dashboard callbacks itself, so this
 * one instance is handed as listener to the SharedPreferences stores, the account adapter and the
 * dashboard adapter. The preference and EventBus registrations made in onCreate are undone in
 * onDestroy.
 */
class MainActivity : ParentingDiaryBaseActivity(),
        SharedPreferences.OnSharedPreferenceChangeListener, OnAccountClickListener, MiveVoListener {

    /**
     * Assigned in onCreate. onConfigurationChanged, onResume and onOptionsItemSelected all read
     * it, so none of them may run before onCreate has set it.
     */
    lateinit var actionBarDrawerToggle: ActionBarDrawerToggle
    /**
     * The child whose data the dashboard shows; it stays null until setSelectedAccount receives
     * one. requireAccount and onItemRemoved refuse to open feature screens or forms while it is
     * null.
     */
    @JvmField var selectedAccount: Account? = null

    /**
     * setupViews replaces this with a fresh adapter, so code should read this property each time
     * rather than keep an earlier reference.
     */
    lateinit var accountAdapter: BabyListAdapter

    /**
     * Set in onCreateOptionsMenu and null until the menu is inflated, which is why the title
     * updates use safe calls.
     */
    var darkModeMenuItem: MenuItem? = null

    /**
     * Each Lazy holder below builds its object on first access through the matching getter, so
     * nothing is created until a callback first needs it.
     */
    private val presenterHolder: Lazy<MainSyncController> = lazy { MainSyncController() }

    private val firebaseAuthHolder: Lazy<FirebaseAuth> = lazy { FirebaseAuth.getInstance() }
    /**
     * First touched by setContentView in onCreate, which builds the screen's views from this
     * activity.
     */
    private val bindingHolder: Lazy<HomeScreen> = lazy { HomeScreen(this) }

    /**
     * Permissions held by the signed-in user. updateProfileHeader looks up the selected owner
     * among them and shows the account switcher only when the list is not empty.
     */
    @JvmField var permissions: List<Permission> = emptyList()

    /**
     * The adapter gets only a weak reference to the activity, so holding the adapter does not keep
     * the activity reachable after it is destroyed.
     */
    private val miveVoAdapterHolder: Lazy<DashboardAdapter> = lazy { DashboardAdapter(WeakReference(this)) }

    /**
     * Stopped in onPause and started in onResume; updateMiveVoSettings restarts it only if it was
     * already running.
     */
    private val miveVoTimerHolder: Lazy<AutoSaveController> = lazy { AutoSaveController(this) }
    private val pageChangeCallbackHolder: Lazy<MainPageChangeListener> = lazy { MainPageChangeListener(this) }

    /**
     * Handler() binds to the looper of the thread that first reads handler, and that first read
     * happens in onStart on the main thread.
     */
    private val handlerHolder: Lazy<Handler> = lazy { Handler() }
    /**
     * Posted by onStart to run at the next local midnight and removed again in onStop.
     */
    private val midnightRunnableHolder: Lazy<Runnable> = lazy { MidnightRefreshRunnable(this) }

    val firebaseAuth: FirebaseAuth get() = firebaseAuthHolder.value

    val miveVoTimer: AutoSaveController get() = miveVoTimerHolder.value

    val handler: Handler get() = handlerHolder.value

    val miveVoAdapter: DashboardAdapter get() = miveVoAdapterHolder.value

    val midnightRunnable: Runnable get() = midnightRunnableHolder.value

    val presenter: MainSyncController get() = presenterHolder.value

    val binding: HomeScreen get() = bindingHolder.value

    /**
     * Opens the screen for a tapped dashboard item, chosen by data.type. Feature types 1 to 7
     * first check the matching permission value, where 0 is refused with a toast, and then require
     * a selected account. The execution counter rises only after both checks pass, and onResume
     * uses that count to decide when to ask for a review. Types 0 and 8 skip both checks, and
     * unknown types do nothing.
     */
    override fun onItemSelected(data: MainItem) {
        when (data.type) {
            // Both story extras are put as null Strings; the casts pick the String overload of
            // putExtra.
            0 -> {
                ExecutionCounter.INSTANCE.incrementExecutionCount()
                val intent = Intent(this, PrilaRexMainActivity::class.java)
                intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_STORY_ID", null as String?)
                intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_STORY_USER_ID", null as String?)
                startActivity(intent)
            }
            1 -> {
                if (!checkPermission(this, SelectedUidPrefs.getLiving(SelectedUidHolder.INSTANCE))) return
                val account = requireAccount(this)
                if (account != null) {
                    ExecutionCounter.INSTANCE.incrementExecutionCount()

                    // The target receives copies of the account list, the current settings and the
                    // ongoing records. They are wrapped in ArrayList because
                    // putParcelableArrayListExtra requires that type.
                    val accounts = accountAdapter.accounts
                    val settings = miveVoAdapter.livingSettings
                    val ongoingLivingRecords = miveVoAdapter.ongoingRecords

                    val intent = Intent(this, MiveVoActivity::class.java)
                    intent.putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNTS",
                        ArrayList(accounts))
                    intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", account)
                    intent.putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_SETTINGS",
                        ArrayList(settings))
                    intent.putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_ONGOING_LIVING_RECORDS",
                        ArrayList(ongoingLivingRecords))
                    startActivity(intent)
                }
            }
            2 -> {
                if (!checkPermission(this, SelectedUidPrefs.getGrowth(SelectedUidHolder.INSTANCE))) return
                val account = requireAccount(this)
                if (account != null) {
                    ExecutionCounter.INSTANCE.incrementExecutionCount()

                    val intent = Intent(this, SelteRexActivity::class.java)
                    intent.putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNTS",
                        ArrayList(accountAdapter.accounts))
                    intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", account)
                    startActivity(intent)
                }
            }
            3 -> {
                if (!checkPermission(this, SelectedUidPrefs.getTemperature(SelectedUidHolder.INSTANCE))) return
                val account = requireAccount(this)
                if (account != null) {
                    ExecutionCounter.INSTANCE.incrementExecutionCount()

                    val intent = Intent(this, TemperatureRecordActivity::class.java)
                    intent.putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNTS",
                        ArrayList(accountAdapter.accounts))
                    intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", account)
                    startActivity(intent)
                }
            }
            4 -> {
                if (!checkPermission(this, SelectedUidPrefs.getImmunization(SelectedUidHolder.INSTANCE))) return
                val account = requireAccount(this)
                if (account != null) {
                    ExecutionCounter.INSTANCE.incrementExecutionCount()
                    val intent = Intent(this, ImmunizationActivity::class.java)
                    intent.putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNTS",
                        ArrayList(accountAdapter.accounts))
                    intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", account)
                    startActivity(intent)
                }
            }
            5 -> {
                if (!checkPermission(this, SelectedUidPrefs.getSolriVia(SelectedUidHolder.INSTANCE))) return
                val account = requireAccount(this)
                if (account != null) {
                    ExecutionCounter.INSTANCE.incrementExecutionCount()
                    val intent = Intent(this, SolriViaActivity::class.java)
                    intent.putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNTS",
                        ArrayList(accountAdapter.accounts))
                    intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", account)
                    startActivity(intent)
                }
            }
            6 -> {
                if (!checkPermission(this, SelectedUidPrefs.getDiary(SelectedUidHolder.INSTANCE))) return
                val account = requireAccount(this)
                if (account != null) {
                    ExecutionCounter.INSTANCE.incrementExecutionCount()
                    val intent = Intent(this, DiaryActivity::class.java)
                    intent.putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNTS",
                        ArrayList(accountAdapter.accounts))
                    intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", account)
                    startActivity(intent)
                }
            }
            7 -> {
                if (!checkPermission(this, SelectedUidPrefs.getDDay(SelectedUidHolder.INSTANCE))) return
                val account = requireAccount(this)
                if (account != null) {
                    ExecutionCounter.INSTANCE.incrementExecutionCount()
                    val intent = Intent(this, DDayActivity::class.java)
                    intent.putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNTS",
                        ArrayList(accountAdapter.accounts))
                    intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", account)
                    startActivity(intent)
                }
            }
            // The music player needs neither a permission value nor a selected account.
            8 -> {
                ExecutionCounter.INSTANCE.incrementExecutionCount()
                startActivity(Intent(this, MusicPlayerActivity::class.java))
            }
            9 -> {
                // Export is refused only when all six permission values are 0. Any single non-zero
                // value lets it through, for example growth 1 with the rest 0.
                val selteRex = SelectedUidPrefs.getGrowth(SelectedUidHolder.INSTANCE)
                val immunization = SelectedUidPrefs.getImmunization(SelectedUidHolder.INSTANCE)
                val solriVia = SelectedUidPrefs.getSolriVia(SelectedUidHolder.INSTANCE)
                val miveVo = SelectedUidPrefs.getLiving(SelectedUidHolder.INSTANCE)
                val diary = SelectedUidPrefs.getDiary(SelectedUidHolder.INSTANCE)
                val temperatureRecord = SelectedUidPrefs.getTemperature(SelectedUidHolder.INSTANCE)

                if (selteRex == 0
                    && immunization == 0
                    && solriVia == 0
                    && miveVo == 0
                    && diary == 0
                    && temperatureRecord == 0) {
                    Toast.makeText(this, R.string.error_msg_no_permission, Toast.LENGTH_SHORT)
                        .show()
                    return
                }

                val account = requireAccount(this)
                if (account != null) {
                    ExecutionCounter.INSTANCE.incrementExecutionCount()
                    val intent = Intent(this, ExportToPdfActivity::class.java)
                    intent.putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNTS",
                        ArrayList(accountAdapter.accounts))
                    intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", account)
                    startActivity(intent)
                }
            }
            10 -> {
                // Editing an ongoing record needs the living permission value to equal exactly 2.
                // A value of 1 is refused here even though checkPermission would accept it.
                if (SelectedUidPrefs.getLiving(SelectedUidHolder.INSTANCE) != 2) {
                    Toast.makeText(this, R.string.error_msg_no_permission, Toast.LENGTH_SHORT)
                        .show()
                    return
                }

                // The payload carries the record id. The method ends silently on any of three
                // cases: a non-String payload, an id with no matching ongoing record, or no
                // matching account.
                val miveVoId = data.payload as? String
                if (miveVoId != null) {
                    val miveVo = miveVoAdapter.ongoingRecords
                        .find { it.reference?.id == miveVoId }

                    if (miveVo != null) {
                        // A breast-pumping record goes to the account with the earliest birthday,
                        // which is the oldest child. Any other record goes to the account whose
                        // index equals the record's account index.
                        val account = (if (miveVo.isBreastPumping) {
                            accountAdapter.accounts.minByOrNull { it.birthday.time }
                        } else {
                            accountAdapter.accounts.find { it.index == miveVo.getAccountIndex() }
                        }) ?: return

                        miveVoAdapter.livingSettings.also { settings ->
                            BaseMiveVoBottomSheet.createForType(this, miveVo.status).apply {
                                // On confirm, only the amount, memo and start time from the edited
                                // copy are passed to updateRecord for the original record.
                                setOnConfirmListener { value ->
                                    val newMiveVo = value as MiveVo
                                    presenter.repository().livingRecords().updateRecord(
                                        miveVo,
                                        newMiveVo.amount,
                                        newMiveVo.memo,
                                        newMiveVo.startTime
                                    ).addOnCompleteListener(TaskCompletionLogger.instance as OnCompleteListener<Void>)
                                }
                                // Delete in the editor cancels the ongoing record through the
                                // presenter instead of calling the repository's deleteRecord.
                                setOnDeleteListener {
                                    presenter.cancelMiveVo(miveVo)
                                }

                            }.openEditor(supportFragmentManager, account, miveVo, settings)
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops the ongoing record at the given time, or at the current time when date is null. The
     * memo goes to the completion listener, not to stopRecord.
     */
    override fun onRecordAdded(miveVo: MiveVo, date: Date?, memo: String?) {
        presenter.apply {
            repository().livingRecords().stopRecord(miveVo, date ?: Date())
                .addOnCompleteListener(StopRecordCompleteListener(memo))
        }
    }

    /**
     * Asks for confirmation in a dialog marked not cancelable. The record is cancelled only when
     * the result is Done; any other result leaves it unchanged.
     */
    override fun onRecordEdited(miveVo: MiveVo) {
        val dialog = BaseDialog<Any, ui3.Screen>(this, null, 0, 6)
        dialog.dialog.setCancelable(false)
        dialog.setMessage(resources.getString(R.string.msg_cancel))
        dialog.resultCallback = { buttonType, _ ->
            if (buttonType == BaseDialog.Result.Done) {
                presenter.cancelMiveVo(miveVo)
            }
        }
        dialog.show()
    }

    /**
     * Deletes the record in the repository and passes the task outcome to the shared
     * TaskErrorLogger instance.
     */
    override fun onRecordDeleted(miveVo: MiveVo) {
        presenter.apply {
            repository().livingRecords().deleteRecord(miveVo)
                .addOnCompleteListener(TaskErrorLogger.instance as OnCompleteListener<Void>)
        }
    }

    /**
     * Pauses the given record in the repository and passes the task outcome to
     * TaskExceptionLogger.
     */
    override fun onRecordShared(miveVo: MiveVo) {
        presenter.apply {
            repository().livingRecords().pauseRecord(miveVo)
                .addOnCompleteListener(TaskExceptionLogger.instance as OnCompleteListener<Void>)
        }
    }

    /**
     * Back first closes an open start drawer; only when no drawer is open does it fall through to
     * the default behaviour.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(binding.settingsList)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Forwards the change so the drawer toggle can resync its indicator with the new
     * configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        actionBarDrawerToggle.onConfigurationChanged(newConfig)
    }

    /**
     * Builds the screen once, in this order: window styling, drawer, header and version caption,
     * account pager, dashboard grid, presenter wiring, then preference and EventBus listeners. On
     * Android 13 and later it also asks for notification permission if that has not been granted
     * yet.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Draws the header drawable behind a transparent status bar.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor to take effect.
        window.apply {
            val background = ResourcesCompat.getDrawable(resources, R.drawable.bg_main_header, null)!!
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            setBackgroundDrawable(background)
        }

        // Saves the night mode in use at creation under the key MainActivity, and onResume
        // recreates the activity when the current setting differs from it. commit writes
        // synchronously, so the value is stored before onResume reads it.
        NightModePrefs.getPreferences().edit().putInt("MainActivity", NightModePrefs.getNightMode(NightModeHolder.INSTANCE)).commit()

        setContentView(binding.drawerLayout)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowHomeEnabled(true)
            elevation = 0f
            title = ""
        }

        // Set the drawer layout and toolbar to be connected to a toggler
        // enable the hamburger icon for opening the drawer and closing the drawer
        val actionBarDrawerToggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, binding.toolbar,
            R.string.material_drawer_open,
            R.string.material_drawer_close)
        this.actionBarDrawerToggle = actionBarDrawerToggle

        m@ binding.drawerLayout.apply {
            // The toggle listens to drawer slides to update its icon, and DrawerStateListener
            // receives the same drawer events.
            addDrawerListener(actionBarDrawerToggle)
            addDrawerListener(DrawerStateListener(this@MainActivity))
        }

        binding.header.apply {
            changeAccountView.setOnClickListener(PermissionsClickListener(this@MainActivity))
        }

        // Drawer list
        binding.settingsList.onDrawerItemClickListener = MenuItemClickHandler(this)

        // Click handling for the privacy policy view is delegated to SettingsButtonClickListener.
        binding.privacyPolicy.setOnClickListener(SettingsButtonClickListener(this))

        // Find and set app version information on the layout
        val packageManager = packageManager
        // Flags 0 requests only basic package info, which is enough to read versionName.
        val info = packageManager.getPackageInfo(packageName, 0)
        binding.caption.text = resources.getString(R.string.format_version, info.versionName)

        // The adapter calls back into onAccountClick through a weak reference to this activity.
        val accountAdapter = BabyListAdapter(this).apply {
            listener = WeakReference(this@MainActivity)
        }
        this.accountAdapter = accountAdapter
        binding.pager.adapter = accountAdapter

        // Page changes go to MainPageChangeListener, which is created lazily on this first access.
        binding.pager.registerOnPageChangeCallback(pageChangeCallbackHolder.value)

        miveVoAdapter.registerAdapterDataObserver(ReorderObserver(this))

        binding.list.apply {
            // Two columns; GridSpanSizeLookup decides for each position how many of the two spans
            // a tile takes.
            val layoutManager = GridLayoutManager(this@MainActivity, 2)
                .also { gridLayoutManager ->
                    gridLayoutManager.spanSizeLookup = GridSpanSizeLookup(this@MainActivity)
                }
            this@apply.layoutManager = layoutManager

            // Adds spacing around each tile; see SpacingItemDecoration for the pixel values.
            addItemDecoration(SpacingItemDecoration(this@MainActivity))

            adapter = miveVoAdapter
        }

        binding.list.adjustDragDropHelper()

        // Inside apply, this is the presenter, so the presenter itself becomes the auth state
        // listener and a MainPrefs listener. onDestroy clears activityRef, removes both listeners
        // and unregisters the recent PrilaRex listener.
        presenter.apply {
            activityRef = WeakReference(this@MainActivity)
            firebaseAuth.addAuthStateListener(this)
            recentPrilaRexListener.register()
            MainPrefs.getPreferences().registerOnSharedPreferenceChangeListener(this)
        }

        // Here this is the activity, which listens to MainPrefs and to the baby information data
        // store; changes from both reach onSharedPreferenceChanged.
        MainPrefs.getPreferences().registerOnSharedPreferenceChangeListener(this)

        BabyInformationNotificationStoreKt.getDataPrefs().registerOnSharedPreferenceChangeListener(this)

        // Register this object to receive events
        EventBus.getDefault().register(this)

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                listOf(Manifest.permission.POST_NOTIFICATIONS)
                .toTypedArray().let {
                    requestPermissions(it, 0)
                }
            }
        }
    }

    /**
     * Attaches a gesture manager to the list with swipe and long-press drag both turned off.
     */
    private fun RecyclerView.adjustDragDropHelper() {
        GestureManager.Builder(this)
            .setSwipeEnabled(false)
            .setLongPressDragEnabled(false)
            .build()
    }

    /**
     * Shows the current night mode as the second line of the dark-mode item's title. Returning
     * true keeps the menu shown even when the item is missing.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_dark_mode, menu)
        darkModeMenuItem = menu?.findItem(R.id.action_dark_mode)

        NightModeHolder.INSTANCE.apply {
            when (NightModePrefs.getNightMode(this)) {
                AppCompatDelegate.MODE_NIGHT_NO -> {
                    darkModeMenuItem ?: return true
                    darkModeMenuItem!!.title = nightModeTitle("\nOFF")
                }
                AppCompatDelegate.MODE_NIGHT_YES -> {
                    darkModeMenuItem ?: return true
                    darkModeMenuItem!!.title = nightModeTitle("\nON")
                }
                // Every other mode, including follow-system and both auto modes, is shown as
                // SYSTEM.
                AppCompatDelegate.MODE_NIGHT_UNSPECIFIED,
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
                AppCompatDelegate.MODE_NIGHT_AUTO_TIME,
                AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY -> {
                    Logger2.debug("Night mode: SYSTEM :" + AppCompatDelegate.getDefaultNightMode())

                    darkModeMenuItem?.title = nightModeTitle("\nSYSTEM")
                }
            }
        }

        return true
    }

    /**
     * Builds the label, a newline and the state text, then shrinks only the label to 80 percent.
     * The span ends at the label's length, so a suffix such as \nON keeps its full size.
     */
    private fun nightModeTitle(nightModeText: String): SpannableString {
        val title = SpannableString(resources.getString(R.string.night_mode) + nightModeText)
        val proportion = .8f
        title.setSpan(
            RelativeSizeSpan(proportion), 0,
            resources.getString(R.string.night_mode).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return title
    }

    /**
     * Tears down in reverse of onCreate: first the preference and EventBus listeners, then the
     * presenter's references and listeners, then its realm. super.onDestroy runs last.
     */
    override fun onDestroy() {
        MainPrefs.getPreferences().unregisterOnSharedPreferenceChangeListener(this)
        BabyInformationNotificationStoreKt.getDataPrefs().unregisterOnSharedPreferenceChangeListener(this)
        EventBus.getDefault().unregister(this)

        presenter.apply {
            activityRef = null
            currentAccount = null
            firebaseAuth.removeAuthStateListener(this)
            unregisterListeners()
            userChangeListener.unregister()
            recentPrilaRexListener.unregister()
            unreadBabyStoriesListener.unregister()
            MainPrefs.getPreferences().unregisterOnSharedPreferenceChangeListener(this)
            realm.close()
        }

        // Logs how many Firestore snapshot and Realm change listeners are still counted as
        // registered after the teardown above.
        val numOfFirestoreRegisteredSnapshotListener = BaseChangeListener.registeredFirestoreSnapshotCount.get()
        Logger2.debug("-- Registered firestore snapshot listener count: $numOfFirestoreRegisteredSnapshotListener")
        val numOfRealmRegisteredChangeListener = BaseChangeListener.registeredRealmChangeCount.get()
        Logger2.debug("-- Registered realm change listener count: $numOfRealmRegisteredChangeListener")

        // Deletes each entry directly inside the images cache folder; File.delete returns false
        // for a non-empty subfolder. Any exception is swallowed so that super.onDestroy still
        // runs.
        try {
            val dir = File(cacheDir, "/images/")
            if (dir.exists() && dir.isDirectory) {
                val children = dir.list()
                children?.forEach {
                    File(dir, it).delete()
                }
            }
        } catch (_: Exception) {
        }

        super.onDestroy()
    }

    /**
     * The dark-mode item cycles the stored mode: OFF goes to SYSTEM, SYSTEM or any auto mode goes
     * to ON, and ON goes to OFF. Each step updates the title at once and stores the new mode. An
     * unrecognized stored mode changes nothing but still counts as handled. Other items go to the
     * drawer toggle first and then to the superclass if still unhandled.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var isHandles = false

        if (item.itemId == R.id.action_dark_mode) {
            NightModeHolder.INSTANCE.apply {
                when (NightModePrefs.getNightMode(this)) {
                    AppCompatDelegate.MODE_NIGHT_NO -> {
                        // Night mode OFF
                        // Change to SYSTEM mode
                        darkModeMenuItem?.title = nightModeTitle("\nSYSTEM")
                        NightModePrefs.setNightMode(this, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                    }
                    AppCompatDelegate.MODE_NIGHT_YES -> {
                        // Night mode ON
                        // Change to OFF
                        darkModeMenuItem?.title = nightModeTitle("\nOFF")
                        NightModePrefs.setNightMode(this, AppCompatDelegate.MODE_NIGHT_NO)
                    }
                    AppCompatDelegate.MODE_NIGHT_UNSPECIFIED,
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
                    AppCompatDelegate.MODE_NIGHT_AUTO_TIME,
                    AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY -> {
                        // Following system
                        // Change to ON
                        darkModeMenuItem?.title = nightModeTitle("\nON")
                        NightModePrefs.setNightMode(this, AppCompatDelegate.MODE_NIGHT_YES)
                    }
                    else -> return@apply
                }
            }

            isHandles = true
        }
        else {
            val actionBarDrawerToggle = this.actionBarDrawerToggle
            if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
                isHandles = true
            }
        }

        if (!isHandles) {
            isHandles = super.onOptionsItemSelected(item)
        }

        return isHandles
    }

    /**
     * Stops the timer and saves the visible pager page, clamped to the account list. An empty list
     * stores 0. An out-of-range page, for example 5 with 3 accounts, stores the last index, 2.
     */
    override fun onPause() {
        miveVoTimer.stop()

        val curBabyIndexPref = MainPrefsKeys.INSTANCE
        if (accountAdapter.accounts.isEmpty()) {
            MainPrefs.setAccountViewPagerPosition(curBabyIndexPref, 0)
        }
        else {
            val numOfBabyAccounts = accountAdapter.accounts.size
            val viewPagerCurrentItem = binding.pager.currentItem
            if (viewPagerCurrentItem in 0 until numOfBabyAccounts) {
                MainPrefs.setAccountViewPagerPosition(curBabyIndexPref, binding.pager.currentItem)
            }
            else {
                MainPrefs.setAccountViewPagerPosition(curBabyIndexPref, accountAdapter.accounts.lastIndex)
            }
        }

        super.onPause()
    }

    /**
     * EventBus delivers permission updates here, and the whole dashboard is rebound so every tile
     * reflects the new values.
     */
    @Subscribe
    override fun onPermissionUpdate(e: PermissionUpdateEvent) {
        miveVoAdapter.notifyDataSetChanged()
    }

    /**
     * Resyncs the toggle and restarts the timer, then recreates the screen if night mode changed
     * since onCreate. In that case the rest is skipped, because the new instance runs its own
     * onResume.
     */
    override fun onResume() {
        super.onResume()

        actionBarDrawerToggle.syncState()

        miveVoTimer.start()

        if (NightModePrefs.getPreferences().getInt("MainActivity", 16) != NightModePrefs.getNightMode(NightModeHolder.INSTANCE)) {
            recreate()
            return
        }

        // When the calendar day differs from the account adapter's stored today, the adapter
        // refreshes and the selected account's listeners are registered again.
        val curDate = DateTime()
        if (curDate.dayOfYear != accountAdapter.today.dayOfYear) {
            accountAdapter.refresh()
            selectedAccount?.also { presenter.registerAccountListeners(it) }
        }

        // Every 30th counted execution triggers the in-app review flow. With a stored count of 60,
        // 60 % 30 == 0, so the count is removed (back to 0) and a review is requested. A count of
        // 0 never triggers it.
        with (ExecutionCounter.INSTANCE) {
            val executionCount = preferences.getLong("APPLICATION_EXECUTION_COUNT", 0L)
            if (executionCount != 0L && executionCount % 30 == 0L) {
                preferences.edit {
                    remove("APPLICATION_EXECUTION_COUNT")
                }
                val reviewManager = ReviewManagerFactory.create(
                    this@MainActivity.applicationContext ?: this@MainActivity)
                reviewManager.requestReviewFlow()
                    .addOnCompleteListener(androidx.fragment.app.MultiKindContinuation(reviewManager, this@MainActivity))
            }
        }

        // profileRefreshPending requests one reload of the Firebase user, which runs only when the
        // selected uid is the signed-in user. The flag is cleared either way, so a skipped request
        // is dropped.
        val uid = firebaseAuth.uid
        if (profileRefreshPending && SelectedUidPrefs.getUid(SelectedUidHolder.INSTANCE) == uid) {
            firebaseAuth.currentUser?.reload()
                ?.addOnCompleteListener(UserReloadCompleteListener(this))
        }
        profileRefreshPending = false
    }

    /**
     * Schedules the midnight runnable for the start of tomorrow in the default time zone; for
     * example, at 23:00 the delay is 3,600,000 ms.
     */
    override fun onStart() {
        super.onStart()

        handler.postDelayed(midnightRunnable, LocalDate.now().plusDays(1)
            .toDateTimeAtStartOfDay().millis - DateTime().millis)
    }

    /**
     * Removing the callback here means it cannot fire while the screen is stopped; onStart posts
     * it again with a fresh delay.
     */
    override fun onStop() {
        handler.removeCallbacks(midnightRunnable)
        super.onStop()
    }

    /**
     * Called for changes in MainPrefs and in the baby information data store. The new-share flag
     * only toggles the dot. Any other key, including a null key, enqueues the baby information
     * notification work. The notification data key also posts a redraw of the account pager to the
     * pager's message queue.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        when (key) {
            "MAIN_ACTIVITY_ADD_NEW_SHARE" -> {
                val value = sharedPreferences.getBoolean(key, false)
                if (value) {
                    binding.dotView.visibility = View.VISIBLE
                }
                else {
                    binding.dotView.visibility = View.GONE
                }
            }
            else -> {
                BabyInformationNotificationJobIntentService.enqueueWork(this)
                if (key == "BABY_INFORMATION_NOTIFICATION_DATA") {
                    binding.pager.post(androidx.lifecycle.AccountPagerRedraw(this))
                }
            }
        }
    }

    /**
     * Pushes new settings to the dashboard and rebuilds its tiles, then hands them to the timer.
     * The timer is stopped before the swap and restarted only if it was running, so a call made
     * while paused leaves it stopped.
     */
    fun updateMiveVoSettings(miveVoSettings: List<MiveVoSetting>) {
        miveVoAdapter.apply {
            livingSettings = miveVoSettings
            updateAll()
        }

        with (miveVoTimer) {
            val shouldStart = isRunning
            stop()
            settings = miveVoSettings

            if (shouldStart) {
                start()
            }
        }
    }

    /**
     * Switches the dashboard to another child or clears it. Listeners are re-registered only when
     * the index or uid differs from the presenter's current account, so calling again with the
     * same child changes nothing. A null call while nothing is selected returns at once.
     */
    fun setSelectedAccount(account: Account?) {
        if (selectedAccount == null && account == null) return

        selectedAccount = account

        if (account != null) {
            var visibleAccountChanged = true
            presenter.apply {
                // With no current account, currentAccount?.index is null and never equals an Int
                // index, so the first account always registers.
                if (currentAccount?.index != account.index || currentAccount?.uid != account.uid) {

                    currentAccount = account

                    // Partial listeners are removed before the new ones are registered, so updates
                    // for the previous child stop first.
                    unregisterPartialListeners()

                    // Each stored latest-record type pairs with the listener at the same position,
                    // so there must be at least as many listeners as stored types.
                    MainPrefs.getLatestRecordTypes(MainPrefsKeys.INSTANCE).forEachIndexed { index, livingCategory ->
                        (latestMiveVoListeners[index] as LatestMiveVoChangeListenerWrapper)
                            .register(account, livingCategory)
                    }

                    latestTemperatureRecordListener.register(account)

                    latestDiaryListener.register(account)

                    closestSolriViaListener.register(account)
                    closestImmunizationListener.register(account)
                    closestDDayListener.register(account)
                }
                else {
                    visibleAccountChanged = false
                }
            }

            // Hides every tile's data and drops the previous child's cached values before the new
            // listeners deliver. The reset and redraw runnables are then posted to the adapter's
            // main handler, so they run after this call returns.
            if (visibleAccountChanged) {
                with(miveVoAdapter) {
                    temperatureVisibility = 0
                    progressVisibility.indices.forEach {
                        progressVisibility[it] = 0
                    }
                    diaryVisibility = 0
                    solriViaVisibility = 0
                    immunizationVisibility = 0
                    dDayVisibility = 0

                    latestTemperature = null
                    latestRecords.indices.forEach {
                        latestRecords[it] = null
                    }
                    diary = null
                    solriVia = null
                    immunizationCheckup = null
                    dDay = null
                    this.account = account

                    mainHandler.post(AccountResetRunnable(this))
                    mainHandler.post(androidx.fragment.app.DashboardRedraw(this))
                }
            }
        }
        else {
            // Without an account, the partial listeners are dropped and the dashboard adapter
            // clears its account.
            presenter.apply {
                currentAccount = null

                unregisterPartialListeners()
            }
            miveVoAdapter.clearAccount()
        }
    }

    /**
     * Fills the drawer header in one of three ways. A shared account, where the selected uid
     * differs from the signed-in uid, shows its owner. A full account shows the user and makes
     * sure the share item exists. Any other user shows the uid with a copy action. The method
     * returns without changes when no user is signed in.
     */
    fun updateProfileHeader() {
        val firebaseUser = firebaseAuth.currentUser ?: return
        val uid = SelectedUidPrefs.getUid(SelectedUidHolder.INSTANCE)

        if (uid != firebaseUser.uid) {
            // If no permission owner matches the selected uid, the header is left as it was.
            val permission = permissions.find { it.owner == uid }
                ?: return

            // Identifier 4L is the share item that the account branch below inserts; a shared
            // account does not show it.
            binding.settingsList.removeItem(4L)

            // Glide exceptions are caught and ignored, and a null ownerProfile sets the
            // placeholder drawable directly.
            permission.ownerProfile?.let {
                try {
                    Glide.with(this)
                        .load(it)
                        .centerCrop()
                        .override(384, 384)
                        .placeholder(getDrawable(R.drawable.ic_colorless_baby_90))
                        .error(getDrawable(R.drawable.ic_colorless_baby_90))
                        .into(binding.header.avatar)
                } catch (e: Exception) {
                }
            } ?: run {
                binding.header.avatar.setImageResource(R.drawable.ic_colorless_baby_90)
            }

            binding.header.titleView.apply {
                TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Headline6)
                setTextColor(androidx.activity.p_2.p(this))
                text = permission.ownerName
            }

            binding.header.subtitleView.apply {
                TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body2)
                setTextColor(androidx.activity.p_2.m(this))
                setText(R.string.shared_account)

                // Clears the copy icon, ripple background and click listener that the uid branch
                // sets, because the same header views are reused across calls.
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                background = null
                setOnClickListener(null)
            }

            binding.header.changeAccountView.apply {
                // The account switcher is visible only when at least one permission exists.
                visibility = if (permissions.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
        else if (MiscUtils.getUserType(firebaseUser) == AccountType.Account) {
            // Adding only when absent stops repeated calls from inserting duplicate share items;
            // the item goes in at position 3 of the drawer list.
            if (binding.settingsList.getDrawerItem(4L) == null) {
                binding.settingsList.itemAdapter.add(3, PrimaryDrawerItem().apply {
                    nameRes = R.string.share
                    iconRes = R.drawable.ic_share_24
                    isIconTinted = true
                    identifier = 4L
                    isSelectable = false
                })
            }

            if (firebaseUser.photoUrl != null) {
                try {
                    Glide.with(this)
                        .load(firebaseUser.photoUrl)
                        .centerCrop()
                        .override(384, 384)
                        .placeholder(getDrawable(R.drawable.ic_colorless_baby_90))
                        .error(getDrawable(R.drawable.ic_colorless_baby_90))
                        .into(binding.header.avatar)
                } catch (e: Exception) {
                }
            } else {
                binding.header.avatar.setImageResource(R.drawable.ic_colorless_baby_90)
            }

            binding.header.titleView.apply {
                TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Headline6)
                setTextColor(androidx.activity.p_2.p(this))

                val userName = MiscUtils.getUserDisplayName(firebaseUser)

                // Shows a dash when no display name is available; the email below uses the same
                // fallback.
                text = userName ?: "-"
            }

            binding.header.subtitleView.apply {
                TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body2)
                setTextColor(androidx.activity.p_2.m(this))

                val email = MiscUtils.getUserEmail(firebaseUser)

                text = email ?: "-"

                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                background = null
                setOnClickListener(null)
            }

            binding.header.changeAccountView.apply {
                visibility = if (permissions.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
        else {
            // Users who are not AccountType.Account lose the share item and the account switcher
            // and see their uid instead.
            binding.settingsList.removeItem(4L)

            binding.header.avatar.setImageResource(R.drawable.ic_colorless_baby_90)

            binding.header.titleView.apply {
                TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Caption)
                setTextColor(androidx.activity.p_2.l(this))
                setText(R.string.msg_anonymous_id_instruction)
            }

            binding.header.subtitleView.apply {
                TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body1)
                setTextColor(androidx.activity.p_2.p(this))
                text = firebaseUser.uid

                // Copy icon sized to the text, tinted with the text color
                val iconSize = textSize.toInt()
                val copyIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_content_copy_white_24dp, null)!!
                copyIcon.setBounds(0, 0, iconSize, iconSize)
                setCompoundDrawables(null, null, copyIcon, null)
                TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(androidx.activity.p_2.p(this)))

                // Uses the theme's selectableItemBackground so the uid text shows touch feedback
                // when tapped.
                val resourceId = androidx.activity.p_2.b(context, R.attr.selectableItemBackground).resourceId
                background = context.getDrawable(resourceId)
                setOnClickListener(CopyClickListener(this))
            }

            binding.header.changeAccountView.visibility = View.GONE
        }
    }

    /**
     * Resets the screen: shows the content, refreshes the header, clears the selected account and
     * replaces the account adapter. The pager and page indicator then start from the new adapter's
     * item count.
     */
    fun setupViews() {
        binding.contentLayout.visibility = View.VISIBLE
        updateProfileHeader()
        setSelectedAccount(null)

        accountAdapter = BabyListAdapter(this).apply {
            listener = WeakReference(this@MainActivity)
        }
        binding.pager.adapter = accountAdapter
        binding.pageIndicator.setCount(accountAdapter.itemCount)

        miveVoAdapter.clearAccount()
    }

    /**
     * Only an ACCOUNT preference value of exactly 2 opens DalneNorActivity for the tapped account.
     * Any other value, including the default 1 when the value is unset, shows the
     * no-write-permission toast.
     */
    override fun onAccountClick(account: Account?) {
        if (SelectedUidPrefs.getPreferences().getInt("ACCOUNT", 1) == 2) {
            val intent = Intent(this, DalneNorActivity::class.java)
            intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", account)
            startActivity(intent)
        }
        else {
            Toast.makeText(this, R.string.error_msg_no_write_permission, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Opens an add form for the tapped item's type using the selected account: bottom sheets for
     * types 2, 3 and 7, and AddEditDiaryActivity dated now for type 6. Without a selected account
     * it shows a toast and returns; other types do nothing.
     */
    override fun onItemRemoved(data: MainItem) {
        val account: Account = selectedAccount ?: run {
            Toast.makeText(this, R.string.msg_add_your_child_information, Toast.LENGTH_SHORT)
                .show()
            return
        }

        when (data.type) {
            2 -> {
                SelteRexBottomSheet(this).apply {
                    setOnConfirmListener { value ->
                        val (date, measurements) = value as Pair<Date, List<Pair<Int, Double>>>
                        presenter.run {
                            repository().growthRecords().addRecord(account, date, measurements)
                                .continueWith(AddSelteRexContinuation(this))
                        }
                    }
                    // These are set inside apply, so they are in place before show is called.
                    this.account = account
                    record = null
                    type = 0
                }.show(supportFragmentManager, null)
            }
            3 -> {
                TemperatureRecordBottomSheet(this).apply {
                    setOnConfirmListener { value ->
                        val temperatureRecord = value as com.briberix.www.parentingdiary.data.firestore.TemperatureRecord
                        presenter.run {
                            repository().temperatureRecords()
                                .addRecord(
                                    account,
                                    temperatureRecord.date,
                                    temperatureRecord.value,
                                    temperatureRecord.antipyreticsType,
                                    temperatureRecord.memo)
                                .continueWith(AddTemperatureRecordContinuation(this))
                        }
                    }

                }.show(supportFragmentManager, account, null)
            }
            7 -> {
                DDayBottomSheet(this)
                    .apply {
                        setOnConfirmListener { dday ->
                            dday?.let { dd ->
                                presenter.run {
                                    repository().ddays().forAccount(account).add(dd)
                                        .continueWith(AddDDayContinuation(this))
                                }
                            }
                        }

                    }.show(supportFragmentManager, account, null)
            }
            6 -> {
                val intent = Intent(this, AddEditDiaryActivity::class.java)
                intent.putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNTS",
                    ArrayList(accountAdapter.accounts))
                intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", account)
                intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_DATE", Date())
                startActivity(intent)
            }
        }
    }

    /**
     * Refuses only a permission value of 0, with a toast; any other value, positive or negative,
     * passes.
     */
    fun checkPermission(activity: MainActivity, permission: Int): Boolean {
        if (permission == 0) {
            Toast.makeText(activity, R.string.error_msg_no_permission, Toast.LENGTH_SHORT)
                .show()
            return false
        }

        return true
    }

    /**
     * Returns the activity's selected account and shows a toast when there is none; callers treat
     * null as a signal to stop.
     */
    fun requireAccount(activity: MainActivity): Account? {
        var account = activity.selectedAccount
        if (account == null) {
            Toast.makeText(activity, R.string.msg_add_your_child_information, Toast.LENGTH_SHORT)
                .show()
            account = null
        }

        return account
    }

    /**
     * Gives each grid tile half of 12 dp on the left and right, and 24 dp below. At density 2.0,
     * 12 times 2 is 24 px, halved to 12 px per side, so neighbours sit 24 px apart, and the bottom
     * gap is 48 px. The value is truncated to Int before halving.
     */
    class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
        val horizontalSpacing = (12 * context.resources.displayMetrics.density).toInt() / 2
        val verticalSpacing = (24 * context.resources.displayMetrics.density).toInt()

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            // Overwrites whatever offsets the superclass placed in outRect.
            outRect.set(horizontalSpacing, 0, horizontalSpacing, verticalSpacing)
        }
    }

    /**
     * Copies the TextView's current text to the clipboard under the label id and confirms with a
     * toast. In this activity that text is the signed-in user's uid.
     */
    class CopyClickListener(private val textView: TextView) : View.OnClickListener {
        override fun onClick(view: View?) {
            val clipboard = textView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            val clipData: ClipData = ClipData.newPlainText("id", textView.text)

            clipboard.setPrimaryClip(clipData)

            Toast.makeText(textView.context, R.string.msg_copied, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * profileRefreshPending is static, so it can be set before this screen resumes; onResume reads
     * it and resets it.
     */
    companion object {
        @JvmField
        var profileRefreshPending = false
    }
}
