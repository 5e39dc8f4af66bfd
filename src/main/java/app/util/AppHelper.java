/*
 * Static helpers used across the app: ConstraintLayout sizing, error reporting through a log and a
 * toast, running a coroutine block in the caller's frame, an iterative jsoup node walk, colour
 * alpha packing, small array lookups, and reading a string resource by name from a chosen package.
 * The methods share no state. runUndispatched relies on the private sneakyThrow to rethrow a
 * failure's cause without declaring it.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import h8.ResourcePackageName;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.TypeIntrinsics;

import org.jsoup.nodes.Node;

import kotlinx.coroutines.JobSupportKt;

import kotlinx.coroutines.internal.ScopeCoroutine;

public class AppHelper {

    /**
     * A size of -1 becomes 0, which ConstraintLayout treats as match-constraint. The view is then
     * pinned to the parent (id 0) on both ends of that axis, so it fills the parent. Any other
     * size, such as 120 or -2, passes through unchanged with no constraints added.
     */
    public static final ConstraintLayout.LayoutParams createConstraintLayoutParams(ConstraintLayout receiver, int width, int height) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "$this$createConstraintLayoutParams");
        boolean widthMatch = width == -1;
        boolean heightMatch = height == -1;
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(widthMatch ? 0 : width, heightMatch ? 0 : height);
        if (widthMatch) {
            layoutParams.startToStart = 0;
            layoutParams.endToEnd = 0;
        }
        if (heightMatch) {
            layoutParams.topToTop = 0;
            layoutParams.bottomToBottom = 0;
        }
        return layoutParams;
    }

    /**
     * The throwable is passed to Logger2.error before any null check, so this happens even when context
     * is null and no toast is shown.
     */
    public static final void showErrorToast(Throwable throwable, Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "<this>");
        logging.Logger2.error(throwable);
        if (context != null) {
            // The throwable's localized message is passed as the only format argument of the
            // default error string.
            String errorMsg = context.getString(com.briberix.www.parentingdiary.R.string.error_msg_default_format,
                    throwable.getLocalizedMessage());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorMsg, "context.getString(R.stri\u2026format, localizedMessage)");
            Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    // Default-argument variant: the context is never used, so no toast is shown.
    public static void showErrorToastDefault(Throwable throwable, Context context, int mask) {
        showErrorToast(throwable, null);
    }

    /**
     * When the block suspends, its result is returned directly. Otherwise the result goes to
     * makeCompletingOnce: COMPLETING_WAITING_CHILDREN means keep waiting, a CompletedExceptionally state rethrows its cause, and anything else
     * is unwrapped and returned.
     */
    public static final <T, R> Object runUndispatched(ScopeCoroutine<? super T> receiver, R value,
            Function2<? super R, ? super kotlin.coroutines.Continuation<? super T>, ? extends Object> block) {
        Object result;
        try {
            // The arity check runs before the block is invoked. Any exception from the block,
            // including one from that check, is caught and stored as a completed-exceptionally
            // result instead of propagating.
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
            result = block.invoke(value, receiver);
        } catch (Throwable e) {
            result = new kotlinx.coroutines.CompletedExceptionally(e, false);
        }
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result != suspended) {
            Object state = receiver.makeCompletingOnce$kotlinx_coroutines_core(result);
            if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) return suspended;
            if (state instanceof kotlinx.coroutines.CompletedExceptionally) {
                throw sneakyThrow(((kotlinx.coroutines.CompletedExceptionally) state).cause);
            }
            result = JobSupportKt.unboxState(state);
            suspended = result;
        }
        return suspended;
    }

    /**
     * Depth-first walk with no recursion: head enters a node, tail leaves it; the climb stops at depth
     * 0, so siblings of the starting node are never visited.
     */
    public static void traverseNodes(org.jsoup.select.NodeVisitor nodeVisitor, Node node) {
        // For a root with two childless children A and B, the calls run: head(root,0), head(A,1),
        // tail(A,1), head(B,1), tail(B,1), tail(root,0). A root with no children gets head and
        // then tail at depth 0.
        Node root = node;
        Node currentNode = node;
        int depth = 0;

        while (currentNode != null) {
            nodeVisitor.head(currentNode, depth);
            if (currentNode.childNodeSize() > 0) {
                currentNode = currentNode.childNode(0);
                ++depth;
                continue;
            }
            // Each level left here gets its tail call before the walk moves to the parent, so
            // tails come out innermost first.
            while (currentNode.nextSibling() == null && depth > 0) {
                nodeVisitor.tail(currentNode, depth);
                currentNode = currentNode.parentNode();
                --depth;
            }
            nodeVisitor.tail(currentNode, depth);
            // This check is what stops the walk from moving on to the start node's next sibling.
            if (currentNode == root) {
                break;
            }
            currentNode = currentNode.nextSibling();
        }
    }

    /**
     * Replaces the top byte of an ARGB colour with the given value in 0..255 and keeps the RGB
     * bits. For example, colour 0xFF112233 with 128 gives 0x80112233. Values outside 0..255 throw.
     */
    public static final int withAlpha(int color, int alphaPercent) {
        if (alphaPercent < 0 || alphaPercent > 255) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return (color & 0x00ffffff) | (alphaPercent << 24);
    }

    // Returns the value in 1..6 whose zero-based position equals index, or 1 if none does.
    public static int valueForIndex(int index) {
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 6; i++) {
            int value = values[i];
            int position = value - 1;
            if (value == 0) {
                throw null;
            }
            // For example, index 3 matches value 4. A negative index, or one above 5, falls
            // through to the default.
            if (position == index) {
                return value;
            }
        }
        return 1;
    }

    public static String findMatchingValue(String key, String[] keys, String[] values) {
        // Only the first min(keys, values) pairs are searched, and the first equal key wins, so
        // later duplicates are ignored. A null key matches a null entry. Example: key "b" with
        // keys [a, b, b] and values [1, 2] returns 2.
        int min = Math.min(keys.length, values.length);
        for (int i = 0; i < min; i++) {
            String candidate = keys[i];
            if (key == null && candidate == null || key != null && key.equals(candidate)) {
                return values[i];
            }
        }
        return null;
    }

    /**
     * An empty override falls back to ResourcePackageName.get(context); if the resource id is missing or cannot be
     * read, null is returned.
     */
    public static String getGoogleAppId(Context context, String ignored, String packageNameOverride) {
        int identifier;
        // A null context fails here with this message, before any resource is touched.
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        boolean packageNameEmpty = TextUtils.isEmpty(packageNameOverride);
        String packageName = packageNameOverride;
        if (packageNameEmpty) {
            packageName = ResourcePackageName.get(context);
        }
        String appId = null;
        // getIdentifier returns 0 when no string named google_app_id exists in that package, which
        // leaves appId null.
        if ((identifier = resources.getIdentifier("google_app_id", "string", packageName)) != 0) {
            try {
                appId = resources.getString(identifier);
            } catch (Resources.NotFoundException unused) {
                return null;
            }
        }
        return appId;
    }

    public static final <A, B> kotlin.Pair<A, B> pairOf(A first, B second) {
        return new kotlin.Pair<>(first, second);
    }

    /**
     * Throws an IllegalArgumentException with no message when the condition is false.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        } else {
            return;
        }
    }

    /**
     * The cast to a type variable is erased, so any Throwable, checked or not, leaves without
     * being declared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...); no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
