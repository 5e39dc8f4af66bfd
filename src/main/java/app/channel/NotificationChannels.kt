/*
 * Registers or refreshes the app's notification channels with the system NotificationManager, with
 * one function per fixed channel id. Each function looks its channel up by id. When the channel is
 * missing, it builds one with a localized name, an importance and light, vibration and sound
 * options. When the channel exists, only the localized name is reset and the channel is submitted
 * again. baby_story_channel and information_channel are kept only while the saved language is
 * Korean or Japanese, and are deleted otherwise. The functions share no state, so they can run in
 * any order and be repeated, for example after a language change.
 */
package app.channel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.content.ContextCompat
import app.locale.LocaleUtils
import com.briberix.www.parentingdiary.R
import java.util.Locale

object NotificationChannels {
    fun createAccountInfoChannel(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id must match the one AccountNotificationBuilder posts to. A different string would
        // create a second channel instead of updating this one.
        val existingChannel =
            notificationManager.getNotificationChannel("account_information_channel")
        if (existingChannel == null) {
            // IMPORTANCE_LOW lets the ongoing account notification appear without interrupting.
            // The options set below apply only on this first creation, because the else branch
            // touches nothing but the name.
            val accountInformationCnannel = NotificationChannel(
                "account_information_channel",
                context.getString(R.string.account_information_notification_channel_name),
                NotificationManager.IMPORTANCE_LOW
            )

            accountInformationCnannel.enableLights(true)
            accountInformationCnannel.lightColor = ContextCompat.getColor(
                context,
                R.color.colorPrimary
            )
            accountInformationCnannel.enableVibration(false)
            // A null sound URI with null attributes makes the channel silent, which matches the
            // builder's own setSound(null).
            accountInformationCnannel.setSound(null, null)
            // Keeps this channel's notifications from adding a badge to the launcher icon.
            accountInformationCnannel.setShowBadge(false)

            notificationManager.createNotificationChannel(accountInformationCnannel)
        } else {
            // Only the name is set on an existing channel; the renamed object is passed back
            // to createNotificationChannel so the system applies it.
            existingChannel.setName(context.getString(R.string.account_information_notification_channel_name))
            notificationManager.createNotificationChannel(existingChannel)
        }
    }

    fun createPopupChannel(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val existingChannel =
            notificationManager.getNotificationChannel("popup_channel")
        if (existingChannel == null) {
            // IMPORTANCE_HIGH lets popup notifications make sound and show as heads-up alerts.
            // Unlike the account channel, the sound is left at the default and vibration is on.
            val accountInformationCnannel = NotificationChannel(
                "popup_channel",
                context.getString(R.string.alarm_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )

            accountInformationCnannel.enableLights(true)
            accountInformationCnannel.lightColor = ContextCompat.getColor(
                context,
                R.color.colorPrimary
            )
            accountInformationCnannel.enableVibration(true)

            notificationManager.createNotificationChannel(accountInformationCnannel)
        } else {
            existingChannel.setName(context.getString(R.string.alarm_notification_channel_name))
            notificationManager.createNotificationChannel(existingChannel)
        }
    }

    fun createPrilaRexChannel(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The saved language is compared with the language codes of Locale.KOREA and Locale.JAPAN
        // ("ko" and "ja"). For example, a saved "ko" keeps or creates the channel, while "en"
        // matches neither and reaches the delete branch.
        if (LocaleUtils.getSavedLanguage(context) == Locale.KOREA.language ||
            LocaleUtils.getSavedLanguage(context) == Locale.JAPAN.language
        ) {
            val existingChannel =
                notificationManager.getNotificationChannel("baby_story_channel")
            if (existingChannel == null) {
                val prilaRexCnannel = NotificationChannel(
                    "baby_story_channel",
                    context.getString(R.string.baby_story_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )

                prilaRexCnannel.enableLights(true)
                prilaRexCnannel.lightColor = ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
                prilaRexCnannel.enableVibration(true)

                notificationManager.createNotificationChannel(prilaRexCnannel)
            } else {
                existingChannel
                    .setName(context.getString(R.string.baby_story_notification_channel_name))
                notificationManager.createNotificationChannel(existingChannel)
            }
        } else {
            // For any other saved language the channel is removed instead of created. Switching
            // back to Korean or Japanese goes through the creation path again.
            notificationManager.deleteNotificationChannel("baby_story_channel")
        }

    }

    fun createInformationChannel(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This uses the same language gate as the baby story channel.
        if (LocaleUtils.getSavedLanguage(context) == Locale.KOREA.language ||
            LocaleUtils.getSavedLanguage(context) == Locale.JAPAN.language
        ) {
            val existingChannel =
                notificationManager.getNotificationChannel("information_channel")
            if (existingChannel == null) {
                // This channel is created with only a name and IMPORTANCE_LOW, so lights and
                // vibration keep the platform defaults.
                val notificationChannel = NotificationChannel(
                    "information_channel",
                    context.getString(R.string.information_channel_name),
                    NotificationManager.IMPORTANCE_LOW
                )
                notificationManager.createNotificationChannel(notificationChannel)
            } else {
                // The `name` property setter does the same as setName in the other functions.
                existingChannel.name = context.getString(R.string.information_channel_name)
                notificationManager.createNotificationChannel(existingChannel)
            }
        } else {
            notificationManager.deleteNotificationChannel("information_channel")
        }
    }

    fun createMusicChannel(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val existingChannel =
            notificationManager.getNotificationChannel("music_channel")
        // The music channel has no language gate, so it exists for every saved language.
        if (existingChannel == null) {
            val notificationChannel = NotificationChannel(
                "music_channel",
                context.getString(R.string.music_notification_channel_name),
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(notificationChannel)
        } else {
            existingChannel.name = context.getString(R.string.music_notification_channel_name)
            notificationManager.createNotificationChannel(existingChannel)
        }
    }

    fun createShareChannel(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val existingChannel =
            notificationManager.getNotificationChannel("share_channel")
        if (existingChannel == null) {
            // share_channel uses IMPORTANCE_DEFAULT with lights and vibration, the same options as
            // the baby story channel.
            val notificationChannel = NotificationChannel(
                "share_channel",
                context.getString(R.string.share_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )

            notificationChannel.enableLights(true)
            notificationChannel.lightColor = ContextCompat.getColor(
                context,
                R.color.colorPrimary
            )
            notificationChannel.enableVibration(true)

            notificationManager.createNotificationChannel(notificationChannel)
        } else {
            existingChannel.name = context.getString(R.string.share_channel_name)
            notificationManager.createNotificationChannel(existingChannel)
        }
    }
}
