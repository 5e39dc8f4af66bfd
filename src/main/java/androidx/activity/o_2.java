/*
 * Static helpers: a compare that accepts null, a guideline builder for ConstraintLayout, the EXIF
 * rotation of an image read through the application's content resolver, and a today test for Joda
 * dates. None of them keeps state between calls.
 */
package androidx.activity;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.exifinterface.media.ExifInterface;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import java.io.IOException;
import java.io.InputStream;

/**
 * Comparison, guideline and image helpers.
 */
public final class o_2 {
    private o_2() {
    }

    /** Compares two values that may be null; null comes first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int b(Comparable a, Comparable b) {
        // The same reference, including two nulls, counts as equal before compareTo is ever
        // called.
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /**
     * Adds a vertical guideline to the layout and returns it. Bit 0 of defaults leaves begin unset,
     * bit 1 leaves end unset and bit 2 leaves percent unset.
     */
    public static Guideline k(ConstraintLayout layout, int begin, int end, float percent, int defaults) {
        // A set bit replaces the passed value with -1, which ConstraintLayout treats as not given.
        // defaults 5 sets bits 0 and 2, so begin and percent are unset and only end is kept.
        if ((defaults & 1) != 0) {
            begin = -1;
        }
        if ((defaults & 2) != 0) {
            end = -1;
        }
        if ((defaults & 4) != 0) {
            percent = -1f;
        }
        Guideline guideline = new Guideline(layout.getContext());
        // A generated id is needed because constraints refer to views by id.
        guideline.setId(View.generateViewId());
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.orientation = ConstraintLayout.LayoutParams.VERTICAL;
        params.guideBegin = begin;
        params.guideEnd = end;
        params.guidePercent = percent;
        layout.addView(guideline, params);
        return guideline;
    }

    /** The rotation in degrees that the image's EXIF orientation asks for, 0 when it has none. */
    public static int e(Uri uri) {
        // try-with-resources closes the stream; a null stream or an unreadable file both give 0
        // instead of an error.
        try (InputStream stream = application().getContentResolver().openInputStream(uri)) {
            return stream == null ? 0 : new ExifInterface(stream).getRotationDegrees();
        } catch (IOException e) {
            return 0;
        }
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getDeclaredMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the date falls on today in its own time zone. */
    public static boolean f(DateTime date) {
        // Both sides use the date's zone, so a time just after midnight in that zone counts as
        // today there, whatever the device's zone is.
        return date.toLocalDate().equals(LocalDate.now(date.getZone()));
    }
}
