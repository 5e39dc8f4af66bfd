/*
 * A base for Firestore-mapped models that keeps the document a record came from and whether it was
 * read from cache. Every member carries @Exclude, so none is written as a document field, and
 * @IgnoreExtraProperties lets reads skip unknown fields. Subclasses parcel the reference with
 * writeDocumentReference and readDocumentReference. These pass two strings, the Firestore app name
 * and the document path. Both calls must sit at the same place in a subclass's write and read
 * order.
 */
package com.briberix.www.parentingdiary.data.firestore;

import android.os.Parcel;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentReference;

import com.google.firebase.FirebaseApp;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.firestore.CollectionReference;

import kotlin.jvm.internal.Intrinsics;

import app.data.firestore.FirestoreProvider;

@IgnoreExtraProperties
public class BaseData {
    @Exclude
    private DocumentReference reference = null;
    @Exclude
    private boolean isFromCache = false;

    @Exclude
    public DocumentReference getReference() {
        return this.reference;
    }

    @Exclude
    public String getUid() {
        DocumentReference reference = getReference();
        if (reference == null) {
            return null;
        }
        // Walk up to the top-level document; its id is the uid
        for (CollectionReference parent = reference.getParent(); parent.getParent() != null; parent = reference.getParent()) {
            reference = parent.getParent();
            Intrinsics.checkNotNull(reference);
        }
        return reference.getId();
    }

    @Exclude
    public boolean isFromCache() {
        return this.isFromCache;
    }

    @Exclude
    public final void readDocumentReference(Parcel parcel) {
        DocumentReference documentReference;
        Intrinsics.checkNotNullParameter(parcel, "<this>");
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        // If either string came back null, the reference is left unchanged.
        if (readString != null && readString2 != null) {
            // Any exception while resolving the path is swallowed, and the reference then stays as
            // it was.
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

    @Exclude
    public void setFromCache(boolean isFromCache) {
        this.isFromCache = isFromCache;
    }

    @Exclude
    public void setReference(DocumentReference reference) {
        this.reference = reference;
    }

    @Exclude
    public final void writeDocumentReference(Parcel parcel) {
        FirebaseApp appInitializer;
        FirebaseFirestore firebaseFirestore;
        Intrinsics.checkNotNullParameter(parcel, "<this>");
        DocumentReference reference2 = getReference();
        String str = null;
        // A null anywhere along this chain leaves the written name null.
        if (reference2 != null && (firebaseFirestore = reference2.getFirestore()) != null && (appInitializer = firebaseFirestore.g) != null) {
            // The app's name tells readDocumentReference which Firestore instance to look up.
            str = appInitializer.getName();
        }
        // Both strings are always written, null included, so the reader consumes exactly two.
        parcel.writeString(str);
        DocumentReference reference3 = getReference();
        parcel.writeString(reference3 == null ? null : reference3.getPath());
    }
}
