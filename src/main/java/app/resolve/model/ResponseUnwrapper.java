/*
 * Continuation that passes a successful task's Bundle through and turns any failure into an
 * IOException "SERVICE_NOT_AVAILABLE" with the task's exception as cause, logging it first when
 * the Rpc tag allows debug.
 */
package app.resolve.model;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

public final class ResponseUnwrapper implements Continuation {
  
  public static final ResponseUnwrapper INSTANCE = new ResponseUnwrapper();
  
  @Override
  public final Object then(Task task) throws Exception {
    if (task.isSuccessful())
    {
      return (Bundle) task.getResult();
    }
    if (Log.isLoggable("Rpc", 3)) {
      String error = String.valueOf(task.getException());
      // 22 is the length of the prefix appended next.
      StringBuilder stringBuilder = new StringBuilder(error.length() + 22);
      stringBuilder.append("Error making request: ");
      stringBuilder.append(error);
      Log.d("Rpc", stringBuilder.toString());
    } 
    throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
  }
}
