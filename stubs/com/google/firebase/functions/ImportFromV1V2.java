// Stand-in for the app's server function importFromV1V2 (its code can't be had), written from its caller
// ImportFromV1Service: the request {uid, token, <key>: true, ...} names the JSON files uploaded to the Storage stand-in
// at users/{uid}/sync/<key>.json, each an object of documents keyed by id. Each is written into the Firestore stand-in
// at users/{uid}/<key>/<id>, with {"__datatype__": "timestamp"} objects as Timestamps and the Base64 pictures stored in
// Storage where the app keeps them (accounts/{index}.png, diaries/{id}/{key}.jpg) by their download URLs. Then the
// sync_channel message goes to the device of the token, as a push arrives: to the app's MESSAGING_EVENT service.
package com.google.firebase.functions;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ImportFromV1V2 {
    private ImportFromV1V2() {
    }

    static Task<HttpsCallableResult> call(Object data) {
        try {
            return run((Map<?, ?>) data);
        } catch (IOException | JSONException | RuntimeExecutionException e) {
            return Tasks.forException(new FirebaseFunctionsException(e.toString()));
        }
    }

    private static Task<HttpsCallableResult> run(Map<?, ?> request) throws IOException, JSONException {
        String uid = (String) request.get("uid");
        FirebaseStorage storage = FirebaseStorage.getInstance();
        DocumentReference user = FirebaseFirestore.getInstance().collection("users").document(uid);
        WriteBatch batch = FirebaseFirestore.getInstance().batch();
        for (Map.Entry<?, ?> flag : request.entrySet()) {
            if (!Boolean.TRUE.equals(flag.getValue())) {
                continue;
            }
            String key = (String) flag.getKey();
            String url = storage.getReference("users/" + uid + "/sync/" + key + ".json").getDownloadUrl().getResult().toString();
            JSONObject documents;
            try (InputStream in = new URL(url).openStream()) {
                documents = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
            }
            for (Iterator<String> ids = documents.keys(); ids.hasNext(); ) {
                String id = ids.next();
                Map<String, Object> document = (Map<String, Object>) value(documents.get(id));
                if (document.get("picture") instanceof String) {
                    document.put("picture", picture(storage.getReference("users/" + uid + "/accounts/" + id + ".png"), document.get("picture")));
                }
                if (document.get("pictures") instanceof Map) {
                    for (Map.Entry<String, Object> picture : ((Map<String, Object>) document.get("pictures")).entrySet()) {
                        picture.setValue(picture(storage.getReference("users/" + uid + "/diaries/" + id + "/" + picture.getKey() + ".jpg"), picture.getValue()));
                    }
                }
                batch.set(user.collection(key).document(id), document);
            }
        }
        return batch.commit().continueWith(task -> {
            if (!task.isSuccessful()) {
                throw task.getException();
            }
            Context context = FirebaseApp.getInstance().getApplicationContext();
            if (request.get("token").equals(FirebaseMessaging.getInstance().getToken().getResult())) {
                context.startService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName())
                        .putExtra("from", "importFromV1V2").putExtra("channelId", "sync_channel"));
            }
            return new HttpsCallableResult(null);
        });
    }

    /** A JSON value as Firestore keeps it. */
    private static Object value(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            if ("timestamp".equals(object.opt("__datatype__"))) {
                JSONObject time = object.getJSONObject("value");
                return new Timestamp(time.getLong("_seconds"), time.getInt("_nanoseconds"));
            }
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, value(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(value(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }

    /** Stores the Base64 picture at the reference; its download URL. */
    private static String picture(StorageReference reference, Object base64) {
        reference.putBytes(Base64.decode((String) base64, Base64.DEFAULT));
        return reference.getDownloadUrl().getResult().toString();
    }
}
