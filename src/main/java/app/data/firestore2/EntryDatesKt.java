/*
 * Keeps the users/uid/entryDates documents in step with record writes. A record's dates map to one
 * entry-date document id. That id is built from the record type, the account index, and either a
 * UTC period start or a country code. Saving writes the record's date list under a field named
 * after the record's document id, and deleting removes that field. Updating compares the old and
 * new ids and moves the field when they differ. Every write goes into the caller's WriteBatch with
 * merge, so fields of other records survive and nothing is sent until the caller commits.
 */
package app.data.firestore2;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.data.firestore.FirestoreProvider;
import util.CalendarHelper;

public final class EntryDatesKt {

    // Growth and diary entries are grouped per year, temperature per month, living per week,
    // immunization and health checkups per country.
    public static final String getEntryDateDocumentId(RecordType type, int accountIndex, List<? extends Date> dates) {
        // Export records never get an entry-date document, and neither does index 1000; a null id
        // means nothing is written.
        if (type == RecordType.EXPORT_BABYS_DAY) {
            return null;
        }
        // Only one or two dates are accepted. An empty list returns here, before first() could
        // throw, and three or more dates also return null.
        if (dates.size() != 1 && dates.size() != 2) {
            return null;
        }
        if (accountIndex == 1000) {
            return null;
        }
        // Only the first date chooses the period, so callers sort two-date lists first.
        Date date = CollectionsKt.first(dates);
        // The ordinals follow RecordType's order: 0 growth, 1 temperature, 2 living, 3
        // immunization, 4 health checkup, 5 diary. Ordinals 0 and 5 fall through to the yearly id
        // below.
        int ordinal = type.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                // This gives the start of the month in UTC. A temperature record for index 2 taken
                // on the 17th gets temperature_2_ followed by the millis of UTC midnight on the
                // 1st of that month.
                Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                instance.setTime(date);
                CalendarHelper.setTimeOfDay(instance, 0, 0, 0, 0);
                instance.set(Calendar.DAY_OF_MONTH, 1);
                return type.value + "_" + accountIndex + "_" + instance.getTimeInMillis();
            }
            if (ordinal == 2) {
                Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US);
                instance.setTime(date);
                CalendarHelper.setTimeOfDay(instance, 0, 0, 0, 0);
                // Both calendars use the US locale, so the week starts on Sunday. The id is UTC
                // midnight of that Sunday, whatever the device locale.
                instance.set(Calendar.DAY_OF_WEEK, Calendar.getInstance(Locale.US).getFirstDayOfWeek());
                return type.value + "_" + accountIndex + "_" + instance.getTimeInMillis();
            }
            if (ordinal == 3 || ordinal == 4) {
                // These ids contain no date, so all records of this type for one account and
                // language share one document, such as immunization_2_KR.
                StringBuilder builder = new StringBuilder().append(type.value).append('_').append(accountIndex).append('_');
                String language = Locale.getDefault().getLanguage();
                return builder.append(Intrinsics.areEqual(language, "ja") ? "JP" : Intrinsics.areEqual(language, "ko") ? "KR" : "WHO")
                        .toString();
            }
            if (ordinal != 5) {
                return null;
            }
        }
        // Sets UTC midnight on January 1 of the first date's year.
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        instance.setTime(date);
        CalendarHelper.setTimeOfDay(instance, 0, 0, 0, 0);
        instance.set(Calendar.MONTH, 0);
        instance.set(Calendar.DAY_OF_MONTH, 1);
        return type.value + "_" + accountIndex + "_" + instance.getTimeInMillis();
    }

    /**
     * Removes the record's field from its entry-date document; dates only chooses which document.
     * With two or more dates, they are first deduplicated by millisecond value and sorted with the
     * shared comparator. Two equal dates shrink to one and still yield an id, while three distinct
     * dates yield none and nothing is written.
     */
    public static final void deleteEntryDateDocument(WriteBatch batch, RecordType type, String uid, int accountIndex, String documentId, List<? extends Date> dates) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        if (dates.size() >= 2) {
            HashSet set = new HashSet<>();
            ArrayList distinctDates = new ArrayList<>();
            Iterator<? extends Date> iterator = dates.iterator();
            while (iterator.hasNext()) {
                Date date = iterator.next();
                // Deduplicating on the long millis keeps the first Date of each instant, in input
                // order.
                if (set.add(date.getTime())) {
                    distinctDates.add(date);
                }
            }
            dates = CollectionsKt.sortedWith(distinctDates, new Comparator() {
                @Override
                public final int compare(Object first, Object second) {
                    return androidx.activity.o_2.b(((Date) first).getTime(), ((Date) second).getTime());
                }
            });
        }
        String entryId = getEntryDateDocumentId(type, accountIndex, dates);
        if (entryId == null) {
            return;
        }
        // The document may not exist yet; a merge set creates it.
        DocumentReference entryReference = FirestoreProvider.INSTANCE.getFirestore().collection("users").document(uid).collection("entryDates").document(entryId);
        if (type != RecordType.IMMUNIZATION && type != RecordType.HEALTH_CHECKUP) {
            Pair[] fields = new Pair[4];
            Integer index = accountIndex;
            fields[0] = new Pair<>("accountIndex", index);
            String typeValue = type.value;
            fields[1] = new Pair<>("type", typeValue);
            FieldValue deleteValue = FieldValue.delete();
            // FieldValue.delete under the record's id removes only that record's field.
            fields[2] = new Pair<>(documentId, deleteValue);
            FieldValue timestampValue = FieldValue.serverTimestamp();
            fields[3] = new Pair<>("timestamp", timestampValue);
            // Merge keeps every other record's field, while accountIndex, type and timestamp are
            // rewritten each time.
            batch.set(entryReference, MapsKt.hashMapOf(fields), SetOptions.MERGE);
        } else {
            // Immunization and health-checkup documents also carry the country that
            // getEntryDatesQuery filters on.
            Pair[] fields = new Pair[5];
            Integer index = accountIndex;
            fields[0] = new Pair<>("accountIndex", index);
            String typeValue = type.value;
            fields[1] = new Pair<>("type", typeValue);
            String language = Locale.getDefault().getLanguage();
            String country = Intrinsics.areEqual(language, "ja") ? "JP" : Intrinsics.areEqual(language, "ko") ? "KR" : "WHO";
            fields[2] = new Pair<>("country", country);
            FieldValue deleteValue = FieldValue.delete();
            fields[3] = new Pair<>(documentId, deleteValue);
            FieldValue timestampValue = FieldValue.serverTimestamp();
            fields[4] = new Pair<>("timestamp", timestampValue);
            batch.set(entryReference, MapsKt.hashMapOf(fields), SetOptions.MERGE);
        }
    }

    /**
     * Adds or replaces the record's field in its entry-date document. It applies the same
     * deduplication, sorting and id rules as deleteEntryDateDocument. For example, a growth record
     * saved with one date writes to growth_index_yearstart, setting the field named after the
     * record id to a one-element list.
     */
    public static final void saveEntryDateDocument(WriteBatch batch, RecordType type, String uid, int accountIndex, String documentId, List<? extends Date> dates) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(documentId, "documentId");
        if (dates.size() >= 2) {
            HashSet set = new HashSet<>();
            ArrayList distinctDates = new ArrayList<>();
            Iterator<? extends Date> iterator = dates.iterator();
            while (iterator.hasNext()) {
                Date date = iterator.next();
                if (set.add(date.getTime())) {
                    distinctDates.add(date);
                }
            }
            dates = CollectionsKt.sortedWith(distinctDates, new Comparator() {
                @Override
                public final int compare(Object first, Object second) {
                    return androidx.activity.o_2.b(((Date) first).getTime(), ((Date) second).getTime());
                }
            });
        }
        String entryId = getEntryDateDocumentId(type, accountIndex, dates);
        if (entryId == null) {
            return;
        }
        DocumentReference entryReference = FirestoreProvider.INSTANCE.getFirestore().collection("users").document(uid).collection("entryDates").document(entryId);
        if (type != RecordType.IMMUNIZATION && type != RecordType.HEALTH_CHECKUP) {
            Pair[] fields = new Pair[4];
            Integer index = accountIndex;
            fields[0] = new Pair<>("accountIndex", index);
            String typeValue = type.value;
            fields[1] = new Pair<>("type", typeValue);
            // The stored value is the deduplicated, sorted list when two or more dates came in,
            // and the list as given otherwise.
            fields[2] = new Pair<>(documentId, dates);
            FieldValue timestampValue = FieldValue.serverTimestamp();
            fields[3] = new Pair<>("timestamp", timestampValue);
            batch.set(entryReference, MapsKt.hashMapOf(fields), SetOptions.MERGE);
        } else {
            Pair[] fields = new Pair[5];
            Integer index = accountIndex;
            fields[0] = new Pair<>("accountIndex", index);
            String typeValue = type.value;
            fields[1] = new Pair<>("type", typeValue);
            String language = Locale.getDefault().getLanguage();
            String country = Intrinsics.areEqual(language, "ja") ? "JP" : Intrinsics.areEqual(language, "ko") ? "KR" : "WHO";
            fields[2] = new Pair<>("country", country);
            // The field layout matches the other branch, plus the country field.
            fields[3] = new Pair<>(documentId, dates);
            FieldValue timestampValue = FieldValue.serverTimestamp();
            fields[4] = new Pair<>("timestamp", timestampValue);
            batch.set(entryReference, MapsKt.hashMapOf(fields), SetOptions.MERGE);
        }
    }

    /**
     * Moves or rewrites a record's field when its dates change. Both lists are normalised, then
     * both ids are built. If either id is null, nothing is written, not even the delete. Equal ids
     * mean a plain overwrite. Different ids, such as a growth record moved into the next year,
     * delete the field from the old document and add it to the new one in the same batch.
     */
    public static final void updateEntryDateDocument(WriteBatch batch, RecordType type, String uid, int accountIndex, String documentId, List<? extends Date> oldDates,
            List<? extends Date> newDates) {
        if (newDates.size() >= 2) {
            HashSet set = new HashSet<>();
            ArrayList distinctDates = new ArrayList<>();
            Iterator<? extends Date> iterator = newDates.iterator();
            while (iterator.hasNext()) {
                Date date = iterator.next();
                if (set.add(date.getTime())) {
                    distinctDates.add(date);
                }
            }
            newDates = CollectionsKt.sortedWith(distinctDates, new Comparator() {
                @Override
                public final int compare(Object first, Object second) {
                    return androidx.activity.o_2.b(((Date) first).getTime(), ((Date) second).getTime());
                }
            });
        }
        List<? extends Date> sortedNewDates = newDates;
        // oldDates is deduplicated and sorted the same way, so the old id matches the one used
        // when saving.
        if (oldDates.size() >= 2) {
            HashSet set = new HashSet<>();
            ArrayList distinctDates = new ArrayList<>();
            Iterator<? extends Date> iterator = oldDates.iterator();
            while (iterator.hasNext()) {
                Date date = iterator.next();
                if (set.add(date.getTime())) {
                    distinctDates.add(date);
                }
            }
            oldDates = CollectionsKt.sortedWith(distinctDates, new Comparator() {
                @Override
                public final int compare(Object first, Object second) {
                    return androidx.activity.o_2.b(((Date) first).getTime(), ((Date) second).getTime());
                }
            });
        }
        String oldEntryId = getEntryDateDocumentId(type, accountIndex, oldDates);
        if (oldEntryId == null) {
            return;
        }
        String newEntryId = getEntryDateDocumentId(type, accountIndex, sortedNewDates);
        if (newEntryId == null) {
            return;
        }
        // It is the same document, so one merge set replaces the old date list.
        if (Intrinsics.areEqual(oldEntryId, newEntryId)) {
            saveEntryDateDocument(batch, type, uid, accountIndex, documentId, sortedNewDates);
        } else {
            // The old list is normalised again inside the delete, but it comes out unchanged.
            deleteEntryDateDocument(batch, type, uid, accountIndex, documentId, oldDates);
            saveEntryDateDocument(batch, type, uid, accountIndex, documentId, sortedNewDates);
        }
    }

    // The names callers use for the functions above.

    public static final String buildEntryDateKey(RecordType type, int accountIndex, List<? extends Date> dates) {
        return getEntryDateDocumentId(type, accountIndex, dates);
    }

    /** Takes a deleted record's dates out of its entry-date document; the caller deletes the record in the same batch. */
    public static final void saveEntryDate(WriteBatch batch, RecordType type, String uid, int accountIndex, String documentId, List<? extends Date> dates) {
        deleteEntryDateDocument(batch, type, uid, accountIndex, documentId, dates);
    }

    /**
     * Forwards to updateEntryDateDocument, so it needs both the old and the new dates.
     */
    public static final void saveEntryDates(WriteBatch batch, RecordType type, String uid, int accountIndex, String documentId, List<? extends Date> oldDates,
            List<? extends Date> newDates) {
        updateEntryDateDocument(batch, type, uid, accountIndex, documentId, oldDates, newDates);
    }

    /**
     * Behaves the same as saveEntryDates.
     */
    public static final void updateRecordDates(WriteBatch batch, RecordType type, String uid, int accountIndex, String documentId, List<? extends Date> oldDates,
            List<? extends Date> newDates) {
        updateEntryDateDocument(batch, type, uid, accountIndex, documentId, oldDates, newDates);
    }
}
