package com.briberix.www.parentingdiary.data.cache.assistant

import io.realm.RealmQuery

/** Whether this query was already run, remembered by its description; setting it stores or drops the mark. */
var RealmQuery<*>.wasQueried: Boolean
    get() = ___QueryKt.getWasQueried(this)
    set(value) = ___QueryKt.setWasQueried(this, value)

/** Whether this query was run less than 24 hours ago. */
val RealmQuery<*>.wasQueriedWithinOneDay: Boolean
    get() = ___QueryKt.getWasQueriedWithinOneDay(this)
