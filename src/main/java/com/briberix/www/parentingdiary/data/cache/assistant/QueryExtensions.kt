package com.briberix.www.parentingdiary.data.cache.assistant

import io.realm.RealmQuery

/**
 * Kotlin property view of the query memory kept in ___QueryKt: whether a query with the same
 * description was run before, and whether that was within the last day.
 */
var RealmQuery<*>.wasQueried: Boolean
    get() = ___QueryKt.getWasQueried(this)
    set(value) = ___QueryKt.setWasQueried(this, value)

var RealmQuery<*>.wasQueriedWithinOneDay: Boolean
    get() = ___QueryKt.getWasQueriedWithinOneDay(this)
    set(value) = ___QueryKt.setWasQueriedWithinOneDay(this, value)
