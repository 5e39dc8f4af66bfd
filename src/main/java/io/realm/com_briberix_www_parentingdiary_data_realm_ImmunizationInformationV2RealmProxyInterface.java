/*
 * Declares paired accessors, one getter and one setter of the same type for each persisted field,
 * so code can read and write every field through realmGet$ and realmSet$ whatever object backs it.
 * The fields are three index ints, a country string, several value-and-unit int pairs, a second
 * start and end pair, a type int, and four text fields. Nothing here fixes a call order; each pair
 * stands alone.
 */
package io.realm;

/**
 * Accessor contract for a model made of index fields, several value-and-unit int pairs, and text
 * fields. Each getter is paired with a setter of the same type.
 */
public interface com_briberix_www_parentingdiary_data_realm_ImmunizationInformationV2RealmProxyInterface
{
	/**
	 * Every int accessor uses the primitive type, so these fields can never be null; only the four
	 * String accessors can carry null at the type level.
	 */
	int realmGet$index();
	void realmSet$index(int value);
	
	int realmGet$superIndex();
	void realmSet$superIndex(int value);
	
	int realmGet$subIndex();
	void realmSet$subIndex(int value);
	
	/**
	 * country is one of only four String fields, and the interface says nothing about its format
	 * or whether an empty string is allowed.
	 */
	String realmGet$country();
	void realmSet$country(String value);
	
	/**
	 * Each unit field pairs with the plain int that follows it, as in startDateUnit with start.
	 */
	int realmGet$startDateUnit();
	void realmSet$startDateUnit(int value);
	
	int realmGet$start();
	void realmSet$start(int value);
	
	int realmGet$minimumDateUnit();
	void realmSet$minimumDateUnit(int value);
	
	int realmGet$minimum();
	void realmSet$minimum(int value);
	
	int realmGet$maximumDateUnit();
	void realmSet$maximumDateUnit(int value);
	
	int realmGet$maximum();
	void realmSet$maximum(int value);
	
	int realmGet$endDateUnit();
	void realmSet$endDateUnit(int value);
	
	int realmGet$end();
	void realmSet$end(int value);
	
	int realmGet$startOffsetUnit();
	void realmSet$startOffsetUnit(int value);
	
	int realmGet$startOffset();
	void realmSet$startOffset(int value);
	
	int realmGet$endOffsetUnit();
	void realmSet$endOffsetUnit(int value);
	
	int realmGet$endOffset();
	void realmSet$endOffset(int value);
	
	/**
	 * A second start and end pair, kept separate from start and end above.
	 */
	int realmGet$startDateUnit2();
	void realmSet$startDateUnit2(int value);
	
	int realmGet$start2();
	void realmSet$start2(int value);
	
	int realmGet$endDateUnit2();
	void realmSet$endDateUnit2(int value);
	
	int realmGet$end2();
	void realmSet$end2(int value);
	
	/**
	 * immunizationType is a plain int with no unit field paired to it, unlike the time values
	 * above it.
	 */
	int realmGet$immunizationType();
	void realmSet$immunizationType(int value);
	
	String realmGet$annotation();
	void realmSet$annotation(String value);
	
	int realmGet$targetInfectiousDiseaseIndex();
	void realmSet$targetInfectiousDiseaseIndex(int value);
	
	int realmGet$targetInfectiousDiseaseSubIndex();
	void realmSet$targetInfectiousDiseaseSubIndex(int value);
	
	String realmGet$targetInfectiousDiseaseName();
	void realmSet$targetInfectiousDiseaseName(String value);
	
	String realmGet$vaccineTypesAndMethods();
	void realmSet$vaccineTypesAndMethods(String value);
}
