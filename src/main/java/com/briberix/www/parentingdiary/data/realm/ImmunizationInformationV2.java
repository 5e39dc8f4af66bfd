package com.briberix.www.parentingdiary.data.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.w3_2;

/**
 * Realm-persisted schedule entry for one immunization, second version: besides the start/end
 * window and the minimum/maximum interval of ImmunizationInformation, each bound of the window may
 * carry an offset, and an entry may have a second window (start2/end2). Every bound is paired with
 * a date unit: RELATIVE_YEAR, RELATIVE_MONTH and RELATIVE_DAY count from a base date, the IMPLICIT
 * units from the earlier dose. -1 means "not set" for every index, bound and unit.
 */
public class ImmunizationInformationV2 extends RealmObject implements w3_2 {

    public static final int NATIONAL_IMMUNIZATION = 0;
    public static final int OTHER_IMMUNIZATION = 1;

    public static final int RELATIVE_YEAR = 0;
    public static final int RELATIVE_MONTH = 1;
    public static final int RELATIVE_DAY = 2;
    public static final int IMPLICIT_YEAR = 3;
    public static final int IMPLICIT_MONTH = 4;
    public static final int IMPLICIT_DAY = 5;
    private int index;
    private int immunizationType;
    private String targetInfectiousDiseaseName;
    private int targetInfectiousDiseaseIndex;
    private int targetInfectiousDiseaseSubIndex;
    private String vaccineTypesAndMethods;
    private int startDateUnit;
    private int start;
    private int startOffsetUnit;
    private int startOffset;
    private int endDateUnit;
    private int end;
    private int endOffsetUnit;
    private int endOffset;
    private int startDateUnit2;
    private int start2;
    private int endDateUnit2;
    private int end2;
    private int minimumDateUnit;
    private int minimum;
    private int maximumDateUnit;
    private int maximum;
    private String annotation;
    private int superIndex;
    private int subIndex;
    private String country;

    /** The date units under the companion name the Kotlin callers import them by. */
    public static final class Companion {
        public static final int RELATIVE_YEAR = ImmunizationInformationV2.RELATIVE_YEAR;
        public static final int RELATIVE_MONTH = ImmunizationInformationV2.RELATIVE_MONTH;
        public static final int RELATIVE_DAY = ImmunizationInformationV2.RELATIVE_DAY;
        public static final int IMPLICIT_MONTH = ImmunizationInformationV2.IMPLICIT_MONTH;

        private Companion() {
        }
    }

    /** True only for IMPLICIT_YEAR, IMPLICIT_MONTH and IMPLICIT_DAY. */
    public static boolean isImplicitUnit(int unit) {
        return unit == IMPLICIT_YEAR || unit == IMPLICIT_MONTH || unit == IMPLICIT_DAY;
    }

    public ImmunizationInformationV2() {
        // Injection runs before the defaults so a proxy receives the writes.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$index(-1);
        realmSet$immunizationType(NATIONAL_IMMUNIZATION);
        realmSet$targetInfectiousDiseaseName("");
        realmSet$vaccineTypesAndMethods("");
        realmSet$startDateUnit(RELATIVE_MONTH);
        realmSet$start(-1);
        realmSet$startOffsetUnit(-1);
        realmSet$startOffset(-1);
        realmSet$endDateUnit(RELATIVE_MONTH);
        realmSet$end(-1);
        realmSet$endOffsetUnit(-1);
        realmSet$endOffset(-1);
        realmSet$startDateUnit2(-1);
        realmSet$start2(-1);
        realmSet$endDateUnit2(-1);
        realmSet$end2(-1);
        realmSet$minimumDateUnit(-1);
        realmSet$minimum(-1);
        realmSet$maximumDateUnit(-1);
        realmSet$maximum(-1);
        realmSet$annotation("");
        realmSet$superIndex(-1);
        realmSet$subIndex(-1);
    }

    public final int getIndex() {
        return realmGet$index();
    }

    public final int getImmunizationType() {
        return realmGet$immunizationType();
    }

    public final String getTargetInfectiousDiseaseName() {
        return realmGet$targetInfectiousDiseaseName();
    }

    public final int getTargetInfectiousDiseaseIndex() {
        return realmGet$targetInfectiousDiseaseIndex();
    }

    public final int getTargetInfectiousDiseaseSubIndex() {
        return realmGet$targetInfectiousDiseaseSubIndex();
    }

    public final String getVaccineTypesAndMethods() {
        return realmGet$vaccineTypesAndMethods();
    }

    public final int getStartDateUnit() {
        return realmGet$startDateUnit();
    }

    public final int getStart() {
        return realmGet$start();
    }

    public final int getStartOffsetUnit() {
        return realmGet$startOffsetUnit();
    }

    public final int getStartOffset() {
        return realmGet$startOffset();
    }

    public final int getEndDateUnit() {
        return realmGet$endDateUnit();
    }

    public final int getEnd() {
        return realmGet$end();
    }

    public final int getEndOffsetUnit() {
        return realmGet$endOffsetUnit();
    }

    public final int getEndOffset() {
        return realmGet$endOffset();
    }

    public final int getStartDateUnit2() {
        return realmGet$startDateUnit2();
    }

    public final int getStart2() {
        return realmGet$start2();
    }

    public final int getEndDateUnit2() {
        return realmGet$endDateUnit2();
    }

    public final int getEnd2() {
        return realmGet$end2();
    }

    public final int getMinimumDateUnit() {
        return realmGet$minimumDateUnit();
    }

    public final int getMinimum() {
        return realmGet$minimum();
    }

    public final int getMaximumDateUnit() {
        return realmGet$maximumDateUnit();
    }

    public final int getMaximum() {
        return realmGet$maximum();
    }

    public final String getAnnotation() {
        return realmGet$annotation();
    }

    public final int getSuperIndex() {
        return realmGet$superIndex();
    }

    public final int getSubIndex() {
        return realmGet$subIndex();
    }

    public final String getCountry() {
        return realmGet$country();
    }

    public final void setCountry(String value) {
        realmSet$country(value);
    }

    @Override
    public int realmGet$index() {
        return this.index;
    }

    @Override
    public void realmSet$index(int value) {
        this.index = value;
    }

    @Override
    public int realmGet$immunizationType() {
        return this.immunizationType;
    }

    @Override
    public void realmSet$immunizationType(int value) {
        this.immunizationType = value;
    }

    @Override
    public String realmGet$targetInfectiousDiseaseName() {
        return this.targetInfectiousDiseaseName;
    }

    @Override
    public void realmSet$targetInfectiousDiseaseName(String value) {
        this.targetInfectiousDiseaseName = value;
    }

    @Override
    public int realmGet$targetInfectiousDiseaseIndex() {
        return this.targetInfectiousDiseaseIndex;
    }

    @Override
    public void realmSet$targetInfectiousDiseaseIndex(int value) {
        this.targetInfectiousDiseaseIndex = value;
    }

    @Override
    public int realmGet$targetInfectiousDiseaseSubIndex() {
        return this.targetInfectiousDiseaseSubIndex;
    }

    @Override
    public void realmSet$targetInfectiousDiseaseSubIndex(int value) {
        this.targetInfectiousDiseaseSubIndex = value;
    }

    @Override
    public String realmGet$vaccineTypesAndMethods() {
        return this.vaccineTypesAndMethods;
    }

    @Override
    public void realmSet$vaccineTypesAndMethods(String value) {
        this.vaccineTypesAndMethods = value;
    }

    @Override
    public int realmGet$startDateUnit() {
        return this.startDateUnit;
    }

    @Override
    public void realmSet$startDateUnit(int value) {
        this.startDateUnit = value;
    }

    @Override
    public int realmGet$start() {
        return this.start;
    }

    @Override
    public void realmSet$start(int value) {
        this.start = value;
    }

    @Override
    public int realmGet$startOffsetUnit() {
        return this.startOffsetUnit;
    }

    @Override
    public void realmSet$startOffsetUnit(int value) {
        this.startOffsetUnit = value;
    }

    @Override
    public int realmGet$startOffset() {
        return this.startOffset;
    }

    @Override
    public void realmSet$startOffset(int value) {
        this.startOffset = value;
    }

    @Override
    public int realmGet$endDateUnit() {
        return this.endDateUnit;
    }

    @Override
    public void realmSet$endDateUnit(int value) {
        this.endDateUnit = value;
    }

    @Override
    public int realmGet$end() {
        return this.end;
    }

    @Override
    public void realmSet$end(int value) {
        this.end = value;
    }

    @Override
    public int realmGet$endOffsetUnit() {
        return this.endOffsetUnit;
    }

    @Override
    public void realmSet$endOffsetUnit(int value) {
        this.endOffsetUnit = value;
    }

    @Override
    public int realmGet$endOffset() {
        return this.endOffset;
    }

    @Override
    public void realmSet$endOffset(int value) {
        this.endOffset = value;
    }

    @Override
    public int realmGet$startDateUnit2() {
        return this.startDateUnit2;
    }

    @Override
    public void realmSet$startDateUnit2(int value) {
        this.startDateUnit2 = value;
    }

    @Override
    public int realmGet$start2() {
        return this.start2;
    }

    @Override
    public void realmSet$start2(int value) {
        this.start2 = value;
    }

    @Override
    public int realmGet$endDateUnit2() {
        return this.endDateUnit2;
    }

    @Override
    public void realmSet$endDateUnit2(int value) {
        this.endDateUnit2 = value;
    }

    @Override
    public int realmGet$end2() {
        return this.end2;
    }

    @Override
    public void realmSet$end2(int value) {
        this.end2 = value;
    }

    @Override
    public int realmGet$minimumDateUnit() {
        return this.minimumDateUnit;
    }

    @Override
    public void realmSet$minimumDateUnit(int value) {
        this.minimumDateUnit = value;
    }

    @Override
    public int realmGet$minimum() {
        return this.minimum;
    }

    @Override
    public void realmSet$minimum(int value) {
        this.minimum = value;
    }

    @Override
    public int realmGet$maximumDateUnit() {
        return this.maximumDateUnit;
    }

    @Override
    public void realmSet$maximumDateUnit(int value) {
        this.maximumDateUnit = value;
    }

    @Override
    public int realmGet$maximum() {
        return this.maximum;
    }

    @Override
    public void realmSet$maximum(int value) {
        this.maximum = value;
    }

    @Override
    public String realmGet$annotation() {
        return this.annotation;
    }

    @Override
    public void realmSet$annotation(String value) {
        this.annotation = value;
    }

    @Override
    public int realmGet$superIndex() {
        return this.superIndex;
    }

    @Override
    public void realmSet$superIndex(int value) {
        this.superIndex = value;
    }

    @Override
    public int realmGet$subIndex() {
        return this.subIndex;
    }

    @Override
    public void realmSet$subIndex(int value) {
        this.subIndex = value;
    }

    @Override
    public String realmGet$country() {
        return this.country;
    }

    @Override
    public void realmSet$country(String value) {
        this.country = value;
    }
}
