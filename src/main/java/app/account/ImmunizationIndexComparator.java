/*
 * Compares two ImmunizationInformationV2 items by handing their getIndex values to o_2.b; any
 * other element type fails the cast with ClassCastException.
 */
package app.account;

import androidx.activity.o_2;

import com.briberix.www.parentingdiary.data.realm.ImmunizationInformationV2;

import java.util.Comparator;

public final class ImmunizationIndexComparator<T> implements Comparator {
    @Override
    public final int compare(final Object first, final Object second) {
        return o_2.b(((ImmunizationInformationV2)first).getIndex(), ((ImmunizationInformationV2)second).getIndex());
    }
}
