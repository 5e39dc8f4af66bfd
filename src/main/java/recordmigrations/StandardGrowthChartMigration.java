/*
 * Realm applies this singleton transform to each existing growth chart row. It copies the fiftieth
 * percentile into the average, sets the standard deviation to zero, and tags the row with Korea's
 * country code.
 */
package recordmigrations;

import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;

import java.util.Locale;

/**
 * Schema 6 keeps growth chart rows per country, with the median as the average and the month
 * count as a double; the rows so far were the Korean charts, which carry no standard deviation.
 */
public final class StandardGrowthChartMigration implements RealmObjectSchema.Function {
    public static final StandardGrowthChartMigration INSTANCE = new StandardGrowthChartMigration();

    private StandardGrowthChartMigration() {
    }

    @Override
    public void apply(DynamicRealmObject obj) {
        obj.setDouble("average", obj.getDouble("fiftieth"));
        obj.setDouble("sd", 0.0);
        obj.setString("country", Locale.KOREA.getCountry());
        // The long month count is widened to a double in the separately named new field, so 24
        // becomes 24.0.
        obj.setDouble("new_months", obj.getLong("months"));
    }
}
