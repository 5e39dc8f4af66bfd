/*
 * Handles a query result of account documents by generating immunization schedule entries for
 * every account that can be read, and writes them all through one WriteBatch. Each entry comes
 * from one ImmunizationInformationV2, and a child item is generated only when its parent's entry
 * was generated earlier for the same account. For each entry, the CheckupScheduleRepository
 * computes a first and a second start/end date pair from the account's birthday, the item and that
 * parent entry. Entries are stored under the collection returned by AccountUidQuery.query for the
 * users collection and "immunizations", and the batch is committed once after all accounts are
 * processed.
 */
package app.account;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.briberix.www.parentingdiary.data.realm.ImmunizationInformationV2;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.data.firestore2.CheckupScheduleRepository;

import app.extensions.FirestoreSnapshotMapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.firestore.SetOptions;

import app.auth2.AccountUidQuery;

import org.joda.time.DateTime;

public final class ImmunizationCheckupWriter extends Lambda implements Function1 {
    public final WriteBatch batch;
    /**
     * Walked in list order for every account, so a parent item has to come before its children in
     * this list or the children are skipped.
     */
    public final List<ImmunizationInformationV2> immunizations;
    public final CheckupScheduleRepository repository;
    public final FirebaseFirestore firestore;

    public ImmunizationCheckupWriter(final WriteBatch batch, final List<? extends ImmunizationInformationV2> immunizations,
        final CheckupScheduleRepository repository, final FirebaseFirestore firestore) {
        // Arity 1 matches the single query result passed to invoke.
        super(1);
        this.batch = batch;
        this.immunizations = (List<ImmunizationInformationV2>) immunizations;
        this.repository = repository;
        this.firestore = firestore;
    }

    @Override
    public final Object invoke(final Object result) {
        final QuerySnapshot snapshot = (QuerySnapshot) result;
        final ArrayList<Account> destination = new ArrayList<>();
        final Iterator<QueryDocumentSnapshot> iterator = snapshot.iterator();
        while (iterator.hasNext()) {
            final QueryDocumentSnapshot it = iterator.next();
            final Account obj = FirestoreSnapshotMapper.readDocument(it, Account.class);
            // Documents that cannot be mapped to Account are dropped without an error, so they get
            // no entries at all.
            if (obj == null) {
                continue;
            }
            destination.add(obj);
        }
        final List<ImmunizationInformationV2> immunizations = this.immunizations;
        final CheckupScheduleRepository repository = this.repository;
        final FirebaseFirestore firestore = this.firestore;
        final WriteBatch batch = this.batch;
        for (final Account account : destination) {
            // Created fresh for each account, so the parent lookups below only see entries
            // generated for this same account.
            final List<SolriVia> generatedCheckup = new ArrayList<>();
            final Date birthday = account.getBirthday();
            for (final ImmunizationInformationV2 immunizationInformationV2 : immunizations) {
                SolriVia checkup;
                // A superIndex of -1 marks an item with no parent; its dates are computed with a
                // null parent entry.
                if (immunizationInformationV2.getSuperIndex() != -1) {
                    // Entries with a parent are only generated when the parent's checkup was generated for this account
                    SolriVia match = null;
                    for (final SolriVia candidate : generatedCheckup) {
                        if (candidate.getInformationIndex() == immunizationInformationV2.getSuperIndex()) {
                            match = candidate;
                            break;
                        }
                    }
                    checkup = match;
                    // Example: take items A (index 1, superIndex -1), B (index 2, superIndex 1)
                    // and C (index 3, superIndex 5), with no item 5. A is built with no parent, B
                    // finds A here as its parent, and C is skipped.
                    if (checkup == null) {
                        continue;
                    }
                }
                else {
                    checkup = null;
                }
                final DateTime computeImmunizationStartDate = repository.computeImmunizationStartDate(birthday, checkup, immunizationInformationV2);
                Date date;
                // Any date the repository returns as null stays null on the entry; the entry is
                // still written.
                if (computeImmunizationStartDate != null) {
                    date = computeImmunizationStartDate.toDate();
                }
                else {
                    date = null;
                }
                final DateTime computeImmunizationEndDate = repository.computeImmunizationEndDate(birthday, checkup, immunizationInformationV2);
                Date date2;
                if (computeImmunizationEndDate != null) {
                    date2 = computeImmunizationEndDate.toDate();
                }
                else {
                    date2 = null;
                }
                final DateTime computeSecondStartDate = repository.computeSecondStartDate(birthday, checkup, immunizationInformationV2);
                Date date3;
                if (computeSecondStartDate != null) {
                    date3 = computeSecondStartDate.toDate();
                }
                else {
                    date3 = null;
                }
                Date date4 = null;
                final DateTime computeSecondEndDate = repository.computeSecondEndDate(birthday, checkup, immunizationInformationV2);
                if (computeSecondEndDate != null) {
                    date4 = computeSecondEndDate.toDate();
                }
                final SolriVia generated = new SolriVia(0, 0, 0, null, null, null, null, null, null, null, null, null, null, null, null, 32767,
                    null);
                generated.setAccountIndex(account.getIndex());
                generated.setInformationIndex(immunizationInformationV2.getIndex());
                // The sorting day and the first recommended start day both take the same computed
                // start date.
                generated.setDayForSorting(date);
                generated.setRecommendedStartDay(date);
                generated.setRecommendedEndDay(date2);
                generated.setRecommendedStartDay2(date3);
                generated.setRecommendedEndDay2(date4);
                generated.setCountry("JP");
                generated.setTag(immunizationInformationV2.getImmunizationType());
                // Added before moving on, so later children of this item can find it as their
                // parent.
                generatedCheckup.add(generated);
                // getReferenceId is read only after the account and information indexes have been
                // set on the entry.
                final DocumentReference reference = AccountUidQuery.query(account, firestore.collection("users"), "immunizations").document(generated.getReferenceId());
                Objects.requireNonNull(batch);
                // SetOptions.OVERWRITE replaces any existing document as a whole instead of
                // merging fields into it.
                batch.set(reference, generated, SetOptions.OVERWRITE);
            }
        }
        // Committed once for all accounts; an empty query result still commits an empty batch, and
        // the returned task is not observed here.
        this.batch.commit();
        return Unit.INSTANCE;
    }
}
