/*
 * Pairs an Android Context with a name, beside a static string-keyed map of instances shared by
 * all code using the class.
 */
package app.sync3;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ScopedInstance {

    public static final Map<String, ScopedInstance> instances = new HashMap<>();

    public final Context context;

    public final String name;

    public ScopedInstance(Context context, String name) {
        this.context = context;
        this.name = name;
    }

}
