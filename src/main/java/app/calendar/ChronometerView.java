/*
 * Shows the time elapsed since, or remaining until, a base instant on the
 * SystemClock.elapsedRealtime clock, optionally wrapped in a format string, with the text shrunk
 * to fit by an AutofitHelper. Ticking runs only while three conditions hold together: the caller
 * has started it, the window is visible, and the view is shown. updateRunning recomputes these
 * whenever one may change, then starts or stops a runnable that reposts itself every second. Each
 * tick redraws through updateText unless autoUpdateText is off, then notifies the tick listener.
 * Text-size and line setters are mirrored into the autofit helper.
 */
package app.calendar;

import android.content.Context;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.appcompat.widget.AppCompatTextView;

import com.briberix.www.parentingdiary.R;

import java.util.Formatter;
import java.util.IllegalFormatException;
import java.util.Locale;

@RemoteViews.RemoteView
public class ChronometerView extends AppCompatTextView {
    
    /**
     * Set from window visibility and cleared on detach; updateRunning combines it with started and
     * isShown().
     */
    public boolean attached;
    
    /**
     * Null until the constructor body assigns it, so the setLines, setMaxLines and setTextSize
     * overrides check for null before syncing.
     */
    public me.grantland.widget.AutofitHelper autofitHelper;
    
    /**
     * When false, ticks still notify the listener but leave the text alone; setBase and
     * setCountDown redraw either way.
     */
    public boolean autoUpdateText = true;
    
    /**
     * Reference instant in elapsedRealtime milliseconds: time counts up from it, or down toward it
     * when countDown is set.
     */
    public long base;
    
    public boolean countDown;
    
    /**
     * Format string that receives the rendered time as its only argument; null shows the time
     * unwrapped.
     */
    public java.lang.String format;
    
    /**
     * Writes into formatBuilder, and is rebuilt whenever the default locale no longer equals
     * locale.
     */
    public java.util.Formatter formatter;
    
    /**
     * One-element argument array reused on every format call, so no array is allocated per tick.
     */
    public java.lang.Object[] formatArgs = new Object[1];
    
    /**
     * Set after the first bad-format report, so a broken format is logged once rather than every
     * second.
     */
    public boolean formatErrorLogged;
    
    public java.util.Locale locale;
    
    public java.lang.StringBuilder formatBuilder;
    
    /**
     * Whether tickRunnable is scheduled; only updateRunning changes it.
     */
    public boolean running;
    
    /**
     * The caller's request to run, from start, stop or setStarted; on its own it does not start
     * ticking.
     */
    public boolean started;
    
    public app.calendar.ChronometerView.OnChronometerTickListener tickListener;
    
    /**
     * Scratch buffer reused by DateUtils.formatElapsedTime.
     */
    public java.lang.StringBuilder timeBuffer = new StringBuilder(8);
    
    // Refreshes the text once a second while the chronometer is running.
    public final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            ChronometerView view = ChronometerView.this;
            // Checked on each run, so a callback that fires after ticking stopped neither redraws
            // nor reposts.
            if (view.running) {
                if (view.autoUpdateText) {
                    view.updateText(SystemClock.elapsedRealtime());
                }
                view.notifyTick();
                // Reposting keeps the loop alive; it ends only when running becomes false or
                // removeCallbacks drops the pending run.
                view.postDelayed(view.tickRunnable, 1000L);
            }
        }
    };
    
    /**
     * Sets base to now, so the first text shows zero elapsed time, and gives autofit a minimum
     * text size of 8.
     */
    public ChronometerView(android.content.Context context) {
        super(context, null, 0);
        (autofitHelper = me.grantland.widget.AutofitHelper.create(this, null, 0)).setMinTextSize(1, 8.0F);
        updateText(base = SystemClock.elapsedRealtime());
    }
    
    /**
     * Does nothing when no listener is set.
     */
    public void notifyTick() {
        OnChronometerTickListener listener = tickListener;
        if (listener != null) {
            listener.onChronometerTick(this);
        }
    }
    
    /**
     * Only records the request; ticking starts once the view is also attached and shown.
     */
    public void start() {
        started = true;
        updateRunning();
    }
    
    public void stop() {
        started = false;
        updateRunning();
    }
    
    /**
     * Acts only when the computed state differs from running, so repeated calls never queue a
     * second tickRunnable. Starting redraws and notifies at once instead of waiting a second;
     * stopping removes any pending tick.
     */
    public final void updateRunning() {
        boolean shouldRun = attached && started && isShown();
        if (shouldRun != running) {
            if (shouldRun) {
                if (autoUpdateText) {
                    updateText(SystemClock.elapsedRealtime());
                }
                notifyTick();
                postDelayed(tickRunnable, 1000L);
            } else {
                removeCallbacks(tickRunnable);
            }
            running = shouldRun;
        }
    }
    
    /**
     * Division truncates toward zero. With base 10000 and now 75500 the difference is 65500 ms, so
     * 65 s, rendered as 01:05. With countDown the same values give -65, which is negated, rendered
     * and wrapped in the negative_duration string. Anything under a second in either direction
     * shows as zero. synchronized keeps concurrent calls from interleaving on the shared buffers.
     */
    public final synchronized void updateText(long now) {
        long seconds = (countDown ? base - now : now - base) / 1000L;
        boolean negative;
        if (seconds < 0L) {
            seconds = -seconds;
            negative = true;
        } else {
            negative = false;
        }
        String text = DateUtils.formatElapsedTime(timeBuffer, seconds);
        if (negative) {
            text = getResources().getString(R.string.negative_duration, text);
        }
        // Relies on formatBuilder, which setFormat creates along with the first non-null format.
        if (format != null) {
            Locale currentLocale = Locale.getDefault();
            // Rebuilding on a locale change makes locale-dependent conversions follow the current
            // default.
            if (formatter == null || !currentLocale.equals(locale)) {
                locale = currentLocale;
                formatter = new Formatter(formatBuilder, currentLocale);
            }
            // The formatter appends, so the previous output must be cleared first.
            formatBuilder.setLength(0);
            Object[] args = formatArgs;
            args[0] = text;
            try {
                formatter.format(format, args);
                text = formatBuilder.toString();
            } catch (IllegalFormatException e) {
                if (!formatErrorLogged) {
                    Object[] logArgs = {format};
                    logging.Logger2.Tree[] trees = logging.Logger2.trees;
                    int length = trees.length;
                    for (int i = 0; i < length; i++) {
                        trees[i].error(null, "Illegal format string: %s", logArgs);
                    }
                    formatErrorLogged = true;
                }
            }
        }
        setText(text);
    }
    
    @java.lang.Override()
    public java.lang.CharSequence getAccessibilityClassName() {
        return ChronometerView.class.getName();
    }
    
    public me.grantland.widget.AutofitHelper getAutofitHelper() {
        return autofitHelper;
    }
    
    public long getBase() {
        return base;
    }
    
    public java.lang.String getFormat() {
        return format;
    }
    
    public float getMaxTextSize() {
        return autofitHelper.getMaxTextSize();
    }
    
    public float getMinTextSize() {
        return autofitHelper.getMinTextSize();
    }
    
    public app.calendar.ChronometerView.OnChronometerTickListener getOnChronometerTickListener() {
        return tickListener;
    }
    
    public float getPrecision() {
        return autofitHelper.getPrecision();
    }
    
    @java.lang.Override()
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing attached stops ticking once the view leaves its window.
        attached = false;
        updateRunning();
    }
    
    @java.lang.Override()
    public void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // A visibility change here or in an ancestor can flip isShown(), so the running state is
        // recomputed.
        updateRunning();
    }
    
    @java.lang.Override()
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The view counts as attached only while its window is visible.
        attached = visibility == View.VISIBLE;
        updateRunning();
    }
    
    public void setAutoUpdateText(boolean autoUpdateText) {
        this.autoUpdateText = autoUpdateText;
    }
    
    public void setBase(long base) {
        this.base = base;
        // The listener is notified before the redraw, so during that callback the displayed text
        // still reflects the old base.
        notifyTick();
        updateText(SystemClock.elapsedRealtime());
    }
    
    public void setCountDown(boolean countDown) {
        this.countDown = countDown;
        // Redraws at once, so the new direction shows without waiting for a tick.
        updateText(SystemClock.elapsedRealtime());
    }
    
    public void setFormat(java.lang.String format) {
        this.format = format;
        // formatBuilder is allocated once, sized at twice the first non-null format's length;
        // later formats reuse it, and a null format keeps it.
        if (format != null && formatBuilder == null) {
            formatBuilder = new StringBuilder(format.length() * 2);
        }
    }
    
    @java.lang.Override()
    public void setLines(int lines) {
        super.setLines(lines);
        me.grantland.widget.AutofitHelper helper = this.autofitHelper;
        // Updates the helper only when its line count differs.
        if (helper != null && helper.getMaxLines() != lines) {
            helper.setMaxLines(lines);
        }
    }
    
    @java.lang.Override()
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        me.grantland.widget.AutofitHelper helper = this.autofitHelper;
        if (helper != null && helper.getMaxLines() != maxlines) {
            helper.setMaxLines(maxlines);
        }
    }
    
    public void setMaxTextSize(float maxTextSize) {
        autofitHelper.setMaxTextSize(2, maxTextSize);
    }
    
    public void setMinTextSize(int minTextSize) {
        autofitHelper.setMinTextSize(2, minTextSize);
    }
    
    public void setOnChronometerTickListener(app.calendar.ChronometerView.OnChronometerTickListener tickListener) {
        this.tickListener = tickListener;
    }
    
    public void setPrecision(float precision) {
        me.grantland.widget.AutofitHelper helper = this.autofitHelper;
        // The helper is updated only when the precision actually changes.
        if (helper.getPrecision() != precision) {
            helper.setPrecision(precision);
        }
    }
    
    public void setSizeToFit(boolean sizeToFit) {
        autofitHelper.setEnabled(sizeToFit);
    }
    
    public void setStarted(boolean started) {
        // Equivalent to start or stop, depending on the flag.
        this.started = started;
        updateRunning();
    }
    
    @java.lang.Override()
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        me.grantland.widget.AutofitHelper helper = this.autofitHelper;
        // Keeps the helper's size in step with the view's own.
        if (helper != null) {
            helper.setTextSize(unit, size);
        }
    }
    
    /**
     * Called on each tick, when ticking begins, and on every setBase.
     */
    public interface OnChronometerTickListener {
        
        void onChronometerTick(app.calendar.ChronometerView chronometer);
    }
}
