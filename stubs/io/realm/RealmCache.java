package io.realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.realm.exceptions.RealmException;

/**
 * Stands in for Realm's io.realm.RealmCache: copying a bundled asset file to its place once (a).
 */
final class RealmCache {
    private RealmCache() {
    }

    /**
     * Only the asset copy is kept; Realm's RealmCache also reuses open realms per thread.
     */
    static void a(String assetFileName, File destination) {
        if (assetFileName == null || destination.exists()) return;
        try (InputStream in = BaseRealm.applicationContext.getAssets().open(assetFileName);
             FileOutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > -1; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            throw new RealmException("Could not resolve the path to the asset file: " + assetFileName, e);
        }
    }
}
