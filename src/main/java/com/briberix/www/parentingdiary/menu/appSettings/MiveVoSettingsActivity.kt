/*
 * Shows and edits the list of MiveVoSetting entries, loading them from saved state or launch
 * extras or, failing both, from Realm rows matching uid2 and version 3, and closing at once if
 * none are found. onCreate fills the timeline title views, the drag list, three order pickers and
 * a grouped adapter in which all breast milk settings share one group, as do all breast pumping
 * settings. Choosing types opens MiveVoInputTypeSettingsActivity with request code 1000.
 * onActivityResult then merges the returned settings by status and refreshes the titles, the
 * adapter groups and the drag list. The settings list is the shared state every path reads and
 * writes, and onSaveInstanceState keeps it across recreation.
 */
package com.briberix.www.parentingdiary.menu.appSettings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity
import com.briberix.www.parentingdiary.data.cache.___MiveVoSetting
import com.briberix.www.parentingdiary.data.firestore.MiveVo
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting
import account.viewmodel.RealmManager
import inputbutton.MiveVoView
import io.realm.Sort
import app.mivevo.RecordFormatter
import logging.log
import app.locale.MainPrefsKeys
import app.locale.SortDirectionHolder
import app.prefs.MiveVoTimelinePrefs
import app.prefs.MainPrefs
import settingsadapter.SettingsGroupAdapter
import settingsadapter.TypeSelectionListener
import app.settings.ui.MiveVoSettingsPickerListener
import app.settings.ui.MiveVoSettingsSaveListener
import app.settings.ui.RecordListView
import app.settings.ui.SettingsStoreHolder
import android.widget.Toast
import java.lang.ref.WeakReference
import java.util.TreeMap

class MiveVoSettingsActivity : ParentingDiaryBaseActivity(), TypeSelectionListener, MiveVoView.CountListener {
    
    val binding: RecordListView by lazy { RecordListView(this) }
    val helper: SettingsStoreHolder by lazy { SettingsStoreHolder() }
    
    var settings: ArrayList<MiveVoSetting> = arrayListOf()
    
    companion object {
        
        internal const val ARGUMENT_SETTINGS = "com.briberix.www.parentingdiary.ARGUMENT_SETTINGS"
        
        // Maps each setting through clone() and sends the results as a parcelable list under
        // ARGUMENT_SETTINGS, the key onCreate reads before falling back to Realm.
        @JvmStatic fun launch(context: Context, settings: List<MiveVoSetting>) {
            val intent = Intent(context, MiveVoSettingsActivity::class.java).apply {
                val list = settings.map { it.clone() }
                putParcelableArrayListExtra(ARGUMENT_SETTINGS, ArrayList(list))
            }
            context.startActivity(intent)
        }
    }
    
    /**
     * Logs the entries sorted by count, then sets position on the first setting whose status
     * equals each key. For example, {5:2} gives the setting with status 5 position 2, and keys
     * with no matching setting are ignored.
     */
    override fun onCountsChanged(map: HashMap<Int, Int>) {
        map.entries.sortedBy { it.value }.map { "${it.key}:${it.value}" }.joinToString(", ").log()
        for ((key, value) in map) {
            settings.find { it.status == key }?.position = value
        }
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Reacts only to the request started in onTypesSelected, and only when it returned
        // RESULT_OK with data.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && intent != null) {
            val results = intent.getParcelableArrayListExtra<MiveVoSetting>("com.briberix.www.parentingdiary.ARGUMENT_LIVING_RECORD_SETTINGS")
            if (results != null) {
                for (result in results) {
                    // Replaces entries by status, so a returned setting whose status is not
                    // already in the list is dropped rather than added.
                    val index = settings.indexOfFirst { it.status == result.status }
                    if (0 <= index) {
                        settings[index] = result
                    }
                }
                settings.map { Pair(it.status, it.position) }.map { "${it.first}:${it.second}" }.joinToString(", ").log()
                // Each view's tag holds the status stored in onCreate, so its title is recomputed
                // from the merged list.
                for (textView in binding.timelineViews) {
                    val status = textView.tag as Int
                    textView.text = RecordFormatter.getTitle(status, settings)
                }
                
                val adapter = binding.recyclerView.adapter as? SettingsGroupAdapter
                if (adapter != null && adapter.groups.isNotEmpty() && results.isNotEmpty()) {
                    // Breast milk and breast pumping settings are grouped under their "left" status
                    val groupMap = hashMapOf<Int, ArrayList<MiveVoSetting>>()
                    // Uses the same keying as onCreate, so the returned settings form groups
                    // matching those already in the adapter.
                    for (result in results) {
                        val key = when {
                            result.isBreastMilk -> MiveVo.BREAST_MILK_LEFT
                            result.isBreastPumping -> MiveVo.BREAST_PUMPING_LEFT
                            else -> result.status
                        }
                        groupMap.getOrPut(key) { arrayListOf() }.add(result)
                    }
                    
                    // TreeMap walks the groups in ascending key order. Each group replaces the
                    // first adapter group sharing any of its statuses, and the first group with no
                    // match ends the loop, leaving later groups unchanged.
                    for (tmpSettings in TreeMap(groupMap).values) {
                        val statuses = tmpSettings.map { it.status }
                        val pos = adapter.groups.indexOfFirst { group -> group.any { statuses.contains(it.status) } }
                        if (pos < 0) break
                        adapter.groups[pos] = tmpSettings
                        adapter.notifyItemChanged(pos)
                    }
                }
                binding.dragList.setSettings(settings)
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPermissionCategory(ParentingDiaryBaseActivity.PermissionCategory.Living)
        
        // Prefers the saved bundle over the launch extras, so edits made before recreation are
        // kept.
        val savedState = savedInstanceState ?: intent.extras
        settings = savedState?.getParcelableArrayList(ARGUMENT_SETTINGS) ?: run {
            val realm = RealmManager.openRealm()
            // Fallback used only when neither bundle has the list. It reads rows for this uid2 at
            // version 3, sorted by status, and closes the realm after the objects have been
            // converted.
            val list = realm.where(___MiveVoSetting::class.java)
                    .equalTo(___MiveVoSetting::uid.name, uid2)
                    .equalTo(___MiveVoSetting::version.name, 3)
                    .sort("status", Sort.ASCENDING).findAll()
                    .map { ___miveVoSetting -> ___miveVoSetting.toFirestoreObject() }
            realm.close()
            ArrayList(list)
        }
        // With nothing to edit the screen closes before any view is set up.
        if (settings.isEmpty()) {
            finish()
            return
        }
        
        setContentView(binding.rootLayout)
        binding.saveButton.setOnClickListener(MiveVoSettingsSaveListener(this))
        
        val paths = MainPrefs.getLatestRecordTypes(MainPrefsKeys.INSTANCE)
        for ((index, path) in paths.withIndex()) {
            val title = RecordFormatter.getTitle(path, settings)
            // The path is stored as the view's tag, which onActivityResult reads back as the
            // status.
            binding.timelineViews[index].run {
                tag = path
                text = title
                setOnClickListener(MiveVoSettingsPickerListener(this@MiveVoSettingsActivity, this))
            }
        }
        
        binding.dragList.setDelegate(WeakReference(this))
        binding.dragList.setSettings(settings)
        val mode1 = SortDirectionHolder.INSTANCE
        // Each picker shows the ordinal of the order stored in MiveVoTimelinePrefs.
        binding.feedingPicker.selectPosition = MiveVoTimelinePrefs.getFeedingTimelineOrder(mode1).ordinal
        binding.breastPumpingPicker.selectPosition = MiveVoTimelinePrefs.getPumpingTimelineOrder(mode1).ordinal
        binding.defaultPicker.selectPosition = MiveVoTimelinePrefs.getAllTimelineOrder(mode1).ordinal
        
        binding.recyclerView.run {
            adapter = SettingsGroupAdapter().apply {
                listener = WeakReference(this@MiveVoSettingsActivity)
                
                groups.clear()
                // ETC is kept out of the groups but stays in settings, the drag list and the saved
                // state.
                val groupSettings = settings.filter { it.status != MiveVo.ETC }
                // All settings whose isBreastMilk is true share the key BREAST_MILK_LEFT, and
                // likewise for breast pumping. Any other setting is grouped by its own status.
                val groupMap = hashMapOf<Int, ArrayList<MiveVoSetting>>()
                for (group in groupSettings) {
                    val key = when {
                        group.isBreastMilk -> MiveVo.BREAST_MILK_LEFT
                        group.isBreastPumping -> MiveVo.BREAST_PUMPING_LEFT
                        else -> group.status
                    }
                    groupMap.getOrPut(key) { arrayListOf() }.add(group)
                }
                groups.addAll(TreeMap(groupMap).values)
                
                notifyDataSetChanged()
            }
        }
        
        // Attached through a weak reference here and detached in onDestroy before the superclass
        // call.
        helper.attach(WeakReference(this))
    }
    
    override fun onDestroy() {
        helper.detach()
        super.onDestroy()
    }
    
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelableArrayList(ARGUMENT_SETTINGS, settings)
        super.onSaveInstanceState(outState)
    }
    
    override fun onTypesSelected(types: List<MiveVoSetting>) {
        // Any mask other than 2 only shows the no-permission toast and opens nothing.
        if (permissionMask != 2) {
            Toast.makeText(this, com.briberix.www.parentingdiary.R.string.error_msg_no_permission, Toast.LENGTH_SHORT).show()
            return
        }
        val statuses = types.map { it.status }
        // Sends this activity's own settings for the chosen statuses, sorted by status, rather
        // than the objects the adapter passed in.
        val results = settings.filter { statuses.contains(it.status) }.sortedBy { it.status }
        val intent = Intent(this, MiveVoInputTypeSettingsActivity::class.java).apply {
            putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_LIVING_RECORD_SETTINGS", ArrayList(results))
        }
        startActivityForResult(intent, 1000)
    }
}
