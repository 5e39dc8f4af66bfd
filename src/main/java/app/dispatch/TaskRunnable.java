/*
 * Wraps one deferred piece of work in a Runnable: each constructor records a fixed kind number
 * together with a typed target and argument, and run() switches on that number, casts both stored
 * objects back to the types that constructor accepted, and performs the matching step. The
 * branches cover font delivery, fragment effect application and strict-mode failure, Facebook SDK
 * install pings, event queuing, user-data writes and UI component tree upload, Firestore
 * persistence clearing, listener teardown and view-change bookkeeping, Firebase Messaging and
 * performance tasks, an activity hand-off, a Snackbar and a zip task. No state is kept beyond the
 * three final fields, so anything shared lives in the objects they reference.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.strictmode.Violation;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.ContainerEffects;
import androidx.recyclerview.widget.RecyclerView;

import bc.g1_2;
import bc.x0_2;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.util.Timer;
import com.briberix.www.parentingdiary.intro.IntroActivity;
import com.sangcomz.fishbun.ui.picker.PickerActivity;

import app.glide.a0_2;

import app.dispatch.i_2;

import io.grpc.Status;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.upload.w_2;

import net.lingala.zip4j.exception.ZipException;

import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.r_2;
import app.callbacks.s_2;
import com.facebook.GraphResponse;

import y2.b0_2;
import y2.v_2;

import zb.c0_2;
import zb.d0_2;
import zb.e0_2;
import zb.g0_2;

/**
 * Runnable that performs one of several small tasks, selected by {@code kind},
 * on the {@code target} and {@code argument} given to its constructor.
 */
public final class TaskRunnable implements Runnable{
    /**
     * Set only by the constructors and read only by run(), where it picks the switch branch;
     * because every constructor differs in parameter types, overload resolution fixes the value at
     * compile time, e.g. a RecyclerView with a String gives 21 while a Context with a String gives
     * 3.
     */
    public final int kind;
    /**
     * Stored as Object and cast back in run(); each cast succeeds because the constructor for this
     * kind accepted exactly that type, and the field is final so the pairing cannot change
     * afterwards.
     */
    public final Object target;
    /**
     * Paired with target by the same constructor, so run() can cast it without checking its type
     * first.
     */
    public final Object argument;

    /**
     * Kind 0: run() passes the typeface to the callback's onFontRetrieved, on whatever thread
     * executes this runnable.
     */
    public TaskRunnable(ResourcesCompat.FontCallback target, Typeface argument){
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(ContainerEffects target, ContainerEffects.Operation argument){
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Five constructors take a String target, so passing a bare null as the second argument will
     * not compile unless it is cast to Violation, String, Bundle, b3.g_2 or y2.d_2 to pick the
     * kind.
     */
    public TaskRunnable(String target, Violation argument){
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 3: the context supplies preferences and identifiers, and the string is the application
     * id used in the ping key and the graph path.
     */
    public TaskRunnable(Context target, String argument){
        this.kind = 3;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(y2.a_2 target, y2.d_2 argument){
        this.kind = 4;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(String target, String argument){
        this.kind = 5;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(String target, Bundle argument){
        this.kind = 6;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(String target, b3.g_2 argument){
        this.kind = 7;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(String target, y2.d_2 argument){
        this.kind = 8;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(Map.Entry target, wb.a_2 argument){
        this.kind = 9;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(FirebaseFirestore target, TaskCompletionSource argument){
        this.kind = 10;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 12: removes the listener from its query in the target's event manager.
     */
    public TaskRunnable(zb.r_2 target, d0_2 argument){
        this.kind = 12;
        this.target = target;
        this.argument = argument;
    }


    public TaskRunnable(bc.m_2 target, List argument){
        this.kind = 13;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(fc.a_2.c_2 target, Status argument){
        this.kind = 14;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 15: the argument is run inline, after which the target's a.release() is called.
     */
    public TaskRunnable(gc.d_2 target, Runnable argument){
        this.kind = 15;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(FirebaseMessaging target, TaskCompletionSource argument){
        this.kind = 16;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(xc.y_2 target, Context argument){
        this.kind = 17;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(ed.a_2 target, Timer argument){
        this.kind = 18;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(ed.f_2 target, Timer argument){
        this.kind = 19;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(IntroActivity target, Intent argument){
        this.kind = 20;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(RecyclerView target, String argument){
        this.kind = 21;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 22 has no case label of its own and is handled by the default branch of run().
     */
    public TaskRunnable(app.zip.ZipTask target, Object argument){
        this.kind = 22;
        this.target = target;
        this.argument = argument;
    }



    @Override
    public void run() {
        // Each case returns or throws before the next label, so exactly one branch runs per call.
        switch (this.kind){
            case 0: {
                ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            }
            case 1:{
                ContainerEffects controller = (ContainerEffects) this.target;
                ContainerEffects.Operation operation = (ContainerEffects.Operation) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operation, "$operation");
                // The final state is applied only while the operation is still in the controller's
                // pending list; if it was removed before this runnable ran, nothing happens.
                if (controller.pendingOperations.contains(operation)) {
                    ContainerEffects.OperationStates.State state = operation.finalState;
                    // The Kotlin check throws if the fragment has no view at this point, so the
                    // state is never applied to a null view.
                    View view = operation.fragment.getView();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "operation.fragment.mView");
                    state.applyState(view);
                    return;
                }
                return;
            }
            case 2:{
                String identifier = (String) this.target;
                Violation violation = (Violation) this.argument;
                FragmentStrictMode strictMode = FragmentStrictMode.INSTANCE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(violation, "$violation");
                // Logs with the identifier, then rethrows the violation itself, so the thread
                // running this runnable ends with it as an uncaught exception unless a caller
                // catches it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + identifier, violation);
                throw violation;
            }
            case 3:{
                Context context = (Context) this.target;
                String applicationId = (String) this.argument;

                s_2 facebookSdk = s_2.a;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                // Any Exception thrown inside this try, including the FacebookException that wraps
                // a JSON failure, is caught by the outer handler and dropped, so the ping never
                // surfaces an Exception to the caller.
                try {
                    m3.a_2 attributionIdentifiers = m3.a_2.c(context);
                    SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", Context.MODE_PRIVATE);
                    // The key is the application id with "ping" appended, e.g. id "123" gives
                    // "123ping"; a missing key reads as 0, meaning no ping has been recorded yet.
                    String pingKey = kotlin.jvm.internal.Intrinsics.stringPlus(applicationId, "ping");
                    long lastPing = sharedPreferences.getLong(pingKey, 0L);
                    JSONObject jsonObject;
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        g3.f_2 installEvents = g3.f_2.a;
                        y2.n_2.a_2 loggerCompanion = y2.n_2.c;
                        // Load or create the anonymous device id shared by app event logging.
                        if (y2.n_2.f == null) {
                            // Double-checked: the field is tested again under the y2.n_2.e lock so
                            // racing threads read the stored value or create only one id; a new id
                            // is "XZ" followed by a random 36-character UUID, 38 characters in
                            // all, and is written back so later runs reuse it.
                            synchronized (y2.n_2.e) {
                                if (y2.n_2.f == null
                                        && (y2.n_2.f = context.getSharedPreferences("com.facebook.sdk.appEventPreferences",
                                        Context.MODE_PRIVATE).getString("anonymousAppDeviceGUID", null)) == null) {
                                    UUID uuid = UUID.randomUUID();
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID()");
                                    y2.n_2.f = kotlin.jvm.internal.Intrinsics.stringPlus("XZ", uuid);
                                    context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit()
                                            .putString("anonymousAppDeviceGUID", y2.n_2.f).apply();
                                }
                            }
                        }
                        String anonymousAppDeviceGuid = y2.n_2.f;
                        // Rechecked outside the lock; a null here throws, and the outer catch
                        // swallows it.
                        if (anonymousAppDeviceGuid == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                        jsonObject = g3.f_2.a(
                                g3.f_2.a_2.MOBILE_INSTALL_EVENT, attributionIdentifiers, anonymousAppDeviceGuid, s_2.h(context), context);
                    } catch (JSONException e) {
                        throw new FacebookException("An error occurred while publishing install.", e);
                    }
                    // Builds the graph path from the id, e.g. "123/activities"; the one-element
                    // array only feeds String.format's varargs.
                    String format = String.format("%s/activities", Arrays.copyOf(new Object[]{applicationId}, 1));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                    Objects.requireNonNull((r_2) s_2.s);
                    GraphRequest publishRequest = GraphRequest.j.i(null, format, jsonObject, null);
                    // Because && short-circuits, the request is executed only when no ping time is
                    // stored; the current time is saved only when the result's c is null, so
                    // otherwise lastPing stays 0 and the ping is tried again on a later run.
                    if (lastPing == 0 && publishRequest.c().c == null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putLong(pingKey, System.currentTimeMillis());
                        editor.apply();
                    }
                } catch (Exception e2) {
                }
                return;
            }
            case 4:{
                y2.a_2 accessTokenAppId = (y2.a_2) this.target;
                y2.d_2 appEvent = (y2.d_2) this.argument;
                y2.i_2 eventStore = y2.i_2.a;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accessTokenAppId, "$accessTokenAppId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appEvent, "$appEvent");
                a0_2 store = y2.i_2.b;
                // The event is added to its per-app queue under the store's lock; when store.b
                // returns null the event is not queued.
                synchronized (store) {
                    y2.a0_2 perQueue = store.b(accessTokenAppId);
                    if (perQueue != null) {
                        perQueue.a(appEvent);
                    }
                }
                y2.n_2.c.b();
                // Sums queued events over all queues, locking the collection and then each queue
                // in turn, so every queue's c list is read while that queue is held.
                int count = 0;
                a0_2 collection = y2.i_2.b;
                synchronized(collection) {
                    for (y2.a0_2 queue : (Collection<y2.a0_2>) ((HashMap) collection.a).values()) {
                        synchronized (queue) {
                            count += queue.c.size();
                        }
                    }
                }
                // 101 or more queued events call y2.i_2.a with EVENT_THRESHOLD at once; otherwise
                // y2.i_2.e is scheduled 15 seconds out, and keeping the future in y2.i_2.d stops
                // repeated events from scheduling it again while one is pending.
                if (count > 100) {
                    y2.i_2.a(v_2.EVENT_THRESHOLD);
                } else if (y2.i_2.d == null) {
                    y2.i_2.d = y2.i_2.c.schedule(y2.i_2.e, 15L, TimeUnit.SECONDS);
                }
                return;
            }
            case 5: {
                String key = (String) this.target;
                String value = (String) this.argument;
                b0_2 userDataStore = b0_2.a;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "$key");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "$value");
                // b0_2.a.a() runs first whenever flag c is false, because field b is read next; if
                // b is still unset afterwards, the Kotlin helper throws instead of writing.
                if (!b0_2.c.get()) {
                    b0_2.a.a();
                }
                SharedPreferences sharedPreferences = b0_2.b;
                if (sharedPreferences == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // apply() updates the in-memory preferences at once and persists them in the
                // background, so the write does not block on disk.
                sharedPreferences.edit().putString(key, value).apply();
                return;
            }
            case 6:{
                String eventName = (String) this.target;
                Bundle params = (Bundle) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventName, "$eventName");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "$parameters");
                s_2 facebookSdk = s_2.a;
                Context context = s_2.a();
                // A fresh y2.n_2 is built for each event from the context s_2.a() returns, with
                // both other constructor arguments null.
                y2.n_2 logger = new y2.n_2(context, null, null);
                logger.a(eventName, params);
                return;
            }
            case 7:{
                String tree = (String) this.target;
                b3.g_2 object = (b3.g_2) this.argument;
                String tag = b3.g_2.e;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tree, "$tree");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(object, "this$0");
                // Hashes the tree as UTF-8 bytes, so the checksum does not depend on the platform
                // default charset.
                byte[] rawTree = tree.getBytes(kotlin.text.Charsets.UTF_8);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rawTree, "(this as java.lang.String).getBytes(charset)");

                String checkSum = null;
                try {
                    MessageDigest hash = MessageDigest.getInstance("MD5");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hash, "hash");
                    hash.update(rawTree);
                    byte[] digest = hash.digest();
                    StringBuilder builder = new StringBuilder();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(digest, "digest");
                    // Each digest byte becomes two lowercase hex digits, high nibble first;
                    // masking with 0xF removes sign extension, so byte 0xA3 (-93) gives (-6 & 0xF)
                    // = 10, "a", then 3, "3", i.e. "a3", and the 16-byte MD5 digest yields 32
                    // characters.
                    for (byte b : digest) {
                        builder.append(Integer.toHexString(b >> 4 & 0xF));
                        builder.append(Integer.toHexString(b >> 0 & 0xF));
                    }
                    checkSum = builder.toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(checkSum, "builder.toString()");
                } catch (NoSuchAlgorithmException e) {
                }

                AccessToken accessToken = AccessToken.v.b();
                // Uploads only when the checksum differs from object.d; an unchanged tree is
                // skipped, while a null checksum, left when MD5 is unavailable, always uploads.
                if (checkSum == null || !kotlin.jvm.internal.Intrinsics.areEqual(checkSum, object.d)) {
                    s_2 facebookSdk = s_2.a;
                    String applicationId = s_2.b();
                    GraphRequest.c_2 requestFactory = GraphRequest.j;
                    // Locale.US keeps the formatted path "<app id>/app_indexing" the same whatever
                    // the device locale.
                    String format = String.format(Locale.US, "%s/app_indexing", Arrays.copyOf(new Object[]{applicationId}, 1));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
                    GraphRequest request = requestFactory.i(accessToken, format, null, null);
                    Bundle requestParameters = request.d;
                    // Starts from any parameters already on the request, or an empty Bundle, then
                    // adds the tree, app version, platform and request type.
                    if (requestParameters == null) {
                        requestParameters = new Bundle();
                    }
                    requestParameters.putString("tree", tree);
                    String appVersion;
                    Context context = s_2.a();
                    try {
                        appVersion = context.getPackageManager().getPackageInfo(
                                context.getPackageName(), 0).versionName;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appVersion, "{\n      val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)\n      packageInfo.versionName\n    }");
                    } catch (PackageManager.NameNotFoundException e) {
                        // A package that cannot be found sends an empty version string rather than
                        // abandoning the upload.
                        appVersion = "";
                    }
                    requestParameters.putString("app_version", appVersion);
                    requestParameters.putString("platform", "android");
                    requestParameters.putString("request_type", "app_indexing");

                    if (kotlin.jvm.internal.Intrinsics.areEqual("app_indexing", "app_indexing")) {
                        b3.c_2 sessionManager = b3.c_2.a;
                        requestParameters.putString("device_session_id", b3.c_2.b());
                    }

                    // Assigned back because a Bundle created above is not attached to the request
                    // until this line.
                    request.d = requestParameters;
                    request.k(b3.f_2.a);
                    GraphResponse response = request.c();
                    try {
                        // A null JSON body is logged together with response.c; otherwise the
                        // success flag and the indexing flag are read independently.
                        JSONObject jsonObject = response.b;
                        if (jsonObject != null) {
                            if (kotlin.jvm.internal.Intrinsics.areEqual("true", jsonObject.optString("success"))) {
                                w_2.e.b(
                                        x2.a0_2.APP_EVENTS, b3.g_2.e,
                                        "Successfully send UI component tree to server");
                                // The checksum is recorded only after a "true" success, so a
                                // failed upload is retried on a later run with the same tree.
                                object.d = checkSum;
                            }
                            // When present, the server's is_app_indexing_enabled value is stored
                            // into b3.c_2.g, whether or not success was reported.
                            if (jsonObject.has("is_app_indexing_enabled")) {
                                boolean isAppIndexingEnabled = jsonObject.getBoolean("is_app_indexing_enabled");
                                b3.c_2 sessionManager = b3.c_2.a;
                                b3.c_2.g.set(isAppIndexingEnabled);
                            }
                        } else {
                            Log.e(
                                    b3.g_2.e, kotlin.jvm.internal.Intrinsics.stringPlus(
                                    "Error sending UI component tree to Facebook: ", response.c));
                        }
                    } catch (JSONException e) {
                        // getBoolean throws JSONException when the field is not a boolean; the
                        // error is logged, and a checksum already recorded above stays recorded.
                        Log.e(b3.g_2.e, "Error decoding server response.", e);
                    }
                }
                return;
            }
            case 8:{
                String applicationId = (String) this.target;
                y2.d_2 appEvent = (y2.d_2) this.argument;
                i3.a_2 processor = i3.a_2.a;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appEvent, "$event");
                // The single event is wrapped in a one-element list for i3.c_2.b, which takes a
                // list.
                List events = kotlin.collections.CollectionsKt.listOf(appEvent);
                i3.c_2.b(i3.c_2.a_2.CUSTOM_APP_EVENTS, applicationId, events);
                return;
            }
            case 9:{
                // The entry's key is cast to wb.b_2 and called with the argument; the entry's
                // value is not used.
                Map.Entry entry = (Map.Entry) this.target;
                wb.a_2 keys = (wb.a_2) this.argument;
                ((wb.b_2) entry.getKey()).a(keys);
                return;
            }
            case 10:{
                FirebaseFirestore firebaseFirestore = (FirebaseFirestore) this.target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                Objects.requireNonNull(firebaseFirestore);
                try {
                    // Clearing is refused while k exists and k.b() returns false: the task fails
                    // with FAILED_PRECONDITION and x0_2.o is not called.
                    if (firebaseFirestore.k != null && !firebaseFirestore.k.b()) {
                        throw new FirebaseFirestoreException("Persistence cannot be cleared while the firestore instance is running.", FirebaseFirestoreException.Code.FAILED_PRECONDITION);
                    }
                    // Clears using the instance's a, b and c fields; on success the task completes
                    // with a null result.
                    x0_2.o(firebaseFirestore.a, firebaseFirestore.b, firebaseFirestore.c);
                    taskCompletionSource.setResult(null);
                } catch (FirebaseFirestoreException firebaseFirestoreException) {
                    taskCompletionSource.setException(firebaseFirestoreException);
                }
                return;
            }

            case 11:{
                FragmentActivity activity = (FragmentActivity) this.target;
                Runnable runnable = (Runnable) this.argument;
                zb.a_2.d_2 retainedFragment = zb.a_2.a(zb.a_2.d_2.class, activity.getSupportFragmentManager().findFragmentByTag("FirestoreOnStopObserverSupportFragment"),"FirestoreOnStopObserverSupportFragment");
                if (retainedFragment == null || retainedFragment.isRemoving()) {
                    retainedFragment = new zb.a_2.d_2();
                    FragmentManager manager = activity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                    transaction.add(retainedFragment, "FirestoreOnStopObserverSupportFragment");
                    transaction.commitAllowingStateLoss();
                    manager = activity.getSupportFragmentManager();
                    manager.executePendingTransactions();
                }
                zb.a_2.b_2 callbacks = retainedFragment.a;
                synchronized (callbacks) {
                    callbacks.a.add(runnable);
                }
                return;
            }
            case 12: {
                zb.r_2 client = (zb.r_2) this.target;
                d0_2 listener = (d0_2) this.argument;
                // Order matters: detach the listener, then drop the query only if it has no
                // listeners left, then release the target only if no queries remain on it.
                zb.k_2 eventManager = client.j;
                Objects.requireNonNull(eventManager);
                c0_2 query = listener.a;
                zb.k_2.b_2 queryListeners = eventManager.b.get(query);
                boolean noListenersLeft = false;
                // An unknown query leaves noListenersLeft false, so removing a listener that was
                // never registered changes nothing else.
                if (queryListeners != null) {
                    queryListeners.a.remove(listener);
                    noListenersLeft = queryListeners.a.isEmpty();
                }

                // Only tear down the query if there are no more listeners.
                if (noListenersLeft) {
                    eventManager.b.remove(query);
                    g0_2 syncEngine = eventManager.a;
                    // syncEngine.g receives the operation name before any state is changed.
                    syncEngine.g("stopListening");
                    e0_2 targetData = syncEngine.c.get(query);
                    // Asserts the query has target data, so targetData is non-null past this
                    // check.
                    f.a_2.I(targetData != null, "Trying to stop listening to a query not found");
                    syncEngine.c.remove(query);
                    // If this was the last watcher of the query, stop tracking it on server.
                    int targetId = targetData.b;
                    // Several queries can share one target id through map d: with two queries on
                    // target 7, removing the first leaves a non-empty list and keeps the target,
                    // and only removing the second releases it.
                    List<c0_2> targets = syncEngine.d.get(targetId);
                    targets.remove(query);
                    if (targets.isEmpty()) {
                        bc.m_2 localStore = syncEngine.a;
                        // The release runs through localStore.a.k under the label "Release
                        // target", then b.m and l are called for the same id, l with Status.OK.
                        localStore.a.k("Release target", new i_2(localStore, targetId));
                        syncEngine.b.m(targetId);
                        syncEngine.l(targetId, Status.OK);
                    }
                }
                return;
            }
            case 13: {
                bc.m_2 that = (bc.m_2) this.target;
                List results = (List) this.argument;
                int MAX_CONCURRENT_LIMBO_RESOLUTIONS = bc.m_2.n;
                Objects.requireNonNull(that);
                Iterator iterator = results.iterator();

                // The outer loop runs once: the inner loop drains the iterator and the return ends
                // the branch.
                while(true) {
                    while(iterator.hasNext()) {
                        bc.n_2 viewChanges = (bc.n_2) iterator.next();
                        int targetId = viewChanges.a;
                        // For each change set, the keys in c go to h.e for its target before the
                        // keys in d are handled.
                        that.h.e(viewChanges.c, targetId);
                        pb.e_2<cc.k_2> removedKeys = viewChanges.d;
                        pb.e_2.a_2<cc.k_2> keyIterator = (pb.e_2.a_2) removedKeys.iterator();

                        // Each removed key is passed to a.f().j, and afterwards the whole set goes
                        // to h.r for the same target.
                        while(keyIterator.hasNext()) {
                            cc.k_2 key = keyIterator.next();
                            that.a.f().j(key);
                        }

                        that.h.r(removedKeys, targetId);
                        // When flag b is false, the target's state is rebuilt from its own field e
                        // and stored in j; i.a is notified only if bc.m_2.c reports that the old
                        // and new states differ.
                        if (!viewChanges.b) {
                            g1_2 targetState = that.j.get(targetId);
                            boolean targetKnown = targetState != null;
                            Object[] formatArgs = new Object[]{targetId};
                            String message = "Can't set limbo-free snapshot version for unknown target: %s";
                            // The assertion fails for a target id missing from j, so targetState
                            // is non-null on the next line.
                            f.a_2.I(targetKnown, message, formatArgs);
                            g1_2 newLimboTargetState = targetState.a(targetState.e);
                            that.j.put(targetId, newLimboTargetState);
                            boolean changed = bc.m_2.c(targetState, newLimboTargetState, null);
                            if (changed) {
                                that.i.a(newLimboTargetState);
                            }
                        }
                    }

                    return;
                }
            }

            case 14: {
                fc.a_2.c_2 callback = (fc.a_2.c_2) this.target;
                Status status = (Status) this.argument;
                Objects.requireNonNull(callback);
                fc.a_2 that = callback.this$0;
                // An OK status logs "Stream closed." at level 1, any other status logs at level 2
                // with the status appended; %x prints the identity hash in hex, e.g. 6699 as
                // "1a2b".
                if (status.isOk()) {
                    gc.m_2.a(1, that.getClass().getSimpleName(), "(%x) Stream closed.", System.identityHashCode(that));
                } else {
                    gc.m_2.a(2, that.getClass().getSimpleName(), "(%x) Stream closed with status: %s.", System.identityHashCode(that), status);
                }

                fc.a_2 stream = that;
                com.google.firebase.firestore.remote.l_2 state = com.google.firebase.firestore.remote.l_2.Error;

                // The stream must already be started; after the assertion it moves to the Error
                // state with the close status, even when that status is OK.
                boolean started = stream.d();
                String message = "Can\'t handle server close on non-started stream!";
                f.a_2.I(started, message);
                stream.a(state, status);
                return;
            }

            case 15: {
                gc.d_2 executor = (gc.d_2) this.target;
                Runnable task = (Runnable) this.argument;
                Objects.requireNonNull(executor);
                // The task runs on the calling thread, and executor.a.release() follows only once
                // it has returned.
                task.run();
                executor.a.release();

                return;
            }

            case 16: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                com.google.firebase.messaging.a_2 store = FirebaseMessaging.n;
                Objects.requireNonNull(firebaseMessaging);

                try {
                    // The task completes with the value of firebaseMessaging.a(), or, if that call
                    // throws an Exception, with that exception instead.
                    taskCompletionSource.setResult(firebaseMessaging.a());
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }

                return;
            }

            case 17: {
                xc.y_2 that = (xc.y_2) this.target;
                Context applicationContext = (Context) this.argument;
                // Preferences are opened at most once: an existing value is never replaced, and a
                // null context leaves the field null so a later run with a context can still set
                // it.
                if (that.a == null && applicationContext != null) {
                    that.a = applicationContext.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
                }

                return;
            }

            case 18: {
                ed.a_2 collector = (ed.a_2) this.target;
                Timer timer = (Timer) this.argument;
                zc.a_2 logger = ed.a_2.g;
                // collector.b turns the timer into a reading; a null reading is skipped, so only
                // non-null readings reach collector.a.
                hd.e_2 reading = collector.b(timer);
                if (reading != null) {
                    collector.a.add(reading);
                }

                return;
            }
            case 19:{
                ed.f_2 collector = (ed.f_2) this.target;
                Timer timer = (Timer) this.argument;
                zc.a_2 logger = ed.f_2.f;
                // Same pattern as kind 18: only a non-null reading from collector.b is added, here
                // to collector.b.
                hd.b_2 reading = collector.b(timer);
                if (reading != null) {
                    collector.b.add(reading);
                }
                return;
            }
            case 20:{
                IntroActivity introActivity = (IntroActivity) this.target;
                Intent intent = (Intent) this.argument;
                int DEFAULT_REQUEST_CODE = IntroActivity.DEFAULT_REQUEST_CODE;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(introActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "$intent");
                // Finishing right after starting the intent removes this activity, so going back
                // does not return to it.
                introActivity.startActivity(intent);
                introActivity.finish();
                return;
            }

            case 21: {
                RecyclerView recyclerView = (RecyclerView) this.target;
                String messageLimitReached = (String) this.argument;
                int pickerValue = PickerActivity.O;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "$it");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageLimitReached, "$messageLimitReached");
                // Shows the limit message for a short duration, anchored on the list view, which
                // Snackbar uses to find a parent for the bar.
                Snackbar snackbar = Snackbar.make(recyclerView, messageLimitReached, Snackbar.LENGTH_SHORT);
                snackbar.show();
                return;
            }

            // Reached by kind 22 from the ZipTask constructor.
            default:
                app.zip.ZipTask task = (app.zip.ZipTask) this.target;
                Object value = this.argument;
                Objects.requireNonNull(task);
                try {
                    if (false) {
                        throw (ZipException) null;
                    }
                    // The task's own progressMonitor is passed with the value; a ZipException is
                    // caught and dropped, so run() returns normally.
                    task.execute(value, task.progressMonitor);
                } catch (ZipException e) {
                }
                return;
        }
    }

}
