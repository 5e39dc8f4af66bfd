// Part of the Firestore stand-in (com.google.firebase.firestore): the in-memory database of one FirebaseFirestore,
// which applies writes atomically and tells the snapshot listeners of each change on their executor; then the server's
// triggers (com.google.firebase.functions.StoryCounts) hear of the documents created or deleted.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.Timestamp;
import com.google.firebase.functions.StoryCounts;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;

final class MemoryStore {

    /** Document path to data; stored maps are never changed in place, a write stores new ones. */
    final TreeMap<String, Map<String, Object>> documents = new TreeMap<>(Values::comparePaths);
    private final List<Watch<?>> watches = new ArrayList<>();

    static final Executor MAIN_THREAD = new Executor() {
        private Handler handler;

        @Override
        public void execute(Runnable command) {
            synchronized (this) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
            handler.post(command);
        }
    };

    synchronized Map<String, Object> read(String path) {
        return documents.get(path);
    }

    /** Applies every write or none; an update of a missing document fails with NOT_FOUND. */
    void commit(List<PendingWrite> writes) throws FirebaseFirestoreException {
        List<Runnable> deliveries = new ArrayList<>();
        List<String> createdOrDeleted = new ArrayList<>();
        synchronized (this) {
            Timestamp now = Timestamp.now();
            Map<String, Map<String, Object>> changed = new LinkedHashMap<>();
            for (PendingWrite write : writes) {
                Map<String, Object> current = changed.containsKey(write.path) ? changed.get(write.path) : documents.get(write.path);
                changed.put(write.path, apply(write, current, now));
            }
            for (Map.Entry<String, Map<String, Object>> entry : changed.entrySet()) {
                if (documents.containsKey(entry.getKey()) != (entry.getValue() != null)) {
                    createdOrDeleted.add(entry.getKey());
                }
                if (entry.getValue() == null) {
                    documents.remove(entry.getKey());
                } else {
                    documents.put(entry.getKey(), entry.getValue());
                }
            }
            if (!changed.isEmpty()) {
                for (Watch<?> watch : watches) {
                    Runnable delivery = watch.refresh(false);
                    if (delivery != null) {
                        deliveries.add(delivery);
                    }
                }
            }
        }
        for (Runnable delivery : deliveries) {
            delivery.run();
        }
        // The server's triggers on created and deleted documents run once the write is applied.
        for (String path : createdOrDeleted) {
            // Firestore's server triggers run on the server some time after the write. Here they
            // run synchronously on the committing thread, after the listener deliveries have been
            // handed to their executors.
            StoryCounts.documentCreatedOrDeleted(path);
        }
    }

    private static Map<String, Object> apply(PendingWrite write, Map<String, Object> current, Timestamp now)
            throws FirebaseFirestoreException {
        switch (write.kind) {
            case DELETE:
                return null;
            case SET:
                return resolve(write.data, now);
            case UPDATE:
                if (current == null) {
                    throw new FirebaseFirestoreException("No document to update: " + write.path, FirebaseFirestoreException.Code.NOT_FOUND);
                }
                // fall through: an update writes its fields like a merge
            default: {
                Map<String, Object> data = current == null ? new LinkedHashMap<>() : Values.copyMap(current);
                for (Map.Entry<FieldPath, Object> field : write.fields.entrySet()) {
                    setField(data, field.getKey(), field.getValue(), now);
                }
                return data;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> resolve(Map<String, Object> data, Timestamp now) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            Object value = entry.getValue();
            // Firestore throws for FieldValue.delete() in a set without merge. Here the field is
            // dropped from the stored map instead.
            if (value instanceof FieldValue.DeleteFieldValue) {
                continue;
            }
            if (value instanceof Map) {
                value = resolve((Map<String, Object>) value, now);
            } else if (value instanceof FieldValue) {
                value = transform((FieldValue) value, null, now);
            } else {
                value = Values.copy(value);
            }
            result.put(entry.getKey(), value);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static void setField(Map<String, Object> data, FieldPath path, Object value, Timestamp now) {
        Map<String, Object> parent = data;
        List<String> segments = path.segments;
        for (int i = 0; i < segments.size() - 1; i++) {
            Object child = parent.get(segments.get(i));
            if (!(child instanceof Map)) {
                if (value instanceof FieldValue.DeleteFieldValue) {
                    return;
                }
                child = new LinkedHashMap<String, Object>();
                parent.put(segments.get(i), child);
            }
            parent = (Map<String, Object>) child;
        }
        String last = segments.get(segments.size() - 1);
        if (value instanceof FieldValue.DeleteFieldValue) {
            parent.remove(last);
        } else if (value instanceof FieldValue) {
            parent.put(last, transform((FieldValue) value, parent.get(last), now));
        } else if (value instanceof Map) {
            parent.put(last, resolve((Map<String, Object>) value, now));
        } else {
            parent.put(last, Values.copy(value));
        }
    }

    @SuppressWarnings("unchecked")
    private static Object transform(FieldValue value, Object previous, Timestamp now) {
        if (value instanceof FieldValue.ServerTimestampFieldValue) {
            return now;
        }
        if (value instanceof FieldValue.Increment) {
            Object operand = Values.fromUser(((FieldValue.Increment) value).operand, false);
            if (!(previous instanceof Number)) {
                return operand;
            }
            if (previous instanceof Long && operand instanceof Long) {
                long a = (Long) previous;
                long b = (Long) operand;
                long sum = a + b;
                if (((a ^ sum) & (b ^ sum)) < 0) {
                    return sum < 0 ? Long.MAX_VALUE : Long.MIN_VALUE;
                }
                return sum;
            }
            return ((Number) previous).doubleValue() + ((Number) operand).doubleValue();
        }
        List<Object> result = previous instanceof List ? (List<Object>) Values.copy(previous) : new ArrayList<>();
        if (value instanceof FieldValue.ArrayUnion) {
            for (Object element : ((FieldValue.ArrayUnion) value).elements) {
                Object stored = Values.fromUser(element, false);
                boolean present = false;
                for (Object existing : result) {
                    present |= Values.equal(existing, stored);
                }
                if (!present) {
                    result.add(stored);
                }
            }
        } else if (value instanceof FieldValue.ArrayRemove) {
            for (Object element : ((FieldValue.ArrayRemove) value).elements) {
                Object stored = Values.fromUser(element, false);
                result.removeIf(existing -> Values.equal(existing, stored));
            }
        }
        return result;
    }

    <T> ListenerRegistration listen(Executor executor, EventListener<T> listener, Snapshotter<T> snapshotter) {
        Watch<T> watch = new Watch<>(executor, listener, snapshotter);
        Runnable first;
        synchronized (this) {
            watches.add(watch);
            first = watch.refresh(true);
        }
        first.run();
        return () -> {
            synchronized (MemoryStore.this) {
                watch.active = false;
                watches.remove(watch);
            }
        };
    }

    /** Makes the next snapshot of a listener from the store, or null when nothing it shows has changed. */
    interface Snapshotter<T> {
        T next(T previous);
    }

    private static final class Watch<T> {
        final Executor executor;
        final EventListener<T> listener;
        final Snapshotter<T> snapshotter;
        T last;
        volatile boolean active = true;

        Watch(Executor executor, EventListener<T> listener, Snapshotter<T> snapshotter) {
            this.executor = executor;
            this.listener = listener;
            this.snapshotter = snapshotter;
        }

        /** Called under the store's lock; the returned delivery runs outside it. */
        Runnable refresh(boolean first) {
            T next = snapshotter.next(first ? null : last);
            if (next == null) {
                return null;
            }
            last = next;
            return () -> executor.execute(() -> {
                if (active) {
                    listener.onEvent(next, null);
                }
            });
        }
    }
}
