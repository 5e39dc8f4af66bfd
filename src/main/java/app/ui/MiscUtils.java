/*
 * Static helpers for range and progression arithmetic with Kotlin-style error messages, resource
 * closing, chart styling values, theme dimension lookup, and reading identity details from a
 * Firebase user. The Firebase helpers build on each other: getUserType relies on
 * getPrimaryProviderId, and several short-named methods are aliases of longer-named ones. The only
 * shared state is a lazily created period formatter cached in a public static field.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.activity.p_2;

import com.google.firebase.auth.UserInfo;
import app.channel.AccountType;
import app.extensions.FirebaseAuthKt;
import app.nav.listeners.SettingsDrawer;
import com.github.mikephil.charting.charts.Chart;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;
import org.joda.time.format.PeriodParser;
import org.joda.time.format.PeriodPrinter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.LongProgression;
import kotlin.text.StringsKt;

import java.io.Closeable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.regex.Pattern;

import kotlin.random.Random;
import ui.drawer.DrawerConfig;

public class MiscUtils {
    /**
     * Null until the first getIsoPeriodFormatter call stores the ISO standard formatter, which
     * later calls return. Assigning this field elsewhere changes what that method returns.
     */
    public static PeriodFormatter formatterProvider;

    public static final void checkStep(boolean isPositive, Number number) {
        Intrinsics.checkNotNullParameter(number, "step");
        if (!isPositive) {
            // The message embeds the rejected value, for example "Step must be positive, was: 0."
            throw new IllegalArgumentException("Step must be positive, was: " + number + '.');
        }
    }

    public static final float coerceInFloat(float value, float min, float max) {
        // An inverted range throws before value is examined. A NaN value fails both comparisons
        // and is returned unchanged.
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        } else if (value < min) {
            return min;
        } else {
            if (value > max) {
                return max;
            }
            return value;
        }
    }

    public static final long coerceInLong(long value, long min, long max) {
        if (min > max) {
            // Same contract as coerceInFloat, for longs: with min 1 and max 5, 0 gives 1 and 9
            // gives 5.
            throw new IllegalArgumentException(new StringBuilder().append("Cannot coerce value to an empty range: maximum ").append(max)
                    .append(" is less than minimum ").append(min).append('.').toString());
        } else if (value < min) {
            return min;
        } else {
            if (value > max) {
                return max;
            }
            return value;
        }
    }

    public static final long coerceAtMost(long value, long max) {
        // Applies only an upper bound: coerceAtMost(9, 5) gives 5, and coerceAtMost(3, 5) gives 3.
        return value > max ? max : value;
    }

    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                // With no pending exception, any close failure propagates to the caller.
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable suppressed) {
                    cause.addSuppressed(suppressed);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the throwable unchanged, checked exceptions such as IOException included,
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    public static final IntProgression downTo(int from, int to) {
        // Counts down by one, inclusive: downTo(3, 1) yields 3, 2, 1. A from value below to gives
        // an empty progression.
        return new IntProgression(from, to, -1);
    }

    public static final int getChartPrimaryColor(Chart<?> chart) {
        // These four colour getters read their values through p_2; only the accent getter
        // null-checks the chart first.
        return p_2.m(chart);
    }

    public static final int getChartSecondaryColor(Chart<?> chart) {
        return p_2.l(chart);
    }

    public static final int getChartTertiaryColor(Chart<?> chart) {
        return p_2.k(chart);
    }

    public static final int getChartAccentColor(Chart<?> chart) {
        Intrinsics.checkNotNullParameter(chart, "<this>");
        return p_2.r(chart);
    }

    public static final float getChartDefaultLabelSize(Chart<?> chart) {
        Intrinsics.checkNotNullParameter(chart, "<this>");
        // A fixed size that does not depend on the chart; getChartOffsetLeft also returns 12.
        return 12.0f;
    }

    public static final float getChartOffsetLeft(Chart<?> chart) {
        Intrinsics.checkNotNullParameter(chart, "<this>");
        return 12.0f;
    }

    public static final String getPrimaryProviderId(FirebaseUser firebaseUser) {
        Iterable providers = firebaseUser.getProviderData();
        Intrinsics.checkNotNullExpressionValue(providers, "this.providerData");
        Iterator it = providers.iterator();
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            // Returns the id of the first provider entry that isn't "firebase", so entries
            // [firebase, password] give "password". With no entries, or only "firebase" ones,
            // "firebase" is returned.
            if (!Intrinsics.areEqual(((UserInfo) found).getProviderId(), "firebase")) {
                break;
            }
        }
        UserInfo providerInfo = (UserInfo) found;
        String str = null;
        if (providerInfo != null) {
            str = providerInfo.getProviderId();
        }
        if (str != null) {
            return str;
        }
        return "firebase";
    }

    public static final AccountType getUserType(FirebaseUser firebaseUser) {
        boolean isGuest;
        AccountType accountType;
        // A user with no provider besides "firebase" is treated as anonymous even when isAnonymous
        // is false.
        if (firebaseUser.isAnonymous() || Intrinsics.areEqual(getPrimaryProviderId(firebaseUser), "firebase")) {
            return AccountType.Anonymous;
        }
        String uid = firebaseUser.getUid();
        Intrinsics.checkNotNullExpressionValue(uid, "uid");
        // toLowerCase without an argument uses the default locale.
        String lowerUid = uid.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerUid, "this as java.lang.String).toLowerCase()");
        // A guest is a password account whose email is the lower-cased uid followed by the fixed
        // guest domain. Every other non-anonymous user is an ordinary Account.
        if (Intrinsics.areEqual(lowerUid + "@guest.com", firebaseUser.getEmail()) && Intrinsics.areEqual(getPrimaryProviderId(firebaseUser), "password")) {
            isGuest = true;
        } else {
            isGuest = false;
        }
        if (isGuest) {
            accountType = AccountType.Guest;
        } else {
            accountType = AccountType.Account;
        }
        return accountType;
    }

    public static final String getUserDisplayName(FirebaseUser firebaseUser) {
        String displayName = firebaseUser.getDisplayName();
        if (displayName == null) {
            return null;
        }
        String separator;
        // find with only the end anchor checks whether the name, with pipes removed, ends in a
        // letter, digit, underscore, hyphen or whitespace. If it does, each pipe becomes a space;
        // otherwise pipes are dropped.
        if (Pattern.compile("[a-zA-Z_0-9\\s\\-]+$").matcher(StringsKt.replace(displayName, "|", "", false)).find()) {
            separator = " ";
        } else {
            separator = "";
        }
        // For example, "Ann|Lee" becomes "Ann Lee". The result is trimmed, so leading or trailing
        // pipes leave no outer spaces.
        return StringsKt.trim(StringsKt.replace(displayName, "|", separator, false)).toString();
    }

    public static final String getUserEmail(FirebaseUser firebaseUser) {
        String email = firebaseUser.getEmail();
        if (email != null) {
            // A blank or missing top-level email falls through to the provider entries.
            if (StringsKt.isBlank(email) ^ true) {
                return email;
            }
        }
        Iterable providers = firebaseUser.getProviderData();
        Intrinsics.checkNotNullExpressionValue(providers, "this.providerData");
        Iterator it = providers.iterator();
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            String providerEmail = ((UserInfo) found).getEmail();
            // The first provider with a non-blank email supplies the result; if there is none,
            // null is returned.
            if (providerEmail != null && (StringsKt.isBlank(providerEmail) ^ true)) {
                break;
            }
        }
        UserInfo providerInfo = (UserInfo) found;
        if (providerInfo != null) {
            return providerInfo.getEmail();
        }
        return null;
    }

    public static final int randomIntInRange(IntRange intRange, Random random) {
        try {
            return kotlin.random.RandomKt.nextInt(random, intRange);
        } catch (IllegalArgumentException e) {
            // An empty range makes Kotlin's nextInt throw IllegalArgumentException, which is
            // re-raised as NoSuchElementException with the same message.
            throw new NoSuchElementException(e.getMessage());
        }
    }

    public static final Task<AuthResult> fetchProvidersTask(FirebaseUser firebaseUser, FirebaseAuth firebaseAuth) {
        // Passing null selects the default FirebaseAuth instance.
        if (firebaseAuth == null) {
            FirebaseAuth instance2 = FirebaseAuth.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance2, "getInstance()");
            firebaseAuth = instance2;
        }
        String uid = firebaseUser.getUid();
        Intrinsics.checkNotNullExpressionValue(uid, "uid");
        // The user's uid is handed to signInWithAnonymousToken, and its task is returned
        // unchanged.
        return FirebaseAuthKt.signInWithAnonymousToken(firebaseAuth, uid);
    }

    public static PeriodFormatter getIsoPeriodFormatter() {
        if (formatterProvider == null) {
            // ISO 8601 form PnYnMnWnDTnHnMnS; the time fields print only after a "T".
            formatterProvider = org.joda.time.format.ISOPeriodFormat.standard();
        }
        return formatterProvider;
    }

    public static final IntProgression step(IntProgression progression, int step) {
        // A zero or negative step throws IllegalArgumentException before anything is built.
        checkStep(step > 0, step);
        int first = progression.getFirst();
        int last = progression.getLast();
        // The new step keeps the original direction. 10 downTo 1 with step 3 becomes step -3,
        // giving 10, 7, 4, 1, while 1..10 with step 4 gives 1, 5, 9.
        int newStep = progression.getStep() <= 0 ? -step : step;
        return new IntProgression(first, last, newStep);
    }

    public static final LongProgression step(LongProgression progression, long step) {
        checkStep(step > 0L, step);
        long first = progression.getFirst();
        long last = progression.getLast();
        // Same direction rule as the int overload, applied to longs.
        long newStep = progression.getStep() <= 0L ? -step : step;
        return new LongProgression(first, last, newStep);
    }

    public static final int getThemeDimensionPixelSize(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        // Returns -1 when the theme doesn't define the attribute. The value has to be read before
        // recycle, since the array can't be used afterwards.
        int dimensionPixelSize = array.getDimensionPixelSize(array.getIndex(0), -1);
        array.recycle();
        return dimensionPixelSize;
    }

    public static final IntRange until(int from, int to) {
        // When to is Integer.MIN_VALUE, to - 1 would wrap around to Integer.MAX_VALUE, so that
        // case returns the empty range directly. Otherwise until(0, 5) gives 0..4.
        if (to <= Integer.MIN_VALUE) {
            IntRange.Companion companion = IntRange.Companion;
            return companion.getEMPTY();
        }
        return new IntRange(from, to - 1);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the compiler accepts throwing any Throwable here, and the
        // declared return value is never produced.
        throw (T) thrown;
    }

    public static final AccountType getAccountType(FirebaseUser firebaseUser) {
        // Alias of getUserType with the same three-way result.
        return getUserType(firebaseUser);
    }

    public static final String getEmail(FirebaseUser firebaseUser) {
        return getUserEmail(firebaseUser);
    }

    public static final String getProviderId(FirebaseUser firebaseUser) {
        return getPrimaryProviderId(firebaseUser);
    }

    public static final IntRange rangeUntil(int from, int to) {
        return until(from, to);
    }

    public static final IntProgression withStep(IntProgression progression, int step) {
        return step(progression, step);
    }

    public static final int styledDimensionPixelSize(Context context, int attr) {
        return getThemeDimensionPixelSize(context, attr);
    }

    public static final int color(Context context, int colorRes) {
        // Delegates to ColorResolver.getColor with the same context and resource id.
        return ColorResolver.getColor(context, colorRes);
    }

    public static final float getChartDefaultTextSize(Chart<?> chart) {
        return getChartDefaultLabelSize(chart);
    }

    /** Puts the config's sticky footer view at the bottom of the drawer. */
    public static final void addStickyFooter(SettingsDrawer drawer, DrawerConfig config) {
        drawer.setStickyFooterView(config.stickyFooter);
    }
}
