/*
 * Packs several unrelated callbacks into one class. Each constructor stores three captured values
 * and a kind number, and each interface method casts those values back to the types its own branch
 * expects. apply either writes one transport event into SQLite or builds client metrics from a
 * cursor of dropped-event counts. execute reconciles one day of Firestore diaries with the Realm
 * cache, and get applies a remote event to a local document and target store. then holds the Task
 * continuations: a config stream connection, picture upload, widget data loading, an account image
 * upload and a download URL fetch. The final fields are the only state, and no call order is
 * needed between instances.
 */
package app.tasks;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import bc.g1_2;

import com.bumptech.glide.request.FutureTarget;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.briberix.www.parentingdiary.data.cache.___Diary;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import app.account.AccountRepository;
import app.account.StorageUrlFetcher;
import app.dalnenor.TaskContinuation;
import app.prilarex.AccountShareDelegate;
import app.extensions.FirestoreObjectMapper;
import app.data.firestore2.AlgoliaTaskCallback;
import app.glide.ParcelHelper;
import app.mivevo.RecordFormatter;
import app.firestore.tasks.CheckupSyncListener;
import app.ui.DateConverter;
import app.util2.MiscUtilsKt;
import app.data.firestore.AccountListener;
import app.data.firestore.LatestRecordGetterTaskData;
import app.data.firestore.WidgetSettings;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import app.tasks.e_2;
import app.tasks.k_2;
import app.tasks.r_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Only the method that matches the constructor used is meaningful. Calling another one casts the
 * fields to the wrong types and throws ClassCastException.
 */
public final class BranchingCallback implements r_2.b_2, gc.o_2, Continuation, Realm.Transaction {
  /**
   * Set by each constructor. apply tests for 0 and sends every other value to its metrics branch.
   * then tests 3, 4, 5 and 6 and sends every other value, such as 9, to its download-URL branch.
   * execute and get never read it.
   */
  public final int kind;
  /**
   * first, second and third hold the values captured at construction, in constructor-argument
   * order. Their real types depend on which constructor set them.
   */
  public final Object first;
  public final Object second;
  public final Object third;

  /**
   * Kind 0 treats input as a writable SQLiteDatabase and returns the new events row id, or -1 when
   * the cache is full. Any other kind treats input as a Cursor of dropped-event counts and returns
   * a built ClientMetrics.
   */
  @Override
  public Object apply(Object input) {
    // Declared before the switch because both branches use it: kind 0 passes it when an event is
    // refused, and the metrics branch maps reason code 2 to it.
    com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason cacheFull = com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.CACHE_FULL;
    switch (this.kind) {
      case 0: {
        r_2 prilaRexRoomViewModel = (r_2) this.first;
        com.google.android.datatransport.runtime.EventInternal event = (com.google.android.datatransport.runtime.EventInternal) this.second;
        com.google.android.datatransport.runtime.TransportContext requestHandle = (com.google.android.datatransport.runtime.TransportContext) this.third;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) input;
        long pageCount = prilaRexRoomViewModel.l().compileStatement("PRAGMA page_count").simpleQueryForLong();
        // The database size is page size times page count. For example, 4096-byte pages and 250
        // pages give 1,024,000 bytes.
        long dbSize = prilaRexRoomViewModel.l().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        // The limit comes from n.e(). A size equal to the limit already counts as full, so nothing
        // is inserted, f is called with count 1, and -1 is returned instead of a row id.
        if (dbSize >= prilaRexRoomViewModel.n.e()) {
          prilaRexRoomViewModel.f(1L, cacheFull, event.getTransportName());
          return -1L;
        }
        // An existing transport_contexts row for this context is reused. Otherwise a new row is
        // inserted, and its row id links the event to it.
        Long existingContextId = prilaRexRoomViewModel.m(sQLiteDatabase, requestHandle);
        long contextId;
        if (existingContextId != null) {
          contextId = existingContextId.longValue();
        } else {
          ContentValues contextValues = new ContentValues();
          contextValues.put("backend_name", requestHandle.getBackendName());
          contextValues.put("priority", Integer.valueOf(com.google.android.datatransport.runtime.util.PriorityMapping.toInt(requestHandle.getPriority())));
          // A new context starts with next_request_ms 0, and its priority is stored as the integer
          // from PriorityMapping.
          contextValues.put("next_request_ms", (Integer) 0);
          if (requestHandle.getExtras() != null) {
            // Extras are optional. When present they are stored as Base64 text with the default
            // flags (0), and when absent the column is left unset.
            contextValues.put("extras", Base64.encodeToString(requestHandle.getExtras(), 0));
          }
          contextId = sQLiteDatabase.insert("transport_contexts", null, contextValues);
        }
        int chunkSize = prilaRexRoomViewModel.n.d();
        byte[] payload = event.getEncodedPayload().getBytes();
        // A payload is kept inline when its length is at most n.d(). With a limit of 1000, a
        // 1000-byte payload stays inline and a 1001-byte payload is chunked.
        boolean isInline = payload.length <= chunkSize;
        ContentValues contentValues = new ContentValues();
        contentValues.put("context_id", Long.valueOf(contextId));
        contentValues.put("transport_name", event.getTransportName());
        contentValues.put("timestamp_ms", Long.valueOf(event.getEventMillis()));
        contentValues.put("uptime_ms", Long.valueOf(event.getUptimeMillis()));
        contentValues.put("payload_encoding", event.getEncodedPayload().getEncoding().getName());
        contentValues.put("code", event.getCode());
        contentValues.put("num_attempts", (Integer) 0);
        contentValues.put("inline", Boolean.valueOf(isInline));
        // A chunked event still gets a row, but with an empty payload blob. Its bytes live in
        // event_payloads under the same event id.
        contentValues.put("payload", isInline ? payload : new byte[0]);
        long insert = sQLiteDatabase.insert("events", null, contentValues);
        // payloads above the inline limit are stored in numbered chunks
        if (!isInline) {
          // The chunk count is rounded up. A 2500-byte payload with 1000-byte chunks gives 3
          // chunks, numbered 1 to 3 in sequence_num.
          int ceil = (int) Math.ceil(((double) payload.length) / ((double) chunkSize));
          for (int i = 1; i <= ceil; i++) {
            // The end index is capped at the payload length, so the last chunk may be shorter. In
            // the example above, chunk 3 copies bytes 2000 to 2499.
            byte[] bytes = Arrays.copyOfRange(payload, (i - 1) * chunkSize, Math.min(i * chunkSize, payload.length));
            ContentValues bytesValues = new ContentValues();
            bytesValues.put("event_id", Long.valueOf(insert));
            bytesValues.put("sequence_num", Integer.valueOf(i));
            bytesValues.put("bytes", bytes);
            sQLiteDatabase.insert("event_payloads", null, bytesValues);
          }
        }
        // Each metadata entry becomes one event_metadata row keyed by the event id, and an empty
        // map adds no rows.
        for (Map.Entry<String, String> entry : Collections.unmodifiableMap(event.getMetadata()).entrySet()) {
          ContentValues contentValues2 = new ContentValues();
          contentValues2.put("event_id", Long.valueOf(insert));
          contentValues2.put("name", (String) entry.getKey());
          contentValues2.put("value", (String) entry.getValue());
          sQLiteDatabase.insert("event_metadata", null, contentValues2);
        }
        return Long.valueOf(insert);
      }
      default: {
        r_2 prilaRexRoomViewModel = (r_2) this.first;
        Map metricsBySource = (Map) this.second;
        com.google.android.datatransport.runtime.firebase.transport.ClientMetrics.Builder metricsBuilder = (com.google.android.datatransport.runtime.firebase.transport.ClientMetrics.Builder) this.third;
        // Each cursor row supplies the log source in column 0, an integer reason code in column 1
        // and a dropped count in column 2.
        Cursor cursor = (Cursor) input;
        Objects.requireNonNull(prilaRexRoomViewModel);
        com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason reasonUnknown = com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.REASON_UNKNOWN;
        while (cursor.moveToNext()) {
          String logSource = cursor.getString(0);
          int reasonCode = cursor.getInt(1);
          com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason reason;
          // Codes 0 to 6 map to fixed reasons. Any other code is logged and counted as
          // REASON_UNKNOWN, so no row is ever skipped for a bad code.
          switch (reasonCode) {
            case 0:
              reason = reasonUnknown;
              break;
            case 1:
              reason = com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.MESSAGE_TOO_OLD;
              break;
            case 2:
              reason = cacheFull;
              break;
            case 3:
              reason = com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.PAYLOAD_TOO_BIG;
              break;
            case 4:
              reason = com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.MAX_RETRIES_REACHED;
              break;
            case 5:
              reason = com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.INVALID_PAYLOD;
              break;
            case 6:
              reason = com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.SERVER_ERROR;
              break;
            default:
              com.google.android.datatransport.runtime.logging.Logging.d("SQLiteEventStore",
                      "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                      reasonCode);
              reason = reasonUnknown;
              break;
          }
          long count = cursor.getLong(2);
          // Rows are grouped per log source in the caller's map, which this branch fills in place.
          // A source's list is created on its first row.
          if (!metricsBySource.containsKey(logSource)) {
            metricsBySource.put(logSource, new ArrayList<>());
          }
          List droppedEvents = (List) metricsBySource.get(logSource);
          int ignoredDropped = 0;
          // Two rows with the same source and reason stay as two separate entries in the list.
          // They are not summed.
          droppedEvents.add(com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.newBuilder().setEventsDroppedCount(count).setReason(reason).build());
        }
        // One LogSourceMetrics is added per source, in the map's own iteration order, each with a
        // read-only view of that source's list.
        for (Map.Entry entry : (Set<Map.Entry>) metricsBySource.entrySet()) {
          int ignoredSource = 0;
          new ArrayList<>();
          String key = (String) entry.getKey();
          List value = (List) entry.getValue();
          metricsBuilder.addLogSourceMetrics(com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics.newBuilder().setLogSource(key).setLogEventDroppedList(Collections.unmodifiableList(value)).build());
        }
        long now = prilaRexRoomViewModel.b.a();
        SQLiteDatabase database = prilaRexRoomViewModel.l();
        // The last-upload timestamp is read and passed with the current time into r_2.w inside a
        // transaction. If w throws, endTransaction still runs without setTransactionSuccessful,
        // and the transaction is rolled back.
        database.beginTransaction();
        com.google.android.datatransport.runtime.firebase.transport.TimeWindow timeWindow;
        try {
          timeWindow = (com.google.android.datatransport.runtime.firebase.transport.TimeWindow) r_2.w(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                  new String[0]), new k_2(now, 1));
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        metricsBuilder.setWindow(timeWindow);
        int ignoredGlobal = 0;
        int ignoredStorage = 0;
        // The size is measured again here, with the same page-size-times-page-count formula that
        // kind 0 uses.
        long pageCount = prilaRexRoomViewModel.l().compileStatement("PRAGMA page_count").simpleQueryForLong();
        long dbSize = prilaRexRoomViewModel.l().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        // The reported maximum is field b of e_2.a cast to u4.a_2. It is not the n.e() limit that
        // kind 0 checks against.
        long maxSize = ((u4.a_2) e_2.a).b;
        metricsBuilder.setGlobalMetrics(com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics.newBuilder().setStorageMetrics(com.google.android.datatransport.runtime.firebase.transport.StorageMetrics.newBuilder().setCurrentCacheSizeBytes(dbSize).setMaxCacheSizeBytes(maxSize).build()).build());
        // The namespace is whatever o.get() returns at the moment the metrics are built.
        metricsBuilder.setAppNamespace(prilaRexRoomViewModel.o.get());
        return metricsBuilder.build();
      }
    }
  }

  /**
   * Runs as a Realm transaction body. It makes the cached diaries for one account and one day
   * match the server snapshot by inserting, replacing or deleting only the diaries that differ.
   */
  @Override
  public void execute(Realm realm) {
    com.google.firebase.firestore.QuerySnapshot snapshot = (com.google.firebase.firestore.QuerySnapshot) this.first;
    Date date = (Date) this.second;
    Account account = (Account) this.third;
    Sort ascending = Sort.ASCENDING;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snapshot, "$snapshot");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "$date");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "$account");
    List<com.google.firebase.firestore.DocumentSnapshot> documents = snapshot.getDocuments();
    ArrayList serverDiaries = new ArrayList<>();
    // Each server document is bound into a new, unmanaged ___Diary. Being unmanaged is how these
    // diaries are told apart from cached ones later on.
    for (com.google.firebase.firestore.DocumentSnapshot it : documents) {
      ___Diary diary = new ___Diary();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
      diary.bind(it);
      serverDiaries.add(diary);
    }

    // Both sides become sets so that ___Diary equality decides which diaries match between server
    // and cache.
    Set serverSet = kotlin.collections.CollectionsKt.toSet(serverDiaries);
    Date start = androidx.activity.t_2.h(DateConverter.toDateTime(date)).toDate();
    // The window is half-open, from start up to but not including end, one day later by
    // plusDays(1). A diary dated exactly at end belongs to the next day's query.
    Date end = androidx.activity.t_2.h(DateConverter.toDateTime(date)).plusDays(1).toDate();
    realm.checkIfValid();
    RealmQuery<___Diary> cacheRealmQuery = new RealmQuery<>(realm, ___Diary.class);

    String uid = account.getUid();
    cacheRealmQuery.realm.checkIfValid();
    // The uid filter is case-sensitive and applies in both branches below.
    cacheRealmQuery.equalTo("uid", uid, Case.SENSITIVE);

    Set localSet;
    // index 1000 leaves out the account index filter
    if (account.getIndex() != 1000) {
      Integer accountIndex = account.getIndex();
      cacheRealmQuery.realm.checkIfValid();
      // The two branches differ only in this accountIndex filter. Both keep the same date range
      // and ascending date sort.
      cacheRealmQuery.equalTo("accountIndex", accountIndex);
      cacheRealmQuery.greaterThanOrEqualTo("date", start);
      cacheRealmQuery.lessThan("date", end);
      cacheRealmQuery.realm.checkIfValid();
      cacheRealmQuery.sort("date", ascending);
      localSet = kotlin.collections.CollectionsKt.toSet(cacheRealmQuery.findAll());
    } else {
      cacheRealmQuery.greaterThanOrEqualTo("date", start);
      cacheRealmQuery.lessThan("date", end);
      cacheRealmQuery.realm.checkIfValid();
      cacheRealmQuery.sort("date", ascending);
      localSet = kotlin.collections.CollectionsKt.toSet(cacheRealmQuery.findAll());
    }

    // The symmetric difference keeps only diaries that are in exactly one side. A diary equal on
    // both sides needs no write and drops out here.
    com.google.common.collect.Sets.SetView differenceInstance = com.google.common.collect.Sets.symmetricDifference(serverSet, localSet);
    // group the differing diaries by their path
    LinkedHashMap<String, List<___Diary>> needUpdateDiaries = new LinkedHashMap<>();
    // A LinkedHashMap keeps the groups in the order their paths first appear in the difference.
    Iterator itt1 = differenceInstance.iterator();
    while (itt1.hasNext()) {
      ___Diary element = (___Diary) itt1.next();
      String path = element.getPath();
      List<___Diary> diaries = needUpdateDiaries.get(path);
      if (diaries == null) {
        diaries = new ArrayList<>();
        needUpdateDiaries.put(path, diaries);
      }
      diaries.add(element);
    }

    for (List<___Diary> value : needUpdateDiaries.values()) {
      // A group of two means the server and cache hold different versions of the same path. Any
      // group of another size is handled through its first element only.
      if (value.size() == 2) {
        // both copies exist: clear the cached pictures and write the incoming copy
        ___Diary incomingDiary = null;
        Iterator<___Diary> patEntryIt = value.iterator();
        while (patEntryIt.hasNext()) {
          ___Diary candidate = patEntryIt.next();
          // The unmanaged diary in the pair is the server copy. The managed one, found in the next
          // loop, is the cached copy.
          if (!candidate.isManaged()) {
            incomingDiary = candidate;
            break;
          }
        }
        // The pair is skipped unless it holds one unmanaged and one managed diary, for example
        // when both entries are server copies.
        if (incomingDiary == null) {
          continue;
        }
        ___Diary cachedDiary = null;
        patEntryIt = value.iterator();
        while (patEntryIt.hasNext()) {
          ___Diary candidate = patEntryIt.next();
          if (candidate.isManaged()) {
            cachedDiary = candidate;
            break;
          }
        }
        if (cachedDiary == null) {
          continue;
        }
        // The cached picture objects are deleted from Realm before the server copy is written over
        // the cached diary by copyToRealmOrUpdate.
        cachedDiary.getPictures().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(incomingDiary);
        continue;
      }
      ___Diary diary = value.get(0);
      // only cached: delete it; only incoming: write it
      if (diary.isManaged()) {
        diary.getPictures().deleteAllFromRealm();
        diary.deleteFromRealm();
        continue;
      }
      realm.copyToRealmOrUpdate(diary);
    }
  }

  /**
   * Applies remoteEvent to the local stores. It updates each known target, writes or skips each
   * changed document, then records the snapshot version. It returns what f_4.g builds from the
   * applied documents and the keys whose b() value changed.
   */
  @Override
  public Object get() {
    bc.m_2 lruGarbageCollector = (bc.m_2) this.first;
    a6.h_2 remoteEvent = (a6.h_2) this.second;
    cc.s_2 version = (cc.s_2) this.third;
    int i = bc.m_2.n;
    Objects.requireNonNull(lruGarbageCollector);
    Map targetChanges = (Map) remoteEvent.c;
    // One sequence number is read before the loop and given to every updated target, so all
    // targets in this event share it.
    long sequenceNumber = lruGarbageCollector.a.f().g();
    for (Map.Entry entry : (Set<Map.Entry>) targetChanges.entrySet()) {
      int intValue = (Integer) entry.getKey();
      fc.w_2 change = (fc.w_2) entry.getValue();
      // Target ids that are missing from j are skipped entirely. Their changes are neither applied
      // nor stored.
      g1_2 targetData = lruGarbageCollector.j.get(intValue);
      if (targetData != null) {
        lruGarbageCollector.i.b(change.e, intValue);
        lruGarbageCollector.i.i(change.c, intValue);
        g1_2 updated = targetData.c(sequenceNumber);
        // When the target id is in remoteEvent.d, its token and version are set to the constants
        // ae.c_2.b and cc.s_2.b, and those take precedence over change.a.
        if (((Map) remoteEvent.d).containsKey(intValue)) {
          ae.c_2 resetToken = ae.c_2.b;
          cc.s_2 resetVersion = cc.s_2.b;
          updated = updated.b(resetToken, resetVersion).a(resetVersion);
        } else if (!change.a.isEmpty()) {
          // Otherwise a non-empty change.a is stored together with the event's version from
          // remoteEvent.b. An empty change.a leaves the token as it was.
          updated = updated.b(change.a, (cc.s_2) remoteEvent.b);
        }
        lruGarbageCollector.j.put(intValue, updated);
        // The updated target is always stored back in j. It is passed to i.a only when bc.m_2.c
        // accepts the old target, new target and change.
        if (bc.m_2.c(targetData, updated, change)) {
          lruGarbageCollector.i.a(updated);
        }
      }
    }
    Map documentUpdates = (Map) remoteEvent.e;
    Set markedKeys = (Set) remoteEvent.f;
    // Only changed keys that also appear in remoteEvent.f are passed to e on a.f().
    for (cc.k_2 key : (Set<cc.k_2>) documentUpdates.keySet()) {
      if (markedKeys.contains(key)) {
        lruGarbageCollector.a.f().e(key);
      }
    }
    HashMap<cc.k_2, cc.o_2> hashMap = new HashMap<>();
    ArrayList<cc.k_2> arrayList = new ArrayList<>();
    HashSet<cc.k_2> hashSet = new HashSet<>();
    // Existing documents are fetched in one batch for all changed keys. The loop below expects an
    // entry for every key, because existing is used without a null check.
    Map<cc.k_2, cc.o_2> existingDocuments = lruGarbageCollector.e.f(documentUpdates.keySet());
    for (Map.Entry entry2 : (Set<Map.Entry>) documentUpdates.entrySet()) {
      cc.k_2 key = (cc.k_2) entry2.getKey();
      cc.o_2 document = (cc.o_2) entry2.getValue();
      cc.o_2 existing = existingDocuments.get(key);
      // A key whose b() value differs from the stored one is collected into hashSet and passed to
      // f_4.g.
      if (document.b() != existing.b()) {
        hashSet.add(key);
      }
      // When h() is true and the version equals cc.s_2.b, the key is queued for removal after the
      // loop and still reported in hashMap.
      if (document.h() && document.d.equals(cc.s_2.b)) {
        arrayList.add(document.b);
        hashMap.put(key, document);
      } else if (existing.m() && document.d.compareTo(existing.d) <= 0 && (document.d.compareTo(existing.d) != 0 || !existing.e())) {
        // An update is ignored when existing.m() holds and its version is older, or equal while
        // existing.e() is false. For example, stored 5 and incoming 4 is ignored, but stored 5 and
        // incoming 5 with e() true is written.
        gc.m_2.a(1, "LocalStore", "Ignoring outdated watch update for %s.Current version: %s  Watch version: %s", key, existing.d, document.d);
      } else {
        // Only documents reaching this branch are written with their own e version, and the
        // message passed to the check names the zero-version case.
        f.a_2.I(!cc.s_2.b.equals(document.e), "Cannot add a document when the remote version is zero");
        lruGarbageCollector.e.c(document, document.e);
        hashMap.put(key, document);
      }
    }
    // Removals run in one call after every key has been seen.
    lruGarbageCollector.e.removeAll(arrayList);
    cc.s_2 lastVersion = lruGarbageCollector.i.h();
    // A version equal to cc.s_2.b leaves the stored snapshot version untouched. Any other version
    // is checked against i.h() and then stored with i.d.
    if (!version.equals(cc.s_2.b)) {
      f.a_2.I(version.compareTo(lastVersion) >= 0, "Watch stream reverted to previous snapshot?? (%s < %s)", version, lastVersion);
      lruGarbageCollector.i.d(version);
    }
    return lruGarbageCollector.f_4.g(hashMap, hashSet);
  }

  /**
   * Each kind handles a finished Task and returns either a new Task or a value, as described per
   * case.
   */
  @Override
  public Object then(Task input) throws Exception {
    switch (this.kind) {
      case 3: {
        com.google.firebase.remoteconfig.internal.d_2 client = (com.google.firebase.remoteconfig.internal.d_2) this.first;
        Task tokenTask = (Task) this.second;
        Task idTask = (Task) this.third;
        int[] values = com.google.firebase.remoteconfig.internal.d_2.p;
        Objects.requireNonNull(client);
        // The token task is checked first. If both tasks failed, only the token failure is
        // reported.
        if (!tokenTask.isSuccessful()) {
          Exception exception = tokenTask.getException();
          return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", exception));
        } else if (!idTask.isSuccessful()) {
          Exception exception2 = idTask.getException();
          return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", exception2));
        } else {
          HttpURLConnection openConnection;
          try {
            // The URL comes from client.d(), and client.k receives the connection with the
            // installation ID and token. An IOException here yields a failed task instead of being
            // thrown.
            openConnection = (HttpURLConnection) client.d().openConnection();
            String token = ((com.google.firebase.installations.a_2) tokenTask.getResult()).a();
            client.k(openConnection, (String) idTask.getResult(), token);
          } catch (IOException e) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e));
          }
          return Tasks.forResult(openConnection);
        }
      }
      case 4: {
        AccountShareDelegate delegate = (AccountShareDelegate) this.first;
        String id = (String) this.second;
        List localUri = (List) this.third;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delegate, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "$storyId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localUri, "$localUri");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "it");
        // input is only null-checked, so the upload starts whatever input's outcome was. The
        // returned task is whatever uploadPictures returns.
        return delegate.getRepository().getStoryStore().uploadPictures(id, localUri);
      }
      case 5: {
        Iterable<WidgetSettings> dataSet = (Iterable<WidgetSettings>) this.first;
        AccountListener listener = (AccountListener) this.second;
        FirebaseFirestore db = (FirebaseFirestore) this.third;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSet, "$dataSet");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$this_getDataTask");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "$db");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "it");
        // A failed input is rethrown so the task this continuation produces fails with the same
        // exception.
        if (input.getException() != null) {
          Exception exception3 = input.getException();
          kotlin.jvm.internal.Intrinsics.checkNotNull(exception3);
          throw exception3;
        }
        Object result = input.getResult();
        kotlin.jvm.internal.Intrinsics.checkNotNull(result);
        List list = (List) result;
        ArrayList<com.google.firebase.firestore.QuerySnapshot> snapshots = new ArrayList<>();
        // The result list mixes snapshots and Pair pairs. They are split by type, and any other
        // item is dropped.
        for (Object next : list) {
          // Items in the result list are sorted by type: QuerySnapshot items into snapshots and
          // kotlin.Pair items into pairs. Anything else is ignored.
          com.google.firebase.firestore.QuerySnapshot snapshot = next instanceof com.google.firebase.firestore.QuerySnapshot ? (com.google.firebase.firestore.QuerySnapshot) next : null;
          if (snapshot != null) {
            snapshots.add(snapshot);
          }
        }
        ArrayList<kotlin.Pair> pairs = new ArrayList<>();
        for (Object next2 : list) {
          kotlin.Pair pair = next2 instanceof kotlin.Pair ? (kotlin.Pair) next2 : null;
          if (pair != null) {
            pairs.add(pair);
          }
        }
        ArrayList<Account> accounts = new ArrayList<>();
        for (com.google.firebase.firestore.QuerySnapshot snapshot : snapshots) {
          List<com.google.firebase.firestore.DocumentSnapshot> documents2 = snapshot.getDocuments();
          ArrayList<Account> arrayList5 = new ArrayList<>();
          for (com.google.firebase.firestore.DocumentSnapshot document : documents2) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(document, "it");
            // Documents that readDocument maps to null are left out of accounts.
            Account account = FirestoreObjectMapper.readDocument(document, Account.class);
            if (account != null) {
              arrayList5.add(account);
            }
          }
          accounts.addAll(arrayList5);
        }
        HashMap<String, List<MiveVoSetting>> hashMap = new HashMap<>();
        // Only pairs with a String first and a DocumentSnapshot second are used, and only when the
        // settings list they parse to is non-null.
        for (kotlin.Pair pair2 : pairs) {
          Object key = pair2.getFirst();
          String str = key instanceof String ? (String) key : null;
          if (str != null) {
            Object value = pair2.getSecond();
            com.google.firebase.firestore.DocumentSnapshot document = value instanceof com.google.firebase.firestore.DocumentSnapshot ? (com.google.firebase.firestore.DocumentSnapshot) value : null;
            if (document != null) {
              List<MiveVoSetting> miveVoSettingsList = MiveVoSetting.Companion.getMiveVoSettingsList(document.getData());
              if (miveVoSettingsList != null) {
                // When two pairs share a key, the later one replaces the earlier one.
                hashMap.put(str, miveVoSettingsList);
              }
            }
          }
        }
        ArrayList arrayList6 = new ArrayList();
        for (WidgetSettings widgetSettings : dataSet) {
          String widgetUid = widgetSettings.getSettingKey();
          int widgetIndex = widgetSettings.getSettingValue();
          Account matchedAccount = null;
          // A widget gets the first account whose uid and index both match its setting key and
          // value, or null when none matches.
          for (Account candidate : accounts) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(candidate.getUid(), widgetUid) && candidate.getIndex() == widgetIndex) {
              matchedAccount = candidate;
              break;
            }
          }
          widgetSettings.setAccount(matchedAccount);
          List settings = hashMap.get(widgetUid);
          if (settings == null) {
            // A uid with no parsed settings gets an empty list, so getLivingRecords() is never
            // null here.
            settings = kotlin.collections.EmptyList.INSTANCE;
          }
          widgetSettings.setLivingRecords(settings);
          com.google.firebase.firestore.Query.Direction descending = com.google.firebase.firestore.Query.Direction.DESCENDING;
          ArrayList taskList = new ArrayList();
          // A widget without an account or without living records adds no tasks at all.
          if (widgetSettings.getAccount() != null && !widgetSettings.getLivingRecords().isEmpty()) {
            String uid = widgetSettings.getSettingKey();
            int accountIndex = widgetSettings.getSettingValue();
            for (Iterator it2 = widgetSettings.getSelectedIds().iterator(); it2.hasNext(); ) {
              Integer type = (Integer) it2.next();
              TaskCompletionSource taskCompletionSource2 = new TaskCompletionSource();
              kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(type, "type");
              LatestRecordGetterTaskData dataTask = new LatestRecordGetterTaskData(type.intValue(), uid, accountIndex, null, 8);
              // Type 1 with lastIndex 0, or any other type with firstIndex 0, resolves at once
              // with the unfilled LatestRecordGetterTaskData, and no query is made.
              if (type.intValue() == 1 && widgetSettings.getLastIndex() == 0) {
                taskCompletionSource2.setResult(dataTask);
              } else if (type.intValue() != 1 && widgetSettings.getFirstIndex() == 0) {
                taskCompletionSource2.setResult(dataTask);
              } else if (type.intValue() == 1) {
                // Type 1 reads the newest temperature record for this account index that has
                // takenAntipyretics set.
                FirestorePaths.getDocumentReference(db, "users", uid, "temperatureRecords")
                        .whereEqualTo("accountIndex", Integer.valueOf(accountIndex))
                        .whereEqualTo("takenAntipyretics", true)
                        .orderBy("date", descending)
                        .limit(1)
                        .get()
                        .addOnCompleteListener(new CheckupSyncListener(taskCompletionSource2, dataTask));
              } else {
                // The filter field name is built from the index. An accountIndex of 2 gives
                // "accountIndexes.2", which must equal true.
                com.google.firebase.firestore.Query query = FirestorePaths.getDocumentReference(db, "users", uid, "livingRecords")
                        .whereEqualTo(android.support.v4.media.ConcatTextNumber.concat("accountIndexes.", accountIndex), true);
                if (type.intValue() == 2) {
                  query = query.whereEqualTo("isFeeding", true);
                } else if (type.intValue() == 3) {
                  query = query.whereEqualTo("isBreastPumping", true);
                } else if (type.intValue() == 4) {
                  query = query.whereEqualTo("status", MiveVo.Companion.getDEFECATION());
                } else if (type.intValue() == 5) {
                  query = query.whereEqualTo("status", MiveVo.Companion.getURINE());
                } else if (type.intValue() == 6) {
                  query = query.whereEqualTo("status", MiveVo.Companion.getSLEEP());
                } else {
                  RecordFormatter formatter = RecordFormatter.INSTANCE;
                  // stops at the first type that is not a custom status
                  if (!RecordFormatter.customizeStatuses.contains(type)) {
                    // The break comes before taskList.add, so the source created for this type is
                    // never added to the list, and the returned task does not wait on it.
                    break;
                  }
                  query = query.whereEqualTo("status", formatter.resolveStatus(type, null));
                }
                // Only the newest record by startTime is fetched. TaskContinuation is given the
                // source and the data object.
                query.orderBy("startTime", descending).limit(1).get().addOnCompleteListener(new TaskContinuation(taskCompletionSource2, dataTask));
              }
              taskList.add(taskCompletionSource2.getTask());
            }
          }
          kotlin.collections.CollectionsKt.addAll(arrayList6, taskList);
        }
        // Tasks are gathered widget by widget in selected-id order. An empty list gives a task
        // that succeeds with an empty result, and any failing task fails the whole result.
        return Tasks.whenAllSuccess(arrayList6);
      }
      case 6: {
        byte[] imageBytes = (byte[]) this.first;
        AccountRepository repository = (AccountRepository) this.second;
        String uid = (String) this.third;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uid, "$uid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "it");
        // Failure of the step before is rethrown so the returned task fails.
        if (input.getException() != null) {
          Exception exception4 = input.getException();
          kotlin.jvm.internal.Intrinsics.checkNotNull(exception4);
          throw exception4;
        }
        Object result2 = input.getResult();
        kotlin.jvm.internal.Intrinsics.checkNotNull(result2);
        // The previous step's result must be a Number. Its int value becomes the image index.
        int index = ((Number) result2).intValue();
        TaskCompletionSource taskCompletionSource3 = new TaskCompletionSource();
        Task uploadTask;
        // With image bytes, the upload stores them at the index's image reference with an
        // image/jpeg content type. The source is handed to StorageUrlFetcher along with the
        // reference, the index and 0.
        if (imageBytes != null) {
          com.google.firebase.storage.StorageReference imageRef = repository.getAccountStore().getImageReference(uid, index);
          com.google.firebase.storage.StorageMetadata metadata = new com.google.firebase.storage.StorageMetadata();
          metadata.f = com.google.firebase.storage.StorageMetadata.c_2.b("image/jpeg");
          uploadTask = imageRef.putBytes(imageBytes, new com.google.firebase.storage.StorageMetadata(metadata, false, null))
                  .continueWith(new StorageUrlFetcher(taskCompletionSource3, imageRef, index, 0));
        } else {
          uploadTask = null;
        }
        // With no image bytes the source resolves at once with the index paired with null, and
        // nothing is uploaded.
        if (uploadTask == null) {
          taskCompletionSource3.setResult(new kotlin.Pair<>(Integer.valueOf(index), null));
        }
        // The source's task is returned rather than the upload task, so callers wait for the
        // source to be set in both paths.
        Task task4 = taskCompletionSource3.getTask();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(task4, "{\n                val so\u2026urce.task\n            }()");
        return task4;
      }
      default: {
        FutureTarget target = (FutureTarget) this.first;
        TaskCompletionSource fileResult = (TaskCompletionSource) this.second;
        com.google.firebase.storage.StorageReference fileRef = (com.google.firebase.storage.StorageReference) this.third;
        // The Glide target is cleared first, so it is released whether or not input succeeded.
        ParcelHelper.glideWithContext(MiscUtilsKt.getCurrentApplication()).clear(target);
        if (input.getException() != null) {
          // On failure the result is set to null instead of failing, and Unit is returned in place
          // of a task.
          fileResult.setResult(null);
          return kotlin.Unit.INSTANCE;
        }
        // On success the download URL task is continued with AlgoliaTaskCallback, which is given
        // fileResult, and that continuation task is returned.
        Task fileTask = fileRef.getDownloadUrl().continueWith(new AlgoliaTaskCallback(fileResult, 1));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fileTask, "{\n                      \u2026                        }");
        return fileTask;
      }
    }
  }

  /**
   * Kind 2 is used only through get, which never reads kind.
   */
  public BranchingCallback(bc.m_2 lruGarbageCollector, a6.h_2 remoteEvent, cc.s_2 version) {
    this.kind = 2;
    this.first = lruGarbageCollector;
    this.second = remoteEvent;
    this.third = version;
  }

  /**
   * Kind 9 matches no case in then, so it takes the default download-URL branch.
   */
  public BranchingCallback(FutureTarget futureTarget, TaskCompletionSource taskCompletionSource, com.google.firebase.storage.StorageReference storageReference) {
    this.kind = 9;
    this.first = futureTarget;
    this.second = taskCompletionSource;
    this.third = storageReference;
  }

  /**
   * Kind 8 is used only through execute, which never reads kind.
   */
  public BranchingCallback(com.google.firebase.firestore.QuerySnapshot snapshot, Date date, Account account) {
    this.kind = 8;
    this.first = snapshot;
    this.second = date;
    this.third = account;
  }

  public BranchingCallback(com.google.firebase.remoteconfig.internal.d_2 client, Task tokenTask, Task idTask) {
    this.kind = 3;
    this.first = client;
    this.second = tokenTask;
    this.third = idTask;
  }

  public BranchingCallback(ArrayList arrayList, AccountListener accountListener, FirebaseFirestore firebaseFirestore) {
    this.kind = 5;
    this.first = arrayList;
    this.second = accountListener;
    this.third = firebaseFirestore;
  }

  /**
   * Kind 1 falls into the default branch of apply, which builds the metrics.
   */
  public BranchingCallback(r_2 store, Map map, com.google.android.datatransport.runtime.firebase.transport.ClientMetrics.Builder metricsBuilder) {
    this.kind = 1;
    this.first = store;
    this.second = map;
    this.third = metricsBuilder;
  }

  /**
   * Kind 0 selects the event-insert branch of apply.
   */
  public BranchingCallback(r_2 store, com.google.android.datatransport.runtime.EventInternal event, com.google.android.datatransport.runtime.TransportContext requestHandle) {
    this.kind = 0;
    this.first = store;
    this.second = event;
    this.third = requestHandle;
  }

  public BranchingCallback(AccountShareDelegate accountShareDelegate, String storyId, List localUri) {
    this.kind = 4;
    this.first = accountShareDelegate;
    this.second = storyId;
    this.third = localUri;
  }

  /**
   * imageBytes may be null, which makes case 6 skip the upload.
   */
  public BranchingCallback(byte[] imageBytes, AccountRepository repository, String uid) {
    this.kind = 6;
    this.first = imageBytes;
    this.second = repository;
    this.third = uid;
  }
}
