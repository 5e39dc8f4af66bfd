/*
 * Builds the Firestore query over a user's entryDates documents for one record type and account.
 * The base collection comes from AccountUidQuery under users. The query then narrows by account
 * index and record type. Immunization and health-checkup queries also filter by a country code
 * chosen from the device language. One shared instance is made lazily by getInstance with
 * double-checked locking, and query forwards to getEntryDatesQuery.
 */
package app.data.firestore2;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.Query;
import com.briberix.www.parentingdiary.data.firestore.Account;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.data.firestore.FirestoreProvider;
import app.auth2.AccountIndexQuery;
import app.auth2.AccountUidQuery;
import app.ui.ListUtils;

import java.util.Locale;

public final class EntryDateQueryBuilder {
    public static EntryDateQueryBuilder instance;
    public static final Companion Companion = new Companion(null);

    /** The one repository, made on first use. */
    public static EntryDateQueryBuilder getInstance() {
        EntryDateQueryBuilder repository = instance;
        if (repository == null) {
            synchronized (EntryDateQueryBuilder.class) {
                repository = instance;
                if (repository == null) {
                    repository = new EntryDateQueryBuilder();
                    instance = repository;
                }
            }
        }
        return repository;
    }

    public EntryDateQueryBuilder() {
    }

    /**
     * With account index 1000 there is no account filter. Otherwise, export queries take account
     * index -1 or the account's own index, and living does the same plus a type filter. All other
     * types go through AccountIndexQuery. The country code is JP for Japanese, KR for Korean and
     * WHO for any other language, so a French device reads the WHO documents.
     */
    public final Query getEntryDatesQuery(RecordType metadata, Account account) {
        RecordType solriVia = RecordType.HEALTH_CHECKUP;
        RecordType immunization = RecordType.IMMUNIZATION;
        RecordType living = RecordType.LIVING;
        RecordType exportBabysDay = RecordType.EXPORT_BABYS_DAY;
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        CollectionReference entryDatesRef = AccountUidQuery.query(account, FirestoreProvider.INSTANCE.getFirestore().collection("users"), "entryDates");
        Query query = entryDatesRef;
        int index = account.getIndex();
        String country = "KR";
        // Index 1000 skips the accountIndex filter.
        if (index == 1000) {
            // EXPORT_BABYS_DAY with index 1000 adds no filter and returns every document in
            // entryDates.
            if (metadata != exportBabysDay) {
                // Living and the other types without a country end in the same type-only filter.
                if (metadata == living) {
                    query = query.whereEqualTo("type", metadata.value);
                } else if (metadata != immunization && metadata != solriVia) {
                    query = query.whereEqualTo("type", metadata.value);
                } else {
                    String language = Locale.getDefault().getLanguage();
                    if (Intrinsics.areEqual(language, "ja")) {
                        country = "JP";
                    } else if (!Intrinsics.areEqual(language, "ko")) {
                        country = "WHO";
                    }
                    query = query.whereEqualTo("country", country).whereEqualTo("type", metadata.value);
                }
            }
        } else if (metadata == exportBabysDay) {
            // whereIn matches documents saved under index -1 as well as those under this account's
            // index.
            query = query.whereIn("accountIndex", ListUtils.listOf(new Integer[]{-1, account.getIndex()}));
        } else if (metadata == living) {
            query = query.whereIn("accountIndex", ListUtils.listOf(new Integer[]{-1, account.getIndex()})).whereEqualTo("type", metadata.value);
        } else if (metadata != immunization && metadata != solriVia) {
            // AccountIndexQuery supplies the filter on the accountIndex field before the type
            // filter is added.
            query = AccountIndexQuery.query(account, entryDatesRef, "accountIndex").whereEqualTo("type", metadata.value);
        } else {
            Query accountQuery = AccountIndexQuery.query(account, entryDatesRef, "accountIndex");
            String language = Locale.getDefault().getLanguage();
            if (Intrinsics.areEqual(language, "ja")) {
                country = "JP";
            } else if (!Intrinsics.areEqual(language, "ko")) {
                country = "WHO";
            }
            // These filters match the country field that saveEntryDateDocument writes for these
            // two types.
            query = accountQuery.whereEqualTo("country", country).whereEqualTo("type", metadata.value);
        }
        return query;
    }

    public final Query query(RecordType metadata, Account account) {
        return getEntryDatesQuery(metadata, account);
    }

    public EntryDateQueryBuilder(DefaultConstructorMarker marker) {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
