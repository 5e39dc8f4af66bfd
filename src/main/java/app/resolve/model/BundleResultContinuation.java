/*
 * Success step that maps a Bundle result to a task that has already completed. The shared INSTANCE
 * can be reused because the class keeps no state.
 */
package app.resolve.model;

import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class BundleResultContinuation implements SuccessContinuation {
  
  public static final BundleResultContinuation INSTANCE = new BundleResultContinuation();
  
  @Override
  public final Task then(Object result) {
    Bundle bundle = (Bundle)result;
    // Reading this static field makes sure RpcClient is initialized.
    int counter = RpcClient.requestCounter;
    // A bundle holding "google.messenger" yields a null result. Any other bundle, including null,
    // passes through unchanged.
    return (bundle != null && bundle.containsKey("google.messenger")) ? Tasks.forResult((Object)null) : Tasks.forResult(bundle);
  }
}
