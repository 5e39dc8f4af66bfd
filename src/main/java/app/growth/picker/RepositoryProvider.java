/*
 * Kotlin lazy initializer returning GrowthChartImporter.getInstance(). GrowthChartAdapter wraps
 * its singleton in kotlin.LazyKt.lazy, so the importer is fetched only at the first bind of an
 * item without a value.
 */
package app.growth.picker;

import app.data.firestore2.GrowthChartImporter;

public final class RepositoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final RepositoryProvider instance = new RepositoryProvider();

    public RepositoryProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return GrowthChartImporter.getInstance();
    }
}
