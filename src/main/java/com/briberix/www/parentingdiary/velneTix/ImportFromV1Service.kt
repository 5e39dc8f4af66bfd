/*
 * Reads a local Realm database, turns its records into JSON files, uploads them to Firebase
 * Storage under users/<uid>/sync, then calls the "importFromV1V2" callable function.
 * onHandleIntent runs the whole pass in order: an optional copy of the default Realm into
 * old_data, opening that copy, building and queuing one upload per record type, waiting for every
 * upload, and then the callable call, Firestore cleanup and a result notification. Upload progress
 * listeners share progressEnabled, uploadedBytes and totalBytes with updateProgress, which redraws
 * the foreground notification built by the lazy notificationBuilder. The companion object fixes
 * where the copied Realm lives and how openRealm opens it.
 */
package com.briberix.www.parentingdiary.velneTix

import app.util2.getCurrentApplication
import account.viewmodel.RealmManager
import app.ui.DateConverter
import app.channel.ImageSize
import app.util.AppHelper
import app.extensions.BitmapCompressor
import app.locale.LocaleUtils
import app.locale.LocaleUtils.LocaleIntentService
import app.data.firestore.FirestoreProvider
import app.account.AccountRepository
import app.account.ParentingRealmMigration
import services.SystemServices
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Base64
import androidx.core.app.NotificationCompat
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.briberix.www.parentingdiary.Constants
import com.briberix.www.parentingdiary.DefaultModule
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.data.firestore.DDay
import com.briberix.www.parentingdiary.data.firestore.SolriVia
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting
import com.briberix.www.parentingdiary.data.firestore.MiveVo as FirestoreMiveVo
import com.briberix.www.parentingdiary.data.firestore.SelteRex as FirestoreSelteRex
import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord as FirestoreTemperatureRecord
import com.briberix.www.parentingdiary.data.realm.Account
import com.briberix.www.parentingdiary.data.realm.Diary
import com.briberix.www.parentingdiary.data.realm.SelteRex
import com.briberix.www.parentingdiary.data.realm.MiveVo
import com.briberix.www.parentingdiary.data.realm.MiveVoSetting as RealmMiveVoSetting
import com.briberix.www.parentingdiary.data.realm.Preference
import com.briberix.www.parentingdiary.data.realm.TemperatureRecord
import io.realm.BaseRealm
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.UploadTask
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.functions.FirebaseFunctions

/**
 * A service whose work runs in onHandleIntent while it is in the foreground under NOTIFICATION_ID.
 * Success or failure is reported in a separate notification with ID -104, so the message stays
 * after stopForeground(true) removes the progress notification.
 */
class ImportFromV1Service : LocaleIntentService(TITLE) {
    /**
     * Stays false while the JSON files are built and queued, so progress callbacks only record
     * bytes and draw nothing. It is set true only after totalBytes holds the sizes of every queued
     * file.
     */
    private var progressEnabled: Boolean = false
    /**
     * Holds the last value passed to updateProgress. Each listener passes uploadedBytes plus its
     * own task's bytesTransferred, and that sum becomes the new value: starting at 0, a report of
     * 500 gives 500, and a later report of 200 from another task gives 700.
     */
    private var uploadedBytes: Long = 0
    /**
     * Sum of the byte lengths of every queued JSON file. It is reset to 0 at the start of each
     * intent and used as the maximum of the progress bar.
     */
    private var totalBytes: Long = 0
    /**
     * Built on first use and then shared by onHandleIntent and updateProgress, so each progress
     * redraw keeps the same title and icon. On Android O and later it first makes sure
     * "information_channel" exists, because NotificationCompat.Builder only names the channel and
     * does not create it.
     */
    val notificationBuilder by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // For a saved Korean or Japanese language, an existing channel is kept and only its
            // name is refreshed. For any other language, the channel is deleted and created again
            // with low importance.
            if (
                LocaleUtils.getSavedLanguage(this) == Locale.KOREA.language ||
                LocaleUtils.getSavedLanguage(this) == Locale.JAPAN.language
            ) {
                val foregroundChannel =
                    notificationManager.getNotificationChannel("information_channel")
                if (foregroundChannel == null) {
                    notificationManager.createNotificationChannel(
                        NotificationChannel(
                            "information_channel",
                            getString(R.string.information_channel_name),
                            NotificationManager.IMPORTANCE_LOW
                        )
                    )
                } else {
                    // Passing an existing channel to createNotificationChannel again updates its
                    // name, so the label follows the current locale's string resource.
                    foregroundChannel.name = getString(R.string.information_channel_name)
                    notificationManager.createNotificationChannel(foregroundChannel)
                }
            } else {
                notificationManager.deleteNotificationChannel("information_channel")
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        "information_channel",
                        getString(R.string.information_channel_name),
                        NotificationManager.IMPORTANCE_LOW
                    )
                )
            }
        }

        val modifiedBuilder = NotificationCompat.Builder(this, "information_channel")
        modifiedBuilder.setContentTitle(getString(R.string.synchronization))
        modifiedBuilder.setSmallIcon(R.drawable.stat_sync)
        modifiedBuilder
    }

    /**
     * Every step runs in sequence on the handling thread, and several steps block on Tasks.await.
     * startForeground is called before any file or network work, so the ready-to-sync notification
     * with an indeterminate bar appears first.
     */
    override fun onHandleIntent(intent: Intent?) {
        notificationBuilder.setContentText(resources.getString(R.string.progress_msg_ready_to_sync))
        notificationBuilder.setProgress(0, 0, true)
        startForeground(NOTIFICATION_ID, notificationBuilder.build())

        // A null intent or a missing extra counts as false. In that case, whatever Realm file
        // already sits in old_data is read as it is.
        val fromDefaultRealm = intent?.getBooleanExtra(ARGUMENT_FROM_DEFAULT_REALM, false) ?: false
        if (fromDefaultRealm) {
            // mkdir creates only the last path part. Its parent is the app's filesDir.
            if (!oldDataDir.exists()) {
                oldDataDir.mkdir()
            }

            // Removes any earlier copy so the new copy starts from an empty file.
            defaultRealmFile.delete()

            val defaultRealm = RealmManager.openDefaultRealm()
            val inChannel = FileInputStream(File(defaultRealm.configuration.path)).channel
            val outChannel = FileOutputStream(defaultRealmFile).channel
            // Copies inChannel.size() bytes, starting at position 0, from the open default Realm
            // file into old_data.
            outChannel.transferFrom(inChannel, 0, inChannel.size())

            inChannel.close()
            outChannel.close()

            // The default Realm is closed only after the copy, so its file stays open while it is
            // read.
            defaultRealm.close()
        }

        // Resets the shared progress state for this run. updateProgress(0) only stores 0 in
        // uploadedBytes, because progressEnabled is false.
        progressEnabled = false
        totalBytes = 0
        updateProgress(0)

        // If the copied Realm cannot be opened, the user gets a toast and an error notification.
        // The copy is deleted and the service leaves the foreground without uploading anything.
        val realm = try {
            openRealm()
        } catch (exception: Exception) {
            AppHelper.showErrorToast(exception, null)
            val notification =
                NotificationCompat.Builder(this@ImportFromV1Service, "information_channel").run {
                    setPriority(NotificationCompat.PRIORITY_LOW)
                    setContentTitle(getString(R.string.synchronization))
                    setContentText(getString(R.string.error_msg_default))
                    setSmallIcon(R.drawable.stat_sync)
                    build()
                }
            (getCurrentApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                -104,
                notification
            )

            // Deletes the copy that could not be opened, so old_data does not keep it.
            defaultRealmFile.delete()

            stopForeground(true)
            return
        }

        val firebaseAuth = FirebaseAuth.getInstance()
        val firestore = FirestoreProvider.instance.firestore()
        val storage = FirebaseStorage.getInstance()
        val accountRepo = AccountRepository.instance
        // A signed-in Firebase user is required here. With no uid, !! throws before any upload
        // starts.
        val uid = firebaseAuth.uid!!
        // Every JSON file below is stored under this prefix, for example
        // users/<uid>/sync/settings.json.
        val rootRef = "users/$uid/sync"
        // The messaging token is fetched and awaited before any upload. If it fails, an error
        // notification is posted, the Realm is closed and the service returns without uploading.
        val token = try {
            Tasks.await(FirebaseMessaging.getInstance().token)
        } catch (exception: Exception) {
            val notification =
                NotificationCompat.Builder(this, "information_channel").run {
                    setPriority(NotificationCompat.PRIORITY_LOW)
                    setContentTitle(getString(R.string.synchronization))
                    setContentText(getString(R.string.error_msg_default))
                    setSmallIcon(R.drawable.stat_sync)
                    build()
                }
            (getCurrentApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                -104,
                notification
            )
            realm.close()
            stopForeground(true)
            return
        }
        // This map becomes the argument of the callable function. Besides uid and token, each
        // block below adds a true flag only for a file it actually queued.
        val details = hashMapOf<String, Any>(
            "uid" to uid,
            "token" to token
        )

        // Collects every upload so Tasks.whenAll can wait for all of them together.
        val uploadTasks = ArrayList<UploadTask>()
        // One metadata object, marking content as JSON, is shared by every putBytes call.
        val metadata =
            StorageMetadata.Builder().setContentType("application/json").build()

        // Upload Settings
        run {
            // Local extension used only in this block. It turns one setting into a flat JSON
            // object of its seven fields.
            fun MiveVoSetting.toJsonObject(): JSONObject {
                return JSONObject().apply {
                    put("status", status)
                    put("name", name)
                    put("color", color)
                    put("icon", icon)
                    put("inputType", inputType)
                    put("maximumTime", maximumTime)
                    put("position", position)
                }
            }

            // The settings list comes from miveVoStore.buildSettings, given every
            // RealmMiveVoSetting row in the copied Realm.
            val miveVoRepo = accountRepo.miveVoStore
            val miveVoSettings =
                miveVoRepo.buildSettings(
                    realm.where(RealmMiveVoSetting::class.java).findAll()
                )

            val items = JSONArray()
            for (miveVoSetting in miveVoSettings) {
                items.put(miveVoSetting.toJsonObject())
            }

            val miveVoV3 = JSONObject().apply {
                put("settings", items)
            }

            // The uploaded shape is {"livingRecordV3":{"settings":[...]}}.
            val outJson = JSONObject().apply {
                put("livingRecordV3", miveVoV3)
            }
            val settingsRef = storage.getReference("$rootRef/settings.json")
            // toString(4) writes indented JSON. The length of the resulting bytes is what goes
            // into totalBytes.
            val settingsBytes = outJson.toString(4).toByteArray()
            totalBytes += settingsBytes.size
            val uploadTask = settingsRef.putBytes(settingsBytes, metadata)
            uploadTask.addOnProgressListener {
                updateProgress(uploadedBytes + it.bytesTransferred)
            }
            uploadTasks.add(uploadTask)
            // The settings file is queued on every run, even when the settings array is empty, so
            // this flag is always set.
            details["settings"] = true
        }

        // An empty result becomes null, so the whole accounts block is skipped. In that case no
        // accounts, immunizations, healthCheckups or dDays file is uploaded, and none of their
        // flags are set.
        var accounts: RealmResults<Account>? =
            realm.where(Account::class.java).findAll()
        if (accounts!!.isEmpty()) {
            accounts = null
        }
        // Upload Accounts
        if (accounts != null) {
            // index becomes both the "index" field and the key in accountsJson. "timestamp" is the
            // time of serialization, not a stored value.
            fun Account.toJsonObject(index: Int): JSONObject {
                return JSONObject().apply {
                    put("index", index)
                    put("name", name)
                    put("birthday", birthday.toFirestoreTimestamp())
                    put("gender", gender)
                    // JSONObject.put removes a key when given a Java null, so JSONObject.NULL is
                    // used to keep "picture" present as JSON null.
                    put("picture", if (picture == null) JSONObject.NULL else Base64.encodeToString(picture!!, Base64.DEFAULT))
                    put("birthdayOffset", birthdayOffset)
                    put("uid", uid)
                    put("timestamp", Date().toFirestoreTimestamp())
                }
            }

            // Every date field goes through toFirestoreTimestamp, so a null date becomes JSON null
            // instead of being dropped.
            fun SolriVia.toJsonObject(): JSONObject {
                return JSONObject().apply {
                    put("accountIndex", accountIndex)
                    put("informationIndex", informationIndex)
                    put("status", status)
                    put("dayForSorting", dayForSorting.toFirestoreTimestamp())
                    put("doDay", doDay.toFirestoreTimestamp())
                    put("recommendedStartDay", recommendedStartDay.toFirestoreTimestamp())
                    put("recommendedEndDay", recommendedEndDay.toFirestoreTimestamp())
                    put("recommendedStartDay2", recommendedStartDay2.toFirestoreTimestamp())
                    put("recommendedEndDay2", recommendedEndDay2.toFirestoreTimestamp())
                    put("reservationDay", reservationDay.toFirestoreTimestamp())
                    put("memo", memo)
                    put("country", country)
                    // As with "picture", JSONObject.NULL keeps a missing tag as an explicit null
                    // key.
                    put("tag", tag ?: JSONObject.NULL)
                    put("timestamp", Date().toFirestoreTimestamp())
                }
            }

            fun DDay.toJsonObject(): JSONObject {
                return JSONObject().apply {
                    put("accountIndex", accountIndex)
                    put("birthday", birthday.toFirestoreTimestamp())
                    put("date", date.toFirestoreTimestamp())
                    put("title", title)
                    put("isDefault", isDefault)
                    put("timestamp", Date().toFirestoreTimestamp())
                }
            }

            // Each of these objects is keyed by an id. Two entries with the same id overwrite each
            // other, and the later one wins.
            val accountsJson = JSONObject()
            val immunizationsJseon = JSONObject()
            var atLeastOneSolriViaExists = false
            val healthChekupsJson = JSONObject()
            val ddaysJson = JSONObject()

            for (i in accounts) {
                // Every account must have an index, or !! throws and ends the whole pass. For
                // example, index 2 is stored under key "2".
                val index = i.index!!
                accountsJson.put(
                    index.toString(),
                    i.toJsonObject(index)
                )

                // Immunizations come from entryCache and health checkups from entryRepo. Both are
                // keyed by their referenceId.
                val immunizations = accountRepo.entryCache.getImmunizations(i)
                for (immunization in immunizations) {
                    immunizationsJseon.put(
                        immunization.referenceId,
                        immunization.toJsonObject()
                    )
                }

                val healthChekups = accountRepo.entryRepo.getHealthCheckups(i)
                // Records whether any account had checkups, which later decides whether
                // healthCheckups.json is uploaded at all.
                if (healthChekups.isNotEmpty()) {
                    atLeastOneSolriViaExists = true
                    for (solriVia in healthChekups) {
                        healthChekupsJson.put(
                            solriVia.referenceId,
                            solriVia.toJsonObject()
                        )
                    }
                }

                // The D-days are created through tagStore for this account and uid. Each one must
                // carry a reference, whose id becomes its key.
                val dDays = accountRepo.tagStore.createDDays(i, uid)
                for (dDay in dDays) {
                    ddaysJson.put(dDay.reference!!.id, dDay.toJsonObject())
                }
            }

            // Whenever at least one account exists, the accounts, immunizations and dDays files
            // are all queued, even if the immunization or D-day object is empty.
            val accountsRef = storage.getReference("$rootRef/accounts.json")
            val accountsBytes = accountsJson.toString(4).toByteArray()
            totalBytes += accountsBytes.size
            val uploadTask = accountsRef.putBytes(accountsBytes, metadata)
            uploadTask.addOnProgressListener { updateProgress(uploadedBytes + it.bytesTransferred) }
            uploadTasks.add(uploadTask)

            val immunizationsRef = storage.getReference("$rootRef/immunizations.json")
            val immunizationsBytes = immunizationsJseon.toString(4).toByteArray()
            totalBytes += immunizationsBytes.size
            val immunizationsUploadTask =
                immunizationsRef.putBytes(immunizationsBytes, metadata)
            immunizationsUploadTask.addOnProgressListener {
                updateProgress(uploadedBytes + it.bytesTransferred)
            }
            uploadTasks.add(immunizationsUploadTask)

            details["accounts"] = true
            details["immunizations"] = true

            // healthCheckups.json and its flag depend only on the flag set in the loop. With no
            // checkups, the callable receives no "healthCheckups" key.
            if (atLeastOneSolriViaExists) {
                val healchChekupsRef = storage.getReference("$rootRef/healthCheckups.json")
                val healchChekupsBytes = healthChekupsJson.toString(4).toByteArray()
                totalBytes += healchChekupsBytes.size
                val healchChekupsUploadTask =
                    healchChekupsRef.putBytes(healchChekupsBytes, metadata)
                healchChekupsUploadTask.addOnProgressListener {
                    updateProgress(uploadedBytes + it.bytesTransferred)
                }
                uploadTasks.add(healchChekupsUploadTask)

                details["healthCheckups"] = true
            }

            val ddaysRef = storage.getReference("$rootRef/dDays.json")
            val ddaysBytes = ddaysJson.toString(4).toByteArray()
            totalBytes += ddaysBytes.size
            val ddaysUploadTask =
                ddaysRef.putBytes(ddaysBytes, metadata)
            ddaysUploadTask.addOnProgressListener {
                updateProgress(uploadedBytes + it.bytesTransferred)
            }
            uploadTasks.add(ddaysUploadTask)

            details["dDays"] = true
        }

        // Upload Growth Records
        run {
            // Empty results are turned into null, so no growthRecords file or flag is produced
            // when there are none.
            var growthRecords: RealmResults<SelteRex>? =
                realm.where(SelteRex::class.java).findAll()
            if (growthRecords!!.isEmpty()) {
                growthRecords = null
            }
            if (growthRecords != null) {
                val growthRecordsJson = JSONObject()
                for (selteRex in growthRecords) {
                    // Every growth record must belong to an account with an index; otherwise !!
                    // throws.
                    val accountIndex = selteRex.account!!.index!!
                    val memo = JSONObject().apply {
                        val stature = selteRex.stature?.value
                        val weight = selteRex.weight?.value
                        val headCircumference = selteRex.headCircumference?.value
                        val chestCircumference = selteRex.chestCircumference?.value

                        put("accountIndex", accountIndex)
                        put(
                            "date",
                            androidx.activity.t_2.h(DateConverter.toDateTime(selteRex.date)).toDate()
                                .toFirestoreTimestamp()
                        )
                        // Each measurement and its "entered" flag are written only when a value
                        // exists. A missing measurement is left out, not stored as false.
                        if (stature != null) {
                            put("stature", stature)
                            put("enteredStature", true)
                        }
                        if (weight != null) {
                            put("weight", weight)
                            put("enteredWeight", true)
                        }
                        // BMI is written only when both stature and weight exist, with stature
                        // divided by 100 before squaring. With floating values, stature 80 and
                        // weight 10 give 0.8 and 10 / 0.64 = 15.625.
                        if (stature != null && weight != null) {
                            val meterStature = stature / 100
                            put("bmi", weight / (meterStature * meterStature))
                            put("enteredBmi", true)
                        }
                        if (headCircumference != null) {
                            put(
                                "headCircumference",
                                headCircumference.toDouble()
                            )
                            put("enteredHeadCircumference", true)
                        }
                        if (chestCircumference != null) {
                            put(
                                "chestCircumference",
                                chestCircumference.toDouble()
                            )
                            put("enteredChestCircumference", true)
                        }

                        put("timestamp", Date().toFirestoreTimestamp())
                    }
                    // The key comes from FirestoreSelteRex.getReferenceId with the account index
                    // and the stored date. Records that produce the same key overwrite one another
                    // in growthRecordsJson.
                    val key =
                        FirestoreSelteRex.getReferenceId(
                            accountIndex,
                            selteRex.date
                        )
                    growthRecordsJson.put(key, memo)
                }

                val growthRecordsRef =
                    storage.getReference("$rootRef/growthRecords.json")
                val growthRecordsBytes = growthRecordsJson.toString(4).toByteArray()
                totalBytes += growthRecordsBytes.size
                val growthRecordsUploadTask =
                    growthRecordsRef.putBytes(growthRecordsBytes, metadata)
                growthRecordsUploadTask.addOnProgressListener {
                    updateProgress(uploadedBytes + it.bytesTransferred)
                }
                uploadTasks.add(growthRecordsUploadTask)

                details["growthRecords"] = true
            }
        }

        // Upload Temperature Records
        var temperatureRecords: RealmResults<TemperatureRecord>? =
            realm.where(TemperatureRecord::class.java).findAll()
        if (temperatureRecords!!.isEmpty()) {
            temperatureRecords = null
        }
        // Same null-when-empty rule as the other record types. Every record needs an account with
        // an index.
        if (temperatureRecords != null) {
            val temperatureRecordsJson = JSONObject()

            for (temperatureRecord in temperatureRecords) {
                val accountIndex = temperatureRecord.account!!.index!!
                val memo = JSONObject().apply {
                    put("accountIndex", accountIndex)
                    put("date", temperatureRecord.date.toFirestoreTimestamp())
                    put("value", temperatureRecord.value)
                    put(
                        "antipyreticsType",
                        temperatureRecord.feverRemedyType
                    )
                    // Derived, not stored: true for any remedy type other than
                    // FirestoreTemperatureRecord.NONE.
                    put(
                        "takenAntipyretics",
                        temperatureRecord.feverRemedyType != FirestoreTemperatureRecord.NONE
                    )
                    put("memo", temperatureRecord.memo)

                    put("timestamp", Date().toFirestoreTimestamp())
                }

                // Keyed with FirestoreTemperatureRecord.getReferenceId, so records with the same
                // account index and date collapse into one entry.
                temperatureRecordsJson.put(
                    FirestoreTemperatureRecord.getReferenceId(
                        accountIndex,
                        temperatureRecord.date
                    ),
                    memo
                )
            }

            val temperatureRecordsRef =
                storage.getReference("$rootRef/temperatureRecords.json")
            val temperatureRecordsBytes = temperatureRecordsJson.toString(4).toByteArray()
            totalBytes += temperatureRecordsBytes.size
            val temperatureRecordsUploadTask =
                temperatureRecordsRef.putBytes(
                    temperatureRecordsBytes,
                    metadata
                )
            temperatureRecordsUploadTask.addOnProgressListener {
                updateProgress(uploadedBytes + it.bytesTransferred)
            }
            uploadTasks.add(temperatureRecordsUploadTask)

            details["temperatureRecords"] = true
        }

        // Upload Living Records
        run {
            var livingRecords: RealmResults<MiveVo>? =
                realm.where(MiveVo::class.java).findAll()
            if (livingRecords!!.isEmpty()) {
                livingRecords = null
            }
            if (livingRecords != null) {
                // Used only to generate ids. document() with no path creates a reference with a
                // random id on the client, and nothing is written to this collection here.
                val colle =
                    firestore.collection("users").document(uid).collection("livingRecords")
                val livingRecordsJson = JSONObject()

                for (miveVo in livingRecords) {
                    // Pumping records must have a parent, and all other records must have an
                    // account. Records that lack the required one are skipped with continue.
                    val accountIndexes = if (
                        miveVo.status == FirestoreMiveVo.BREAST_PUMPING_LEFT ||
                        miveVo.status == FirestoreMiveVo.BREAST_PUMPING_RIGHT
                    ) {
                        if (miveVo.parent == null) {
                            continue
                        }

                        JSONObject().apply {
                            // Breast pumping records are marked for account indexes 1 to 100
                            for (i in 1..100) {
                                put(i.toString(), true)
                            }
                        }
                    } else {
                        if (miveVo.account == null) {
                            continue
                        }
                        JSONObject().apply {
                            // The only key is the account index as a string, so index 3 gives
                            // {"3": true}.
                            put(miveVo.account!!.index.toString(), true)
                        }
                    }

                    val memo = JSONObject().apply {
                        put("accountIndexes", accountIndexes)
                        put("status", miveVo.status)
                        // Both flags depend on the declaration order of MiveVo.Status.
                        // Reordering the enum changes which statuses fall in these ranges.
                        put(
                            "isFeeding",
                            miveVo.status in FirestoreMiveVo.BREAST_MILK_LEFT..FirestoreMiveVo.BABY_FOODS
                        )
                        put(
                            "isBreastPumping",
                            miveVo.status in FirestoreMiveVo.BREAST_PUMPING_LEFT..FirestoreMiveVo.BREAST_PUMPING_RIGHT
                        )
                        put("amount", miveVo.amount)
                        put("startTime", miveVo.startTime.toFirestoreTimestamp())
                        put("endTime", miveVo.endTime.toFirestoreTimestamp())
                        put("memo", miveVo.memo)
                        // With no current pause, the safe call yields null, which
                        // toFirestoreTimestamp turns into JSON null.
                        put(
                            "pauseTime",
                            miveVo.pauseTime?.start.toFirestoreTimestamp()
                        )
                        // Each pause is stored as its length in milliseconds. A pause from
                        // 10:00:00 to 10:02:30 gives 150000. Every pause must have an end, or !!
                        // throws.
                        val allPauseTimes = JSONArray().also {
                            for (pauseTime in miveVo.allPauseTimes) {
                                it.put(pauseTime.end!!.time - pauseTime.start.time)
                            }
                        }
                        put("allPauseTimes", allPauseTimes)

                        put("timestamp", Date().toFirestoreTimestamp())
                    }
                    // The key is a new random id, so repeated runs produce different keys for the
                    // same record.
                    livingRecordsJson.put(colle.document().id, memo)
                }

                val livingRecordsRef =
                    storage.getReference("$rootRef/livingRecords.json")
                val livingRecordsBytes = livingRecordsJson.toString(4).toByteArray()
                totalBytes += livingRecordsBytes.size
                val livingRecordsUploadTask =
                    livingRecordsRef.putBytes(livingRecordsBytes, metadata)
                livingRecordsUploadTask.addOnProgressListener {
                    updateProgress(uploadedBytes + it.bytesTransferred)
                }
                uploadTasks.add(livingRecordsUploadTask)

                details["livingRecords"] = true
            }
        }

        // Upload Diaries
        run {
            var diaries: RealmResults<Diary>? =
                realm.where(Diary::class.java).findAll()
            // An empty result leaves only this run block through return@run. No diaries file or
            // flag is produced.
            if (diaries!!.isEmpty()) {
                diaries = null
            }
            if (diaries == null) {
                return@run
            }

            val collection =
                firestore.collection("users").document(uid).collection("diaries")
            val diariesJson = JSONObject()
            for (posting in diaries) {
                val memo = JSONObject().apply {
                    // Every diary must belong to an account with an index; otherwise !! throws.
                    val accountIndex = posting.account!!.index!!
                    put("accountIndex", accountIndex)
                    put("date", posting.date.toFirestoreTimestamp())
                    put("message", posting.message)
                    put("pictures", JSONObject().apply {
                        for ((index, picture) in posting.pictures.withIndex()) {
                            // Each picture goes to BitmapCompressor.compressScaled with a 1920 by
                            // 1920 size, the thumbnail format and 60, and the returned bytes are
                            // Base64-encoded. Keys are the picture positions: "0", "1" and so on.
                            val compressedCover = BitmapCompressor.compressScaled(
                                picture,
                                ImageSize(1920, 1920),
                                Constants.THUMBNAIL_FORMAT,
                                60
                            )
                            put(
                                index.toString(),
                                Base64.encodeToString(compressedCover, Base64.DEFAULT)
                            )
                        }
                    })
                    put("timestamp", Date().toFirestoreTimestamp())
                }

                // As with living records, the key is a fresh random id from the diaries collection
                // reference.
                diariesJson.put(collection.document().id, memo)
            }

            val diariesRef =
                storage.getReference("$rootRef/diaries.json")
            val diariesBytes = diariesJson.toString(4).toByteArray()
            totalBytes += diariesBytes.size
            val diariesUploadTask =
                diariesRef.putBytes(diariesBytes, metadata)
            diariesUploadTask.addOnProgressListener {
                updateProgress(uploadedBytes + it.bytesTransferred)
            }
            uploadTasks.add(diariesUploadTask)

            details["diaries"] = true
        }

        // The Realm can be closed before the uploads finish, because every file has already been
        // turned into a byte array.
        realm.close()

        // Only now is totalBytes final. Later progress callbacks redraw the determinate bar
        // against it.
        progressEnabled = true
        // Import from v1 on cloud functions
        try {
            // whenAll fails if any upload failed, so the function is called only when every file
            // was stored.
            Tasks.await(Tasks.whenAll(uploadTasks))
            val functions = FirebaseFunctions.getInstance()
            // details carries uid, token and one true flag for each file queued above.
            functions.getHttpsCallable("importFromV1V2").call(details)

            // Firestore's clearPersistence only succeeds while the instance is not running, so
            // terminate must complete first.
            Tasks.await(firestore.terminate())
            Tasks.await(firestore.clearPersistence())

            // The old_data copy is removed only on this success path. After an upload failure it
            // stays in place.
            defaultRealmFile.delete()

            // Only for a run started from the default Realm, every Preference row gets sync set to
            // true, each in its own transaction.
            if (fromDefaultRealm) {
                val defaultRealm = RealmManager.openDefaultRealm()
                for (preference in defaultRealm.where(Preference::class.java).findAll()) {
                    defaultRealm.beginTransaction()
                    preference.sync = true
                    defaultRealm.commitTransaction()
                }
                defaultRealm.close()
            }

            // Reports that synchronization is under way, using the -104 ID that outlives the
            // foreground notification.
            val notification =
                NotificationCompat.Builder(this@ImportFromV1Service, "information_channel").run {
                    setPriority(NotificationCompat.PRIORITY_LOW)
                    setContentTitle(getString(R.string.synchronization))
                    setContentText(getString(R.string.progress_msg_synchronizing))
                    setSmallIcon(R.drawable.stat_sync)
                    setStyle(
                        NotificationCompat.BigTextStyle().bigText(getString(R.string.progress_msg_synchronizing))
                    )
                    build()
                }
            (getCurrentApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                -104,
                notification
            )
        } catch (exception: Exception) {
            // Any exception in the try block, including a failed upload, terminate or
            // clearPersistence, leads to the upload-failure message.
            val notification =
                NotificationCompat.Builder(this, "information_channel").run {
                    setPriority(NotificationCompat.PRIORITY_LOW)
                    setContentTitle(getString(R.string.synchronization))
                    setContentText(getString(R.string.error_msg_data_upload_fail))
                    setSmallIcon(R.drawable.stat_sync)
                    build()
                }
            (getCurrentApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                -104,
                notification
            )
        }

        // Removes the foreground progress notification on both the success and failure paths. The
        // -104 result notification stays.
        stopForeground(true)
    }

    /**
     * Always stores currentBytes. Only when progressEnabled is true does it redraw a determinate
     * bar with max totalBytes and progress uploadedBytes. For example, 1000 of 4000 bytes shows a
     * quarter-full bar under NOTIFICATION_ID.
     */
    fun updateProgress(currentBytes: Long) {
        uploadedBytes = currentBytes
        if (progressEnabled) {
            notificationBuilder.setContentText(resources.getString(R.string.progress_msg_data_upload))
            notificationBuilder.setProgress(totalBytes.toInt(), uploadedBytes.toInt(), false)
            (SystemServices.get(
                Context.NOTIFICATION_SERVICE,
                "name",
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager).notify(
                NOTIFICATION_ID,
                notificationBuilder.build()
            )
        }
    }

    /**
     * Encodes a date as {"__datatype__":"timestamp","value":{"_seconds":...,"_nanoseconds":0}},
     * and null as JSONObject.NULL. Seconds use integer division, so 1500 ms gives _seconds 1 and
     * the sub-second part is dropped.
     */
    fun Date?.toFirestoreTimestamp(): Any {
        return if (this == null) {
            JSONObject.NULL
        } else {
            JSONObject().apply {
                put("__datatype__", "timestamp")
                put("value", JSONObject().apply {
                    put("_seconds", time / 1000)
                    put("_nanoseconds", 0)
                })
            }
        }
    }

    companion object {
        private const val TITLE = "com.briberix.www.parentingdiary.importFromV1Service"
        /**
         * Used for the foreground and progress notification. Result notifications use -104
         * instead, so they are not removed with it.
         */
        const val NOTIFICATION_ID = -103
        const val ARGUMENT_FROM_DEFAULT_REALM = "ARGUMENT_FROM_DEFAULT_REALM"

        /**
         * Created on first access under the application's filesDir. Both the copy step and
         * openRealm depend on this location.
         */
        @JvmStatic val oldDataDir by lazy { File(getCurrentApplication().filesDir, "old_data") }
        /**
         * Shares the default Realm's file name, so the copy written here is the same file
         * openRealm opens from oldDataDir.
         */
        @JvmStatic val defaultRealmFile by lazy { File(oldDataDir, Realm.DEFAULT_REALM_NAME) }

        /**
         * Compares each running service's class name with this class name. On Android O and later,
         * getRunningServices reports only the caller's own services.
         */
        @JvmStatic fun isServiceRunning(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (runningService in manager.getRunningServices(Integer.MAX_VALUE)) {
                if (ImportFromV1Service::class.java.name == runningService.service.className) {
                    return true
                }
            }
            return false
        }

        /**
         * Opens the copy in oldDataDir with the default file name, the DefaultModule schema and
         * schema version 13. A file at a lower version goes through ParentingRealmMigration, and
         * it is compacted on open. Any failure throws to the caller, which onHandleIntent catches
         * around its openRealm call.
         */
        @JvmStatic fun openRealm(): Realm {
            val builder = RealmConfiguration.Builder(BaseRealm.applicationContext)
            builder.modules(DefaultModule())
            builder.compactOnLaunch()
            builder.schemaVersion(13)
            builder.directory(oldDataDir)
            builder.name(Realm.DEFAULT_REALM_NAME)
            builder.migration(ParentingRealmMigration(getCurrentApplication()))

            return Realm.getInstance(builder.build())
        }
    }
}
