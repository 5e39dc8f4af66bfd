/*
 * Persists the dashboard layout whenever the adapter reports moved items. It saves two
 * comma-separated strings in the main preferences. The first holds the types of all items other
 * than type 10, in their new order. The second holds the adapter positions of the type 10 items,
 * merged with the positions stored before. Both writes use apply, so they are queued rather than
 * written synchronously.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.text.StringsKt;

import app.dashboard.DashboardAdapter;
import app.dashboard.MainItem;

import app.prefs.MainPrefs;
import app.locale.MainPrefsKeys;

import com.briberix.www.parentingdiary.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class ReorderObserver extends RecyclerView.AdapterDataObserver
{
    public final MainActivity activity;

    public ReorderObserver(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int count)
    {
        MainActivity activity = this.activity;
        boolean flag = MainActivity.profileRefreshPending;
        DashboardAdapter adapter = activity.getMiveVoAdapter();
        MainPrefsKeys prefsConfig = adapter.getConfig();
        Iterable<MainItem> items = adapter.items;
        ArrayList<MainItem> livingItems = new ArrayList<>();
        for (Object element : items) {
            // Type 10 items are left out of the sequence; their places are saved separately below.
            if (((MainItem) element).type != 10) {
                livingItems.add((MainItem) element);
            }
        }
        ArrayList<Integer> types = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(livingItems, 10));
        for (MainItem item : livingItems) {
            types.add(item.type);
        }
        Lazy preferencesLazy = MainPrefs.preferencesLazy;
        // A limit of -1 means joinToString never truncates, so types [3, 1, 5] are stored as
        // 3,1,5.
        MainPrefs.getPreferences().edit()
                .putString("MAIN_ACTIVITY_ITEM_SEQUENCE",
                        CollectionsKt.joinToString(types, ",", "", "", -1, "...", null))
                .apply();

        // Positions of the ongoing living-record items (type 10)
        MainPrefsKeys ongoingPrefs = adapter.getConfig();
        Iterable<MainItem> ongoingAll = adapter.items;
        ArrayList<IndexedValue<MainItem>> ongoingItems = new ArrayList<>();
        // Indices come from the full item list, type 10 items included, so they are real adapter
        // positions.
        for (IndexedValue<MainItem> indexed : CollectionsKt.withIndex(ongoingAll)) {
            if (indexed.getValue().type == 10) {
                ongoingItems.add(indexed);
            }
        }
        ArrayList<Integer> ongoingPositions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ongoingItems, 10));
        for (IndexedValue<MainItem> indexed : ongoingItems) {
            ongoingPositions.add(indexed.getIndex());
        }

        List<Integer> sortedPositions;
        String newValue = MainPrefs.getPreferences().getString("MAIN_ACTIVITY_ONGOING_LIVING_RECORD_ITEM_POSITIONS", "");
        String storedValue = newValue != null ? newValue : "";
        Iterable<String> newValueArr = StringsKt.split(storedValue, new String[]{","}, false, 0);
        ArrayList<Integer> parsedValues = new ArrayList<>();
        // Parts that are not integers are dropped, so a missing or empty stored value gives an
        // empty list.
        for (String part : newValueArr) {
            Integer value = StringsKt.toIntOrNull(part);
            if (value != null) {
                parsedValues.add(value);
            }
        }

        List<Integer> currentValues = CollectionsKt.toMutableList(CollectionsKt.filterNotNull(parsedValues));
        // Overwrite the leading stored positions, keep the remaining ones
        if (currentValues.size() > ongoingPositions.size()) {
            int index = 0;
            for (Object position : ongoingPositions) {
                int next = index + 1;
                // index can only turn negative through int overflow, which is reported as an
                // error.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                currentValues.set(index, ((Number) position).intValue());
                index = next;
            }

            sortedPositions = currentValues;
        } else {
            sortedPositions = CollectionsKt.toMutableList(ongoingPositions);
        }

        MainPrefs.getPreferences().edit()
                .putString("MAIN_ACTIVITY_ONGOING_LIVING_RECORD_ITEM_POSITIONS",
                        CollectionsKt.joinToString(sortedPositions, ",", "", "", -1, "...", null))
                .apply();
    }
}
