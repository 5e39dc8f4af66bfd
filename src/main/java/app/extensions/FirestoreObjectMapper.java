/*
 * Maps a Firestore DocumentSnapshot to a model object and fills in fields the stored data does not
 * carry. BaseData gets the document reference and cache flag, SolriVia gets information looked up
 * by index, and Account gets a zeroed birthday offset outside the Korean language setting.
 * readInteger narrows a numeric field to Integer.
 */
package app.extensions;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.BaseData;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.locale.LocaleUtils;

import app.data.firestore2.CheckupScheduleRepository;

import text.StringsKt2;

public final class FirestoreObjectMapper {
    public static final <T> T readDocument(final com.google.firebase.firestore.DocumentSnapshot snapshot, final Class<T> clazz) {
        // toObject returns null for a document that does not exist; no branch below matches null,
        // so null is returned.
        final Object value = snapshot.toObject(clazz);
        if (value instanceof BaseData) {
            ((BaseData) value).setReference(snapshot.getReference());
            ((BaseData) value).setFromCache(snapshot.getMetadata().isFromCache());
        }
        if (value instanceof SolriVia) {
            final String path = snapshot.getReference().getPath();
            Intrinsics.checkNotNullExpressionValue((Object) path, "reference.path");
            // Paths containing "immunizations" take information from the immunization table, and
            // all others from the SolriVia table, both by the object's information index.
            if (StringsKt2.containsText(path, "immunizations", false, 2)) {
                ((SolriVia) value).setInformation(CheckupScheduleRepository.Companion.getInstance().getImmunizationInformation(((SolriVia) value).getInformationIndex()));
            }
            else {
                ((SolriVia) value).setInformation(CheckupScheduleRepository.Companion.getInstance().getSolriViaInformation(((SolriVia) value).getInformationIndex()));
            }
        }
        else if (value instanceof Account && (value instanceof Account)) {
            // When the saved language differs from Korean's language code, the birthday offset is
            // set to 0.
            if (!Intrinsics.areEqual(LocaleUtils.getSavedLanguage(), Locale.KOREA.getLanguage())) {
                ((Account) value).setBirthdayOffset(0);
            }
        }
        return (T) value;
    }

    public static final Integer readInteger(final com.google.firebase.firestore.DocumentSnapshot snapshot, final String field) {
        final Long value = snapshot.getLong(field);
        // A missing field gives null. Larger values are cut to 32 bits; for example, 4294967297
        // becomes 1.
        return value != null ? Integer.valueOf((int) value.longValue()) : null;
    }
}
