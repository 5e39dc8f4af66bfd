/*
 * Declares a realmGet$ and realmSet$ pair for each of the ImmunizationInformation model's 18
 * persisted fields, 14 of them int and 4 of them String. An implementing class must provide all 36
 * methods. The pairs are listed in alphabetical order of field name.
 */
package io.realm;

/**
 * Generated accessor contract of the ImmunizationInformation model, which its proxy implements.
 */
public interface com_briberix_www_parentingdiary_data_realm_ImmunizationInformationRealmProxyInterface {
    String realmGet$annotation();
    void realmSet$annotation(String value);
    String realmGet$country();
    void realmSet$country(String value);
    int realmGet$end();
    void realmSet$end(int value);
    int realmGet$endDateUnit();
    void realmSet$endDateUnit(int value);
    int realmGet$immunizationType();
    void realmSet$immunizationType(int value);
    int realmGet$index();
    void realmSet$index(int value);
    int realmGet$maximum();
    void realmSet$maximum(int value);
    int realmGet$maximumDateUnit();
    void realmSet$maximumDateUnit(int value);
    int realmGet$minimum();
    void realmSet$minimum(int value);
    int realmGet$minimumDateUnit();
    void realmSet$minimumDateUnit(int value);
    /**
     * Unlike ImmunizationInformationV2 in this document, this contract has no offset fields and no
     * second start and end pair, so start, end and their units are the only range fields besides
     * minimum and maximum.
     */
    int realmGet$start();
    void realmSet$start(int value);
    int realmGet$startDateUnit();
    void realmSet$startDateUnit(int value);
    int realmGet$subIndex();
    void realmSet$subIndex(int value);
    int realmGet$superIndex();
    void realmSet$superIndex(int value);
    int realmGet$targetInfectiousDiseaseIndex();
    void realmSet$targetInfectiousDiseaseIndex(int value);
    String realmGet$targetInfectiousDiseaseName();
    void realmSet$targetInfectiousDiseaseName(String value);
    int realmGet$targetInfectiousDiseaseSubIndex();
    void realmSet$targetInfectiousDiseaseSubIndex(int value);
    String realmGet$vaccineTypesAndMethods();
    void realmSet$vaccineTypesAndMethods(String value);
}
