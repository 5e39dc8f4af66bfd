package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.activity.t_2;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import common.Preconditions;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.resources.MaterialAttributes;
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup;

import com.google.android.gms.internal.firebase_auth_api.zzady;
import com.google.android.gms.internal.firebase_auth_api.zzaet;
import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class MediaUtilsKt {
    /** Per-thread scratch array of the XYZ colour conversion. */
    private static final ThreadLocal<double[]> XYZ_SCRATCH = new ThreadLocal<>();
    // Converts the color to XYZ and treats it as light when its luminance (Y) exceeds 50.
    public static boolean isColorLight(int color) {
        boolean isLight;
        // Fully transparent black short-circuits to dark; any other color with alpha 0 still goes
        // through the full luminance test.
        if (color == 0) {
            return false;
        }
        // The scratch array is reused per thread to avoid allocating on every call; it is created
        // lazily the first time each thread runs this.
        ThreadLocal<double[]> threadLocal = XYZ_SCRATCH;
        double[] xyz = threadLocal.get();
        if (xyz == null) {
            xyz = new double[3];
            threadLocal.set(xyz);
        }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        if (xyz.length == 3) {
            // Each channel uses the sRGB transfer curve: values below 0.04045 are linear over
            // 12.92, and the rest use the 2.4 power curve. For example, 128/255 becomes about
            // 0.216.
            double redRatio = ((double) red) / 255.0d;
            double redLinear = redRatio < 0.04045d ? redRatio / 12.92d : Math.pow((redRatio + 0.055d) / 1.055d, 2.4d);
            double greenRatio = ((double) green) / 255.0d;
            double greenLinear = greenRatio < 0.04045d ? greenRatio / 12.92d : Math.pow((greenRatio + 0.055d) / 1.055d, 2.4d);
            double blueRatio = ((double) blue) / 255.0d;
            double blueLinear = blueRatio < 0.04045d ? blueRatio / 12.92d : Math.pow((blueRatio + 0.055d) / 1.055d, 2.4d);
            xyz[0] = ((0.4124d * redLinear) + (0.3576d * greenLinear) + (0.1805d * blueLinear)) * 100.0d;
            xyz[1] = ((0.2126d * redLinear) + (0.7152d * greenLinear) + (0.0722d * blueLinear)) * 100.0d;
            xyz[2] = ((redLinear * 0.0193d) + (greenLinear * 0.1192d) + (blueLinear * 0.9505d)) * 100.0d;
        } else {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        // For mid gray 0x808080, Y is about 21.6, so it counts as dark; the threshold sits at 50
        // on the 0 to 100 scale.
        double luminance = xyz[1];
        if (luminance / 100.0d > 0.5d) {
            isLight = true;
        } else {
            isLight = false;
        }
        return isLight;
    }

    public static final <T> ArrayList<T> newArrayListOf(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        if (elements.length == 0) {
            return new ArrayList<>();
        }
        // The array-backed view lets ArrayList copy every element at once instead of adding them
        // one by one.
        ArrayList arrayList = new ArrayList((Collection<? extends T>) ArraysKt.asList(elements));
        return arrayList;
    }

    public static final Delay getDelay(CoroutineContext coroutineContext) {
        // The interceptor doubles as a Delay only when the dispatcher supports it; otherwise
        // timing falls back to the default delay.
        CoroutineContext.Element element = coroutineContext.get(ContinuationInterceptor.Key);
        Object obj = null;
        if (element instanceof Delay) {
            obj = element;
        }
        Delay delay = (Delay) obj;
        if (delay == null) {
            return DefaultExecutorKt.getDefaultDelay();
        }
        return delay;
    }

    public static int getAudioStreamType(String mimeType) {
        Objects.requireNonNull(mimeType);
        // Unlisted audio types map to 0, and a null mime type throws before the switch runs.
        switch (mimeType) {
            case "audio/eac3-joc":
            case "audio/eac3":
                return 6;
            case "audio/vnd.dts":
                return 7;
            case "audio/ac3":
                return 5;
            case "audio/vnd.dts.hd":
                return 8;
            case "audio/true-hd":
                return 14;
            default:
                return 0;
        }
    }

    public static final IntRange getIndices(Collection<?> collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        // An empty collection gives the range 0..-1, which contains nothing.
        return new IntRange(0, collection.size() - 1);
    }

    public static final <T> int lastIndex(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // Returns -1 for an empty list.
        return list.size() - 1;
    }

    public static String buildPerformanceConsoleUrl(String projectId, String packageName) {
        return String.format("%s/project/%s/performance/app/android:%s", new Object[]{"https://console.firebase.google.com", projectId, packageName});
    }

    public static String getMediaType(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        // 47 is the character '/'; the part before it is the top-level type, so "video/avc" gives
        // "video".
        int indexOf = mimeType.indexOf(47);
        if (indexOf != -1) {
            return mimeType.substring(0, indexOf);
        }
        // A non-null string with no slash is rejected rather than treated as a media type.
        throw new IllegalArgumentException("Invalid mime type: " + mimeType);
    }

    public static final FirebaseApp newTrace(SegmentedButtonGroup segmentedButtonGroup, Context context, FirebaseOptions parseOptions, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return FirebaseApp.initializeApp(context, parseOptions, name);
    }

    public static final Object delay(long timeMillis, Continuation<? super Unit> continuation) {
        // Zero or negative delays return at once without suspending.
        if (timeMillis <= 0) {
            return Unit.INSTANCE;
        }
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        // Long.MAX_VALUE means wait forever, so no timer is scheduled and only cancellation
        // resumes the continuation.
        if (timeMillis < Long.MAX_VALUE) {
            getDelay(cancellable.getContext()).scheduleResumeAfterDelay(timeMillis, cancellable);
        }
        Object result = cancellable.getResult();
        // When the continuation has already resumed, the suspend marker is not returned and the
        // caller continues synchronously.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static boolean isAudioMimeType(String mimeType) {
        // A null mime type yields null here, so the check is false rather than throwing.
        return "audio".equals(getMediaType(mimeType));
    }

    public static int blendColorWithAlpha(int background, int foreground, float alphaFactor) {
        // The foreground alpha is scaled by alphaFactor and rounded, then composited over the
        // background. Alpha 200 at factor 0.5 becomes 100.
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(foreground, Math.round(((float) Color.alpha(foreground)) * alphaFactor)), background);
    }

    public static int resolveThemeInt(Context context, int attr, int defaultValue) {
        TypedValue value = MaterialAttributes.resolve(context, attr);
        if (value != null) {
            return value.data;
        }
        return defaultValue;
    }

    public static int resolveViewAttr(View view, int attr) {
        return MaterialAttributes.resolveOrThrow(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    /**
     * Object type codes not listed here return null so the caller can treat the codec as unknown.
     */
    public static String getMimeTypeForCodec(int objectType) {
        if (objectType == 32) {
            return "video/mp4v-es";
        }
        if (objectType == 33) {
            return "video/avc";
        }
        if (objectType == 35) {
            return "video/hevc";
        }
        if (objectType == 64) {
            return "audio/mp4a-latm";
        }
        if (objectType == 107) {
            return "audio/mpeg";
        }
        if (objectType == 96 || objectType == 97) {
            return "video/mpeg2";
        }
        if (objectType == 165) {
            return "audio/ac3";
        }
        if (objectType == 166) {
            return "audio/eac3";
        }
        switch (objectType) {
            case 102:
            case 103:
            case 104:
                return "audio/mp4a-latm";
            case 105:
                return "audio/mpeg";
            case 169:
            case 172:
                return "audio/vnd.dts";
            case 170:
            case 171:
                return "audio/vnd.dts.hd";
            case 173:
                return "audio/opus";
            default:
                return null;
        }
    }

    public static boolean isRequestWithBody(String method) {
        boolean hasBody;
        // Only GET and HEAD are treated as bodiless; every other method, including unknown ones,
        // counts as carrying a body.
        if (method.equals("GET") || method.equals("HEAD")) {
            hasBody = false;
        } else {
            hasBody = true;
        }
        return hasBody;
    }

    public static final Date normalizeDate(Date date) {
        return t_2.h(DateConverter.toDateTime(date)).toDate();
    }

    /**
     * Size 0 and size 1 are swapped for shared immutable lists; longer lists are returned as the
     * same instance.
     */
    public static final <T> List<T> normalizeList(List<? extends T> list) {
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                return (List<T>) list;
            }
            return singletonListOf(list.get(0));
        }
        return EmptyList.INSTANCE;
    }

    public static boolean isVideoMimeType(String mimeType) {
        return "video".equals(getMediaType(mimeType));
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static final <T> List<T> toMutableArrayList(T... elements) {
        if (elements.length == 0) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList((Collection<? extends T>) ArraysKt.asList(elements));
        return arrayList;
    }

    public static List toMultiFactorInfos(List list) {
        // Entries that convert to null are skipped, so the result may be shorter than the input;
        // null or empty input gives a new empty list.
        if (list != null && !list.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                MultiFactorInfo multiFactorInfo = toMultiFactorInfo((zzady) it.next());
                if (multiFactorInfo != null) {
                    arrayList.add(multiFactorInfo);
                }
            }
            return arrayList;
        }
        return new ArrayList();
    }

    public static String getSplitConfigName(File file) {
        if (file.getName().endsWith(".apk")) {
            // A trailing "_digits" before ".apk" is dropped. For example, "base-hi_2.apk" becomes
            // "config.hi", and "feature-master.apk" becomes "feature".
            String replaceFirst = file.getName().replaceFirst("(_\\d+)?\\.apk", "");
            // The base master split has no config name and maps to the empty string.
            if (replaceFirst.equals("base-master") || replaceFirst.equals("base-main")) {
                return "";
            }
            if (replaceFirst.startsWith("base-")) {
                return replaceFirst.replace("base-", "config.");
            }
            return replaceFirst.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "");
        }
        // Any file without the .apk suffix aborts the whole scan.
        throw new IllegalArgumentException("Non-apk found in splits directory.");
    }

    public static final <T> List<T> singletonListOf(T element) {
        List<T> singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    public static final <T> List<T> listOfElements(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        if (elements.length > 0) {
            return ArraysKt.asList(elements);
        }
        return EmptyList.INSTANCE;
    }

    public static final <T> List<T> asFixedList(T... elements) {
        return ArraysKt.asList(elements);
    }

    public static MultiFactorInfo toMultiFactorInfo(zzady entry) {
        if (entry == null) {
            return null;
        }
        // A non-empty phone number takes priority; a TOTP factor is used only when there is no
        // phone number, and an entry with neither yields null.
        if (!TextUtils.isEmpty(entry.zzf())) {
            String uid = entry.zze();
            String displayName = entry.zzd();
            long enrollmentTimestamp = entry.zza();
            String phoneNumber = entry.zzf();
            Preconditions.e(phoneNumber);
            return new PhoneMultiFactorInfo(uid, displayName, enrollmentTimestamp, phoneNumber);
        } else if (entry.zzc() == null) {
            return null;
        } else {
            String uid = entry.zze();
            String displayName = entry.zzd();
            long enrollmentTimestamp = entry.zza();
            zzaet totpInfo = entry.zzc();
            Preconditions.i(totpInfo, "totpInfo cannot be null.");
            return new TotpMultiFactorInfo(uid, displayName, enrollmentTimestamp, totpInfo);
        }
    }
}
