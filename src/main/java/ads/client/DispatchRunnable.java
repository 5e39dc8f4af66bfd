/*
 * Packs one of twelve deferred actions into a single Runnable. Each constructor stores a kind tag
 * and two operands, and run() switches on the tag to cast the operands back and perform that
 * action. The actions are: adding a view, gating an ad request, loading an ad, timing out an IPC
 * request, finishing sign-in, several measurement steps, registering a service callback,
 * forwarding an ad event and delivering a task result. Which operand goes in target and which in
 * payload changes from one constructor to the next, so every branch of run() must cast them
 * exactly as its constructor stored them.
 */
package ads.client;

import android.util.Log;
import android.view.View;

import com.google.android.gms.cloudmessaging.zzq;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbsy;
import com.google.android.gms.internal.ads.zzfwc;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.signin.internal.zak;

import adview.AdRequestParcel;
import adview.AdViewHost;

import measurement.AppContext;
import measurement.AppMeasurementState;
import measurement.MeasurementBatchTask;
import measurement.MeasurementEventTask;
import measurement.MeasurementServiceClient;
import measurement.MeasurementUploadTask;
import measurement.MeasurementUploader;
import measurement.ServiceConnectionGuard;
import measurement.ServiceConnectionHandler;

import common.MeasurementEventHolder;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import service.ServiceCallback;

import app.resolve.model.IpcRequest;
import app.resolve.model.MessengerIpcClient;

import manager.AdsManager;

import app.util3.AdEventData;
import app.util3.AdEventHandler;

import signin.ConnectionHandlerTarget;
import signin.GoogleApiConnectionHandler;
import signin.SignInCoordinator;

import request.AdRequestTask;

import auth.SignInClient;

import flags.MeasurementFlags;

import tasks.TaskCompletionHolder;
import tasks.TaskResultSupplier;

public final class DispatchRunnable implements Runnable {

    /**
     * Tag chosen by the constructor, from 0 to 11, with one value per constructor; it alone
     * selects the branch in run().
     */
    public final int kind;
    /**
     * Target and payload swap roles between constructors; for example, kinds 0 to 3 keep the host
     * or client in payload, while kind 4 keeps the coordinator in target.
     */
    public final Object target;
    public final Object payload;

    public DispatchRunnable(ViewContainerHost host, IObjectWrapper viewWrapper) {
        this.kind = 0;
        this.payload = host;
        this.target = viewWrapper;
    }

    public DispatchRunnable(AdRequestTask adRequestTask, zzfwc executor) {
        this.kind = 1;
        this.payload = adRequestTask;
        this.target = executor;
    }

    public DispatchRunnable(AdViewHost adViewHost, AdRequestParcel adRequestParcel) {
        this.kind = 2;
        this.payload = adViewHost;
        this.target = adRequestParcel;
    }

    public DispatchRunnable(MessengerIpcClient messengerIpcClient, IpcRequest ipcRequest) {
        this.kind = 3;
        this.payload = messengerIpcClient;
        this.target = ipcRequest;
    }

    public DispatchRunnable(SignInCoordinator signInCoordinator, zak response) {
        this.kind = 4;
        this.target = signInCoordinator;
        this.payload = response;
    }

    /**
     * Tag 9 is assigned out of declaration order; run() matches on the number, not on the order of
     * the constructors.
     */
    public DispatchRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, ServiceCallback serviceCallback) {
        this.kind = 9;
        this.target = appMeasurementDynamiteService;
        this.payload = serviceCallback;
    }

    public DispatchRunnable(MeasurementUploader measurementUploader, MeasurementBatchTask measurementBatchTask) {
        this.kind = 5;
        this.target = measurementUploader;
        this.payload = measurementBatchTask;
    }

    public DispatchRunnable(MeasurementUploadTask measurementUploadTask, com.google.android.gms.measurement.internal.zzq metadata) {
        this.kind = 6;
        this.target = measurementUploadTask;
        this.payload = metadata;
    }

    /**
     * The string is stored in target and the task in payload, which is the reverse of the other
     * measurement constructors.
     */
    public DispatchRunnable(MeasurementEventTask measurementEventTask, String value) {
        this.kind = 7;
        this.payload = measurementEventTask;
        this.target = value;
    }

    public DispatchRunnable(ServiceConnectionGuard serviceConnectionGuard, ServiceConnectionHandler serviceConnectionHandler) {
        this.kind = 8;
        this.target = serviceConnectionGuard;
        this.payload = serviceConnectionHandler;
    }

    public DispatchRunnable(AdEventHandler eventHandler, AdEventData adEventData) {
        this.kind = 10;
        this.payload = eventHandler;
        this.target = adEventData;
    }

    public DispatchRunnable(TaskCompletionHolder holder, TaskResultSupplier taskResult) {
        this.kind = 11;
        this.target = holder;
        this.payload = taskResult;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Kind 0 unwraps the view from the wrapper and adds it to the host's container.
        if (kind == 0) {
            ViewContainerHost host = (ViewContainerHost) this.payload;
            host.container.addView((View) ObjectWrapper.unwrap((IObjectWrapper) this.target));
        } else if (kind != 1) {
            // Only kind 5 uses this, to remember whether an upload was scheduled before the
            // scheduled time is cleared.
            int wasScheduled = 0;
            if (kind == 2) {
                AdViewHost adViewHost = (AdViewHost) this.payload;
                AdRequestParcel adRequestParcel = (AdRequestParcel) this.target;
                try {
                    // Kind 2 loads the stored request on the host's ad loader. An
                    // IllegalStateException is reported under the BaseAdView.loadAd tag and not
                    // thrown on.
                    adViewHost.adLoader.load(adRequestParcel.request);
                } catch (IllegalStateException e) {
                    zzbsy.zza(adViewHost.getContext()).zzf(e, "BaseAdView.loadAd");
                }
            } else if (kind == 3) {
                MessengerIpcClient messengerIpcClient = (MessengerIpcClient) this.payload;
                // Kind 3 is a timeout. Under the client's lock it looks the request up by id; if
                // the request is still pending it logs, removes it, fails it with a timed-out
                // error and lets the client finish if idle. If a response already removed the
                // request, nothing happens.
                int requestId = ((IpcRequest) this.target).requestId;
                synchronized (messengerIpcClient) {
                    IpcRequest request = messengerIpcClient.pendingRequests.get(requestId);
                    if (request != null) {
                        Log.w("MessengerIpcClient", new StringBuilder(31).append("Timing out request: ").append(requestId).toString());
                        messengerIpcClient.pendingRequests.remove(requestId);
                        request.fail(new zzq("Timed out waiting for response", null));
                        messengerIpcClient.finishIfIdle();
                    }
                }
            } else if (kind == 4) {
                // Kind 4 finishes sign-in, and every path through it ends by disconnecting the
                // sign-in client.
                SignInCoordinator coordinator = (SignInCoordinator) this.target;
                zak response = (zak) this.payload;
                com.google.android.gms.common.api.a_2.a_3 clientBuilder = SignInCoordinator.clientBuilder;
                // A failed overall result goes straight to the handler's onFailure; a successful
                // one still needs a successful account result inside it.
                ConnectionResult connectionResult = response.b;
                if (connectionResult.isSuccess()) {
                    zav accountResponse = response.c;
                    Objects.requireNonNull(accountResponse, "null reference");
                    ConnectionResult connectionResult2 = accountResponse.c;
                    if (!connectionResult2.isSuccess()) {
                        String valueOf = String.valueOf(connectionResult2);
                        // An account failure after sign-in success is logged and reported, and the
                        // client is disconnected here because the early return skips the shared
                        // disconnect at the end.
                        Log.wtf("SignInCoordinator", new StringBuilder(valueOf.length() + 48).append("Sign-in succeeded with resolve account failure: ").append(valueOf).toString(), new Exception());
                        ((GoogleApiConnectionHandler) coordinator.callback).onFailure(connectionResult2);
                        ((SignInClient) coordinator.signInClient).disconnect();
                        return;
                    }
                    ConnectionHandlerTarget connectionHandlerTarget = coordinator.callback;
                    IAccountAccessor accountAccessor = accountResponse.z();
                    Set<Scope> set = coordinator.scopes;
                    GoogleApiConnectionHandler connectionHandler = (GoogleApiConnectionHandler) connectionHandlerTarget;
                    Objects.requireNonNull(connectionHandler);
                    // A missing accessor or scope set fails the handler with a new
                    // ConnectionResult(4). Otherwise both are stored on the handler, and the
                    // remote service is requested at once only if the handler is already
                    // connected; if not, the stored values wait for a later connection.
                    if (accountAccessor == null || set == null) {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        connectionHandler.onFailure(new ConnectionResult(4));
                    } else {
                        connectionHandler.accountAccessor = accountAccessor;
                        connectionHandler.scopes = set;
                        if (connectionHandler.connected) {
                            connectionHandler.client.getRemoteService(accountAccessor, set);
                        }
                    }
                } else {
                    ((GoogleApiConnectionHandler) coordinator.callback).onFailure(connectionResult);
                }
                ((SignInClient) coordinator.signInClient).disconnect();
            } else if (kind == 5) {
                ((MeasurementBatchTask) this.payload).prepare();
                // Kind 5 first calls prepare(). If the flag says to defer, this same runnable is
                // posted back through the batch task's zzaB() and nothing else happens on this
                // pass; kind 6, by contrast, just readies the upload service and processes the
                // metadata.
                if (MeasurementFlags.shouldDefer()) {
                    ((MeasurementBatchTask) this.payload).zzaB().post(this);
                    return;
                }
                // Reads and clears scheduledAt in one pass, then dispatches only if it was
                // non-zero. For example, 1500 is cleared to 0 and dispatches, and a second run
                // then sees 0 and does nothing.
                if (((MeasurementUploader) this.target).scheduledAt != 0) {
                    wasScheduled = 1;
                }
                ((MeasurementUploader) this.target).scheduledAt = 0;
                if (wasScheduled != 0) {
                    ((MeasurementUploader) this.target).dispatch();
                }
            } else if (kind == 6) {
                ((MeasurementUploadTask) this.target).service.ensureReady();
                ((MeasurementUploadTask) this.target).service.process((com.google.android.gms.measurement.internal.zzq) this.payload);
            } else if (kind != 7) {
                // Kind 8 runs under the guard's lock: it clears the connecting flag and, only if
                // the client is not already connected, installs the handler as its service. That
                // install checks it is on the worker thread, then signals ready and processes
                // pending work.
                if (kind == 8) {
                    synchronized (((ServiceConnectionGuard) this.target)) {
                        ((ServiceConnectionGuard) this.target).connecting = false;
                        if (!((ServiceConnectionGuard) this.target).client.isConnected()) {
                            ((AppContext) ((ServiceConnectionGuard) this.target).client.context).zzaA().verbose.log("Connected to remote service");
                            MeasurementServiceClient serviceClient = ((ServiceConnectionGuard) this.target).client;
                            ServiceConnectionHandler serviceConnectionHandler = (ServiceConnectionHandler) this.payload;
                            serviceClient.checkOnWorkerThread();
                            Objects.requireNonNull(serviceConnectionHandler, "null reference");
                            serviceClient.service = serviceConnectionHandler;
                            serviceClient.onServiceReady();
                            serviceClient.processPending();
                        }
                    }
                } else if (kind == 9) {
                    ((AppMeasurementDynamiteService) this.target).a.callbackRegistry().register((ServiceCallback) this.payload);
                } else if (kind == 10) {
                    // Kind 10 passes the event's category, name and value to the handler's
                    // listener.
                    AdEventHandler eventHandler = (AdEventHandler) this.payload;
                    AdEventData eventData = (AdEventData) this.target;
                    eventHandler.listener.onEvent(eventData.category, eventData.name, eventData.value);
                } else {
                    // Kind 11 delivers the supplier's result under the holder's lock and only
                    // while a listener is still set, so a listener cleared before this runs gets
                    // nothing.
                    synchronized (((TaskCompletionHolder) this.target).lock) {
                        if (((TaskCompletionHolder) this.target).listener != null) {
                            ((TaskCompletionHolder) this.target).listener.onSuccess(((TaskResultSupplier) this.payload).getResult());
                        }
                    }
                }
            } else {
                // Kind 7 always stores the new value, but resets the state only when a non-null
                // previous value differs from it. For example, "a" to "b" resets, null to "b" does
                // not, and "a" to null does.
                MeasurementEventHolder holder = (MeasurementEventTask) this.payload;
                String value = (String) this.target;
                AppMeasurementState measurementState = ((AppContext) holder.context).state();
                String previous = measurementState.currentValue;
                boolean changed = previous != null && !previous.equals(value);
                measurementState.currentValue = value;
                if (changed) {
                    ((AppContext) holder.context).state().reset();
                }
            }
        } else {
            // Kind 1 asks the manager's request gate with the task's source, key and value. If the
            // check passes, the task runs on the executor as an AdRequestRunnable; if not, the
            // attempt is only recorded and the task does not run.
            AdRequestTask task = (AdRequestTask) this.payload;
            ExecutorService executor = (zzfwc) this.target;
            Objects.requireNonNull(task);
            AdsManager manager = AdsManager.instance;
            if (!manager.requestGate.check(task.source, task.key, task.value)) {
                manager.requestGate.record(task.source, task.key, task.value);
            } else {
                executor.execute(new AdRequestRunnable(task));
            }
        }
    }
}
