/*
 * Shows a lullaby player screen that connects to MusicService through a MediaBrowserCompat and
 * mirrors that service's media session in its views. onStart connects the browser. On connection,
 * a MediaControllerCompat is built from the session token, its callback is registered and the
 * "__BY_GENRE__" children are subscribed, which fills a pager with one genre button per page.
 * Session callbacks feed updatePlaybackState, updateMetadata and updateProgress, which share the
 * last playbackState and the lazily built binding. A single-thread scheduled executor drives a
 * one-second progress tick while playing. onStop unregisters and disconnects, and onDestroy
 * cancels the tick and shuts the executor down.
 */
package com.briberix.www.parentingdiary.lullaby.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.MiscUtilsKt;

import mediabrowser2.MediaBrowseListener;
import mediabrowser2.MediaBrowserProvider;
import mediabrowser2.MediaPagerAdapter;

import com.google.android.material.button.MaterialButton;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.lullaby.MusicService;

import kotlin.LazyKt;

import app.widget.StringFormatHelper;

import notify.IconLookup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import logging.Logger2;

import player.MusicPlayerBinding;
import app.lullaby.controls.PlayPauseClickListener;
import app.lullaby.controls.RepeatClickListener;
import app.lullaby.controls.SeekBarListener;
import app.lullaby.controls.SkipNextClickListener;
import app.lullaby.controls.SkipPreviousClickListener;
import app.lullaby.controls.TimerClickListener;

import app.prefs.MusicPlayerPrefs;

import app.locale.MusicPlayerHolder;

import android.widget.Toast;

import app.util.AppUtils;

public final class MusicPlayerActivity extends ParentingDiaryBaseActivity implements MediaBrowseListener, MediaBrowserProvider {
  public static final int SENTINEL = 0;
  /**
   * Handle of the repeating progress tick; each startProgressTimer replaces it, and
   * cancelProgressTimer cancels it without clearing the field.
   */
  public ScheduledFuture<?> progressTask;
  /**
   * Last state passed to updatePlaybackState, null included; updateProgress reads it to place the
   * seek bar.
   */
  public PlaybackStateCompat playbackState;
  /**
   * Set true the first time onChildrenLoaded hands an item to the session and never reset here, so
   * auto-play is tried at most once per activity instance.
   */
  public boolean autoPlayStarted;
  public final Lazy binding$delegate = LazyKt.lazy(new MusicPlayerBindingLazyFactory());
  public final Handler handler = new Handler();
  /**
   * Single-thread scheduled executor, created on first getExecutorService call and shut down in
   * onDestroy.
   */
  public final Lazy executorService$delegate = LazyKt.lazy(ExecutorFactory.INSTANCE);
  public final Lazy fragmentManager$delegate = LazyKt.lazy(new FragmentManagerFactory());
  /**
   * The browser is built lazily, on first getMediaBrowser call, after browserConnectionCallback
   * below has been initialized, so the factory never sees it null.
   */
  public final Lazy mediaBrowser$delegate = LazyKt.lazy(new MediaBrowserFactory());

  /**
   * Registered in connectMediaController and unregistered in onStop.
   */
  public final MediaControllerCompat.Callback controllerCallback = new MediaControllerCompat.Callback() {
    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
      updateMetadata(metadata);
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
      // Clears only a loading error; updateErrorState still shows a network or session error if
      // one applies.
      updateErrorState(false);
      updatePlaybackState(state);
      // This runs after updatePlaybackState, so for state 6 (buffering) the timer cancelled there
      // is started again here; 3 is playing.
      updateProgress();
      int stateCode = state.getState();
      if (stateCode == 3 || stateCode == 6) {
        startProgressTimer();
      }
    }
  };

  public final MediaBrowserCompat.ConnectionCallback browserConnectionCallback = new MediaBrowserCompat.ConnectionCallback() {
    @Override
    public void onConnected() {
      try {
        // Building the controller can throw RemoteException; it is logged, and the subscription
        // below still goes ahead.
        MediaSessionCompat.Token token = getMediaBrowser().getSessionToken();
        connectMediaController(MusicPlayerActivity.this, token);
      } catch (RemoteException e) {
        Logger2.error(e);
      }
      getMediaBrowser().subscribe("__BY_GENRE__", MusicPlayerActivity.this.subscriptionCallback);
    }
  };

  public final MediaBrowserCompat.SubscriptionCallback subscriptionCallback = new MediaBrowserCompat.SubscriptionCallback() {
    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
      RecyclerView.Adapter currentAdapter = getBinding().pager.getAdapter();
      MediaPagerAdapter adapter;
      if (currentAdapter instanceof MediaPagerAdapter) {
        adapter = (MediaPagerAdapter) currentAdapter;
      } else {
        adapter = null;
      }
      // Nothing to rebuild when the same items are loaded again
      if (adapter != null) {
        List<MediaBrowserCompat.MediaItem> items = adapter.items;
        ArrayList<String> currentIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (MediaBrowserCompat.MediaItem item : items) {
          currentIds.add(item.getDescription().getMediaId());
        }
        ArrayList<String> newIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(children, 10));
        Iterator<MediaBrowserCompat.MediaItem> iterator = children.iterator();
        while (iterator.hasNext()) {
          newIds.add(iterator.next().getDescription().getMediaId());
        }
        // Equal size plus containsAll ignores order: ids [a, b] then [b, a] keep the adapter,
        // while [a, b] then [a, c] rebuild it.
        if (currentIds.size() == newIds.size() && currentIds.containsAll(newIds)) {
          return;
        }
      }

      // A fresh adapter replaces the old one, and genre button i gets page i's genre as text and a
      // TabClickListener for page i.
      MediaPagerAdapter newAdapter = new MediaPagerAdapter(MusicPlayerActivity.this, children);
      getBinding().pager.setAdapter(newAdapter);
      IntRange range = RangesKt.until(0, newAdapter.getItemCount());
      IntIterator indices = range.iterator();
      while (indices.hasNext()) {
        int index = indices.nextInt();
        MaterialButton button = getBinding().getGenreButtons().get(index);
        button.setText(newAdapter.getGenre(index));
        button.setOnClickListener(new TabClickListener(MusicPlayerActivity.this, index, button));
      }
      // Clicking the first button selects it and shows page 0; the metadata update after it may
      // then move to the playing genre's page.
      getBinding().getGenreButtons().get(0).performClick();
      MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(MusicPlayerActivity.this);
      updateMetadata(mediaController != null ? mediaController.getMetadata() : null);
    }

    @Override
    public void onError(String id) {
      // The error view gets the loading message unless a network or session error takes precedence
      // in updateErrorState.
      Toast.makeText(MusicPlayerActivity.this, R.string.error_loading_media, Toast.LENGTH_LONG).show();
      updateErrorState(true);
    }
  };

  /**
   * Stores the compat controller as the decor view tag that
   * MediaControllerCompat.getMediaController reads, and also sets the framework MediaController
   * from the same token. After registering the callback, it pulls state, repeat mode and metadata
   * once, so the views are filled without waiting for a change. It then starts the tick if the
   * session is already playing (3) or buffering (6).
   */
  public static final void connectMediaController(MusicPlayerActivity activity, MediaSessionCompat.Token token) throws RemoteException {
    MediaControllerCompat mediaController = new MediaControllerCompat(activity, token);
    activity.getWindow().getDecorView().setTag(R.id.media_controller_compat_view_tag, mediaController);
    activity.setMediaController(new MediaController(activity, (MediaSession.Token) mediaController.getSessionToken().getToken()));
    mediaController.registerCallback(activity.controllerCallback);
    PlaybackStateCompat state = mediaController.getPlaybackState();
    activity.updatePlaybackState(state);
    MediaControllerCompat currentController = MediaControllerCompat.getMediaController(activity);
    // Reads back the controller just stored; a null controller leaves the repeat button
    // unselected.
    activity.updateRepeatState(currentController != null ? Integer.valueOf(currentController.getRepeatMode()) : null);
    activity.updateMetadata(mediaController.getMetadata());
    activity.updateProgress();
    if (state != null) {
      int stateCode = state.getState();
      if (stateCode == 3 || stateCode == 6) {
        activity.startProgressTimer();
      }
    }
  }

  /**
   * Each control gets its listener bound to this activity, then the sleep timer stored in
   * MusicPlayerPrefs is shown and written back.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(this.getBinding().getRoot());
    this.getBinding().timerButton.setOnClickListener(new TimerClickListener(this));
    this.getBinding().skipPreviousButton.setOnClickListener(new SkipPreviousClickListener(this));
    this.getBinding().playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
    this.getBinding().skipNextButton.setOnClickListener(new SkipNextClickListener(this));
    this.getBinding().repeatButton.setOnClickListener(new RepeatClickListener(this));
    this.getBinding().seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
    this.applySleepTimer(MusicPlayerPrefs.getMusicPlayerTimer(MusicPlayerHolder.INSTANCE));
  }

  @Override
  public void onDestroy() {
    // The tick is cancelled before shutdown; after that, startProgressTimer sees the executor shut
    // down and schedules nothing.
    this.cancelProgressTimer();
    this.getExecutorService().shutdown();
    super.onDestroy();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Drops any earlier genre subscription, so onConnected subscribes afresh after each reconnect.
    this.getMediaBrowser().unsubscribe("__BY_GENRE__");

    try {
      this.getMediaBrowser().connect();
    } catch (Exception e) {
      // connection errors are ignored here
    }
  }

  @Override
  public void onStop() {
    // Unregistering here keeps the next onStart connection, which registers the callback again,
    // from adding a second copy.
    MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(this);
    if (mediaController != null) {
      mediaController.unregisterCallback(this.controllerCallback);
    }

    this.getMediaBrowser().disconnect();
    super.onStop();
  }

  /**
   * Picks one message by priority: no network first, then a session error (state 7) that carries a
   * message, then the loadingFailed flag. For example, loadingFailed while offline shows the
   * network text, and online with no session error it shows the loading text. The error view is
   * visible only when one of these applies.
   */
  public final void updateErrorState(boolean loadingFailed) {
    boolean hasError = loadingFailed;
    if (!AppUtils.isNetworkConnected(this)) {
      this.getBinding().errorText.setText(R.string.error_msg_unavailable_network);
      hasError = true;
    } else {
      MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(this);
      if (mediaController != null && mediaController.getMetadata() != null && mediaController.getPlaybackState() != null
          && mediaController.getPlaybackState().getState() == 7 && mediaController.getPlaybackState().getErrorMessage() != null) {
        this.getBinding().errorText.setText(mediaController.getPlaybackState().getErrorMessage());
        hasError = true;
      } else if (loadingFailed) {
        this.getBinding().errorText.setText(R.string.error_loading_media);
        hasError = true;
      }
    }

    this.getBinding().errorView.setVisibility(hasError ? View.VISIBLE : View.GONE);
  }

  public final ScheduledExecutorService getExecutorService() {
    return (ScheduledExecutorService) this.executorService$delegate.getValue();
  }

  @Override
  public MediaBrowserCompat getMediaBrowser() {
    return (MediaBrowserCompat) this.mediaBrowser$delegate.getValue();
  }

  public final MusicPlayerBinding getBinding() {
    return (MusicPlayerBinding) this.binding$delegate.getValue();
  }

  /**
   * Plays the first child only when the list is non-empty, auto-play has not started and the
   * session has no metadata yet. With a null controller the flag is still set, so later loads do
   * not retry.
   */
  @Override
  public void onChildrenLoaded(String parentId, List<? extends MediaBrowserCompat.MediaItem> children) {
    if (this.autoPlayStarted) {
      return;
    }
    if (children.isEmpty()) {
      return;
    }
    MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(this);
    synchronized (Boolean.valueOf(this.autoPlayStarted)) {
      MediaMetadataCompat metadata = mediaController != null ? mediaController.getMetadata() : null;
      // Hand the first item to the session once, when nothing is loaded yet
      if (!this.autoPlayStarted && metadata == null) {
        this.autoPlayStarted = true;
        if (mediaController != null) {
          MediaBrowserCompat.MediaItem firstItem = (MediaBrowserCompat.MediaItem) CollectionsKt.first(children);
          mediaController.getTransportControls().playFromMediaId(firstItem.getDescription().getMediaId(), null);
        }
      }
    }
  }

  /**
   * Only playable items go to the session by media id; other items just clear a loading error.
   */
  @Override
  public void onMediaItemSelected(MediaBrowserCompat.MediaItem item) {
    this.updateErrorState(false);
    if (Intrinsics.areEqual(item.isPlayable(), Boolean.TRUE)) {
      MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(this);
      if (mediaController != null) {
        String mediaId = item.getDescription().getMediaId();
        mediaController.getTransportControls().playFromMediaId(mediaId, null);
      }
    }
  }

  /**
   * Both offline hooks simply recompute the error view, which checks the network state itself.
   */
  @Override
  public void showOfflineView() {
    this.updateErrorState(false);
  }

  @Override
  public void hideOfflineView() {
    this.updateErrorState(false);
  }

  /**
   * Null metadata leaves the screen unchanged. Duration is in milliseconds: 185000 sets the seek
   * bar max to 185000, and DateUtils turns 185 seconds into 3:05.
   */
  public final void updateMetadata(MediaMetadataCompat metadata) {
    if (metadata == null) {
      return;
    }
    this.getBinding().titleText.setText(metadata.getDescription().getTitle());
    this.getBinding().artworkImage.setImageResource(IconLookup.iconFor(metadata.getDescription().getMediaId()));
    int duration = (int) metadata.getLong("android.media.metadata.DURATION");
    this.getBinding().seekBar.setMax(duration);
    this.getBinding().durationText.setText(DateUtils.formatElapsedTime(duration / 1000L));
    // Without a genre, or without a MediaPagerAdapter, the current page is kept.
    String genre = metadata.getString("android.media.metadata.GENRE");
    if (genre == null) {
      return;
    }
    RecyclerView.Adapter currentAdapter = this.getBinding().pager.getAdapter();
    MediaPagerAdapter adapter;
    if (currentAdapter instanceof MediaPagerAdapter) {
      adapter = (MediaPagerAdapter) currentAdapter;
    } else {
      adapter = null;
    }
    if (adapter == null) {
      return;
    }
    // Finds the first item whose title equals the genre, or -1 if none does; for titles [Calm,
    // Nature, Classic] and genre Nature the index is 1.
    List<MediaBrowserCompat.MediaItem> items = adapter.items;
    int genreIndex = 0;
    Iterator<MediaBrowserCompat.MediaItem> iterator = items.iterator();
    while (true) {
      if (!iterator.hasNext()) {
        genreIndex = -1;
        break;
      }
      if (Intrinsics.areEqual(iterator.next().getDescription().getTitle(), genre)) {
        break;
      }
      genreIndex++;
    }
    // The click goes through TabClickListener, which selects the button and moves the pager; it is
    // skipped when that page is already current.
    if (genreIndex != -1 && genreIndex != this.getBinding().pager.getCurrentItem()) {
      this.getBinding().getGenreButtons().get(genreIndex).performClick();
    }
  }

  /**
   * The state is stored before the null check, so a null state also stops updateProgress. The
   * play/pause button is selected for none, stopped and paused (0, 1, 2) and cleared for playing
   * and error (3, 7). Codes with no case change only the action-based visibility below.
   */
  public final void updatePlaybackState(PlaybackStateCompat state) {
    this.playbackState = state;
    if (state == null) {
      return;
    }
    switch (state.getState()) {
      case 0:
      case 1:
        this.getBinding().loadingIndicator.setVisibility(View.GONE);
        this.getBinding().playPauseButton.setVisibility(View.VISIBLE);
        this.getBinding().playPauseButton.setSelected(true);
        this.cancelProgressTimer();
        break;
      case 2:
        this.getBinding().loadingIndicator.setVisibility(View.GONE);
        this.getBinding().playPauseButton.setVisibility(View.VISIBLE);
        this.getBinding().playPauseButton.setSelected(true);
        this.cancelProgressTimer();
        break;
      case 3:
        this.getBinding().loadingIndicator.setVisibility(View.GONE);
        this.getBinding().playPauseButton.setVisibility(View.VISIBLE);
        this.getBinding().playPauseButton.setSelected(false);
        this.startProgressTimer();
        break;
      case 6:
        // INVISIBLE, so the button keeps its space while the loading indicator is shown.
        this.getBinding().playPauseButton.setVisibility(View.INVISIBLE);
        this.getBinding().loadingIndicator.setVisibility(View.VISIBLE);
        this.cancelProgressTimer();
        break;
      case 7:
        this.getBinding().loadingIndicator.setVisibility(View.GONE);
        this.getBinding().playPauseButton.setVisibility(View.VISIBLE);
        this.getBinding().playPauseButton.setSelected(false);
        this.cancelProgressTimer();
        // Shows the session's own error message.
        Toast.makeText(this, state.getErrorMessage(), Toast.LENGTH_LONG).show();
        break;
    }

    // Controls for actions the session does not offer are hidden
    this.getBinding().skipNextButton.setVisibility((state.getActions() & 0x20L) == 0L ? View.INVISIBLE : View.VISIBLE);
    this.getBinding().skipPreviousButton.setVisibility((state.getActions() & 0x10L) == 0L ? View.INVISIBLE : View.VISIBLE);
    this.getBinding().repeatButton.setVisibility((state.getActions() & 0x40000L) != 0L ? View.VISIBLE : View.INVISIBLE);
  }

  /**
   * Cancels any earlier task first, so only one tick is scheduled; the first tick fires after 100
   * ms, then one every 1000 ms. A shut-down executor would reject the task, so nothing is
   * scheduled once onDestroy has run.
   */
  public final void startProgressTimer() {
    this.cancelProgressTimer();
    if (!this.getExecutorService().isShutdown()) {
      this.progressTask = this.getExecutorService().scheduleAtFixedRate(new androidx.emoji2.text.PlayerProgressTick(this), 100L, 1000L, TimeUnit.MILLISECONDS);
    }
  }

  public final void cancelProgressTimer() {
    ScheduledFuture<?> task = this.progressTask;
    if (task != null) {
      // false lets a tick that is already running finish without being interrupted.
      task.cancel(false);
    }
  }

  /**
   * While playing (3), the position is extrapolated from the last update: position 10000 ms, 2500
   * ms since lastPositionUpdateTime and speed 1.0 give 12500. In any other state, the reported
   * position is used as is.
   */
  public final void updateProgress() {
    PlaybackStateCompat state = this.playbackState;
    if (state == null) {
      return;
    }
    long position = state.getPosition();
    long currentPosition = state.getState() == 3
        ? position + (long) ((SystemClock.elapsedRealtime() - state.getLastPositionUpdateTime()) * state.getPlaybackSpeed())
        : position;
    this.getBinding().seekBar.setProgress((int) currentPosition);
  }

  /**
   * Only mode 1, repeat-one in PlaybackStateCompat, selects the button; null and every other mode
   * clear it.
   */
  public final void updateRepeatState(Integer repeatMode) {
    if (repeatMode == null || repeatMode.intValue() != 1) {
      this.getBinding().repeatButton.setSelected(false);
    } else {
      this.getBinding().repeatButton.setSelected(true);
    }
  }

  /**
   * Stores the timer as total minutes under MUSIC_PLAYER_TIMER_MINUTES, so (1, 30) stores 90, then
   * shows it; (0, 0) means off, clearing the button and the text.
   */
  public final void applySleepTimer(Pair<Integer, Integer> timer) {
    SharedPreferences prefs = MiscUtilsKt.getCurrentApplication().getSharedPreferences("pref", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    int hoursInMinutes = timer.getFirst().intValue() * 60;
    editor.putInt("MUSIC_PLAYER_TIMER_MINUTES", timer.getSecond().intValue() + hoursInMinutes);
    // commit writes synchronously, before the views are updated.
    editor.commit();
    if (timer.getFirst().intValue() == 0 && timer.getSecond().intValue() == 0) {
      this.getBinding().timerButton.setSelected(false);
      this.getBinding().timerText.setText("");
    } else {
      this.getBinding().timerButton.setSelected(true);
      int hours = timer.getFirst().intValue();
      int minutes = timer.getSecond().intValue();
      // The format depends on which parts are set: (1, 30) uses hours and minutes, (2, 0) hours
      // only and (0, 45) minutes only.
      if (hours != 0 && minutes != 0) {
        TextView timerText = this.getBinding().timerText;
        StringFormatHelper.setFormattedText(new Object[]{hours, minutes}, 2, getResources(), R.string.format_hours_minutes,
            "resources.getString(stringResId, *formatArgs)", timerText);
      } else if (minutes == 0) {
        TextView timerText = this.getBinding().timerText;
        StringFormatHelper.setFormattedText(new Object[]{hours}, 1, getResources(), R.string.format_hours,
            "resources.getString(stringResId, *formatArgs)", timerText);
      } else {
        TextView timerText = this.getBinding().timerText;
        StringFormatHelper.setFormattedText(new Object[]{minutes}, 1, getResources(), R.string.format_minutes,
            "resources.getString(stringResId, *formatArgs)", timerText);
      }
    }
  }

  /**
   * Builds the view binding for this activity on the first getBinding call.
   */
  private final class MusicPlayerBindingLazyFactory extends Lambda implements Function0 {
    MusicPlayerBindingLazyFactory() {
      super(0);
    }

    @Override
    public Object invoke() {
      return new MusicPlayerBinding(MusicPlayerActivity.this);
    }
  }

  private final class FragmentManagerFactory extends Lambda implements Function0 {
    FragmentManagerFactory() {
      super(0);
    }

    @Override
    public Object invoke() {
      return MusicPlayerActivity.this.getSupportFragmentManager();
    }
  }

  /**
   * Points the browser at MusicService's component with browserConnectionCallback and no root
   * hints.
   */
  private final class MediaBrowserFactory extends Lambda implements Function0 {
    MediaBrowserFactory() {
      super(0);
    }

    @Override
    public Object invoke() {
      return new MediaBrowserCompat(MusicPlayerActivity.this,
          new ComponentName(MusicPlayerActivity.this, MusicService.class),
          MusicPlayerActivity.this.browserConnectionCallback, null);
    }
  }
}
