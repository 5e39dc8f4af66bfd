/*
 * Keeps a media-style notification in step with a MusicService's media session and turns the
 * notification's button taps into transport commands. The constructor connects a controller to the
 * service's session token, resolves the app theme's primary color and builds one broadcast
 * PendingIntent per action. startNotification caches the session's metadata and state, builds the
 * notification, then registers both the controller callback and this receiver before putting the
 * service in the foreground. After that, metadata or state changes repost the notification under
 * one id, and a stopped state calls stopNotification to undo the registration. The registered
 * flag, the cached metadata and playback state, and the controller fields are shared by all these
 * paths.
 */
package notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.RemoteException
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.intro.IntroActivity
import com.briberix.www.parentingdiary.lullaby.MusicService
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat.MediaStyle
import java.util.Objects
import app.media.Log2

/** Allows hooking into the currently playing Lullaby
 * from other components such as the notification. */
class MusicNotificationReceiver @Throws(RemoteException::class) constructor(val service: MusicService):
    BroadcastReceiver() {
  companion object {
    val TAG = Log2.makeLogTag(MusicNotificationReceiver::class.java)

    /**
     * One id is used to post, cancel and run the foreground notification, so every post replaces
     * the single music notification.
     */
    private const val NOTIFICATION_ID = -100
    private const val CHANNEL_ID = "music_channel"
    /**
     * These actions are sent as package-limited broadcasts and are handled in onReceive once
     * startNotification has registered the receiver.
     */
    private const val MUSIC_ACTION_PAUSE = "com.briberix.www.parentingdiary.music.pause"
    private const val MUSIC_ACTION_PLAY = "com.briberix.www.parentingdiary.music.play"
    private const val MUSIC_ACTION_PREVIOUS = "com.briberix.www.parentingdiary.music.prev"
    private const val MUSIC_ACTION_NEXT = "com.briberix.www.parentingdiary.music.next"
    private const val MUSIC_ACTION_STOP = "com.briberix.www.parentingdiary.music.stop"
  }

  /**
   * Replaced by updateMediaController whenever the service's token changes; controller and
   * transportControls are rebuilt from it at the same time.
   */
  var sessionToken: MediaSessionCompat.Token? = null
  var controller: MediaControllerCompat? = null
  var transportControls: MediaControllerCompat.TransportControls? = null

  /** Last known PlaybackState */
  var playbackState: PlaybackStateCompat? = null

  /** Last known MediaMetadata */
  var metadata: MediaMetadataCompat? = null
  /**
   * True only between a successful startNotification and stopNotification. It prevents double
   * registration and decides whether the notification is ongoing.
   */
  var registered = false

  /**
   * Registered on the controller only while registered is true, including after
   * updateMediaController swaps controllers.
   */
  val controllerCallback = object: MediaControllerCompat.Callback() {
    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
      this@MusicNotificationReceiver.metadata = metadata
      val notification = buildNotification()
      if (notification != null) {
        notificationManager.notify(NOTIFICATION_ID, notification)
      }
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
      playbackState = state
      // STOPPED or NONE removes the notification and leaves the foreground. Any other state
      // reposts under the same id, so the play/pause button follows the state.
      if (state.state == PlaybackStateCompat.STATE_STOPPED ||
          state.state == PlaybackStateCompat.STATE_NONE) {
        stopNotification()
      } else {
        val notification = buildNotification()
        if (notification != null) {
          notificationManager.notify(NOTIFICATION_ID, notification)
        }
      }
    }

    // Reconnect to the service's current session token.
    override fun onSessionDestroyed() {
      // A RemoteException here is logged rather than thrown, so the callback returns normally.
      try {
        updateMediaController()
      } catch (e: RemoteException) {
        Log2.log(TAG,
            Log.ERROR,
            e,
            "could not connect media controller")
      }
    }
  }

  val accentColor: Int
  val notificationManager = service.getSystemService(
      Context.NOTIFICATION_SERVICE) as NotificationManager
  val pausePendingIntent: PendingIntent
  val playPendingIntent: PendingIntent
  val previousPendingIntent: PendingIntent
  val nextPendingIntent: PendingIntent
  val stopPendingIntent: PendingIntent

  init {
    // Runs first so that sessionToken, controller and transportControls are set if the service
    // already has a session.
    updateMediaController()
    // Resolve the app theme's primary color
    val packageName = service.packageName
    // Stays 0 if the package context cannot be created. If the theme lacks colorPrimary, getColor
    // falls back to DKGRAY.
    var color = 0
    try {
      val context = service.createPackageContext(packageName, 0)
      context.setTheme(service.packageManager.getApplicationInfo(
          packageName, 0).theme)
      val array = context.theme
          .obtainStyledAttributes(intArrayOf(com.karumi.dexter.R.attr.colorPrimary))
      color = array.getColor(0, Color.DKGRAY)
      array.recycle()
    } catch (e: PackageManager.NameNotFoundException) {
      e.printStackTrace()
    }
    accentColor = color
    // Pending intents
    val PENDING_FLAGS = (PendingIntent.FLAG_CANCEL_CURRENT
        or PendingIntent.FLAG_MUTABLE)
    pausePendingIntent = PendingIntent.getBroadcast(
        service, 1,
        Intent(MUSIC_ACTION_PAUSE).setPackage(packageName),
        PENDING_FLAGS)
    playPendingIntent = PendingIntent.getBroadcast(
        service, 1,
        Intent(MUSIC_ACTION_PLAY).setPackage(packageName),
        PENDING_FLAGS)
    previousPendingIntent = PendingIntent.getBroadcast(
        service, 1,
        Intent(MUSIC_ACTION_PREVIOUS).setPackage(packageName),
        PENDING_FLAGS)
    nextPendingIntent = PendingIntent.getBroadcast(
        service, 1,
        Intent(MUSIC_ACTION_NEXT).setPackage(packageName),
        PENDING_FLAGS)
    stopPendingIntent = PendingIntent.getBroadcast(
        service, 1,
        Intent(MUSIC_ACTION_STOP).setPackage(packageName),
        PENDING_FLAGS)
    // Clears any notification already posted under this id.
    Objects.requireNonNull(notificationManager).cancel(NOTIFICATION_ID)
  }

  @Suppress("NAME_SHADOWING")
  fun buildNotification(): Notification? {
    Objects.toString(metadata)
    // Local copies let the null checks hold for these mutable fields. Until both are known, the
    // method returns null and callers post nothing.
    val metadata = metadata
    val playbackState = playbackState
    if (metadata == null || playbackState == null) {
      return null
    }
    val description = metadata.description
    // Notification channels are only supported on Android O+.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val notificationManager = service
          .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      // The channel is created at low importance on the first build. Later builds register it
      // again with the current localized name, which updates its name.
      var notificationChannel = notificationManager.getNotificationChannel(CHANNEL_ID)
      if (notificationChannel == null) {
        notificationChannel = NotificationChannel(CHANNEL_ID,
            service.getString(R.string.music_notification_channel_name),
            NotificationManager.IMPORTANCE_LOW)
        notificationManager.createNotificationChannel(notificationChannel)
      } else {
        notificationChannel.name = service.getString(
            R.string.music_notification_channel_name)
        notificationManager.createNotificationChannel(notificationChannel)
      }
    }
    val builder = NotificationCompat.Builder(service, CHANNEL_ID)
    // Position of the play/pause button in the compact view
    var playPauseIndex = 0
    if ((playbackState.actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) != 0L) {
      builder.addAction(R.drawable.ic_skip_previous_white_24dp,
          service.getString(R.string.label_previous),
          previousPendingIntent)
      playPauseIndex = 1
    }
    val label: String
    val icon: Int
    val intent: PendingIntent
    // Only STATE_PLAYING shows a pause button; every other state, such as paused or buffering,
    // shows play.
    if (playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
      label = service.getString(R.string.label_pause)
      icon = R.drawable.ic_pause_white_24dp
      intent = pausePendingIntent
    } else {
      label = service.getString(R.string.label_play)
      icon = R.drawable.ic_play_arrow_white_24dp
      intent = playPendingIntent
    }
    val playPauseAction = NotificationCompat.Action(
        icon, label, intent)
    builder.addAction(playPauseAction)
    if ((playbackState.actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0L) {
      builder.addAction(R.drawable.ic_skip_next_white_24dp,
          service.getString(R.string.label_next),
          nextPendingIntent)
    }
    val mediaStyle = MediaStyle()
    mediaStyle.setShowActionsInCompactView(playPauseIndex)
    mediaStyle.setMediaSession(sessionToken)
    builder.setStyle(mediaStyle)

    // Dismissing the notification sends the stop action to this receiver.
    builder.setDeleteIntent(stopPendingIntent)
    builder.setColor(accentColor)
    builder.setPriority(NotificationCompat.PRIORITY_HIGH)
    builder.setOnlyAlertOnce(true)
    // clicking the notification opens the music player
    builder.setContentIntent(PendingIntent.getActivity(
        service, -3,
        IntroActivity.createLaunchIntent(service).apply {
          putExtra("com.briberix.www.parentingdiary.ARGUMENT_START_MUSIC_PLAYER", true)
        },
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE))
    builder.setContentTitle(description.title)
    builder.setContentText(description.subtitle)
    // The media id can be null and is passed to IconLookup unchanged.
    val lullabyId: String? = metadata.description.mediaId
    builder.setLargeIcon(BitmapFactory.decodeResource(service.resources,
        IconLookup.iconFor(lullabyId)))
    builder.setSmallIcon(R.drawable.ic_music_notification)
    Objects.toString(this.playbackState)
    val currentState = this.playbackState

    // The notification stays ongoing only while playing and registered
    if (currentState != null && registered) {
      builder.setOngoing(currentState.state == PlaybackStateCompat.STATE_PLAYING)
    } else {
      service.stopForeground(true)
    }
    return builder.build()
  }

  /**
   * Posts the notification, puts the service in the foreground and listens to the session and to
   * the notification's buttons; a second call while started does nothing.
   */
  fun startNotification() {
    if (registered) {
      return
    }
    updateMediaController()
    // With no session there is nothing to follow, so this returns without registering anything.
    val controller = controller ?: return
    metadata = controller.metadata
    playbackState = controller.playbackState
    // Set before the build, so the notification is made ongoing while playing
    registered = true
    val notification = buildNotification()
    // If metadata or state is missing, the flag is reset so a later call can try again.
    if (notification == null) {
      registered = false
      return
    }
    controller.registerCallback(controllerCallback)
    val filter = IntentFilter()
    filter.addAction(MUSIC_ACTION_NEXT)
    filter.addAction(MUSIC_ACTION_PAUSE)
    filter.addAction(MUSIC_ACTION_PLAY)
    filter.addAction(MUSIC_ACTION_PREVIOUS)
    filter.addAction(MUSIC_ACTION_STOP)
    // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app. startForeground comes
    // last, once the callback and receiver are in place.
    ContextCompat.registerReceiver(service, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    service.startForeground(NOTIFICATION_ID, notification)
  }

  fun stopNotification() {
    if (registered) {
      registered = false
      // Safe to dereference here because startNotification sets registered only after obtaining a
      // controller.
      controller!!.unregisterCallback(controllerCallback)
      try {
        // The notification is cancelled before unregisterReceiver, so it is gone even if
        // unregistering throws. stopForeground still runs either way.
        notificationManager.cancel(NOTIFICATION_ID)
        service.unregisterReceiver(this)
      } catch (ex: IllegalArgumentException) {
        // ignore if the receiver was not registered
      }
      service.stopForeground(true)
    }
  }

  fun updateMediaController() {
    val newToken = service.sessionToken
    // The controller is swapped when the token goes from null to non-null or changes. If the token
    // becomes null, only sessionToken is cleared; the old controller stays in the field with its
    // callback removed.
    if (sessionToken == null && newToken != null ||
        sessionToken != null && sessionToken != newToken) {
      controller?.unregisterCallback(controllerCallback)
      sessionToken = newToken
      newToken?.let {
        this.controller = MediaControllerCompat(service, sessionToken!!)
        transportControls = controller!!.transportControls
        if (registered) {
          // The callback is carried over to the new controller only while the notification is
          // started.
          controller!!.registerCallback(controllerCallback)
        }
      }
    }
  }

  override fun onReceive(context: Context,
                         intent: Intent) {
    // A broadcast with no action throws here, while unknown actions are only logged. The
    // transportControls dereferences rely on a controller existing, which startNotification
    // requires before this receiver is registered.
    when (Objects.requireNonNull(intent.action)) {
      MUSIC_ACTION_NEXT -> transportControls!!.skipToNext()
      MUSIC_ACTION_PAUSE -> transportControls!!.pause()
      MUSIC_ACTION_PLAY -> transportControls!!.play()
      MUSIC_ACTION_PREVIOUS -> transportControls!!.skipToPrevious()
      MUSIC_ACTION_STOP -> transportControls!!.stop()
      else -> Log2.logWarning(TAG, "Unknown intent ignored. Action=", intent.action)
    }
  }
}
