/*
 * Orders ___StringValue items by key through o_2.b; ___Diary.toFirestoreObject uses it to write
 * pictures out in key order.
 */
package com.briberix.www.parentingdiary.data.cache;

import androidx.activity.o_2;

import com.briberix.www.parentingdiary.data.cache.mapEntry.___StringValue;

import java.util.Comparator;

public final class ___Diary$toFirestoreObject$$inlined$sortedBy$1<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be ___StringValue instances, or the cast throws ClassCastException.
        return o_2.b(
                ((___StringValue) first).getKey(),
                ((___StringValue) second).getKey()
        );
    }
}
