/*
 * Provides a JSON parser that builds a NativeLibraryInfo from an object holding arch, libraryName
 * and buildId. It also reads a long from a cursor's first column, reports the app's installer
 * package name, and supplies a task continuation that maps success to true. The constructor
 * ignores its argument, so every constant behaves the same, and the method used depends only on
 * the interface through which it is called.
 */
package app.parsing;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.util.JsonReader;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;

import fields.JsonFieldReader;
import json.JsonParsing;
import kotlin.jvm.internal.Intrinsics;
import library.NativeLibraryMarker;
import model.NativeLibraryInfo;
import platform.ContextProviders;
import storage.CursorValueReader;
import app.ui.LabelUtil;

import java.io.IOException;
import java.util.Objects;

public final class NativeLibraryResolver implements ContextProviders.ContextStringProvider, JsonParsing.JsonParser, NativeLibraryMarker, CursorValueReader, Continuation {
    public static final NativeLibraryResolver INSTALLER = new NativeLibraryResolver(0);
    public static final NativeLibraryResolver BUILD_ID_MAPPING = new NativeLibraryResolver(1);
    public static final NativeLibraryResolver LONG_COLUMN = new NativeLibraryResolver(3);
    public static final NativeLibraryResolver RESULT_TRUE = new NativeLibraryResolver(4);

    public NativeLibraryResolver(int i) {}

    @Override 
    public Object parse(JsonReader jsonReader) throws IOException {
        String key;
        JsonFieldReader jsonFieldReader = JsonParsing.fieldReader;
        jsonReader.beginObject();
        String buildId = null;
        String arch = null;
        String libraryName = null;
        // Unknown keys are skipped so extra fields do not break parsing; if a key repeats, its
        // last value wins.
        while (jsonReader.hasNext()) {
            key = jsonReader.nextName();
            Objects.requireNonNull(key);
            key.hashCode();
            switch (key) {
                case "arch":
                    arch = jsonReader.nextString();
                    Objects.requireNonNull(arch, "Null arch");
                    break;
                case "libraryName":
                    libraryName = jsonReader.nextString();
                    Objects.requireNonNull(libraryName, "Null libraryName");
                    break;
                case "buildId":
                    buildId = jsonReader.nextString();
                    Objects.requireNonNull(buildId, "Null buildId");
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Collects the names of missing required fields into one suffix, each appended through
        // LabelUtil.concat; an empty suffix means all three fields were present.
        key = arch == null ? " arch" : "";
        if (libraryName == null) {
            key = LabelUtil.concat(key, " libraryName");
        }
        if (buildId == null) {
            key = LabelUtil.concat(key, " buildId");
        }
        if (key.isEmpty()) {
            // This parser always passes null as the fourth constructor argument.
            return new NativeLibraryInfo(arch, libraryName, buildId, null);
        }
        // For example, an object holding only libraryName fails with a message naming arch and
        // buildId.
        throw new IllegalStateException(LabelUtil.concat("Missing required properties:", key));
    }

    /**
     * Reads column 0 of the cursor's current row as a long, so the caller must already have moved
     * the cursor onto a row.
     */
    @Override 
    public Object apply(Object obj) {
        return Long.valueOf(((Cursor) obj).getLong(0));
    }

    @Override 
    public String provide(Object obj) {
        Context context = (Context) obj;
        PackageManager packageManager = context.getPackageManager();
        String installerPackageName = packageManager.getInstallerPackageName(context.getPackageName());
        // A null installer name, meaning none is recorded for this package, is reported as an
        // empty string; otherwise the name is passed through FirebaseCommonRegistrar.a.
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    /**
     * Success yields Boolean.TRUE whatever the task's result; a failed task's exception is
     * rethrown instead.
     */
    @Override 
    public Object then(Task task) throws Exception {
        Intrinsics.checkNotNullParameter(task, "it");
        Exception exception = task.getException();
        if (exception != null) {
            throw exception;
        }
        return Boolean.TRUE;
    }
}
