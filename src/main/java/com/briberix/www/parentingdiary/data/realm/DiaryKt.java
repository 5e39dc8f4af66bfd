/*
 * Declares DiaryKt, an empty final class with no fields or methods.
 */
package com.briberix.www.parentingdiary.data.realm;

public final class DiaryKt {
}
