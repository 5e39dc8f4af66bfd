package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Editable;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;

import path.Segments;
import path.ViewCreator;

import com.bumptech.glide.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.VerifyException;

import app.glide.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import app.util3.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuationImpl;

import com.google.common.base.Preconditions;

import kotlinx.coroutines.internal.DispatchedContinuation;

import tasks.TaskCompletionHolder;
import tasks.TaskExecutors;
import tasks.TaskFailureHolder;
import tasks.TaskResultSupplier;

import kotlin.coroutines.Continuation;

import zip.FileHeader;

public class Utils2 {


    public static ViewCreator decodePath(String path) {
        int segLen = path.length();
        Preconditions.checkArgument(segLen >= 2, "Invalid path \"%s\"", path);

        List<String> segList;
        if (segLen == 2) {
            Preconditions.checkArgument(
                    path.charAt(0) == '\u0001' &&
                            path.charAt(1) == '\u0001',
                    "Non-empty path \"%s\" had length 2", path);
            segList = Collections.emptyList();
        } else {
            // An escape character must be followed by one more character
            int finalEscPos = path.length() - 2;
            segList = new ArrayList<>();
            int start = 0;
            StringBuilder unescBuf = new StringBuilder();
            // Invariant: start points just past the previous two-character escape sequence
            while (start < segLen) {
                int nextEsc = path.indexOf('\u0001', start);
                if (nextEsc < 0 || nextEsc > finalEscPos) {
                    throw new IllegalArgumentException("Invalid encoded resource path: \"" + path + "\"");
                }
                switch (path.charAt(nextEsc + 1)) {
                    case '\u0011': {  // Escaped escape character, keeps the escape character itself
                        unescBuf.append(path.substring(start, nextEsc + 1));
                        start = nextEsc + 2;
                        break;
                    }
                    case '\u0010': {  // Null byte escaped
                        unescBuf.append(path.substring(start, nextEsc));
                        unescBuf.append('\0');
                        start = nextEsc + 2;
                        break;
                    }
                    case '\u0001': {  // End of segment
                        String segFragment = path.substring(start, nextEsc);
                        String completeSeg;
                        if (unescBuf.length() == 0) {
                            completeSeg = segFragment;
                        } else {
                            unescBuf.append(segFragment);
                            completeSeg = unescBuf.toString();
                            unescBuf.setLength(0);//clear
                        }
                        segList.add(completeSeg);
                        start = nextEsc + 2;
                        break;
                    }
                    default:
                        // Catch invalid escape character sequences
                        throw new IllegalArgumentException("Invalid encoded resource path: \"" + path + "\"");
                }

            }
        }
        return ViewCreator.fromSegments(segList);
    }

    // Segments are separated and terminated by \u0001\u0001; null bytes and \u0001 inside a segment are escaped.
    public static <T extends Segments<T>> String encodePath(T segments) {
        StringBuilder encResPath = new StringBuilder();
        for (int i = 0, numSegments = segments.size(); i < numSegments; i++) {
            if (encResPath.length() > 0) {
                encResPath.append('\u0001').append('\u0001');
            }
            String segment = segments.get(i);
            for (int j = 0, segLen = segment.length(); j < segLen; j++) {
                char c = segment.charAt(j);
                switch (c) {
                    case '\0':
                        encResPath.append('\u0001').append('\u0010');
                        break;
                    case '\u0001':
                        encResPath.append('\u0001').append('\u0011');
                        break;
                    default:
                        encResPath.append(c);
                }
            }
        }
        return encResPath.append('\u0001').append('\u0001').toString();
    }

    /**
     * Converts a DOS time/date to a Java time.
     *
     * @param time the DOS time/date
     * @return the Java time (in milliseconds)
     */
    public static long dosToJavaTime(long time) {
        Calendar cal = Calendar.getInstance();
        int year = (int) (((time >> 25) & 0x7f) + 1980);
        int month = (int) ((time >> 21) & 0x0f) - 1;
        int day = (int) ((time >> 16) & 0x1f);
        int hour = (int) ((time >> 11) & 0x1f);
        int minute = (int) ((time >> 5) & 0x3f);
        int second = (int) ((time) & 0x1f) * 2;
        cal.set(year, month, day, hour, minute, second);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime().getTime();
    }

    public static boolean isBlank(CharSequence cs) {
        if (cs == null)
            return true;
        for (int i = 0; i < cs.length(); i++)
            if (!Character.isWhitespace(cs.charAt(i)))
                return false;
        return true;
    }

    public static void verify(boolean b, String message, Object resId) {
        if (!b)
            throw new VerifyException(AppUtils.lenientFormat(message, new Object[]{resId}));
    }

    public static String digestFiles(
            List<File> files) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA256");
        byte[] buffer = new byte[8192];
        for (File file : files) {
            InputStream is = new FileInputStream(file);
            try {
                int read;
                do {
                    read = is.read(buffer);
                    if (read > 0) digest.update(buffer, 0, read);
                } while (read != -1);
            } catch (Throwable e) {
                try {
                    is.close();
                } catch (Throwable ignore) {
                }
                throw e;
            }
            is.close();
        }
        final String digestString;
        byte[] digestBytes = digest.digest();
        digestString = Base64.encodeToString(digestBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        return digestString;
    }

    public static int getEffectiveMethod(FileHeader fileHeader) {
        final int method;
        // Method 3 marks AES encrypted data; the actual method is kept in the AES extra data record
        if (fileHeader.compressionMethod == 3) {
            if (fileHeader.aesExtraDataRecord != null) {
                method = fileHeader.aesExtraDataRecord.compressionMethod;
            } else {
                throw new RuntimeException("AesExtraDataRecord not present in local header for aes encrypted data");
            }
        } else {
            method = fileHeader.compressionMethod;
        }
        return method;
    }

    // Blocks until the task is complete; returns the result, or throws ExecutionException.
    public static <ResultT> ResultT await2(TaskResultSupplier supplier) throws InterruptedException, ExecutionException {
        Objects.requireNonNull(supplier, "Task must not be null");
        boolean isComplete;
        synchronized (supplier.lock) {
            isComplete = supplier.complete;
        }
        if (isComplete) {
            return getResult(supplier);
        }
        Realm holder = new Realm(4);
        Executor executor = TaskExecutors.executor;
        supplier.listenerQueue.add(new TaskCompletionHolder<>(executor, holder));
        supplier.flushListeners();
        supplier.listenerQueue.add(new TaskFailureHolder<>(executor, holder));
        supplier.flushListeners();
        ((CountDownLatch) holder.value).await();
        return getResult(supplier);
    }

    // Returns the result of a completed task, or throws ExecutionException.
    public static <ResultT> ResultT getResult(TaskResultSupplier tResultSupplier) throws ExecutionException {
        if (tResultSupplier.isSuccessful()) {
            return (ResultT) tResultSupplier.result();
        }
        final Exception exception;
        synchronized (tResultSupplier.lock) {
            exception = tResultSupplier.exception;
        }
        throw new ExecutionException(exception);
    }

    public static final <T> CancellableContinuationImpl<T> asCancellableContinuation(Continuation<? super T> continuation2) {
        if (continuation2 instanceof DispatchedContinuation) {
            CancellableContinuationImpl<? super T> reusableCancellableContinuation = ((DispatchedContinuation<? super T>) continuation2)
                    .claimReusableCancellableContinuation$kotlinx_coroutines_core();
            if (reusableCancellableContinuation != null) {
                if (!reusableCancellableContinuation.resetStateReusable()) {
                    reusableCancellableContinuation = null;
                }
                if (reusableCancellableContinuation != null) {
                    return (CancellableContinuationImpl<T>) reusableCancellableContinuation;
                }
            }
        } else {
            return new CancellableContinuationImpl<>(continuation2, 1);
        }
        return new CancellableContinuationImpl<>(continuation2, 2);
    }

    public static void checkArgument(boolean expression, String messageTemplate, Object... messageArgs) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(messageTemplate, messageArgs));
        }
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    // Sets the EditText's current text on it again.
    public static final void resetText(TextInputLayout layout) {
        Intrinsics.checkNotNullParameter(layout, "<this>");
        EditText editText = layout.getEditText();
        Editable editable;
        String text;
        if (editText != null && (editable = editText.getText()) != null) {
            text = editable.toString();
        } else {
            text = null;
        }
        EditText target = layout.getEditText();
        if (target != null) {
            target.setText(text);
        }
    }

    public static final void setViewLifecycleOwner(View view, LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner);
    }

    public static int readUpTo(InputStream in, byte[] buffer, int offset, int length) throws IOException {
        if (offset < 0) {
            throw new IllegalArgumentException("Negative offset");
        } else if (length < 0) {
            throw new IllegalArgumentException("Negative length");
        } else if (length == 0) {
            return 0;
        } else if (offset + length > buffer.length) {
            throw new IllegalArgumentException("Length greater than buffer size");
        } else {
            int totalLen = 0;
            do {

                int len = in.read(buffer, offset + totalLen, length - totalLen);
                if (len == -1) {
                    return totalLen == 0 ? -1 : totalLen;
                }

                totalLen += len;
            } while (totalLen != length);

            return totalLen;
        }
    }

    /**
     * Read from a stream into a byte buffer. This method is required because InputStream.read(byte[])
     * does not guarantee that it will actually read buffer.length bytes and return.
     * Reads until the buffer is full, the stream ends or 15 reads in total were tried.
     *
     * @param in     The InputStream to read from
     * @param buffer The byte buffer to fill
     * @return Always returns '<b>length</b>' of <b>buffer</b>
     * @throws IOException If the buffer could not be filled.
     */
    public static int readFully(InputStream in, byte[] buffer) throws IOException {
        int length = in.read(buffer);
        if (length != buffer.length) {
            int count = 1;
            int offset = length;
            int remain = buffer.length - length;
            while (offset < buffer.length && length != -1 && count < 15) {
                length = in.read(buffer, offset, remain);
                if (length > 0) {
                    offset += length;
                    remain -= length;
                }
                count++;
            }

            if (offset != buffer.length)
                throw new IOException("Cannot read fully into byte buffer");

            return offset;
        }
        return length;
    }

    public static final String readToString(Reader reader) throws IOException {
        StringWriter writer = new StringWriter();
        char[] buffer = new char[8 * 1024];

        int n = reader.read(buffer);
        while (n >= 0) {
            writer.write(buffer, 0, n);
            n = reader.read(buffer);
        }
        String s = writer.toString();
        Intrinsics.checkNotNullExpressionValue(s, "buffer.toString()");
        return s;
    }

    public static final boolean isNightMode(Context $this$isNightMode) {
        return ($this$isNightMode.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

}
