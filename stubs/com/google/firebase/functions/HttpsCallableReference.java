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

    public Task<HttpsCallableResult> call(Object data) {
        if (name.equals("getMiveVoSettingsCount")) {
            return GetMiveVoSettingsCount.call(data);
        }
        if (name.equals("importFromV1V2")) {
            return ImportFromV1V2.call(data);
        }
        if (name.equals("getAnonymousAccountToken")) {
            return GetAnonymousAccountToken.call(data);
        }
        if (name.equals("deleteUser")) {
            return DeleteUser.call(data);
        }
        if (name.equals("getHealthCheckupsCount")) {
            return GetHealthCheckupsCount.call(data);
        }
        if (name.equals("getImmunizationsCount")) {
            return GetImmunizationsCount.call(data);
        }
        if (name.equals("broadcastAuthChanges")) {
            return BroadcastAuthChanges.call(data);
        }
        if (name.equals("triggerOwnerAlarmUpdate")) {
            return TriggerOwnerAlarmUpdate.call(data);
        }
        if (name.equals("generateEntryDatesV2")) {
            return GenerateEntryDatesV2.call(data);
        }
        return Tasks.forException(new FirebaseFunctionsException(
                "The server function " + name + " is not available in this build."));
    }

    public Task<HttpsCallableResult> call() {
        return call(null);
    }

    public final Task<HttpsCallableResult> d(Object data) {
        return call(data);
    }
}
