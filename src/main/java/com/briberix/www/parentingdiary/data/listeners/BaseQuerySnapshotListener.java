/*
 * Firestore query listener that callers configure with a query, and optionally metadataChanges,
 * before calling register. The SDK then delivers results to the two-argument onEvent, which
 * records when the first snapshot arrived and routes snapshots and errors to hooks that subclasses
 * override. register and unregister keep the process-wide counter on BaseChangeListener.Companion
 * in step with the live registration. Each register clears tag and firstEventTime, so those values
 * describe only the current registration.
 */
package com.briberix.www.parentingdiary.data.listeners;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.account.AccountRepository;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Date;

import kotlin.jvm.functions.Function0;

import logging.Loggable;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.ListenerRegistration;

public class BaseQuerySnapshotListener implements EventListener<QuerySnapshot>,
        Loggable {
    private final Lazy repository$delegate = LazyKt.lazy(
            (Function0) BaseQuerySnapshotListener$repository$2.INSTANCE);
    /**
     * Free slot for callers; register resets it to null.
     */
    private Object tag;
    private Query query;
    private ListenerRegistration listenerRegistration;
    private MetadataChanges metadataChanges;
    /**
     * Time at which the first snapshot arrived after the latest register; errors do not set it.
     */
    private Date firstEventTime;

    @Override
    public String getLoggerTag() {
        return Loggable.DefaultImpls.getLoggerTag(this);
    }

    public final AccountRepository getRepository() {
        return (AccountRepository) this.repository$delegate.getValue();
    }

    public final Date getFirstEventTime() {
        return this.firstEventTime;
    }

    public final void setFirstEventTime(Date firstEventTime) {
        this.firstEventTime = firstEventTime;
    }

    public final Object getTag() {
        return this.tag;
    }

    public final void setTag(Object tag) {
        this.tag = tag;
    }

    public final Query getQuery() {
        return this.query;
    }

    public final void setQuery(Query query) {
        this.query = query;
    }

    public final boolean isRegistered() {
        return this.listenerRegistration != null;
    }

    public final MetadataChanges getMetadataChanges() {
        return this.metadataChanges;
    }

    public final void setMetadataChanges(MetadataChanges metadataChanges) {
        Intrinsics.checkNotNullParameter(metadataChanges, "<set-?>");
        this.metadataChanges = metadataChanges;
    }

    /**
     * Does nothing when already registered or when query is null. Otherwise it clears
     * firstEventTime and tag before attaching, so values from an earlier registration do not carry
     * over. The counter rises only when a registration is stored.
     */
    public void register() {
        if (!this.isRegistered()) {
            Query currentQuery = this.query;
            if (currentQuery != null) {
                this.firstEventTime = (Date) null;
                this.tag = null;
                ListenerRegistration registration = currentQuery.addSnapshotListener(this.metadataChanges, (EventListener) this);
                this.listenerRegistration = registration;
                BaseChangeListener.Companion.getRegisteredFirestoreSnapshotCount().incrementAndGet();
            }
        }

    }

    /**
     * A second call finds no registration and does nothing, so each registration decrements the
     * counter exactly once.
     */
    public void unregister() {
        if (this.listenerRegistration != null) {
            ListenerRegistration registration = this.listenerRegistration;
            if (registration != null) {
                registration.remove();
            }

            if (this.listenerRegistration != null) {
                this.listenerRegistration = (ListenerRegistration) null;
                BaseChangeListener.Companion.getRegisteredFirestoreSnapshotCount().decrementAndGet();
            }
        }

    }

    @Override
    public final void onEvent(QuerySnapshot snapshot, FirebaseFirestoreException e) {
        if (e != null) {
            this.onError(e);
        } else {
            Object eventTime;
            if (this.firstEventTime == null) {
                eventTime = new Date();
            } else {
                eventTime = this.firstEventTime;
            }

            this.firstEventTime = (Date) eventTime;
            Intrinsics.checkNotNull(snapshot);
            this.onEvent(snapshot);
        }

    }

    /**
     * The default snapshot and error hooks only check for null; subclasses override them.
     */
    public void onEvent(QuerySnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
    }

    public void onError(FirebaseFirestoreException e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    public BaseQuerySnapshotListener() {
        this.metadataChanges = MetadataChanges.EXCLUDE;
    }
}
