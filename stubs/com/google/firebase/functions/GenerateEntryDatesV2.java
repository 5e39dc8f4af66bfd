// Stand-in for the app's server function generateEntryDatesV2 (its code can't be had), written from its caller
// (MainSyncController.registerListeners, which ignores the answer) and from app/data/firestore2/EntryDatesKt, whose
// form it writes: the request {uid} names the user; each of the user's records (growth, temperature, living, diary,
// and immunizations and checkups that are done) that its entryDates document does not list yet is added there, the
// record's id holding its sorted dates, in the document of its type, baby and period (or country).
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class GenerateEntryDatesV2 {
    /** Each record collection with its type (RecordType's value) and the fields of its dates. */
    private static final String[][] RECORDS = {{"growthRecords", "growth", "date"}, {"temperatureRecords", "temperature", "date"},
            {"livingRecords", "living", "startTime", "endTime"}, {"immunizations", "immunization", "doDay"},
            {"healthCheckups", "solriVia", "doDay"}, {"diaries", "diary", "date"}};

    private GenerateEntryDatesV2() {
    }

    static Task<HttpsCallableResult> call(Object data) {
        DocumentReference user = FirebaseFirestore.getInstance().collection("users").document((String) ((Map<?, ?>) data).get("uid"));
        CollectionReference entryDates = user.collection("entryDates");
        WriteBatch batch = FirebaseFirestore.getInstance().batch();
        for (String[] records : RECORDS) {
            for (DocumentSnapshot record : user.collection(records[0]).get().getResult()) {
                List<Date> dates = new ArrayList<>();
                for (int field = 2; field < records.length; field++) {
                    Date date = record.getDate(records[field]);
                    if (date != null && !dates.contains(date)) {
                        dates.add(date);
                    }
                }
                dates.sort(null);
                boolean schedule = records[2].equals("doDay");
                int accountIndex = accountIndex(record);
                if (dates.isEmpty() || accountIndex == 1000 || schedule && !Long.valueOf(1).equals(record.getLong("status"))) {
                    continue;
                }
                String id = records[1] + "_" + accountIndex + "_" + (schedule ? record.getString("country") : period(records[1], dates.get(0)));
                if (entryDates.document(id).get().getResult().contains(record.getId())) {
                    continue;
                }
                Map<String, Object> fields = new HashMap<>();
                fields.put("accountIndex", accountIndex);
                fields.put("type", records[1]);
                if (schedule) {
                    fields.put("country", record.getString("country"));
                }
                fields.put(record.getId(), dates);
                fields.put("timestamp", FieldValue.serverTimestamp());
                batch.set(entryDates.document(id), fields, SetOptions.merge());
            }
        }
        return batch.commit().continueWith(task -> new HttpsCallableResult(null));
    }

    /** The baby of a record; a living record names its babies in accountIndexes (-1 for breast pumping), as MiveVo reads it. */
    private static int accountIndex(DocumentSnapshot record) {
        if (record.contains("accountIndex")) {
            return record.getLong("accountIndex").intValue();
        }
        if (Boolean.TRUE.equals(record.getBoolean("isBreastPumping"))) {
            return -1;
        }
        Object babies = record.get("accountIndexes");
        return babies instanceof Map && !((Map<?, ?>) babies).isEmpty()
                ? Integer.parseInt((String) ((Map<?, ?>) babies).keySet().iterator().next()) : 1;
    }

    /** The start of the date's period at UTC midnight, as EntryDatesKt counts it: a month, a week or a year. */
    private static long period(String type, Date date) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (type.equals("temperature")) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        } else if (type.equals("living")) {
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.getInstance(Locale.US).getFirstDayOfWeek());
        } else {
            calendar.set(Calendar.MONTH, 0);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTimeInMillis();
    }
}
