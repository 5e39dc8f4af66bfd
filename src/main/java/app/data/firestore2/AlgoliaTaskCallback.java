/*
 * Turns Algolia-style callbacks and finished Play Services tasks into results on one shared
 * TaskCompletionSource. requestCompleted sets the JSON content or the AlgoliaException, and then
 * copies another task's result. A TaskCompletionSource can be completed only once, so each
 * instance should take only one of these paths.
 */
package app.data.firestore2;

import algolia.CompletionHandler;
import com.algolia.search.saas.AlgoliaException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import org.json.JSONObject;
import kotlin.Unit;

public final class AlgoliaTaskCallback implements CompletionHandler, Continuation {

   public AlgoliaTaskCallback(TaskCompletionSource source, int variant) {
      this.source = source;
   }

   @Override
   public void requestCompleted(JSONObject content, AlgoliaException error) {
      if (error == null) {
         this.source.setResult(content);
      } else {
         this.source.setException(error);
      }
   }

   // A failed task completes the source with a null result.
   @Override
   public Object then(Task task) {
      TaskCompletionSource completionSource = this.source;
      if (task.getException() != null) {
         completionSource.setResult(null);
      } else {
         completionSource.setResult(task.getResult());
      }

      // Kotlin's Unit value stands in for a void return from the continuation.
      return Unit.INSTANCE;
   }

   public final TaskCompletionSource source;
}
