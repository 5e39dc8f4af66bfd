/*
 * Declares the start, reset and stop hooks that a list component can receive.
 */
package app.diary.ui2;

public interface ListLifecycleCallback {
   void onStart2();

   void onReset();

   void onStop2();
}
