// Stand-in for Firestore's SQLitePersistence (obfuscated name x0_2): only clearing a persisted cache is reached, which deletes its database.
package bc;

import android.content.Context;

public final class x0_2 {
    private x0_2() {
    }

    public static void o(Context context, String databaseId, String persistenceKey) {
        context.deleteDatabase("firestore." + persistenceKey + "." + databaseId);
    }
}
