/*
 * Does the same mapping as the DocumentSnapshot version, but for QueryDocumentSnapshot results.
 * BaseData gets the reference and cache flag, SolriVia information is chosen by whether the path
 * mentions immunizations, and the Account birthday offset is cleared outside the Korean language
 * setting.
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

public final class FirestoreSnapshotMapper {
    public static final <T> T readDocument(final com.google.firebase.firestore.QueryDocumentSnapshot snapshot, final Class<T> clazz) {
        // For a QueryDocumentSnapshot, toObject does not return null, because query results refer
        // to existing documents.
        final Object value = snapshot.toObject(clazz);
        if (value instanceof BaseData) {
            ((BaseData) value).setReference(snapshot.getReference());
            ((BaseData) value).setFromCache(snapshot.getMetadata().isFromCache());
        }
        if (value instanceof SolriVia) {
            final String path = snapshot.getReference().getPath();
            Intrinsics.checkNotNullExpressionValue((Object) path, "reference.path");
            // Example: a path such as "a/immunizations/b" uses getImmunizationInformation, and any
            // other path uses getSolriViaInformation.
            if (StringsKt2.containsText(path, "immunizations", false, 2)) {
                ((SolriVia) value).setInformation(CheckupScheduleRepository.Companion.getInstance().getImmunizationInformation(((SolriVia) value).getInformationIndex()));
            }
            else {
                ((SolriVia) value).setInformation(CheckupScheduleRepository.Companion.getInstance().getSolriViaInformation(((SolriVia) value).getInformationIndex()));
            }
        }
        else if (value instanceof Account && (value instanceof Account)) {
            // The stored birthday offset is kept only when the saved language is Korean's code.
            if (!Intrinsics.areEqual(LocaleUtils.getSavedLanguage(), Locale.KOREA.getLanguage())) {
                ((Account) value).setBirthdayOffset(0);
            }
        }
        return (T) value;
    }
}
