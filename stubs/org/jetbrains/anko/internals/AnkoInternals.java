// Stand-in for Anko's AnkoInternals (org.jetbrains.anko:anko-commons), not served here: what startActivity<T>(vararg pairs) calls.
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

public final class AnkoInternals {

    private AnkoInternals() {
    }

    /** Starts the activity with one extra for each pair. */
    public static void internalStartActivity(Context ctx, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, activity);
        for (Pair<String, ?> param : params) {
            String key = param.getFirst();
            Object value = param.getSecond();
            if (value == null) {
                intent.putExtra(key, (Serializable) null);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (Long) value);
            } else if (value instanceof CharSequence) {
                intent.putExtra(key, (CharSequence) value);
            } else if (value instanceof Float) {
                intent.putExtra(key, (Float) value);
            } else if (value instanceof Double) {
                intent.putExtra(key, (Double) value);
            } else if (value instanceof Character) {
                intent.putExtra(key, (Character) value);
            } else if (value instanceof Short) {
                intent.putExtra(key, (Short) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof Bundle) {
                intent.putExtra(key, (Bundle) value);
            } else if (value instanceof Parcelable) {
                intent.putExtra(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                intent.putExtra(key, (Serializable) value);
            } else {
                // Anko throws its AnkoException here, not an IllegalArgumentException.
                throw new IllegalArgumentException("Intent extra " + key + " has wrong type " + value.getClass().getName());
            }
        }
        ctx.startActivity(intent);
    }
}
