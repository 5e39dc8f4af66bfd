/*
 * Orders map entries by their keys, cast to String and passed to o_2.b; ___Diary.bind uses it to
 * sort picture entries before storing them.
 */
package com.briberix.www.parentingdiary.data.cache;

import androidx.activity.o_2;

import java.util.Comparator;
import java.util.Map;

public final class ___Diary$bind$lambda$2$$inlined$sortedBy$1<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return o_2.b(
                (String) ((Map.Entry) first).getKey(),
                (String) ((Map.Entry) second).getKey()
        );
    }
}
