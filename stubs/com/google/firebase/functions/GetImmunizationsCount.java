// Stand-in for the app's server function getImmunizationsCount (its code can't be had), written from its callers
// (ClosestImmunizationChangeListener, app.data2.AsyncTaskHandler): as GetHealthCheckupsCount, for the immunizations
// (users/{uid}/immunizations) of the request's baby and country.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;

import java.util.Map;

final class GetImmunizationsCount {
    private GetImmunizationsCount() {
    }

    static Task<HttpsCallableResult> call(Object data) {
        return GetHealthCheckupsCount.count("immunizations", (Map<?, ?>) data);
    }
}
