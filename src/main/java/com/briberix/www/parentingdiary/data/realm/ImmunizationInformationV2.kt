package com.briberix.www.parentingdiary.data.realm

import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy
import io.realm.com_briberix_www_parentingdiary_data_realm_ImmunizationInformationV2RealmProxyInterface

/**
 * Realm-persisted schedule entry for one immunization, second version: besides the disease code,
 * the start/end window and the minimum/maximum interval of the first version it holds offsets for
 * the window, a second window and the country whose schedule it belongs to. Each bound is paired
 * with a date unit from the companion constants.
 */
open class ImmunizationInformationV2 : RealmObject(), com_briberix_www_parentingdiary_data_realm_ImmunizationInformationV2RealmProxyInterface {
    init {
        if (this is RealmObjectProxy) this.`realm$injectObjectContext`()
    }

    var index: Int
        get() = `realmGet$index`()
        set(value) = `realmSet$index`(value)
    var superIndex: Int
        get() = `realmGet$superIndex`()
        set(value) = `realmSet$superIndex`(value)
    var subIndex: Int
        get() = `realmGet$subIndex`()
        set(value) = `realmSet$subIndex`(value)
    var country: String?
        get() = `realmGet$country`()
        set(value) = `realmSet$country`(value)
    var startDateUnit: Int
        get() = `realmGet$startDateUnit`()
        set(value) = `realmSet$startDateUnit`(value)
    var start: Int
        get() = `realmGet$start`()
        set(value) = `realmSet$start`(value)
    var minimumDateUnit: Int
        get() = `realmGet$minimumDateUnit`()
        set(value) = `realmSet$minimumDateUnit`(value)
    var minimum: Int
        get() = `realmGet$minimum`()
        set(value) = `realmSet$minimum`(value)
    var maximumDateUnit: Int
        get() = `realmGet$maximumDateUnit`()
        set(value) = `realmSet$maximumDateUnit`(value)
    var maximum: Int
        get() = `realmGet$maximum`()
        set(value) = `realmSet$maximum`(value)
    var endDateUnit: Int
        get() = `realmGet$endDateUnit`()
        set(value) = `realmSet$endDateUnit`(value)
    var end: Int
        get() = `realmGet$end`()
        set(value) = `realmSet$end`(value)
    var startOffsetUnit: Int
        get() = `realmGet$startOffsetUnit`()
        set(value) = `realmSet$startOffsetUnit`(value)
    var startOffset: Int
        get() = `realmGet$startOffset`()
        set(value) = `realmSet$startOffset`(value)
    var endOffsetUnit: Int
        get() = `realmGet$endOffsetUnit`()
        set(value) = `realmSet$endOffsetUnit`(value)
    var endOffset: Int
        get() = `realmGet$endOffset`()
        set(value) = `realmSet$endOffset`(value)
    var startDateUnit2: Int
        get() = `realmGet$startDateUnit2`()
        set(value) = `realmSet$startDateUnit2`(value)
    var start2: Int
        get() = `realmGet$start2`()
        set(value) = `realmSet$start2`(value)
    var endDateUnit2: Int
        get() = `realmGet$endDateUnit2`()
        set(value) = `realmSet$endDateUnit2`(value)
    var end2: Int
        get() = `realmGet$end2`()
        set(value) = `realmSet$end2`(value)
    var immunizationType: Int
        get() = `realmGet$immunizationType`()
        set(value) = `realmSet$immunizationType`(value)
    var annotation: String
        get() = `realmGet$annotation`()
        set(value) = `realmSet$annotation`(value)
    var targetInfectiousDiseaseIndex: Int
        get() = `realmGet$targetInfectiousDiseaseIndex`()
        set(value) = `realmSet$targetInfectiousDiseaseIndex`(value)
    var targetInfectiousDiseaseSubIndex: Int
        get() = `realmGet$targetInfectiousDiseaseSubIndex`()
        set(value) = `realmSet$targetInfectiousDiseaseSubIndex`(value)
    var targetInfectiousDiseaseName: String
        get() = `realmGet$targetInfectiousDiseaseName`()
        set(value) = `realmSet$targetInfectiousDiseaseName`(value)
    var vaccineTypesAndMethods: String
        get() = `realmGet$vaccineTypesAndMethods`()
        set(value) = `realmSet$vaccineTypesAndMethods`(value)

    // Realm accessors: the generated proxy overrides them to read and write its row.
    private var _index: Int = -1
    override fun `realmGet$index`(): Int = _index
    override fun `realmSet$index`(value: Int) {
        _index = value
    }
    private var _superIndex: Int = -1
    override fun `realmGet$superIndex`(): Int = _superIndex
    override fun `realmSet$superIndex`(value: Int) {
        _superIndex = value
    }
    private var _subIndex: Int = -1
    override fun `realmGet$subIndex`(): Int = _subIndex
    override fun `realmSet$subIndex`(value: Int) {
        _subIndex = value
    }
    private var _country: String? = null
    override fun `realmGet$country`(): String? = _country
    override fun `realmSet$country`(value: String?) {
        _country = value
    }
    private var _startDateUnit: Int = RELATIVE_MONTH
    override fun `realmGet$startDateUnit`(): Int = _startDateUnit
    override fun `realmSet$startDateUnit`(value: Int) {
        _startDateUnit = value
    }
    private var _start: Int = -1
    override fun `realmGet$start`(): Int = _start
    override fun `realmSet$start`(value: Int) {
        _start = value
    }
    private var _minimumDateUnit: Int = -1
    override fun `realmGet$minimumDateUnit`(): Int = _minimumDateUnit
    override fun `realmSet$minimumDateUnit`(value: Int) {
        _minimumDateUnit = value
    }
    private var _minimum: Int = -1
    override fun `realmGet$minimum`(): Int = _minimum
    override fun `realmSet$minimum`(value: Int) {
        _minimum = value
    }
    private var _maximumDateUnit: Int = -1
    override fun `realmGet$maximumDateUnit`(): Int = _maximumDateUnit
    override fun `realmSet$maximumDateUnit`(value: Int) {
        _maximumDateUnit = value
    }
    private var _maximum: Int = -1
    override fun `realmGet$maximum`(): Int = _maximum
    override fun `realmSet$maximum`(value: Int) {
        _maximum = value
    }
    private var _endDateUnit: Int = RELATIVE_MONTH
    override fun `realmGet$endDateUnit`(): Int = _endDateUnit
    override fun `realmSet$endDateUnit`(value: Int) {
        _endDateUnit = value
    }
    private var _end: Int = -1
    override fun `realmGet$end`(): Int = _end
    override fun `realmSet$end`(value: Int) {
        _end = value
    }
    private var _startOffsetUnit: Int = -1
    override fun `realmGet$startOffsetUnit`(): Int = _startOffsetUnit
    override fun `realmSet$startOffsetUnit`(value: Int) {
        _startOffsetUnit = value
    }
    private var _startOffset: Int = -1
    override fun `realmGet$startOffset`(): Int = _startOffset
    override fun `realmSet$startOffset`(value: Int) {
        _startOffset = value
    }
    private var _endOffsetUnit: Int = -1
    override fun `realmGet$endOffsetUnit`(): Int = _endOffsetUnit
    override fun `realmSet$endOffsetUnit`(value: Int) {
        _endOffsetUnit = value
    }
    private var _endOffset: Int = -1
    override fun `realmGet$endOffset`(): Int = _endOffset
    override fun `realmSet$endOffset`(value: Int) {
        _endOffset = value
    }
    private var _startDateUnit2: Int = -1
    override fun `realmGet$startDateUnit2`(): Int = _startDateUnit2
    override fun `realmSet$startDateUnit2`(value: Int) {
        _startDateUnit2 = value
    }
    private var _start2: Int = -1
    override fun `realmGet$start2`(): Int = _start2
    override fun `realmSet$start2`(value: Int) {
        _start2 = value
    }
    private var _endDateUnit2: Int = -1
    override fun `realmGet$endDateUnit2`(): Int = _endDateUnit2
    override fun `realmSet$endDateUnit2`(value: Int) {
        _endDateUnit2 = value
    }
    private var _end2: Int = -1
    override fun `realmGet$end2`(): Int = _end2
    override fun `realmSet$end2`(value: Int) {
        _end2 = value
    }
    private var _immunizationType: Int = NATIONAL_IMMUNIZATION
    override fun `realmGet$immunizationType`(): Int = _immunizationType
    override fun `realmSet$immunizationType`(value: Int) {
        _immunizationType = value
    }
    private var _annotation: String = ""
    override fun `realmGet$annotation`(): String = _annotation
    override fun `realmSet$annotation`(value: String) {
        _annotation = value
    }
    private var _targetInfectiousDiseaseIndex: Int = 0
    override fun `realmGet$targetInfectiousDiseaseIndex`(): Int = _targetInfectiousDiseaseIndex
    override fun `realmSet$targetInfectiousDiseaseIndex`(value: Int) {
        _targetInfectiousDiseaseIndex = value
    }
    private var _targetInfectiousDiseaseSubIndex: Int = 0
    override fun `realmGet$targetInfectiousDiseaseSubIndex`(): Int = _targetInfectiousDiseaseSubIndex
    override fun `realmSet$targetInfectiousDiseaseSubIndex`(value: Int) {
        _targetInfectiousDiseaseSubIndex = value
    }
    private var _targetInfectiousDiseaseName: String = ""
    override fun `realmGet$targetInfectiousDiseaseName`(): String = _targetInfectiousDiseaseName
    override fun `realmSet$targetInfectiousDiseaseName`(value: String) {
        _targetInfectiousDiseaseName = value
    }
    private var _vaccineTypesAndMethods: String = ""
    override fun `realmGet$vaccineTypesAndMethods`(): String = _vaccineTypesAndMethods
    override fun `realmSet$vaccineTypesAndMethods`(value: String) {
        _vaccineTypesAndMethods = value
    }

    companion object {
        const val NATIONAL_IMMUNIZATION = 0
        const val OTHER_IMMUNIZATION = 1

        const val RELATIVE_YEAR = 0
        const val RELATIVE_MONTH = 1
        const val RELATIVE_DAY = 2
        const val IMPLICIT_YEAR = 3
        const val IMPLICIT_MONTH = 4
        const val IMPLICIT_DAY = 5

        /** Whether a date unit is one of the implicit ones (year, month or day). */
        @JvmStatic
        fun isImplicitUnit(unit: Int): Boolean = unit == IMPLICIT_YEAR || unit == IMPLICIT_MONTH || unit == IMPLICIT_DAY
    }
}
