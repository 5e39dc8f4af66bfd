/*
 * Stateless static helpers in several groups: window and unit conversions for Android views,
 * Kotlin-style set builders and Result helpers, coroutine start routines that report a startup
 * failure to the completion before rethrowing, character tests, a look-ahead that picks one of six
 * encoding modes, and ASM bytecode emission for boxing. findBreakIndex drives the character tests
 * and findMinCost, calling them for each character and again at the end of input. The Result
 * helpers pair up: failure wraps an exception, and throwOnFailure rethrows it through the private
 * sneakyThrow.
 */
package app.util;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptySet;

import com.bumptech.glide.R;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Type;

public class AppUtils {

    /**
     * Only a colour of Integer.MAX_VALUE is skipped. Any other value, including 0 for a fully
     * transparent bar, is applied.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (color != Integer.MAX_VALUE) { // this means don't change statusbar
            // The flag changes come before the colour because the window only paints its own
            // status bar colour when it draws the system bar background itself and is not
            // translucent.
            Window window = activity.getWindow();
            //clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //finally change the color:
            window.setStatusBarColor(color);
        }
    }

    public static int dpToPx(Context receiver, int dp) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        // The product is truncated toward zero, so 10 dp at density 2.625 gives 26 px, not 27.
        return (int) (dp * DisplayMetricsUtils.getDisplayMetrics(receiver, "resources").density);
    }

    public static int spToPx(Context receiver, int sp) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        // Uses scaledDensity, which also follows the user's font size setting, so the same number
        // can give more pixels here than in dpToPx.
        return (int) (sp * DisplayMetricsUtils.getDisplayMetrics(receiver, "resources").scaledDensity);
    }

    public static void startSafely(Function2 block, Object receiver, kotlin.coroutines.Continuation completion, kotlin.jvm.functions.Function1 unused, int flags) {
        try {
            // Builds the coroutine from block, receiver and completion, wraps it with its
            // dispatcher, and resumes it with Unit to start it running.
            kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion)), Unit.INSTANCE, null);
        } catch (Throwable e) {
            // The completion learns of the failure first, so whatever waits on it finishes. The
            // same exception still reaches the caller.
            completion.resumeWith(failure(e));
            throw e;
        }
    }

    /**
     * On failure the caller is resumed with the wrapped exception before it is rethrown; caller
     * must be an AbstractCoroutine or the cast throws instead.
     */
    public static void resumeSafely(kotlin.coroutines.Continuation<? super Unit> continuation, kotlin.coroutines.Continuation<?> caller) {
        try {
            kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), Unit.INSTANCE, null);
        } catch (Throwable retVal) {
            Object value = failure(retVal);
            ((kotlinx.coroutines.AbstractCoroutine) caller).resumeWith(value);
            throw retVal;
        }
    }

    public static final <T> Set<T> setOf(T... elements) {
        Set set;
        // The result type depends on the count. None gives the shared empty set, and one gives an
        // immutable singleton. More gives a new LinkedHashSet that keeps first-seen order and
        // drops duplicates, so setOf(a, b, a) holds a then b. Callers cannot rely on the result
        // being mutable.
        if (elements.length == 0) {
            set = EmptySet.INSTANCE;
        } else if (elements.length == 1) {
            set = singletonSet(elements[0]);
        } else {
            // mapCapacity sizes the table for all elements up front, so adding them causes no
            // rehash.
            set = new LinkedHashSet<>(kotlin.collections.MapsKt.mapCapacity(elements.length));
            ArraysKt.toCollection(elements, set);
        }
        return set;
    }

    public static final <T> HashSet<T> hashSetOf(T... elements) {
        // Always returns a fresh mutable HashSet, even for zero elements, with no ordering
        // guarantee.
        HashSet result = new HashSet(kotlin.collections.MapsKt.mapCapacity(elements.length));
        ArraysKt.toCollection(elements, result);
        return result;
    }

    // Maps a primitive class to its boxed counterpart.
    public static final <T> Class<T> getJavaObjectType(kotlin.reflect.KClass<T> type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "<this>");
        // Assumes the KClass is backed by ClassBasedDeclarationContainer; any other implementation
        // makes this cast throw ClassCastException. Non-primitive classes, such as String, come
        // back unchanged.
        Class javaClass = ((kotlin.jvm.internal.ClassBasedDeclarationContainer) type).getJClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        switch (javaClass.getName()) {
            case "double":
                javaClass = Double.class;
                break;
            case "int":
                javaClass = Integer.class;
                break;
            case "byte":
                javaClass = Byte.class;
                break;
            case "char":
                javaClass = Character.class;
                break;
            case "long":
                javaClass = Long.class;
                break;
            case "void":
                javaClass = Void.class;
                break;
            case "boolean":
                javaClass = Boolean.class;
                break;
            case "float":
                javaClass = Float.class;
                break;
            case "short":
                javaClass = Short.class;
                break;
            default:
                break;
        }
        return javaClass;
    }

    public static final void throwOnFailure(Object result) {
        // Any value that is not a Failure, including null, counts as success and is ignored. A
        // Failure's exception is rethrown as is, checked or not.
        if (result instanceof kotlin.Result.Failure) {
            throw sneakyThrow(((kotlin.Result.Failure) result).exception);
        }
    }

    public static final Object failure(Throwable retVal) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retVal, "exception");
        // The returned Failure is the boxed form that Continuation.resumeWith and throwOnFailure
        // both take.
        return new kotlin.Result.Failure(retVal);
    }

    public static final boolean equalsChar(char $this$equals, char other, boolean ignoreCase) {
        // Comparing both the upper-case and the lower-case forms covers letters whose case mapping
        // is not one-to-one. With ignoreCase, 'a' and 'A' already match on the upper-case step.
        if ($this$equals == other)
            return true;
        if (!ignoreCase)
            return false;
        char c1 = Character.toUpperCase($this$equals);
        char c2 = Character.toUpperCase(other);
        return c1 == c2 || Character.toLowerCase(c1) == Character.toLowerCase(c2);
    }

    public static final <T> Set<T> optimizeSet(Set<? extends T> $this$optimizeSet) {
        switch ($this$optimizeSet.size()) {
            case 0:
                // Sizes 0 and 1 are replaced by compact immutable sets. Larger sets are returned
                // as the same instance, not copied.
                return (Set) EmptySet.INSTANCE;
            case 1:
                return singletonSet($this$optimizeSet.iterator().next());
            default:
                return (Set<T>) $this$optimizeSet;
        }
    }

    public static final <T> Set<T> singletonSet(T element) {
        // Collections.singleton gives an immutable set that also accepts a null element.
        Set<T> set = Collections.singleton(element);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(set, "singleton(element)");
        return set;
    }

    public static void checkNotNullEntry(Object key, Object value) {
        // The key is checked first, so when both are null the message reports the key.
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static final boolean isBlankChar(char c) {
        // isSpaceChar adds Unicode space separators, such as the no-break space, that isWhitespace
        // leaves out.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static int checkNonNegative(int size, String message) {
        if (size < 0) {
            // Zero passes. With message "size", a value of -1 gives "size cannot be negative but
            // was: -1".
            throw new IllegalArgumentException(message + " cannot be negative but was: " + size);
        }
        return size;
    }

    public static String toGetterName(String name) {
        StringBuilder sb = new StringBuilder(name.length() + 3);
        sb.append("get");
        // Only an ASCII a..z first letter is upper-cased, so "name" gives "getName" while "URL"
        // gives "getURL". An empty name throws from charAt(0).
        char ch = name.charAt(0);
        if ('a' <= ch && ch <= 'z') ch = (char) (ch + 'A' - 'a');
        sb.append(ch);
        for (int i = 1; i < name.length(); i++) {
            sb.append(name.charAt(i));
        }
        return sb.toString();
    }

    public static void throwIllegalChar(char ch) {
        String chinStr = Integer.toHexString(ch);
        // Left-pads the hex code to four digits, so 'A' is reported as 0x0041. A char never needs
        // more than four hex digits, so the loop ends. The method always throws.
        while (chinStr.length() != 4) {
            chinStr = "0" + chinStr;
        }
        throw new IllegalArgumentException(
                "Illegal character: " + ch + " (0x" + chinStr + ")");
    }

    public static final int checkRadix(int $this$checkRadix) {
        // Accepts 2 through 36 inclusive; a new IntRange is built both for the check and for the
        // message.
        if (!(new kotlin.ranges.IntRange(2, 36).contains($this$checkRadix)))
            throw new IllegalArgumentException("radix " + $this$checkRadix + " was not in valid range " + new kotlin.ranges.IntRange(2, 36));
        return $this$checkRadix;
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isSpecialChar(char c) {
        return c == '>' || c == '*' || c == '\r';
    }

    public static boolean isPlainChar(char c) {
        // Accepts digits, A..Z, space and the three characters of isSpecialChar; lower-case
        // letters are not plain.
        return (c >= '0' && c <= '9')
                || (c >= 'A' && c <= 'Z')
                || isSpecialChar(c)
                || c == ' ';
    }

    public static boolean isLatin1Extended(char c) {
        // Covers 128..255, the upper half of Latin-1. The mode costs below charge these characters
        // more than others.
        return c >= 128 && c <= 255;
    }

    public static int findMinCost(float[] cost, int[] costInt, int min, byte[] minCount) {
        // Rounds each of the first six costs up into costInt and marks in minCount the positions
        // that hold the smallest rounded cost. The marks are cleared whenever a lower minimum
        // appears, so each mark is 0 or 1. For cost {0, 1, 1, 1, 1, 1.25}, costInt becomes {0, 1,
        // 1, 1, 1, 2}, the minimum is 0, and only minCount[0] is set. All three arrays need at
        // least six slots.
        Arrays.fill(minCount, (byte) 0);
        for (int i = 0; i < 6; i++) {
            costInt[i] = (int) Math.ceil(cost[i]);
            if (min > costInt[i]) {
                min = costInt[i];
                Arrays.fill(minCount, (byte) 0);
            }
            if (min == costInt[i]) minCount[i]++;
        }
        return min;
    }

    // Estimates from the characters ahead which of six encoding modes costs least.
    public static int findBreakIndex(CharSequence str, int index, int prevBreakIndex) {
        // With nothing left to read, the current mode prevBreakIndex is kept.
        if (index >= str.length()) return prevBreakIndex;
        float[] cost;
        // Staying in the current mode starts free, and switching to any other mode starts one unit
        // higher; mode 5 carries an extra quarter. prevBreakIndex must be in 0..5, or the indexing
        // throws.
        if (prevBreakIndex == 0) {
            cost = new float[]{0, 1, 1, 1, 1, 1.25f};
        } else {
            cost = new float[]{1, 2, 2, 2, 2, 2.25f};
            cost[prevBreakIndex] = 0;
        }
        int next = 0;
        while (true) {
            // At the end of input, mode 0 wins any tie for the cheapest rounded cost. Otherwise a
            // unique cheapest among 5, 4, 2 and 3 wins, checked in that order, and mode 1 is the
            // fallback. For "12" from mode 0, cost[0] is 0 + 0.5 + 0.5 = 1, while cost[1] is about
            // 1 + 2 × 0.667 ≈ 2.33, rounded to 3, so 0 is returned.
            if (index + next == str.length()) {
                int[] costInt = new int[6];
                byte[] minCount = new byte[6];
                int minCost = findMinCost(cost, costInt, Integer.MAX_VALUE, minCount);
                int minRuleCount = 0;
                for (int i = 0; i < 6; i++) {
                    minRuleCount += minCount[i];
                }

                if (costInt[0] == minCost) {
                    return 0;
                } else if (minRuleCount == 1 && minCount[5] > 0) {
                    return 5;
                } else if (minRuleCount == 1 && minCount[4] > 0) {
                    return 4;
                } else if (minRuleCount == 1 && minCount[2] > 0) {
                    return 2;
                } else if (minRuleCount == 1 && minCount[3] > 0) {
                    return 3;
                }

                return 1;
            }
            char curr = str.charAt(index + next);
            next++;
            // Digits cost half a unit in mode 0, so two digits share one unit. Any other character
            // first rounds the running cost up, so it never shares a unit with a pending digit.
            if (isDigit(curr)) {
                cost[0] += 0.5f;
            } else if (isLatin1Extended(curr)) {
                cost[0] = (float) Math.ceil(cost[0]);
                cost[0] += 2;
            } else {
                cost[0] = (float) Math.ceil(cost[0]);
                cost[0] += 1;
            }

            boolean isUpperAlnum = (curr == ' ') || ('0' <= curr && curr <= '9') || ('A' <= curr && curr <= 'Z');
            if (isUpperAlnum) {
                // Modes 1 to 3 each charge about two thirds per character from their own character
                // set and more for others, with 128..255 the costliest.
                cost[1] += 0.666666666666666666666666f;
            } else if (isLatin1Extended(curr)) {
                cost[1] += 2.666666666666666666666666f;
            } else {
                cost[1] += 1.333333333333333333333333f;
            }

            boolean isLowerAlnum = (curr == ' ') || ('0' <= curr && curr <= '9') || ('a' <= curr && curr <= 'z');
            if (isLowerAlnum) {
                cost[2] += 0.666666666666666666666666f;
            } else if (isLatin1Extended(curr)) {
                cost[2] += 2.666666666666666666666666f;
            } else {
                cost[2] += 1.333333333333333333333333f;
            }

            if (isPlainChar(curr)) {
                cost[3] += 0.666666666666666666666666f;
            } else if (isLatin1Extended(curr)) {
                cost[3] += 4.333333333333333333333333f;
            } else {
                cost[3] += 3.333333333333333333333333f;
            }

            // Mode 4 covers codes 32..94 at three quarters each. Mode 5 costs exactly one per
            // character, whatever the character.
            boolean inASCII = curr >= 32 && curr <= 94;
            if (inASCII) {
                cost[4] += 0.75f;
            } else if (isLatin1Extended(curr)) {
                cost[4] += 4.25f;
            } else {
                cost[4] += 3.25f;
            }
            cost[5] += 1;
            // From the fourth character read onward, a decision may be made early. If no rule
            // below returns, the loop reads another character.
            if (next >= 4) {
                int[] costInt = new int[6];
                byte[] minCount = new byte[6];
                findMinCost(cost, costInt, Integer.MAX_VALUE, minCount);
                int minRuleCount = 0;
                for (int i = 0; i < 6; i++) minRuleCount += minCount[i];
                // Mode 0 must be strictly cheaper than every other mode to win early.
                if (costInt[0] < costInt[5]
                        && costInt[0] < costInt[1]
                        && costInt[0] < costInt[2]
                        && costInt[0] < costInt[3]
                        && costInt[0] < costInt[4]) {
                    return 0;
                } else if (costInt[5] >= costInt[0]
                        && (minCount[1] + minCount[2] + minCount[3] + minCount[4]) != 0) {
                    if (minRuleCount == 1 && minCount[4] > 0) {
                        return 4;
                    } else if (minRuleCount == 1 && minCount[2] > 0) {
                        return 2;
                    } else if (minRuleCount == 1 && minCount[3] > 0) {
                        return 3;
                    } else if (costInt[1] + 1 < costInt[0]
                            && costInt[1] + 1 < costInt[5]
                            && costInt[1] + 1 < costInt[4]
                            && costInt[1] + 1 < costInt[2]) {
                        if (costInt[1] < costInt[3]) {
                            return 1;
                        } else if (costInt[1] == costInt[3]) {
                            for (int i = index + next + 1; i < str.length(); i++) {
                                char nextChar = str.charAt(i);
                                if (isSpecialChar(nextChar)) {
                                    return 3;
                                } else if (!isPlainChar(nextChar)) {
                                    break;
                                }
                            }
                            return 1;
                        }
                    }
                } else {
                    return 5;
                }
            }
        }
    }

    public static final boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * The context argument is not used; the connectivity service comes from app.util2.MiscUtilsKt.getCurrentApplication() instead.
     */
    public static final boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) app.util2.MiscUtilsKt.getCurrentApplication().getSystemService("connectivity"))
                .getActiveNetworkInfo();
        // Returns false both when there is no active network and when the active network is not
        // connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static final void setErrorFromResource(TextInputLayout $this$setErrorFromResource, int stringResId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$setErrorFromResource, "<this>");
        // Error display is enabled before the text is set. An unknown stringResId makes getString
        // throw Resources.NotFoundException.
        $this$setErrorFromResource.setErrorEnabled(true);
        Context context = $this$setErrorFromResource.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
        String error = context.getResources().getString(stringResId);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "resources.getString(stringResId)");
        $this$setErrorFromResource.setError(error);
    }

    public static final void setErrorText(TextInputLayout $this$setErrorText, CharSequence error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$setErrorText, "<this>");
        // A null error clears the text and then disables the error display, hiding its area.
        // Non-null text enables the display first.
        if (error != null) {
            $this$setErrorText.setErrorEnabled(true);
            $this$setErrorText.setError(error);
        } else {
            $this$setErrorText.setError(null);
            $this$setErrorText.setErrorEnabled(false);
        }
    }

    public static void emitBoxing(MethodVisitor methodVisitor, Type type) {
        String owner;
        String desc;
        // Each primitive sort emits a call to its wrapper class's valueOf with the matching
        // primitive descriptor, turning the primitive on the operand stack into its boxed object.
        // Object, array, method and void sorts emit nothing and leave the value as is.
        switch (type.getSort()) {
            case Type.BOOLEAN:
                owner = "java/lang/Boolean";
                desc = "(Z)Ljava/lang/Boolean;";
                methodVisitor.visitMethodInsn(184, owner, "valueOf", desc);
                return;
            case Type.CHAR:
                owner = "java/lang/Character";
                desc = "(C)Ljava/lang/Character;";
                methodVisitor.visitMethodInsn(184, owner, "valueOf", desc);
                return;
            case Type.BYTE:
                owner = "java/lang/Byte";
                desc = "(B)Ljava/lang/Byte;";
                methodVisitor.visitMethodInsn(184, owner, "valueOf", desc);
                return;
            case Type.SHORT:
                owner = "java/lang/Short";
                desc = "(S)Ljava/lang/Short;";
                methodVisitor.visitMethodInsn(184, owner, "valueOf", desc);
                return;
            case Type.INT:
                owner = "java/lang/Integer";
                desc = "(I)Ljava/lang/Integer;";
                methodVisitor.visitMethodInsn(184, owner, "valueOf", desc);
                return;
            case Type.FLOAT:
                owner = "java/lang/Float";
                desc = "(F)Ljava/lang/Float;";
                methodVisitor.visitMethodInsn(184, owner, "valueOf", desc);
                return;
            case Type.LONG:
                owner = "java/lang/Long";
                desc = "(J)Ljava/lang/Long;";
                methodVisitor.visitMethodInsn(184, owner, "valueOf", desc);
                return;
            case Type.DOUBLE:
                owner = "java/lang/Double";
                desc = "(D)Ljava/lang/Double;";
                methodVisitor.visitMethodInsn(184, owner, "valueOf", desc);
                return;
        }
    }

    public static Label[] newLabels(int count) {
        // Each slot gets its own new Label. A count of zero gives an empty array, and a negative
        // count throws NegativeArraySizeException.
        Label[] labels = new Label[count];
        for (int i = 0; i < count; i++) {
            labels[i] = new Label();
        }
        return labels;
    }

    public static final void setViewModelStoreOwner(View $this$viewModelStoreOwner, ViewModelStoreOwner viewModelStoreOwner) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$viewModelStoreOwner, "<this>");
        // Stores the owner as a view tag under the view-model-store-owner key, so it can be looked
        // up from the view; passing null clears it.
        $this$viewModelStoreOwner.setTag(R.id.view_tree_view_model_store_owner, viewModelStoreOwner);
    }

    /**
     * Erasure makes the cast unchecked, so the Throwable leaves without being declared. Callers
     * write throw sneakyThrow(...) even though it never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
