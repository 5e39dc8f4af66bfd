/*
 * Reads the music player timer from the shared "pref" file and splits the stored total minutes
 * into an hours and minutes pair.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.locale.MusicPlayerHolder;
import app.util2.MiscUtilsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class MusicPlayerPrefs {

    @NotNull
    public final static Pair<Integer, Integer> getMusicPlayerTimer(@NotNull MusicPlayerHolder musicPlayerHolder) {
        Intrinsics.checkNotNullParameter(musicPlayerHolder, "<this>");
        Context appCtx = MiscUtilsKt.getCurrentApplication();
        SharedPreferences pref = appCtx.getSharedPreferences("pref", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(pref, "appCtx.getSharedPreferen\u2026f\", Context.MODE_PRIVATE)");

        int totalMinutes = pref.getInt("MUSIC_PLAYER_TIMER_MINUTES", 0);
        // For example, 135 stored minutes gives (2, 15), and a missing key gives (0, 0). A
        // negative total keeps its sign in both parts because Java integer division truncates
        // toward zero: -75 gives (-1, -15).
        Integer hours = totalMinutes / 60;
        Integer minutes = totalMinutes % 60;
        return new Pair(hours, minutes);
    }

}
