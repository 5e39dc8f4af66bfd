/*
 * Adapts a Kotlin function to Animator.AnimatorListener so RecordActionMenu can run a callback
 * when its dismissal animation ends; the other events are ignored.
 */
package app.mivevo.autocomplete;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

// Listener that only reacts to the end of the animation
public final class AnimatorEndListener implements Animator.AnimatorListener {
    public final Function0 onComplete;

    public AnimatorEndListener(Function0 onComplete) {
        this.onComplete = onComplete;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Android's Animator also reports an end after a cancel, so the callback runs then too.
        onComplete.invoke();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
