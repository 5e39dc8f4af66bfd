/*
 * Repeat loop for RepeatClickHandler: each run steps the value once and reposts itself after delay
 * milliseconds while increasing or decreasing stays set. Increasing is checked first, and when
 * neither flag is set the loop stops without reposting.
 */
package app.calendar;

public final class RepeatRunnable implements Runnable {

    public final RepeatClickHandler owner;

    public RepeatRunnable(RepeatClickHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        RepeatClickHandler repeatClickHandler = this.owner;
        if (repeatClickHandler.increasing) {
            repeatClickHandler.increment();
            repeatClickHandler.handler.postDelayed(this, repeatClickHandler.delay);
        } else if (repeatClickHandler.decreasing) {
            repeatClickHandler.decrement();
            repeatClickHandler.handler.postDelayed(this, repeatClickHandler.delay);
        }
    }
}
