package com.briberix.www.parentingdiary.data.firestore;

import android.os.Parcel;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.a_2;

import app.parsing.AppInitializer;

import firestoremodel.ApiMarker;
import firestoremodel.DocumentModel;
import firestoremodel.ParentRef;

import kotlin.jvm.internal.Intrinsics;

import providers.FirestoreProvider;

/**
 * Base for document models. It holds the document reference and whether the data came from cache.
 */
@DocumentModel
public class BaseData {
    @ApiMarker
    private a_2 reference = null;
    @ApiMarker
    private boolean isFromCache = false;

    @ApiMarker
    public a_2 getReference() {
        return this.reference;
    }

    /**
     * Returns the id of the top-level document above the reference, or null without a reference.
     */
    @ApiMarker
    public String getUid() {
        a_2 reference = getReference();
        if (reference == null) {
            return null;
        }
        // Walk up to the top-level document; its id is the uid
        for (ParentRef parent = reference.i(); parent.getParent() != null; parent = reference.i()) {
            reference = parent.getParent();
            Intrinsics.checkNotNull(reference);
        }
        return reference.h();
    }

    @ApiMarker
    public boolean isFromCache() {
        return this.isFromCache;
    }

    @ApiMarker
    public final void readDocumentReference(Parcel parcel) {
        a_2 documentReference;
        Intrinsics.checkNotNullParameter(parcel, "<this>");
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        if (readString != null && readString2 != null) {
            try {
                if (Intrinsics.areEqual(readString, "memory")) {
                    documentReference = FirestoreProvider.holder.memory().document(readString2);
                } else if (Intrinsics.areEqual(readString, "secondary")) {
                    documentReference = FirestoreProvider.holder.named("secondary").document(readString2);
                } else {
                    documentReference = FirestoreProvider.holder.defaultHolder().document(readString2);
                }
                setReference(documentReference);
            } catch (Exception unused) {
            }
        }
    }

    @ApiMarker
    public void setFromCache(boolean isFromCache) {
        this.isFromCache = isFromCache;
    }

    @ApiMarker
    public void setReference(a_2 reference) {
        this.reference = reference;
    }

    @ApiMarker
    public final void writeDocumentReference(Parcel parcel) {
        AppInitializer appInitializer;
        FirebaseFirestore firebaseFirestore;
        Intrinsics.checkNotNullParameter(parcel, "<this>");
        a_2 reference2 = getReference();
        String str = null;
        if (reference2 != null && (firebaseFirestore = reference2.b) != null && (appInitializer = firebaseFirestore.g) != null) {
            // Initialization must run first so that databaseId is filled in before it is read.
            appInitializer.ensureInitialized();
            str = appInitializer.databaseId;
        }
        parcel.writeString(str);
        a_2 reference3 = getReference();
        parcel.writeString(reference3 == null ? null : reference3.j());
    }
}
