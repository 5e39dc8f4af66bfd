/*
 * Request that reports itself as not async and completes with the reply's nested "data" bundle, or
 * Bundle.EMPTY when that entry is absent.
 */
package app.resolve.model;

import android.os.Bundle;

public final class DataRequest extends IpcRequest<Bundle> {
  
  public DataRequest(int what, Bundle args) {
    super(what, 1, args);
  }

  @Override
  public final void handleResponse(Bundle response) {
    response = response.getBundle("data");
    complete(response != null ? response : Bundle.EMPTY);
  }

  @Override
  public final boolean isAsync() {
    return false;
  }
}
