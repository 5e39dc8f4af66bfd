// Stand-in for the app's server function getMiveVoSettingsCount (its code can't be had): reads the user's living-record
// settings document from the Firestore stand-in and answers how many settings it holds, which is all its caller
// (MiveVoSettingChangeListener, ReplyUserContinuation) asks of it: it sends {uid, version} and compares the Integer
// answer with MiveVo.RECORD_COUNT. It creates or changes nothing.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;
import java.util.Map;

final class GetMiveVoSettingsCount {
    private GetMiveVoSettingsCount() {
    }

    static Task<HttpsCallableResult> call(Object data) {
        Map<?, ?> request = (Map<?, ?>) data;
        return FirebaseFirestore.getInstance().collection("users").document((String) request.get("uid"))
                .collection("settings").document("livingRecordV" + request.get("version")).get()
                .continueWith(task -> {
                    DocumentSnapshot document = task.getResult();
                    Object settings = document.exists() ? document.get("settings") : null;
                    return new HttpsCallableResult(settings instanceof List ? ((List<?>) settings).size() : 0);
                });
    }
}
