/*
 * Realm applies this singleton schema transform to each existing per-day count object during the
 * upgrade, setting its status to -1 to mark it as an all-status count.
 */
package recordmigrations;

import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;

/**
 * Schema 3 counts living records per day and status: the per-day counts kept so far covered every
 * status, so their new status field is -1. The counts are rebuilt per status right after.
 */
public final class DateCountMigration implements RealmObjectSchema.Function {
    public static final DateCountMigration INSTANCE = new DateCountMigration();

    private DateCountMigration() {
    }

    @Override
    public void apply(DynamicRealmObject obj) {
        obj.setInt("status", -1);
    }
}
