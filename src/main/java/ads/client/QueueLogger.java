/*
 * Packs several unrelated helpers into one class that shares three untyped fields, tag, context
 * and queue, whose meaning depends on which constructor filled them. It acts as a reflective
 * method caller, a logger that queues substitute logging events, a deferred component resolver, a
 * request chain builder, and a holder for a reply listener, timer and metric builder. Most methods
 * cast the fields to the types their own constructor stored, so calling one on an instance made by
 * another constructor can fail with a ClassCastException.
 */
package ads.client;

import com.google.firebase.perf.util.Timer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Queue;

import chains.Chain;
import chains.ChainDelegate;
import chains.ChainListener;
import chains.DelegatingChain;
import chains.SimpleChain;
import components.ContextHolder;
import components.DefaultComponentFactory;
import events.EventObserver;
import factories.ComponentFactory;
import org.slf4j.event.Level;
import org.slf4j.event.SubstituteLoggingEvent;
import org.slf4j.Marker;
import org.slf4j.helpers.SubstituteLogger;
import resolver.ResolvedValue;
import metrics.RequestMetricBuilder;
import options.CreationOptions;
import reply.ReplyCompleteListener;
import requests.Request;
import requests.RequestTarget;

public class QueueLogger implements ReplyCompleteListener, EventObserver, ResolvedValue {
    public Object tag;
    public Object context;
    public Object queue;

    // Looks up a public method by the stored name and parameter types; a stored return type must match if set.
    public Method findMethod(Class<?> cls) {
        // Returns null when the name is null, when no public method matches, or when the stored
        // return type cannot hold the method's return type; getMethod also finds inherited public
        // methods and treats a null type array as no parameters.
        if (((String) this.tag) != null) {
            try {
                Method method = cls.getMethod((String) this.tag, (Class[]) this.queue);
                if (Modifier.isPublic(method.getModifiers())) {
                    // With a stored return type of CharSequence, a method returning String passes
                    // but one returning Object does not.
                    if (((Class) this.context) == null || ((Class) this.context).isAssignableFrom(method.getReturnType())) {
                        return method;
                    }
                    return null;
                }
                return null;
            } catch (NoSuchMethodException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * A missing method raises AssertionError, while an exception thrown by the target stays
     * wrapped in InvocationTargetException for the caller.
     */
    public Object invokeMethod(Object receiver, Object... args) throws InvocationTargetException {
        Method method = findMethod(receiver.getClass());
        if (method == null) {
            throw new AssertionError(android.support.v4.media.BuilderOfText.of("Method ").append((String) this.tag)
                    .append(" not supported for object ").append(receiver).toString());
        }
        try {
            return method.invoke(receiver, args);
        } catch (IllegalAccessException e) {
            AssertionError assertionError = new AssertionError("Unexpectedly could not call: " + method);
            assertionError.initCause(e);
            throw assertionError;
        }
    }

    /**
     * A missing or inaccessible method yields null without error, so callers cannot tell it apart
     * from a method that returned null.
     */
    public Object invokeOptionalWithoutCheckedException(Object receiver, Object... args) {
        try {
            Method method = findMethod(receiver.getClass());
            Object result = null;
            if (method != null) {
                try {
                    result = method.invoke(receiver, args);
                } catch (IllegalAccessException e) {
                    // an inaccessible method is treated like a missing one
                }
            }
            return result;
        } catch (InvocationTargetException e) {
            // Runtime exceptions from the target are rethrown unchanged, and checked ones are
            // wrapped in an AssertionError with the original as its cause.
            Throwable targetException = e.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw (RuntimeException) targetException;
            }
            AssertionError assertionError = new AssertionError("Unexpected exception");
            assertionError.initCause(targetException);
            throw assertionError;
        }
    }

    /**
     * Uses the same lookup and missing-method error as invokeMethod, but unwraps the target's
     * exception the same way the optional variant does.
     */
    public Object invokeWithoutCheckedException(Object receiver, Object... args) {
        try {
            return invokeMethod(receiver, args);
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw (RuntimeException) targetException;
            }
            AssertionError assertionError = new AssertionError("Unexpected exception");
            assertionError.initCause(targetException);
            throw assertionError;
        }
    }

    /**
     * The logger, level, marker, message, arguments and cause are copied into the event.
     */
    public void writeLogEntry(int level, Marker marker, String message, Object[] argumentArray, Throwable t) {
        // Requires the logger constructor, where context is the substitute logger and queue is the
        // event queue; the event is only added to the queue and nothing is printed here.
        SubstituteLoggingEvent event = new SubstituteLoggingEvent();
        // The time and thread name are kept with the event.
        event.setTimeStamp(System.currentTimeMillis());
        event.setLevel(toLevel(level));
        event.setLogger((SubstituteLogger) this.context);
        String loggerName = (String) this.tag;
        event.setLoggerName(loggerName);
        event.setMarker(marker);
        event.setMessage(message);
        event.setArgumentArray(argumentArray);
        event.setThrowable(t);
        event.setThreadName(Thread.currentThread().getName());
        ((Queue) this.queue).add(event);
    }

    /**
     * 6 and above give ERROR, 5 gives WARN, 4 gives INFO, 3 gives DEBUG, and anything lower, such
     * as 2, gives TRACE.
     */
    private static Level toLevel(int level) {
        if (level >= 6) {
            return Level.ERROR;
        }
        if (level == 5) {
            return Level.WARN;
        }
        if (level == 4) {
            return Level.INFO;
        }
        return level == 3 ? Level.DEBUG : Level.TRACE;
    }

    /**
     * Warn calls use level 5 and info calls use level 4, which toLevel turns into WARN and INFO.
     */
    @Override
    public void warn(String msg) {
        log(5, msg, null, null);
    }

    @Override
    public void warn(String format, Object arg1) {
        log(5, format, new Object[]{arg1}, null);
    }

    @Override
    public String getTag() {
        return (String) this.tag;
    }

    @Override
    public boolean isEnabled() {
        // Every level reports as enabled, so each logging call produces a queued event.
        return true;
    }

    @Override
    public void info(String format, Object arg1) {
        log(4, format, new Object[]{arg1}, null);
    }

    /**
     * Each shown logging call passes through here with no marker.
     */
    public void log(int level, String message, Object[] args, Throwable cause) {
        writeLogEntry(level, null, message, args, cause);
    }

    /**
     * Requires the chain constructor; a non-null delegate selects a DelegatingChain, and otherwise
     * a SimpleChain gets the same request, target, listener and list.
     */
    public Chain createMetricTrace(Request request, ChainListener listener) {
        return ((ChainDelegate) this.context) != null ? new DelegatingChain(request, (RequestTarget) this.tag, (ChainDelegate) this.context, listener, (List) this.queue) : new SimpleChain(request, (RequestTarget) this.tag, listener, (List) this.queue);
    }

    /**
     * In the logger form, the logger's name becomes the tag written into each event.
     */
    public QueueLogger(SubstituteLogger logger, Queue queue) {
        this.context = logger;
        this.tag = logger.getName();
        this.queue = queue;
    }

    @Override
    public void warn(String format, Object arg1, Object arg2) {
        log(5, format, new Object[]{arg1, arg2}, null);
    }

    @Override
    public void warn(String format, Object... arguments) {
        log(5, format, arguments, null);
    }

    @Override
    public void info(String format, Object... arguments) {
        log(4, format, arguments, null);
    }

    @Override
    public Object get() {
        // Requires the factory constructor; the stored object is passed as both of the first two
        // arguments, and the created holder's context is returned.
        ComponentFactory factory = (ComponentFactory) this.tag;
        return ((ContextHolder) ((DefaultComponentFactory) factory).create(this.context, this.context, (CreationOptions) this.queue)).getContext();
    }

    public QueueLogger(ReplyCompleteListener replyCompleteListener, Timer timer, RequestMetricBuilder metricBuilder) {
        this.tag = replyCompleteListener;
        this.context = timer;
        this.queue = metricBuilder;
    }

    public QueueLogger(ComponentFactory factory, Object obj, CreationOptions options) {
        this.tag = factory;
        this.context = obj;
        this.queue = options;
    }

    /**
     * In the reflection form, context holds the required return type, where null accepts any, tag
     * holds the method name, and queue holds the parameter types.
     */
    public QueueLogger(Class cls, String str, Class[] clsArr) {
        this.context = cls;
        this.tag = str;
        this.queue = clsArr;
    }

    public QueueLogger(RequestTarget target, ChainDelegate delegate, List list) {
        this.tag = target;
        this.context = delegate;
        this.queue = list;
    }
}
