/*
 * Firestore listener for one document, customised by subclasses that override the single-argument
 * onEvent and the onError hooks. Callers set documentReference, and optionally metadataChanges,
 * before calling register, which attaches this object to the reference. The SDK then calls the
 * two-argument onEvent, which routes errors and snapshots to the hooks. register and unregister
 * keep a process-wide counter on BaseChangeListener.Companion in step with the live registration.
 * The AccountRepository is fetched lazily, on first use.
 */
package com.briberix.www.parentingdiary.data.listeners;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.account.AccountRepository;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.MetadataChanges;

import kotlin.jvm.functions.Function0;

import logging.Loggable;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.ListenerRegistration;

public abstract class BaseDocumentSnapshotListener implements EventListener<DocumentSnapshot>,
        Loggable {
    /**
     * Resolved on the first getRepository call, so AccountRepository.Companion.getInstance() is
     * not called at construction.
     */
    private final Lazy repository$delegate = LazyKt.lazy(
            (Function0) BaseDocumentSnapshotListener$repository$2.INSTANCE);
    private DocumentReference documentReference;
    private ListenerRegistration listenerRegistration;
    /**
     * Defaults to EXCLUDE and is read only when register attaches the listener, so a change takes
     * effect at the next registration.
     */
    private MetadataChanges metadataChanges;

    @Override
    public String getLoggerTag() {
        return Loggable.DefaultImpls.getLoggerTag(this);
    }

    public final AccountRepository getRepository() {
        return (AccountRepository) this.repository$delegate.getValue();
    }

    public final DocumentReference getDocumentReference() {
        return this.documentReference;
    }

    public final void setDocumentReference(DocumentReference documentReference) {
        this.documentReference = documentReference;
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
     * Does nothing when already registered or when no document reference is set, and in the second
     * case isRegistered stays false. The counter is incremented only when a registration is
     * stored, which pairs it with the single decrement in unregister.
     */
    public void register() {
        if (!this.isRegistered()) {
            DocumentReference reference = this.documentReference;
            if (reference != null) {
                ListenerRegistration registration = reference.addSnapshotListener(this.metadataChanges, this);
                this.listenerRegistration = registration;
                BaseChangeListener.Companion.getRegisteredFirestoreSnapshotCount().incrementAndGet();
            }
        }

    }

    /**
     * A second call finds no registration and does nothing, so the counter is not decremented
     * twice for one registration.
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
    public final void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
        if (e != null) {
            this.onError(e);
        } else {
            Intrinsics.checkNotNull(snapshot);
            this.onEvent(snapshot);
        }

    }

    /**
     * The default hook does nothing beyond its null check; subclasses override it.
     */
    public void onEvent(DocumentSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
    }

    public void onError(FirebaseFirestoreException e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    public BaseDocumentSnapshotListener() {
        this.metadataChanges = MetadataChanges.EXCLUDE;
    }
}
