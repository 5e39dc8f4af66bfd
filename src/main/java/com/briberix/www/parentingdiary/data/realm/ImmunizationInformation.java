/*
 * Holds one immunization schedule entry as a Realm-persisted object, together with integer code
 * sets for immunization kind, date unit and target disease. Each public get/set pair forwards to a
 * realmGet$/realmSet$ method. On an unmanaged instance those methods touch the plain fields, while
 * a Realm proxy subclass can override them to reach the stored row. The constructor fills most
 * fields with sentinel defaults through the same setters. The constants are exposed through the
 * single Companion instance, whose isImplicitUnit helper classifies a date unit code.
 */
package com.briberix.www.parentingdiary.data.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;
import io.realm.com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxyInterface;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Realm model class. Extending RealmObject and implementing the Realm proxy interface lets Realm
 * use a managed subclass that overrides the realmGet$/realmSet$ methods.
 */
public class ImmunizationInformation extends RealmObject implements com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxyInterface {

    /**
     * Several code sets share this block and reuse small values: NATIONAL_IMMUNIZATION,
     * RELATIVE_YEAR and TUBERCULOSIS are all 0. A stored int therefore only has meaning together
     * with the field it sits in, such as immunizationType or one of the DateUnit fields.
     */
    private static final int NATIONAL_IMMUNIZATION;
    private static final int RELATIVE_YEAR;
    private static final int TUBERCULOSIS;
    /**
     * Single instance created in the static block. Java callers reach every constant through its
     * getters, because the constant fields themselves are private.
     */
    public static final Companion Companion;
    private static final int HEPATITIS_B;
    private static final int DTAP;
    private static final int POLIO;
    private static final int HIB;
    private static final int STREPTOCOCCUS_PNEUMONIAE;
    private static final int MMR;
    private static final int VARICELLA;
    private static final int HEPATITIS_A;
    private static final int JE;
    private static final int HPV;
    private static final int FLU;
    private static final int TYPHOID_FEVER;
    private static final int RV;
    private static final int NEISSERIA_MENINGITIDIS;
    private static final int DPT_IPV;
    private static final int MR;
    private static final int DT;
    private static final int MUMPS;
    /**
     * One past the highest disease code. TUBERCULOSIS through MUMPS take the values 0 to 18, which
     * gives 19 codes, so this value can size a per-disease array.
     */
    private static final int COUNT;
    private static final int RELATIVE_MONTH;
    private static final int RELATIVE_DAY;
    /**
     * Unit codes 3, 4 and 5. isImplicitUnit tests for exactly these, while RELATIVE_YEAR,
     * RELATIVE_MONTH and RELATIVE_DAY take 0, 1 and 2.
     */
    private static final int IMPLICIT_YEAR;
    private static final int IMPLICIT_MONTH;
    private static final int IMPLICIT_DAY;
    /**
     * Second value of the immunization kind set, next to NATIONAL_IMMUNIZATION at 0, which is the
     * constructor's default for immunizationType.
     */
    private static final int OTHER_IMMUNIZATION;
    /**
     * The instance fields back the realmGet$/realmSet$ accessors; on a plain object they hold the
     * data directly.
     */
    private String annotation;
    /**
     * The only string field with no constructor default and no null check in its setter, so it may
     * be null.
     */
    private String country;
    /**
     * Each of start, end, minimum and maximum is paired with a ...DateUnit field holding one of
     * the unit codes. The constructor sets each of these values to -1.
     */
    private int end;
    private int endDateUnit;
    private int immunizationType;
    private int index;
    private int maximum;
    private int maximumDateUnit;
    private int minimum;
    private int minimumDateUnit;
    private int start;
    private int startDateUnit;
    private int subIndex;
    private int superIndex;
    /**
     * Not set by the constructor, so on a plain instance this field and
     * targetInfectiousDiseaseSubIndex start at 0.
     */
    private int targetInfectiousDiseaseIndex;
    private String targetInfectiousDiseaseName;
    private int targetInfectiousDiseaseSubIndex;
    private String vaccineTypesAndMethods;

    /**
     * Static holder for the code constants. Every getter returns the matching private static field
     * of the outer class without computing anything.
     */
    public static final class Companion {

        private Companion() {
        }

        public final int getCOUNT() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.COUNT;
        }

        public final int getDPT_IPV() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.DPT_IPV;
        }

        public final int getDT() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.DT;
        }

        public final int getDTAP() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.DTAP;
        }

        public final int getFLU() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.FLU;
        }

        public final int getHEPATITIS_A() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.HEPATITIS_A;
        }

        public final int getHEPATITIS_B() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.HEPATITIS_B;
        }

        public final int getHIB() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.HIB;
        }

        public final int getHPV() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.HPV;
        }

        public final int getIMPLICIT_DAY() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.IMPLICIT_DAY;
        }

        public final int getIMPLICIT_MONTH() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.IMPLICIT_MONTH;
        }

        public final int getIMPLICIT_YEAR() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.IMPLICIT_YEAR;
        }

        public final int getJE() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.JE;
        }

        public final int getMMR() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.MMR;
        }

        public final int getMR() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.MR;
        }

        public final int getMUMPS() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.MUMPS;
        }

        public final int getNATIONAL_IMMUNIZATION() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.NATIONAL_IMMUNIZATION;
        }

        public final int getNEISSERIA_MENINGITIDIS() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.NEISSERIA_MENINGITIDIS;
        }

        public final int getOTHER_IMMUNIZATION() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.OTHER_IMMUNIZATION;
        }

        public final int getPOLIO() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.POLIO;
        }

        public final int getRELATIVE_DAY() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.RELATIVE_DAY;
        }

        public final int getRELATIVE_MONTH() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.RELATIVE_MONTH;
        }

        public final int getRELATIVE_YEAR() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.RELATIVE_YEAR;
        }

        public final int getRV() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.RV;
        }

        public final int getSTREPTOCOCCUS_PNEUMONIAE() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.STREPTOCOCCUS_PNEUMONIAE;
        }

        public final int getTUBERCULOSIS() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.TUBERCULOSIS;
        }

        public final int getTYPHOID_FEVER() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.TYPHOID_FEVER;
        }

        public final int getVARICELLA() {
            return com.briberix.www.parentingdiary.data.realm.ImmunizationInformation.VARICELLA;
        }

        /**
         * True only for IMPLICIT_YEAR, IMPLICIT_MONTH or IMPLICIT_DAY (3, 4 or 5). For example, 4
         * gives true and RELATIVE_MONTH (1) gives false. The -1 that the constructor puts in
         * minimumDateUnit and maximumDateUnit also gives false.
         */
        public final boolean isImplicitUnit(int i) {
            return i == getIMPLICIT_YEAR() || i == getIMPLICIT_MONTH() || i == getIMPLICIT_DAY();
        }

        /**
         * Takes a Kotlin marker argument that it ignores and only delegates to the private
         * constructor; the static block calls it with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        NATIONAL_IMMUNIZATION = 0;
        RELATIVE_YEAR = 0;
        TUBERCULOSIS = 0;
        // Created before the remaining disease codes are assigned. The Companion getters read the
        // fields only at call time, so later calls see the final values.
        Companion = new Companion(null);
        HEPATITIS_B = 1;
        DTAP = 2;
        POLIO = 3;
        HIB = 4;
        STREPTOCOCCUS_PNEUMONIAE = 5;
        MMR = 6;
        VARICELLA = 7;
        HEPATITIS_A = 8;
        JE = 9;
        HPV = 10;
        FLU = 11;
        TYPHOID_FEVER = 12;
        RV = 13;
        NEISSERIA_MENINGITIDIS = 14;
        DPT_IPV = 15;
        MR = 16;
        DT = 17;
        MUMPS = 18;
        COUNT = 19;
        RELATIVE_MONTH = 1;
        RELATIVE_DAY = 2;
        IMPLICIT_YEAR = 3;
        IMPLICIT_MONTH = 4;
        IMPLICIT_DAY = 5;
        OTHER_IMMUNIZATION = 1;
    }

    /**
     * The order of steps matters here. The proxy branch runs before any default is written. The
     * defaults then go through realmSet$ rather than straight to the fields, so an overriding
     * subclass receives them as well.
     */
    public ImmunizationInformation() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).a();
        }
        // -1 is set for index, start, end, minimum, maximum, the min/max units, superIndex and
        // subIndex. The strings start empty rather than null, which matches the non-null checks in
        // their setters.
        realmSet$index(-1);
        realmSet$immunizationType(NATIONAL_IMMUNIZATION);
        realmSet$targetInfectiousDiseaseName("");
        realmSet$vaccineTypesAndMethods("");
        // Start and end units default to RELATIVE_MONTH (1). The min/max units instead get -1,
        // which lies outside every unit code.
        realmSet$startDateUnit(RELATIVE_MONTH);
        realmSet$start(-1);
        realmSet$endDateUnit(RELATIVE_MONTH);
        realmSet$end(-1);
        realmSet$minimumDateUnit(-1);
        realmSet$minimum(-1);
        realmSet$maximumDateUnit(-1);
        realmSet$maximum(-1);
        realmSet$annotation("");
        realmSet$superIndex(-1);
        realmSet$subIndex(-1);
    }

    /**
     * The public getters read through realmGet$, so a proxy override is used when one is present;
     * they add no logic of their own.
     */
    public final String getAnnotation() {
        return realmGet$annotation();
    }

    public final String getCountry() {
        return realmGet$country();
    }

    public final int getEnd() {
        return realmGet$end();
    }

    public final int getEndDateUnit() {
        return realmGet$endDateUnit();
    }

    public final int getImmunizationType() {
        return realmGet$immunizationType();
    }

    public final int getIndex() {
        return realmGet$index();
    }

    public final int getMaximum() {
        return realmGet$maximum();
    }

    public final int getMaximumDateUnit() {
        return realmGet$maximumDateUnit();
    }

    public final int getMinimum() {
        return realmGet$minimum();
    }

    public final int getMinimumDateUnit() {
        return realmGet$minimumDateUnit();
    }

    public final int getStart() {
        return realmGet$start();
    }

    public final int getStartDateUnit() {
        return realmGet$startDateUnit();
    }

    public final int getSubIndex() {
        return realmGet$subIndex();
    }

    public final int getSuperIndex() {
        return realmGet$superIndex();
    }

    public final int getTargetInfectiousDiseaseIndex() {
        return realmGet$targetInfectiousDiseaseIndex();
    }

    public final String getTargetInfectiousDiseaseName() {
        return realmGet$targetInfectiousDiseaseName();
    }

    public final int getTargetInfectiousDiseaseSubIndex() {
        return realmGet$targetInfectiousDiseaseSubIndex();
    }

    public final String getVaccineTypesAndMethods() {
        return realmGet$vaccineTypesAndMethods();
    }

    /**
     * Kotlin's Intrinsics check rejects a null argument with an exception before anything is
     * stored. The same guard appears in setTargetInfectiousDiseaseName and
     * setVaccineTypesAndMethods.
     */
    public final void setAnnotation(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$annotation(str);
    }

    /**
     * Accepts null, unlike the three string setters that check their argument.
     */
    public final void setCountry(String str) {
        realmSet$country(str);
    }

    /**
     * The integer setters store any value unchecked, so nothing here keeps a unit field within the
     * codes 0 to 5 or stops a negative start.
     */
    public final void setEnd(int i) {
        realmSet$end(i);
    }

    public final void setEndDateUnit(int i) {
        realmSet$endDateUnit(i);
    }

    public final void setImmunizationType(int i) {
        realmSet$immunizationType(i);
    }

    public final void setIndex(int i) {
        realmSet$index(i);
    }

    public final void setMaximum(int i) {
        realmSet$maximum(i);
    }

    public final void setMaximumDateUnit(int i) {
        realmSet$maximumDateUnit(i);
    }

    public final void setMinimum(int i) {
        realmSet$minimum(i);
    }

    public final void setMinimumDateUnit(int i) {
        realmSet$minimumDateUnit(i);
    }

    public final void setStart(int i) {
        realmSet$start(i);
    }

    public final void setStartDateUnit(int i) {
        realmSet$startDateUnit(i);
    }

    public final void setSubIndex(int i) {
        realmSet$subIndex(i);
    }

    public final void setSuperIndex(int i) {
        realmSet$superIndex(i);
    }

    public final void setTargetInfectiousDiseaseIndex(int i) {
        realmSet$targetInfectiousDiseaseIndex(i);
    }

    public final void setTargetInfectiousDiseaseName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$targetInfectiousDiseaseName(str);
    }

    public final void setTargetInfectiousDiseaseSubIndex(int i) {
        realmSet$targetInfectiousDiseaseSubIndex(i);
    }

    public final void setVaccineTypesAndMethods(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$vaccineTypesAndMethods(str);
    }

    /**
     * Field-backed accessor required by the Realm proxy interface. The overrides from here down
     * are plain reads and writes of the instance fields.
     */
    @Override
    public String realmGet$annotation() {
        return this.annotation;
    }

    @Override
    public String realmGet$country() {
        return this.country;
    }

    @Override
    public int realmGet$end() {
        return this.end;
    }

    @Override
    public int realmGet$endDateUnit() {
        return this.endDateUnit;
    }

    @Override
    public int realmGet$immunizationType() {
        return this.immunizationType;
    }

    @Override
    public int realmGet$index() {
        return this.index;
    }

    @Override
    public int realmGet$maximum() {
        return this.maximum;
    }

    @Override
    public int realmGet$maximumDateUnit() {
        return this.maximumDateUnit;
    }

    @Override
    public int realmGet$minimum() {
        return this.minimum;
    }

    @Override
    public int realmGet$minimumDateUnit() {
        return this.minimumDateUnit;
    }

    @Override
    public int realmGet$start() {
        return this.start;
    }

    @Override
    public int realmGet$startDateUnit() {
        return this.startDateUnit;
    }

    @Override
    public int realmGet$subIndex() {
        return this.subIndex;
    }

    @Override
    public int realmGet$superIndex() {
        return this.superIndex;
    }

    @Override
    public int realmGet$targetInfectiousDiseaseIndex() {
        return this.targetInfectiousDiseaseIndex;
    }

    @Override
    public String realmGet$targetInfectiousDiseaseName() {
        return this.targetInfectiousDiseaseName;
    }

    @Override
    public int realmGet$targetInfectiousDiseaseSubIndex() {
        return this.targetInfectiousDiseaseSubIndex;
    }

    @Override
    public String realmGet$vaccineTypesAndMethods() {
        return this.vaccineTypesAndMethods;
    }

    /**
     * Writes the field with no null check. The guard exists only in the public setter, so a direct
     * realmSet$ call stores null as given.
     */
    @Override
    public void realmSet$annotation(String str) {
        this.annotation = str;
    }

    @Override
    public void realmSet$country(String str) {
        this.country = str;
    }

    @Override
    public void realmSet$end(int i) {
        this.end = i;
    }

    @Override
    public void realmSet$endDateUnit(int i) {
        this.endDateUnit = i;
    }

    @Override
    public void realmSet$immunizationType(int i) {
        this.immunizationType = i;
    }

    @Override
    public void realmSet$index(int i) {
        this.index = i;
    }

    @Override
    public void realmSet$maximum(int i) {
        this.maximum = i;
    }

    @Override
    public void realmSet$maximumDateUnit(int i) {
        this.maximumDateUnit = i;
    }

    @Override
    public void realmSet$minimum(int i) {
        this.minimum = i;
    }

    @Override
    public void realmSet$minimumDateUnit(int i) {
        this.minimumDateUnit = i;
    }

    @Override
    public void realmSet$start(int i) {
        this.start = i;
    }

    @Override
    public void realmSet$startDateUnit(int i) {
        this.startDateUnit = i;
    }

    @Override
    public void realmSet$subIndex(int i) {
        this.subIndex = i;
    }

    @Override
    public void realmSet$superIndex(int i) {
        this.superIndex = i;
    }

    @Override
    public void realmSet$targetInfectiousDiseaseIndex(int i) {
        this.targetInfectiousDiseaseIndex = i;
    }

    @Override
    public void realmSet$targetInfectiousDiseaseName(String str) {
        this.targetInfectiousDiseaseName = str;
    }

    @Override
    public void realmSet$targetInfectiousDiseaseSubIndex(int i) {
        this.targetInfectiousDiseaseSubIndex = i;
    }

    /**
     * Last of the field-backed writers. Like the others, it stores the value exactly as passed and
     * leaves any checking to the public setter above.
     */
    @Override
    public void realmSet$vaccineTypesAndMethods(String str) {
        this.vaccineTypesAndMethods = str;
    }
}
