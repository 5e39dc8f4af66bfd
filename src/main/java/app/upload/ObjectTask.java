/*
 * A multi-purpose callback whose behaviour is chosen by kind, which is fixed by the constructor
 * used. Each constructor stores two collaborators in primary and secondary, and the interface
 * method for that kind casts them back. handle merges a session-status Bundle into
 * SplitSessionManager's session map. then either chains a messenger resend or removes a pair from
 * a registry. onResponse finishes one measurement upload by deleting or re-queuing its row ids.
 * get looks up a cached key. Apart from then, no method checks kind, so each must be called only
 * on an instance built by its matching constructor.
 */
package app.upload;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import app.callbacks.TaskExecutorPool;
import app.resolve.model.BundleResultContinuation;
import app.resolve.model.MessengerClient;
import app.ui.DateConverter2;
import app.util3.ChunkIntentInfo;
import app.util3.SessionEventListener;
import app.util3.SessionRecord;
import app.util3.SessionRetryTask;
import app.util3.SessionState;
import app.util3.SliceInfo;
import app.util3.SplitSessionManager;

import measurement.AppConfig;
import measurement.AppContext;
import measurement.MeasurementService;
import measurement.ServiceListener;
import measurement.UploadPolicy;
import measurement.UploadQueueStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public class ObjectTask<T> implements Continuation, ServiceListener, SessionEventListener, tasks.TaskCallbacks, observers.EventObserver {
    // Selects which of the bundled behaviours this instance performs.
    public final int kind;
    /**
     * First collaborator, depending on kind: a client, manager, registry, cache or app id. It is
     * null for kinds 0 and 3 and a HashMap for kind 8.
     */
    public T primary;
    /**
     * Second collaborator, usually the payload or service paired with primary. Kind 0 holds a
     * latch of count one, kind 6 a main-looper Handler and kind 8 a second HashMap.
     */
    public Object secondary;

    /**
     * Kind 2, used by then: the bundle is sent through the client once a prior task yields a
     * messenger result.
     */
    public ObjectTask(MessengerClient messengerClient, Bundle bundle) {
        this.kind = 2;
        this.primary = (T) messengerClient;
        this.secondary = bundle;
    }

    /**
     * Kind 0 starts work at construction: the callable is wrapped with this instance in a
     * CallableRunner and submitted as a FutureTask to the shared pool.
     */
    public ObjectTask(Callable callable) {
        this.kind = 0;
        this.secondary = new CountDownLatch(1);
        TaskExecutorPool taskExecutorPool = TaskExecutorPool.INSTANCE;
        TaskExecutorPool.getExecutor().execute(new FutureTask(new CallableRunner(this, callable)));
    }

    /**
     * Kind 5, used by handle: the bundle carries one session's status update.
     */
    public ObjectTask(SplitSessionManager splitSessionManager, Bundle bundle) {
        this.kind = 5;
        this.primary = (T) splitSessionManager;
        this.secondary = bundle;
    }

    /**
     * Kind 6 binds a Handler to the main looper, so anything posted through it runs on the UI
     * thread.
     */
    public ObjectTask(threading.MainThreadHolder mainThreadHolder) {
        this.kind = 6;
        this.secondary = new Handler(Looper.getMainLooper());
        this.primary = (T) mainThreadHolder;
    }

    /**
     * Kind 9, used by the default branch of then to drop pair from the registry's pending
     * collection.
     */
    public ObjectTask(registry.PairRegistry pairRegistry, Pair pair) {
        this.kind = 9;
        this.primary = (T) pairRegistry;
        this.secondary = pair;
    }

    public ObjectTask(cache.CacheStore cacheStore, keys.KeyHolder keyHolder) {
        this.kind = 10;
        this.primary = (T) cacheStore;
        this.secondary = keyHolder;
    }

    @Override
    public Object get() {
        // The key is read from the holder on each call and looked up through a CacheStoreImpl
        // downcast, so the store must be that implementation.
        cache.CacheStore cacheStore = (cache.CacheStore) this.primary;
        String key = ((keys.KeyHolder) this.secondary).key;
        return ((cache.CacheStoreImpl) cacheStore).lookup(key);
    }

    @Override // SessionEventListener
    public Object handle() {
        SplitSessionManager splitSessionManager = (SplitSessionManager) this.primary;
        Bundle bundle = (Bundle) this.secondary;
        Objects.requireNonNull(splitSessionManager);
        // A missing session_id reads as 0, which is rejected as false without touching any
        // session.
        int sessionId = bundle.getInt("session_id");
        if (sessionId == 0) {
            return Boolean.FALSE;
        }
        // A known id updates its stored record in place. An unknown id is built into a new record
        // in the else branch.
        if (splitSessionManager.sessions.containsKey(Integer.valueOf(sessionId))) {
            SessionRecord record = splitSessionManager.getSession(sessionId);
            // The status key is built from the pack name held in the existing record, not from one
            // in the bundle.
            int status = bundle.getInt(androidx.activity.t_2.i("status", record.state.name));
            // When DateConverter2 judges the incoming status stale against the stored one, the
            // stored status is kept and its outcome is re-reported to the service instead.
            if (DateConverter2.isStaleUpdate(record.state.status, status)) {
                SplitSessionManager.logger.info("Found stale update for session %s with status %d.", Integer.valueOf(sessionId), Integer.valueOf(record.state.status));
                SessionState sessionState = record.state;
                String name = sessionState.name;
                int previousStatus = sessionState.status;
                // Stored statuses 4, 5 and 6 lead to reportCompleted, reportFailed and
                // reportCanceled respectively. Any other stored status reports nothing.
                if (previousStatus == 4) {
                    splitSessionManager.serviceHolder.getService().reportCompleted(sessionId, name);
                } else if (previousStatus == 5) {
                    splitSessionManager.serviceHolder.getService().reportFailed(sessionId);
                } else if (previousStatus == 6) {
                    splitSessionManager.serviceHolder.getService().reportCanceled(Arrays.asList(name));
                }
            } else {
                record.state.status = status;
                // A terminal status posts a SessionRetryTask with argument 0 through the manager
                // and clears the pack by name. Chunk flags are then left unchanged.
                if (DateConverter2.isTerminalStatus(status)) {
                    splitSessionManager.post(new SessionRetryTask(splitSessionManager, sessionId, 0));
                    splitSessionManager.packCleaner.clear(record.state.name);
                } else {
                    // For each slice, the entry at position i marks chunk i as received only when
                    // the intent is present and has a data Uri. For example, [intent with data,
                    // null] marks chunk 0 only. Absent lists leave the flags unchanged.
                    for (SliceInfo sliceInfo : record.state.slices) {
                        ArrayList<? extends Parcelable> parcelableArrayList = bundle.getParcelableArrayList(androidx.activity.t_2.j("chunk_intents", record.state.name, sliceInfo.id));
                        if (parcelableArrayList != null) {
                            for (int index = 0; index < parcelableArrayList.size(); index++) {
                                if (parcelableArrayList.get(index) != null && ((Intent) parcelableArrayList.get(index)).getData() != null) {
                                    sliceInfo.chunks.get(index).received = true;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // For a new session, every field comes from pack-scoped keys. Missing longs and ints
            // default to 0, and a missing version tag becomes an empty string.
            String packName = SplitSessionManager.getPackName(bundle);
            long packVersion = bundle.getLong(androidx.activity.t_2.i("pack_version", packName));
            String versionTag = bundle.getString(androidx.activity.t_2.i("pack_version_tag", packName), "");
            int status = bundle.getInt(androidx.activity.t_2.i("status", packName));
            long totalBytes = bundle.getLong(androidx.activity.t_2.i("total_bytes_to_download", packName));
            List<String> stringArrayList = bundle.getStringArrayList(androidx.activity.t_2.i("slice_ids", packName));
            // A missing slice list yields a state with no slices rather than a failure.
            if (stringArrayList == null) {
                stringArrayList = Collections.emptyList();
            }
            ArrayList slices = new ArrayList();
            for (String sliceId : stringArrayList) {
                List<? extends Parcelable> chunkIntents = bundle.getParcelableArrayList(androidx.activity.t_2.j("chunk_intents", packName, sliceId));
                ArrayList chunks = new ArrayList();
                if (chunkIntents == null) {
                    chunkIntents = Collections.emptyList();
                }
                Iterator<? extends Parcelable> it = chunkIntents.iterator();
                while (it.hasNext()) {
                    // One ChunkIntentInfo is added per list entry, flagged true for any non-null
                    // intent. Unlike the update path, this does not check for a data Uri.
                    chunks.add(new ChunkIntentInfo(it.next() != null));
                }
                String hash = bundle.getString(androidx.activity.t_2.j("uncompressed_hash_sha256", packName, sliceId));
                long uncompressedSize = bundle.getLong(androidx.activity.t_2.j("uncompressed_size", packName, sliceId));
                int patchFormat = bundle.getInt(androidx.activity.t_2.j("patch_format", packName, sliceId), 0);
                int compressionFormat;
                int sliceFormat;
                // A nonzero patch format wins: it becomes the slice format and compression is
                // forced to 0. For example, patch_format 2 gives compression 0 and format 2. With
                // patch_format 0, the compression format is read from the bundle instead.
                if (patchFormat != 0) {
                    sliceFormat = patchFormat;
                    compressionFormat = 0;
                } else {
                    sliceFormat = 0;
                    compressionFormat = bundle.getInt(androidx.activity.t_2.j("compression_format", packName, sliceId), 0);
                }
                slices.add(new SliceInfo(sliceId, hash, uncompressedSize, chunks, compressionFormat, sliceFormat));
            }
            SessionState newState = new SessionState(packName, packVersion, status, totalBytes, slices, versionTag);
            // The record also keeps app_version_code, which is 0 when absent.
            splitSessionManager.sessions.put(Integer.valueOf(sessionId), new SessionRecord(sessionId, bundle.getInt("app_version_code"), newState));
        }
        // True means the update was accepted, including a stale update that only re-reported the
        // stored outcome.
        return Boolean.TRUE;
    }

    /**
     * Kind 3 stores only the config, and primary stays null.
     */
    public ObjectTask(AppConfig appConfig) {
        this.kind = 3;
        this.secondary = appConfig;
    }

    public ObjectTask(com.google.android.gms.ads.a_2 adsSource, Bundle bundle) {
        this.kind = 1;
        this.primary = (T) adsSource;
        this.secondary = bundle;
    }

    /**
     * Kind 4, used by onResponse: here the service goes in secondary and the app id in primary,
     * the reverse of the other two-argument constructors.
     */
    public ObjectTask(MeasurementService measurementService, String appId) {
        this.kind = 4;
        this.secondary = measurementService;
        this.primary = (T) appId;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Kind 2 has its own case. Every other kind falls to the default branch, which casts to
        // PairRegistry and Pair.
        switch (this.kind) {
            case 2:
                MessengerClient messengerClient = (MessengerClient) this.primary;
                Bundle bundle = (Bundle) this.secondary;
                Objects.requireNonNull(messengerClient);
                Bundle result;
                // The original task is returned unchanged when it failed, has a null result or
                // lacks the google.messenger key. Otherwise the bundle is sent through the client,
                // and the reply is mapped by BundleResultContinuation on an executor that runs
                // each step directly on the completing thread.
                return (!task.isSuccessful() || (result = (Bundle) task.getResult()) == null || !result.containsKey("google.messenger")) ? task : messengerClient.send(bundle).onSuccessTask(new Executor() {
                    @Override // java.util.concurrent.Executor
                    public final void execute(Runnable runnable) {
                        runnable.run();
                    }
                }, BundleResultContinuation.INSTANCE);
            default:
                registry.PairRegistry pairRegistry = (registry.PairRegistry) this.primary;
                Pair pair = (Pair) this.secondary;
                // Removal holds the registry's monitor, so it cannot interleave with other code
                // synchronized on it. The task is passed through untouched.
                synchronized (pairRegistry) {
                    pairRegistry.pending.remove(pair);
                }
                return task;
        }
    }

    @Override // measurement.ServiceListener
    public void onResponse(String appId, int responseCode, Throwable error, byte[] response, Map headers) {
        MeasurementService measurementService = (MeasurementService) this.secondary;
        String str = (String) this.primary;
        // Must run on the worker thread after initialization. Both checks come before the try, so
        // a failure there skips the finally cleanup.
        measurementService.getScheduler().checkOnWorkerThread();
        measurementService.ensureInitialized();
        try {
            // A null body is treated as empty so that its size can be logged.
            if (response == null) {
                response = new byte[0];
            }
            // The batch's ids are taken and cleared at once, so this response consumes them. A
            // null list throws inside the try and still reaches the finally.
            List list = measurementService.pendingUploadRowIds;
            Objects.requireNonNull(list, "null reference");
            measurementService.pendingUploadRowIds = null;
            boolean retryLater = true;
            boolean uploadIdle = true;
            // Only 200 or 204 with no error count as success. For example, 200 with an exception
            // takes the failure branch.
            if ((responseCode == 200 || responseCode == 204) && error == null) {
                try {
                    // Success records the wall-clock time and resets the failure time to 0 before
                    // the sent rows are deleted.
                    measurementService.uploadState.lastSuccessfulUpload.set(measurementService.getClock().currentTimeMillis());
                    measurementService.uploadState.lastFailedUpload.set(0L);
                    measurementService.updateUploadSchedule();
                    measurementService.getLog().verbose.logValues("Successful upload. Got network response. code, size", Integer.valueOf(responseCode), Integer.valueOf(response.length));
                    UploadQueueStore queueStore = measurementService.queueStore;
                    MeasurementService.checkInitialized(queueStore);
                    // All deletions share one transaction, which is marked successful only after
                    // every row is handled. An exception skips setTransactionSuccessful, and the
                    // transaction ends unmarked.
                    queueStore.beginTransaction();
                    try {
                        for (Long rowId : (List<Long>) list) {
                            try {
                                UploadQueueStore rowStore = measurementService.queueStore;
                                MeasurementService.checkInitialized(rowStore);
                                long longValue = rowId.longValue();
                                rowStore.requireWorkerThread();
                                rowStore.requireReady();
                                SQLiteDatabase database = rowStore.getDatabase();
                                String[] selectionArgs = {String.valueOf(longValue)};
                                try {
                                    // Each id must delete exactly one queue row. Zero deletions,
                                    // as for a row already gone, are logged and rethrown.
                                    if (database.delete("queue", "rowid=?", selectionArgs) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                } catch (SQLiteException deleteError) {
                                    ((AppContext) rowStore.context).getLogger().error.logValue("Failed to delete a bundle in a queue table", deleteError);
                                    throw deleteError;
                                }
                            } catch (SQLiteException rowError) {
                                // A failed row is tolerated only when its id is in
                                // ignorableRowIds. Any other failure ends the whole batch in the
                                // database-error handler below.
                                List ignorable = measurementService.ignorableRowIds;
                                if (ignorable == null || !ignorable.contains(rowId)) {
                                    throw rowError;
                                }
                            }
                        }
                        UploadQueueStore commitStore = measurementService.queueStore;
                        MeasurementService.checkInitialized(commitStore);
                        commitStore.setTransactionSuccessful();
                    } finally {
                        UploadQueueStore endStore = measurementService.queueStore;
                        MeasurementService.checkInitialized(endStore);
                        endStore.endTransaction();
                    }
                    // The ignorable list is cleared only after a completed batch.
                    measurementService.ignorableRowIds = null;
                    UploadPolicy uploadPolicy = measurementService.uploadPolicy;
                    MeasurementService.checkInitialized(uploadPolicy);
                    // If the policy allows uploads and rows are still pending, the next upload
                    // starts at once. Otherwise the next upload time is set to -1 and the schedule
                    // is recomputed.
                    if (uploadPolicy.canUpload() && measurementService.hasPendingUploads()) {
                        uploadIdle = false;
                    }
                    if (uploadIdle) {
                        measurementService.nextUploadTime = -1L;
                        measurementService.updateUploadSchedule();
                    } else {
                        measurementService.uploadNext();
                    }
                    // Resetting the disabled time to 0 re-enables uploads after an earlier
                    // database failure.
                    measurementService.uploadDisabledTime = 0L;
                } catch (SQLiteException databaseError) {
                    measurementService.getLog().error.logValue("Database error while trying to delete uploaded bundles", databaseError);
                    // A database failure stores the elapsed-realtime moment at which uploading was
                    // disabled.
                    measurementService.uploadDisabledTime = measurementService.getClock().elapsedRealtime();
                    measurementService.getLog().verbose.logValue("Disable upload, time", Long.valueOf(measurementService.uploadDisabledTime));
                }
            } else {
                measurementService.getLog().verbose.logValues("Network upload failed. Will retry later. code, error", Integer.valueOf(responseCode), error);
                measurementService.uploadState.lastFailedUpload.set(measurementService.getClock().currentTimeMillis());
                // Only 503 and 429 keep retryLater true, which stamps a server backoff time. For
                // example, 500 records only the failure time.
                if (responseCode != 503) {
                    if (responseCode != 429) {
                        retryLater = false;
                    }
                }
                if (retryLater) {
                    measurementService.uploadState.lastServerBackoff.set(measurementService.getClock().currentTimeMillis());
                }
                UploadQueueStore retryStore = measurementService.queueStore;
                MeasurementService.checkInitialized(retryStore);
                // Failed batches go back to the queue store for retry, whatever the response code.
                retryStore.markForRetry(list);
                measurementService.updateUploadSchedule();
            }
        } finally {
            // Runs after either branch, even when one throws, so the next upload can start.
            measurementService.uploading = false;
            measurementService.finishUpload();
        }
    }

    /**
     * Kind 8 starts with an empty HashMap in each slot.
     */
    public ObjectTask() {
        this.kind = 8;
        this.primary = (T) new HashMap();
        this.secondary = new HashMap();
    }
}
