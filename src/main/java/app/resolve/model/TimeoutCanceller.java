/*
 * Completion listener that removes a finished request from its owner's pendingRequests by key and
 * then cancels that request's scheduled timeout.
 */
package app.resolve.model;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledFuture;

public final class TimeoutCanceller implements OnCompleteListener {
  public final RpcClient owner;
  
  public final String key;
  
  public final ScheduledFuture timeoutFuture;
  
  public TimeoutCanceller(RpcClient owner, String key, ScheduledFuture timeoutFuture) {
    this.owner = owner;
    this.key = key;
    this.timeoutFuture = timeoutFuture;
  }
  
  @Override
  public final void onComplete(Task task) {
    RpcClient owner = this.owner;
    String key = this.key;
    ScheduledFuture future = this.timeoutFuture;
    // The removal holds the map's own monitor, and cancel(false) lets a timeout already running
    // finish uninterrupted.
    synchronized (owner.pendingRequests) {
      owner.pendingRequests.remove(key);
    } 
    future.cancel(false);
  }
}
