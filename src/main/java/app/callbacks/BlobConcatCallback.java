/*
 * Bundles several unrelated callbacks in one class, and the int chosen at construction decides
 * only what apply(Object) does: type 1 joins every blob read from a cursor into one byte array,
 * and any other type asks a BlobSource for its bytes. The crash-shield state hook and the Realm
 * migration hook behave the same for all four shared instances.
 */
package app.callbacks;

import android.database.Cursor;

import app.upload.CrashShield;
import app.proto.BlobSource;
import app.store.TaskRunner;
import transport.PayloadFormat;
import app.tasks.PrilaRexRoomViewModel;

import io.realm.RealmObjectSchema;

import java.util.ArrayList;
import java.util.Locale;

public final class BlobConcatCallback implements CrashShield.CrashShieldListener, TaskRunner.TaskRunnerListener, PrilaRexRoomViewModel.Function, RealmObjectSchema.Function {
    public static final BlobConcatCallback blobToBytes = new BlobConcatCallback(0);
    public static final BlobConcatCallback blobConcatenator = new BlobConcatCallback(1);
    public static final BlobConcatCallback blobTransformer = new BlobConcatCallback(2);
    public static final BlobConcatCallback blobReader = new BlobConcatCallback(3);
    // Selects which callback role this instance plays.
    public final int type;

    public BlobConcatCallback(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object obj) {
        // The concatenation takes two passes. The first collects each row's blob from column 0 and
        // sums the lengths, so the result can be allocated once. The second copies the blobs in
        // row order. Blobs of 3 and 5 bytes give an 8-byte array, with the second blob starting at
        // offset 3. An empty cursor gives a zero-length array.
        if (this.type == 1) {
            // Concatenates the blobs of all cursor rows into one array.
            Cursor cursor = (Cursor) obj;
            PayloadFormat format = TaskRunner.DEFAULT_FORMAT;
            ArrayList arrayList = new ArrayList();
            int i3 = 0;
            while (cursor.moveToNext()) {
                byte[] blob = cursor.getBlob(0);
                arrayList.add(blob);
                i3 += blob.length;
            }
            byte[] bArr = new byte[i3];
            int size = arrayList.size();
            int i4 = 0;
            for (int i5 = 0; i5 < size; i5++) {
                byte[] bArr2 = (byte[]) arrayList.get(i5);
                System.arraycopy(bArr2, 0, bArr, i4, bArr2.length);
                i4 += bArr2.length;
            }
            return bArr;
        }
        return ((BlobSource) obj).toBytes();
    }

    @Override
    public void onStateChanged(boolean z) {
        AppState appState = AppState.INSTANCE;
        if (z) {
            AppState.instrumentEnabled = true;
        }
    }

    @Override
    public void apply(io.realm.DynamicRealmObject realmObject) {
        realmObject.set("country", Locale.KOREA.getCountry());
    }
}
