/*
 * Orders two objects by a main key and falls back to a second comparator on a tie. With kind 0,
 * i_2 items are compared by gc.Util.e on p0_2.b of each. Ties are then settled by the comparator
 * from sorter.a.b() applied to their b fields. With any other kind, the supplied comparator
 * decides first, and cc.g_2.a settles ties between the cc.i_2 documents.
 */
package app.firestore.tasks;

import java.util.Comparator;
import java.util.Objects;

import app.firestore.tasks.i_2;
import app.firestore.tasks.p0_2;

/** Comparator shared by two call sites; {@code kind} selects the ordering. */
public final class ChainedComparator implements Comparator {
    public final int kind;
    public final Object delegate;

    @Override
    public final int compare(Object first, Object second) {

        // Only the two constructors set kind, to 0 or 1, so 1 always lands in default.
        switch (kind){
            case 0:
                p0_2 sorter = (p0_2) delegate;
                i_2 left = (i_2) first;
                i_2 right = (i_2) second;

                Objects.requireNonNull(sorter);
                int result = gc.Util.e(p0_2.b(left), p0_2.b(right));
                left.a.compareTo(right.a);
                // The second comparator is consulted only on a zero from the first, so the main
                // key always wins when it differs.
                if (result == 0) {
                    Comparator<cc.i_2> comparator = sorter.a.b();
                    result = comparator.compare(left.b, right.b);
                }
                return result;
            default:
                Comparator delegate = (Comparator) this.delegate;
                cc.i_2 leftDoc = (cc.i_2) first;
                cc.i_2 rightDoc = (cc.i_2) second;

                int compare = delegate.compare(leftDoc, rightDoc);

                // A tie under the supplied comparator falls through to cc.g_2.a, so equal
                // documents can still get a fixed order.
                if (compare == 0) {
                    int ignored = cc.i_2.a;
                    compare = cc.g_2.a.compare(leftDoc, rightDoc);
                }
                return compare;
        }
    }

    public ChainedComparator(Comparator comparator) {
        this.kind = 1;
        delegate = comparator;
    }

    public ChainedComparator(p0_2 sorter) {
        this.kind = 0;
        delegate = sorter;
    }
}
