/*
 * Classifies the device form factor from PackageManager system features, maps a finished task to
 * false or rethrows its failure, and reads a generic JSON value.
 */
package app.parsing;

import android.content.Context;
import android.os.Build;
import android.util.JsonReader;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import json.JsonParsing;
import kotlin.jvm.internal.Intrinsics;
import platform.ContextProviders;

import java.io.IOException;

public final class DeviceTypeResolver implements ContextProviders.ContextStringProvider, JsonParsing.JsonParser, Continuation {
    public static final DeviceTypeResolver DEVICE_TYPE = new DeviceTypeResolver(0);
    public static final DeviceTypeResolver JSON_VALUE = new DeviceTypeResolver(1);
    public static final DeviceTypeResolver RESULT_FALSE = new DeviceTypeResolver(2);

    /**
     * The argument is ignored, so all three constants behave identically; which method runs
     * depends only on the interface the caller uses.
     */
    public DeviceTypeResolver(int i) {}

    @Override 
    public String provide(Object obj) {
        Context context = (Context) obj;
        int sdkInt = Build.VERSION.SDK_INT;
        // Checks run in a fixed order and the first match wins: TV, then watch, then automotive
        // only on API 23+, then embedded only on API 26+; a device matching none returns an empty
        // string.
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        return (sdkInt < 23 || !context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) ? (sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded" : "auto";
    }

    /**
     * Turns a successful task into Boolean.FALSE whatever its result; a failed task's exception is
     * rethrown instead.
     */
    @Override 
    public Object then(Task task) throws Exception {
        Intrinsics.checkNotNullParameter(task, "it");
        Exception exception = task.getException();
        if (exception != null) {
            throw exception;
        }
        return Boolean.FALSE;
    }

    @Override 
    public Object parse(JsonReader jsonReader) throws IOException {
        return JsonParsing.readValue(jsonReader);
    }
}
