/*
 * Holds a fixed list of 15 int values and returns one of them at random.
 */
package ui.datetime;

import android.widget.PopupWindow;

import app.ui.MediaUtilsKt;

import java.util.List;
import java.util.Random;

public final class RandomColors extends PopupWindow {
    public static final RandomColors INSTANCE = null;
    public static final List<Integer> colors = MediaUtilsKt.listOfElements(Integer.valueOf(-11178059), Integer.valueOf(-11817312), Integer.valueOf(-1644906), Integer.valueOf(-4368562), Integer.valueOf(-2246970), Integer.valueOf(-9794385), Integer.valueOf(-10836887), Integer.valueOf(-1068916), Integer.valueOf(-2925202), Integer.valueOf(-7965271), Integer.valueOf(-5841681), Integer.valueOf(-3020125), Integer.valueOf(-4560041), Integer.valueOf(-945316), Integer.valueOf(-3557660));

    public static final int randomColor() {
        List<Integer> list = colors;
        // A new Random is seeded with the current milliseconds and nextInt(15) gives an index from
        // 0 to 14. Two calls in the same millisecond return the same entry.
        return list.get(new Random(System.currentTimeMillis()).nextInt(list.size())).intValue();
    }
}
