/*
 * Builds an already failed Task whose exception carries the given message; the second argument is
 * only the text used by the non-null check on that task.
 */
package com.briberix.www.parentingdiary.data.listeners.account;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import kotlin.jvm.internal.Intrinsics;

public final class FailedTaskFactory {
   public final static Task failedTask(String message, String destination) {
      Task veryExpressionVeryBadWorkflow = Tasks.forException(new Exception(message));
      Intrinsics.checkNotNullExpressionValue(veryExpressionVeryBadWorkflow, destination);
      return veryExpressionVeryBadWorkflow;
   }

}
