/*
 * Fills Realm with standard growth reference rows from bundled CSV assets, once per country code
 * derived from the device language. importStandardGrowthCharts first looks for rows already stored
 * with that code. If there are none, it takes one of three branches (JP, KR or the WHO default),
 * opens its own Realm and turns each line of each file into a row inside a single transaction.
 * Paths come from maleAssetPath and femaleAssetPath, and a path's position in its list fixes the
 * chart type and gender stored for its rows. Instances are shared through the lazily built
 * singleton in Companion.
 */
package app.data.firestore2;

import account.viewmodel.RealmManager;
import app.sync.RealmQueryHelper;
import appcontext.AppContext;
import io.realm.Case;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.briberix.www.parentingdiary.data.realm.StandardGrowthChart;
import io.realm.Realm;
import io.realm.RealmQuery;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import logging.Logger2;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

/*
 * Loads the bundled standard growth chart CSV assets into Realm for the current locale.
 * Chart types: 0 stature, 1 weight, 2 head circumference, 3 BMI, 4 growth rate, 5 chest circumference.
 * Genders: 0 male, 1 female.
 */
public final class GrowthChartImporter {
    /**
     * Static holder whose getInstance creates the shared importer on first use.
     */
    public static final Companion companion = new Companion();

    /**
     * Delegates to Companion, so every caller gets the same lazily created object.
     */
    public static GrowthChartImporter getInstance() {
        return companion.getInstance();
    }
    /**
     * File name suffixes joined to a measure name, giving asset names such as "stature_male.csv".
     */
    public final   String femaleCsvFile, maleCsvFile;
    /**
     * Measure name prefixes for asset files; each pairs with a gender suffix and a country folder.
     */
    public final   String statureName, growthRateName, weightName,
            headCircumferenceName, bmiName, chestCircumferenceName;
    /**
     * Cached singleton, set only inside Companion's synchronized block.
     */
    public static GrowthChartImporter instance;

    public GrowthChartImporter() {
        femaleCsvFile = "female.csv";
        maleCsvFile   = "male.csv";

        statureName            = "stature";
        growthRateName         = "growth_rate";
        weightName             = "weight";
        headCircumferenceName  = "head_circumference";
        bmiName                = "bmi";
        chestCircumferenceName = "chest_circumference";
    }

    /**
     * Returns early when rows for the current code exist; otherwise it reads each asset for the
     * code and adds one StandardGrowthChart per line in one write transaction. Any parse or asset
     * failure escapes through sneakyThrow.
     */
    public final void importStandardGrowthCharts() {
        try {
            Realm importRealm;
            int count;
            int index;
            String path;
            // This first Realm is used only for the existence check; each import branch opens a
            // separate instance.
            Realm realmInstance = RealmManager.openDefaultRealm();
            RealmQuery query = RealmQueryHelper
                    .createQuery(realmInstance, realmInstance, StandardGrowthChart.class);
            String countryCode = this.currentCountryCode();
            query.realm.checkIfValid();
            // Matches the code exactly as currentCountryCode returns it, which is also the value
            // every import branch stores, so a finished import makes later calls skip.
            query.equalTo("country", countryCode, Case.SENSITIVE);
            if (query.count() > 0L) {
                Logger2.log(this.currentCountryCode() + " standardgrowthchart is exist.");
            } else {
                // Closes the query Realm before the import branch opens a new one for writing.
                realmInstance.close();
                String country = this.currentCountryCode();
                String nationCode;

                // country is already "JP", "KR" or "WHO", so comparing with Locale.JAPAN's and
                // Locale.KOREA's country codes selects the branch.
                if (Intrinsics.areEqual(country, Locale.JAPAN.getCountry())) {
                    importRealm = RealmManager.openDefaultRealm();
                    // One transaction covers all twelve JP files, and nothing is committed until
                    // every file has been read.
                    importRealm.beginTransaction();
                    nationCode = "JP";

                    // Mean and standard deviation tables, male file first for each measure
                    ArrayList<String> averagePaths = new ArrayList<>();
                    // Order matters: the loop below derives type from the index pair and gender
                    // from the index's parity.
                    averagePaths.add(this.maleAssetPath(nationCode, this.statureName));
                    averagePaths.add(this.femaleAssetPath(nationCode, this.statureName));
                    averagePaths.add(this.maleAssetPath(nationCode, this.weightName));
                    averagePaths.add(this.femaleAssetPath(nationCode, this.weightName));
                    averagePaths.add(this.maleAssetPath(nationCode, this.growthRateName));
                    averagePaths.add(this.femaleAssetPath(nationCode, this.growthRateName));

                    for (index = 0; index < 6; ++index) {
                        path = averagePaths.get(index);
                        // Indices 0 and 1 map to 0, indices 2 and 3 to 1, and indices 4 and 5 to
                        // 4. For example, index 3 (female weight) gives type 1.
                        int type = index != 0 && index != 1 ? (index != 2 && index != 3 ? 4 : 1) : 0;
                        // Even indices hold the male file, so they store gender 0, and odd indices
                        // store 1.
                        int gender = index % 2 == 0 ? 0 : 1;
                        // Opens an asset path relative to the assets root, for example
                        // "JP/stature_male.csv".
                        BufferedReader reader = new BufferedReader(
                                new InputStreamReader(AppContext.getCurrentApplication()
                                        .getAssets().open(path))
                        );

                        // The current line sits in an ObjectRef so the error message object can
                        // read it when built.
                        ObjectRef<String> currentLine = new ObjectRef<>();
                        currentLine.element = reader.readLine();
                        int lineCount = 1;

                        // No header is skipped, so every line, including the first, must start
                        // with numeric columns or parseDouble throws.
                        while (currentLine.element != null) {
                            String line = currentLine.element;
                            // Splits on every comma with no limit; columns after the fourth are
                            // ignored.
                            List columns = StringsKt.split(line, new String[]{","},
                                    false, 0);
                            // A line with fewer than four fields aborts the whole import with
                            // "File <path> is invalid : <line>".
                            if (columns.size() < 4) {
                                throw new IllegalStateException(
                                        (new InvalidLineMessage(path, currentLine)).toString());
                            } else {
                                Logger2.log("path : " + path + ", line : " + lineCount);
                                // first column is years, second is months
                                double yearMonths = Double.parseDouble((String) columns.get(0)) * (double) 12;
                                double months = Double.parseDouble((String) columns.get(1)) + yearMonths;
                                double average = Double.parseDouble((String) columns.get(2));
                                String sdText = (String) columns.get(3);
                                double sd;

                                // a missing or malformed deviation is stored as 0
                                Double parsedSd;
                                try {
                                    if (StringsKt.toDoubleOrNull(sdText) != null) {
                                        parsedSd = Double.parseDouble(sdText);
                                    } else {
                                        parsedSd = null;
                                    }
                                } catch (NumberFormatException e) {
                                    parsedSd = null;
                                }
                                if (parsedSd != null) {
                                    sd = parsedSd;
                                } else {
                                    sd = 0.0D;
                                }
                                StandardGrowthChart chart = new StandardGrowthChart();
                                chart.setType(type);
                                chart.setGender(gender);
                                chart.setMonths(months);
                                // Stores the same code the existence check filters on.
                                chart.setCountry(this.currentCountryCode());
                                chart.setAverage(average);
                                chart.setSd(sd);
                                // copyToRealm inserts a managed copy inside the open transaction;
                                // the local chart object is not used again.
                                importRealm.copyToRealm(chart);
                                currentLine.element = reader.readLine();
                                ++lineCount;
                            }
                        }

                        // Closed only after the last line; a thrown parse error leaves this loop
                        // before reaching here.
                        reader.close();
                    }

                    // Percentile tables, male file first for each measure
                    ArrayList<String> percentilePaths = new ArrayList<>();
                    percentilePaths.add(this.maleAssetPath(nationCode, this.headCircumferenceName));
                    percentilePaths.add(this.femaleAssetPath(nationCode, this.headCircumferenceName));
                    percentilePaths.add(this.maleAssetPath(nationCode, this.chestCircumferenceName));
                    percentilePaths.add(this.femaleAssetPath(nationCode, this.chestCircumferenceName));
                    percentilePaths.add(this.maleAssetPath(nationCode, this.bmiName));
                    percentilePaths.add(this.femaleAssetPath(nationCode, this.bmiName));

                    for (index = 0; index < 6; ++index) {
                        path = percentilePaths.get(index);
                        // Indices 0 and 1 map to type 2, indices 2 and 3 to 5, and indices 4 and 5
                        // to 3. For example, index 4 (male BMI) gives type 3.
                        int type = index != 0 && index != 1 ? (index != 2 && index != 3 ? 3 : 5) : 2;
                        int gender = index % 2 == 0 ? 0 : 1;
                        BufferedReader reader = new BufferedReader(
                                new InputStreamReader(AppContext.getCurrentApplication()
                                        .getAssets().open(path))
                        );

                        ObjectRef<String> currentLine = new ObjectRef<>();
                        currentLine.element = reader.readLine();
                        int lineCount = 1;

                        while (currentLine.element != null) {
                            String line = currentLine.element;
                            List columns = StringsKt.split(line, new String[]{","},
                                    false, 0);
                            // Needs nine columns: years, months and seven percentile values in
                            // ascending order, from the 3rd to the 97th.
                            if (columns.size() < 9) {
                                throw new IllegalStateException(
                                        (new InvalidFileMessage(path, currentLine)).toString());
                            }

                            Logger2.log("path : " + path + ", line : " + lineCount);
                            // Same age conversion as the mean tables: years × 12 plus months.
                            double yearMonths = Double.parseDouble((String) columns.get(0)) * (double) 12;
                            double months = Double.parseDouble((String) columns.get(1)) + yearMonths;
                            double third = Double.parseDouble((String) columns.get(2));
                            double tenth = Double.parseDouble((String) columns.get(3));
                            double twentyFifth = Double.parseDouble((String) columns.get(4));
                            double fiftieth = Double.parseDouble((String) columns.get(5));
                            double seventyFifth = Double.parseDouble((String) columns.get(6));
                            double ninetieth = Double.parseDouble((String) columns.get(7));
                            double ninetySeventh = Double.parseDouble((String) columns.get(8));
                            // These rows fill only the percentile fields, not average or sd.
                            StandardGrowthChart chart = new StandardGrowthChart();
                            chart.setType(type);
                            chart.setGender(gender);
                            chart.setMonths(months);
                            chart.setCountry(this.currentCountryCode());
                            chart.setThird(third);
                            chart.setTenth(tenth);
                            chart.setTwenty_fifth(twentyFifth);
                            chart.setFiftieth(fiftieth);
                            chart.setSeventy_fifth(seventyFifth);
                            chart.setNinetieth(ninetieth);
                            chart.setNinety_seventh(ninetySeventh);
                            importRealm.copyToRealm(chart);
                            currentLine.element = reader.readLine();
                            ++lineCount;
                        }

                        reader.close();
                    }

                    importRealm.commitTransaction();
                    importRealm.close();
                } else if (Intrinsics.areEqual(country, Locale.KOREA.getCountry())) {
                    // The KR tables use one layout for all measures: age in months, L, M, S and
                    // then thirteen percentiles.
                    importRealm = RealmManager.openDefaultRealm();
                    importRealm.beginTransaction();
                    nationCode = "KR";

                    // LMS tables: the four male files, then the four female files
                    ArrayList<String> paths = new ArrayList<>();
                    // Order matters: index % 4 gives the type (0 stature, 1 weight, 2 head
                    // circumference, 3 BMI) and the first four are male. For example, index 6 is
                    // female head circumference, type 2.
                    paths.add(this.maleAssetPath(nationCode, this.statureName));
                    paths.add(this.maleAssetPath(nationCode, this.weightName));
                    paths.add(this.maleAssetPath(nationCode, this.headCircumferenceName));
                    paths.add(this.maleAssetPath(nationCode, this.bmiName));
                    paths.add(this.femaleAssetPath(nationCode, this.statureName));
                    paths.add(this.femaleAssetPath(nationCode, this.weightName));
                    paths.add(this.femaleAssetPath(nationCode, this.headCircumferenceName));
                    paths.add(this.femaleAssetPath(nationCode, this.bmiName));
                    count = paths.size();

                    for (index = 0; index < count; ++index) {
                        path = paths.get(index);
                        BufferedReader reader = new BufferedReader(
                                new InputStreamReader(AppContext.getCurrentApplication()
                                        .getAssets().open(path))
                        );
                        ObjectRef<String> currentLine = new ObjectRef<>();
                        currentLine.element = reader.readLine();
                        int lineCount = 1;

                        while (currentLine.element != null) {
                            String line = currentLine.element;
                            List columns = StringsKt.split(line, new String[]{","},
                                    false, 0);
                            // Seventeen columns are needed: months, L, M, S and thirteen
                            // percentiles; shorter lines abort the import.
                            if (columns.size() < 17) {
                                throw new IllegalStateException(
                                        (new InvalidFileMessage(path, currentLine)).toString());
                            }

                            Logger2.log("path : " + path + ", line : " + lineCount);
                            int type = index % 4;
                            int gender = index < 4 ? 0 : 1;
                            // Unlike the JP files, age here is a single month value with no year
                            // column.
                            double months = Double.parseDouble((String) columns.get(0));
                            double l = Double.parseDouble((String) columns.get(1));
                            double m = Double.parseDouble((String) columns.get(2));
                            double s = Double.parseDouble((String) columns.get(3));
                            // Takes columns 4 to 16 inclusive, which is 13 values; anything after
                            // column 16 is dropped.
                            List percentileColumns = columns.subList(4, 17);
                            // subList is a Collection, so the capacity is its size of 13, not the
                            // default of 10.
                            ArrayList<Double> percentiles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(percentileColumns, 10));

                            for (Object column : percentileColumns) {
                                percentiles.add(Double.parseDouble((String) column));
                            }

                            StandardGrowthChart chart = new StandardGrowthChart();
                            chart.setType(type);
                            chart.setGender(gender);
                            chart.setMonths(months);
                            chart.setL(l);
                            chart.setM(m);
                            chart.setS(s);
                            chart.setCountry(this.currentCountryCode());
                            // Stores L, M, S and the percentile list; average, sd and the named
                            // percentile fields stay unset.
                            chart.setPercentiles(percentiles);
                            importRealm.copyToRealm(chart);
                            currentLine.element = reader.readLine();
                            ++lineCount;
                        }

                        reader.close();
                    }

                    importRealm.commitTransaction();
                    importRealm.close();
                } else {
                    // Any language other than Japanese or Korean lands here, and the files are
                    // read from the "WHO" folder.
                    importRealm = RealmManager.openDefaultRealm();
                    importRealm.beginTransaction();
                    nationCode = "WHO";

                    // LMS tables: the four male files, then the four female files
                    ArrayList<String> paths = new ArrayList<>();
                    // Same path order as the KR branch, so index % 4 and index < 4 yield the same
                    // type and gender mapping.
                    paths.add(maleAssetPath(nationCode, this.statureName));
                    paths.add(maleAssetPath(nationCode, this.weightName));
                    paths.add(maleAssetPath(nationCode, this.headCircumferenceName));
                    paths.add(maleAssetPath(nationCode, this.bmiName));
                    paths.add(femaleAssetPath(nationCode, this.statureName));
                    paths.add(femaleAssetPath(nationCode, this.weightName));
                    paths.add(femaleAssetPath(nationCode, this.headCircumferenceName));
                    paths.add(femaleAssetPath(nationCode, this.bmiName));

                    count = paths.size();
                    for (index = 0; index < count; ++index) {
                        path = paths.get(index);
                        BufferedReader reader = new BufferedReader(
                                new InputStreamReader(AppContext.getCurrentApplication()
                                        .getAssets().open(path))
                        );

                        ObjectRef<String> currentLine = new ObjectRef<>();
                        currentLine.element = reader.readLine();

                        // lineCount exists only for the progress log.
                        for (int lineCount = 1; currentLine.element != null; ++lineCount) {
                            String line = currentLine.element;
                            List columns = StringsKt.split(line, new String[]{","},
                                    false, 0);
                            // Same seventeen-column rule as KR, written with the check first and
                            // the throw in the else.
                            if (columns.size() >= 17) {
                                Logger2.log("path : " + path + ", line : " + lineCount);
                                int type = index % 4;
                                int gender = index < 4 ? 0 : 1;

                                double months = Double.parseDouble((String) columns.get(0));
                                double l = Double.parseDouble((String) columns.get(1));
                                double m = Double.parseDouble((String) columns.get(2));
                                double s = Double.parseDouble((String) columns.get(3));
                                List percentileColumns = columns.subList(4, 17);
                                ArrayList<Double> percentiles = new ArrayList<>(
                                        CollectionsKt.collectionSizeOrDefault(percentileColumns, 10));

                                for (Object column : percentileColumns) {
                                    percentiles.add(Double.parseDouble((String) column));
                                }

                                StandardGrowthChart chart = new StandardGrowthChart();
                                chart.setType(type);
                                chart.setGender(gender);
                                chart.setMonths(months);
                                chart.setL(l);
                                chart.setM(m);
                                chart.setS(s);
                                chart.setCountry(currentCountryCode());
                                chart.setPercentiles(percentiles);
                                importRealm.copyToRealm(chart);
                            } else {
                                throw new IllegalStateException(
                                        (new InvalidFileMessage(path, currentLine)).toString());
                            }

                            // Advances to the next line; a null read ends the loop.
                            currentLine.element = reader.readLine();
                        }
                        reader.close();
                    }

                    importRealm.commitTransaction();
                    importRealm.close();
                }

            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged, so callers see for example an asset
            // IOException even though no throws clause is declared; the return is never reached.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decides from the language alone, not the locale's country: "ja_US" gives "JP", while "en_JP"
     * gives "WHO".
     */
    public final String currentCountryCode() {
        String language = Locale.getDefault().getLanguage();
        String country;
        if (Intrinsics.areEqual(language, "ja")) {
            country = "JP";
        } else if (Intrinsics.areEqual(language, "ko")) {
            country = "KR";
        } else {
            country = "WHO";
        }

        return country;
    }

    /**
     * Upper-cases the folder, so ("who", "bmi") gives "WHO/bmi_female.csv".
     */
    public final String femaleAssetPath(String country, String fieldName) {
        String upperCountry = country.toUpperCase();
        return upperCountry + "/" + fieldName + "_" + this.femaleCsvFile;
    }

    /**
     * Male counterpart, for example ("kr", "weight") gives "KR/weight_male.csv".
     */
    public final String maleAssetPath(String country, String fieldName) {
        String upperCountry = country.toUpperCase();
        return upperCountry + "/" + fieldName + "_" + this.maleCsvFile;
    }

    // Rethrows checked exceptions (such as asset I/O failures) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so this cast performs no runtime check and the original
        // exception object is thrown as is.
        throw (T) thrown;
    }

    public final static class Companion {

        /**
         * Double-checked creation: the second read inside the lock stops two threads that both saw
         * null from each building an instance.
         */
        public final GrowthChartImporter getInstance() {
            GrowthChartImporter current = instance;
            if (current == null) {
                synchronized (this) {
                    current = instance;
                    if (current == null) {
                        current = new GrowthChartImporter();
                        instance = current;
                    }
                }
            }

            return current;
        }

        /**
         * Private, so only the static companion field creates it.
         */
        private Companion() {
        }
    }

}
