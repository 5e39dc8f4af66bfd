/*
 * Declares no members, so the class carries no state or behavior.
 */
package com.briberix.www.parentingdiary.data.realm;

public final class TemperatureRecordKt {
}
