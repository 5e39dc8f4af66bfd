// Stand-in for the app's server function getHealthCheckupsCount (its code can't be had), written from its callers
// (ClosestSolriViaChangeListener, app.tasks.TaskContinuation): the request {uid, accountIndex, country} names a baby
// and a country; the Integer answer is how many health checkups the user holds for them in the Firestore stand-in
// (users/{uid}/healthCheckups), which the callers compare with 0 to download that country's schedule.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

final class GetHealthCheckupsCount {
    private GetHealthCheckupsCount() {
    }

    static Task<HttpsCallableResult> call(Object data) {
        return count("healthCheckups", (Map<?, ?>) data);
    }

    /** How many documents of users/{uid}/{collection} are of the request's baby and country. */
    static Task<HttpsCallableResult> count(String collection, Map<?, ?> request) {
        return FirebaseFirestore.getInstance().collection("users").document((String) request.get("uid")).collection(collection)
                .whereEqualTo("accountIndex", request.get("accountIndex")).whereEqualTo("country", request.get("country")).get()
                .continueWith(task -> new HttpsCallableResult(task.getResult().size()));
    }
}
