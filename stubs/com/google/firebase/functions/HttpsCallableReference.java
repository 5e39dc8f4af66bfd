// Stand-in for Firebase Functions' HttpsCallableReference: a server function; its code can't be had, so a call fails,
// but for the functions the app calls, each carried out by the class of this package named after it
// (GetMiveVoSettingsCount, ImportFromV1V2, GetAnonymousAccountToken, DeleteUser, GetHealthCheckupsCount,
// GetImmunizationsCount, BroadcastAuthChanges, TriggerOwnerAlarmUpdate, GenerateEntryDatesV2).
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    /**
     * Runs the function's class of this package in the app's process rather than posting to the
     * function's HTTPS endpoint as the library does; a name without such a class fails at once.
     */
    public Task<HttpsCallableResult> call(Object data) {
        switch (name) {
            case "getMiveVoSettingsCount":
                return GetMiveVoSettingsCount.call(data);
            case "importFromV1V2":
                return ImportFromV1V2.call(data);
            case "getAnonymousAccountToken":
                return GetAnonymousAccountToken.call(data);
            case "deleteUser":
                return DeleteUser.call(data);
            case "getHealthCheckupsCount":
                return GetHealthCheckupsCount.call(data);
            case "getImmunizationsCount":
                return GetImmunizationsCount.call(data);
            case "broadcastAuthChanges":
                return BroadcastAuthChanges.call(data);
            case "triggerOwnerAlarmUpdate":
                return TriggerOwnerAlarmUpdate.call(data);
            case "generateEntryDatesV2":
                return GenerateEntryDatesV2.call(data);
            default:
                return Tasks.forException(new FirebaseFunctionsException(
                        "The server function " + name + " is not available in this build."));
        }
    }

    public Task<HttpsCallableResult> call() {
        return call(null);
    }
}
