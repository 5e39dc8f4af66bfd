/*
 * Builds an AudioPlayerView and caches its child views in final fields once, so callers reach them
 * without repeated lookups.
 */
package player;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.lullaby.controls.AudioPlayerView;

/**
 * The player screen's views under the names the player activity and its listeners use.
 */
public final class MusicPlayerBinding {
    public final AudioPlayerView view;
    public final ImageView artworkImage;
    public final TextView titleText;
    public final ImageButton timerButton;
    public final TextView timerText;
    public final ImageButton skipPreviousButton;
    public final ImageButton playPauseButton;
    public final ImageButton skipNextButton;
    public final ImageButton repeatButton;
    public final ProgressBar loadingIndicator;
    public final TextView elapsedTime;
    public final TextView durationText;
    public final SeekBar seekBar;
    public final ViewPager2 pager;
    public final View errorView;
    public final TextView errorText;

    /**
     * Some fields take new names: the time label becomes timerText, the left and right labels
     * become elapsedTime and durationText, and the offline card and its text become errorView and
     * errorText.
     */
    public MusicPlayerBinding(Context context) {
        view = new AudioPlayerView(context);
        artworkImage = view.getCoverImage();
        titleText = view.getTitle();
        timerButton = view.getTimerButton();
        timerText = view.getTimeLabel();
        skipPreviousButton = view.getPrevButton();
        playPauseButton = view.getPlayPauseButton();
        skipNextButton = view.getNextButton();
        repeatButton = view.getRepeatButton();
        loadingIndicator = view.getProgressBar();
        elapsedTime = view.getLeftLabel();
        durationText = view.getRightLabel();
        seekBar = view.getSeekBar();
        pager = view.getPager();
        errorView = view.getOfflineCard();
        errorText = view.getOfflineText();
    }

    public View getRoot() {
        // Delegates to the AudioPlayerView that was built in the constructor.
        return view.getRoot();
    }

    /** The genre tabs above the pager, one a page. */
    public List<MaterialButton> getGenreButtons() {
        // Fetched from the view on every call rather than cached like the other views.
        return view.getButtons();
    }
}
