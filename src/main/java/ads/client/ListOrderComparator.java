package ads.client;

import java.util.Comparator;
import java.util.List;

import adsconfig.RequestConfig;

// Orders strings by their position in the shared rating order list.
public final class ListOrderComparator implements Comparator {
    public static final ListOrderComparator INSTANCE = new ListOrderComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        List order = RequestConfig.RATING_ORDER;
        // Subtraction cannot overflow because indexes are list positions; for example indexes 2
        // and 0 give 2.
        return order.indexOf(str) - order.indexOf(str2);
    }
}
