/*
 * Realm runs this singleton transform once on every existing growth record during the upgrade. It
 * only clears the chest circumference, so older records read as having none.
 */
package recordmigrations;

import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;

/** Schema 6 adds the chest circumference to growth records; the records so far have none. */
public final class SelteRexMigration implements RealmObjectSchema.Function {
    public static final SelteRexMigration INSTANCE = new SelteRexMigration();

    private SelteRexMigration() {
    }

    @Override
    public void apply(DynamicRealmObject obj) {
        obj.setNull("chestCircumference");
    }
}
