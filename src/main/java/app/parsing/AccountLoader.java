/*
 * Gathers several small callbacks behind one class: it serializes a DataMessage to bytes, reports
 * the app's minimum SDK as a string, reads a generic JSON value, and provides Play services task
 * continuations that turn Firestore query results into Account lists. The shared constants differ
 * only by the kind passed to the constructor, and only the task continuation reads kind. SETTINGS
 * (kind 5) pairs sorted accounts with their settings, while every other instance flattens query
 * snapshots into accounts. Each continuation rethrows a failed task's exception, so the failure
 * reaches the next task in the chain instead of producing an empty list.
 */
package app.parsing;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.JsonReader;

import kotlin.collections.CollectionsKt;
import config.AppConstants;
import encoding.Serializer;
import events.EventData;
import events.EventHandlerHolder;
import json.JsonParsing;
import kotlin.jvm.internal.Intrinsics;
import app.extensions.FirestoreObjectMapper;
import messages.DataMessage;
import platform.ContextProviders;
import kotlin.Pair;
import app.data.firestore.BirthdayComparator;
import tasks.SerializerRegistry;
import transport.PlatformInfoProvider;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class AccountLoader implements ContextProviders.ContextStringProvider, EventHandlerHolder.EventHandler, JsonParsing.JsonParser, PlatformInfoProvider, SuccessContinuation, Continuation {
    public static final AccountLoader MIN_SDK_VERSION = new AccountLoader(0);
    public static final AccountLoader DEFERRED_HANDLER = new AccountLoader(1);
    public static final AccountLoader JSON_VALUE = new AccountLoader(2);
    public static final AccountLoader REPORT_BYTES = new AccountLoader(3);
    public static final AccountLoader EMPTY_FETCH = new AccountLoader(4);
    public static final AccountLoader SETTINGS = new AccountLoader(5);
    public static final AccountLoader SNAPSHOTS = new AccountLoader(6);
    /**
     * Selects the branch in then(Task); only the value 5 is handled differently, and every other
     * value takes the default path.
     */
    public final int kind;

    public AccountLoader(int i) {
        kind = i;
    }

    /**
     * Writes the message through the shared SerializerRegistry serializer into an in-memory buffer
     * and returns that buffer's bytes; the registry serializer must already be set or
     * requireNonNull throws.
     */
    @Override 
    public Object apply(Object obj) {
        DataMessage dataMessage = (DataMessage) obj;
        Objects.requireNonNull(dataMessage);
        Serializer serializer = SerializerRegistry.serializer;
        Objects.requireNonNull(serializer);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            serializer.write(dataMessage, byteArrayOutputStream);
        } catch (IOException unused) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override 
    public String provide(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices or a missing
        // ApplicationInfo yield an empty string; an app declaring minSdk 21, running on API 24 or
        // later, yields "21".
        return (applicationInfo != null && Build.VERSION.SDK_INT >= 24) ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override 
    public void handle(EventData eventData) {
        int code = AppConstants.code;
    }

    /**
     * Success continuation that ignores its input and returns an already completed task whose
     * result is null.
     */
    @Override 
    public Task then(Object obj) {
        return Tasks.forResult(null);
    }

    /**
     * Both branches first rethrow the task's exception, then require a non-null List result before
     * reading it.
     */
    @Override 
    public Object then(Task task) throws Exception {
        switch (this.kind) {
            // Pairs each account, in sorted order, with its non-empty living record settings.
            case 5: {
                Intrinsics.checkNotNullParameter(task, "it");
                Exception exception = task.getException();
                if (exception != null) {
                    throw exception;
                }
                Object result = task.getResult();
                Intrinsics.checkNotNull(result);
                Iterable results = (List) result;
                // The combined result list mixes QuerySnapshot and Pair items, so they are split
                // by runtime type; items of any other type are ignored.
                ArrayList<com.google.firebase.firestore.QuerySnapshot> snapshots = new ArrayList<>();
                for (Object item : results) {
                    if (item instanceof com.google.firebase.firestore.QuerySnapshot) {
                        snapshots.add((com.google.firebase.firestore.QuerySnapshot) item);
                    }
                }
                ArrayList<Pair> pairs = new ArrayList<>();
                for (Object item : results) {
                    if (item instanceof Pair) {
                        pairs.add((Pair) item);
                    }
                }
                ArrayList<Account> accounts = new ArrayList<>();
                for (com.google.firebase.firestore.QuerySnapshot snapshot : snapshots) {
                    List<com.google.firebase.firestore.DocumentSnapshot> documents = snapshot.getDocuments();
                    for (com.google.firebase.firestore.DocumentSnapshot document : documents) {
                        Intrinsics.checkNotNullExpressionValue(document, "it");
                        // Documents that FirestoreObjectMapper maps to null are dropped rather
                        // than failing the whole load.
                        Account account = FirestoreObjectMapper.readDocument(document, Account.class);
                        if (account != null) {
                            accounts.add(account);
                        }
                    }
                }
                // Pairs are expected as (uid String, settings DocumentSnapshot); pairs of any
                // other shape are skipped, and a later pair with the same uid replaces the earlier
                // entry.
                HashMap<String, List<MiveVoSetting>> settingsByUid = new HashMap<>();
                for (Pair pair : pairs) {
                    Object first = pair.getFirst();
                    String uid = first instanceof String ? (String) first : null;
                    if (uid == null) {
                        continue;
                    }
                    Object second = pair.getSecond();
                    com.google.firebase.firestore.DocumentSnapshot document = second instanceof com.google.firebase.firestore.DocumentSnapshot ? (com.google.firebase.firestore.DocumentSnapshot) second : null;
                    if (document == null) {
                        continue;
                    }
                    List<MiveVoSetting> settings = MiveVoSetting.Companion.getMiveVoSettingsList(document.getData());
                    if (settings != null) {
                        settingsByUid.put(uid, settings);
                    }
                }
                ArrayList accountSettings = new ArrayList<>();
                // Sorting with BirthdayComparator happens before filtering, so the output keeps
                // that order; for example, accounts u1 and u2 where only u1 has two settings give
                // one pair of u1's account and its two settings.
                for (Object item : CollectionsKt.sortedWith(accounts, new BirthdayComparator<>())) {
                    Account account = (Account) item;
                    Collection settings = settingsByUid.get(account.getUid());
                    if (settings != null && !settings.isEmpty()) {
                        accountSettings.add(new Pair(account, settings));
                    }
                }
                return accountSettings;
            }
            // Every element of the result list must be a QuerySnapshot here, or the cast throws
            // ClassCastException; accounts come out in snapshot order, then in document order
            // within each snapshot.
            default: {
                Intrinsics.checkNotNullParameter(task, "it");
                Exception exception = task.getException();
                if (exception != null) {
                    throw exception;
                }
                Object result = task.getResult();
                Intrinsics.checkNotNull(result);
                Iterable results = (List) result;
                ArrayList<Account> accounts = new ArrayList<>();
                for (com.google.firebase.firestore.QuerySnapshot snapshot : (Iterable<com.google.firebase.firestore.QuerySnapshot>) results) {
                    List<com.google.firebase.firestore.DocumentSnapshot> documents = snapshot.getDocuments();
                    for (com.google.firebase.firestore.DocumentSnapshot document : documents) {
                        Intrinsics.checkNotNullExpressionValue(document, "doc");
                        Account account = FirestoreObjectMapper.readDocument(document, Account.class);
                        if (account != null) {
                            accounts.add(account);
                        }
                    }
                }
                return accounts;
            }
        }
    }

    /**
     * Delegates to the shared generic JSON value reader.
     */
    @Override 
    public Object parse(JsonReader jsonReader) throws IOException {
        return JsonParsing.readValue(jsonReader);
    }
}
