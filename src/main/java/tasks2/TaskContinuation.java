/*
 * Bundles many unrelated task callbacks into one class: each constructor stores a target and an
 * argument and fixes a kind code, and each callback casts both fields back to the types that
 * constructor took. then() runs after a Play Services Task completes and switches on kind to
 * decide what the finished task's result or exception feeds into, usually returning the next Task
 * to chain, or Unit. apply(), handle() and execute() never read kind; each assumes the fields came
 * from its own matching constructor (kinds 2, 3 and 1). The two references are final and set once
 * per instance.
 */
package tasks2;

import kotlin.Unit;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import app.extensions.UriDownloadContinuation;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.briberix.www.parentingdiary.dalneNor.DalneNorActivity;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.localNotifications.LocalNotificationJobIntentService;

import app.dalnenor.AccountEditPresenter;
import app.data.firestore2.CheckupScheduleRepository;
import app.data.firestore2.UserRepository;
import app.account.AccountRepository;
import app.channel.LocalNotifications;
import app.channel.NotificationType;
import firestore.AppState;
import com.google.firebase.functions.HttpsCallableResult;
import com.google.firebase.functions.HttpsCallOptions;
import com.google.firebase.functions.ContextProvider;
import requests.RequestHandle;
import requests.RequestOptions;
import tasks.EventEntry;
import tasks.EventEntryImpl;
import tasks.EventRepository;
import app.tasks3.TaskCallback;
import app.dispatch2.Dispatcher;
import app.dispatch2.ErrorReporter;
import app.callbacks.MultiCallback;
import upload.UploadRequest;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.auth.UserInfo;
import app.auth2.DateChangeListener;
import events.EventHandlerHolder;
import events.EventData;
import sync.SyncGuard;
import com.google.android.datatransport.Priority;
import config.AppConstants;
import app.util.AppHelper;
import app.ui.MediaUtilsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class TaskContinuation implements EventRepository.Function, SyncGuard.CriticalSection, EventHandlerHolder.EventHandler, Continuation {
  /**
   * Second value of the pair; its runtime type depends on the constructor, for example a uid
   * String for kinds 9 and 12 or a Date for kind 6.
   */
  public final Object argument;
  /**
   * Object the callback acts on, cast back in each branch to the type its constructor accepted.
   */
  public final Object target;

  public TaskContinuation(UploadRequest target, String argument){
    this.kind = 0;
    this.target = target;
    this.argument = argument;
  }
  public TaskContinuation(ErrorReporter target, Iterable argument){
    this.kind = 1;
    this.target = target;
    this.argument = argument;
  }
  public TaskContinuation(EventRepository target, RequestHandle argument){
    this.kind = 2;
    this.target = target;
    this.argument = argument;
  }
  public TaskContinuation(EventHandlerHolder.EventHandler target, EventHandlerHolder.EventHandler argument){
    this.kind = 3;
    this.target = target;
    this.argument = argument;
  }
  public TaskContinuation(AppState target, MethodDescriptor argument){
    this.kind = 4;
    this.target = target;
    this.argument = argument;
  }
  public TaskContinuation(com.google.firebase.functions.FirebaseFunctions target, HttpsCallOptions argument){
    this.kind = 5;
    this.target = target;
    this.argument = argument;
  }
  public TaskContinuation(com.google.firebase.remoteconfig.internal.ConfigFetchHandler target, Date argument){
    this.kind = 6;
    this.target = target;
    this.argument = argument;
  }
  public TaskContinuation(AccountEditPresenter target, String argument){
    this.kind = 7;
    this.target = target;
    this.argument = argument;
  }
  public TaskContinuation(AccountRepository target, Account argument){
    this.kind = 8;
    this.target = target;
    this.argument = argument;
  }
  /**
   * Same target type as the kind-8 constructor; only the String argument type tells the two apart,
   * so it is what selects kind 9.
   */
  public TaskContinuation(AccountRepository target, String argument){
    this.kind = 9;
    this.target = target;
    this.argument = argument;
  }
  public TaskContinuation(CheckupScheduleRepository target, Account argument){
    this.kind = 10;
    this.target = target;
    this.argument = argument;
  }
  public TaskContinuation(UserRepository target, String argument){
    this.kind = 12;
    this.target = target;
    this.argument = argument;
  }
  public TaskContinuation(FirebaseUser target, AuthCredential argument){
    this.kind = 13;
    this.target = target;
    this.argument = argument;
  }
  /**
   * Parameters come in reverse order here, but the fields end up filled the same way as in the
   * other constructors.
   */
  public TaskContinuation(String argument, FirebaseUser target){
    this.kind = 14;
    this.argument = argument;
    this.target = target;
  }
  public TaskContinuation(FirebaseFirestore target, String argument){
    this.kind = 15;
    this.target = target;
    this.argument = argument;
  }
  public TaskContinuation(List<NotificationType> target, String argument){
    this.kind = 16;
    this.target = target;
    this.argument = argument;
  }
  /**
   * Set only by the constructors and read only by then(); no constructor sets 11, and every value
   * without its own case, 16 included, falls to the default branch.
   */
  public final int kind;
  /**
   * Loads events for the handle, tops the list up from the other priorities, then merges each
   * event's metadata rows into it, using the database the caller passes in.
   */
  @Override
  public Object apply(Object database){
    EventRepository repository = (EventRepository)target;
    RequestHandle primaryHandle = (RequestHandle)argument;
    SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)database;
    // The primary kind gets the whole limit first, so its events lead the returned list.
    List<EventEntry> eventEntries = repository.queryEvents((SQLiteDatabase)sqLiteDatabase, primaryHandle, repository.limits.getLimit());
    // Fill the remaining room with events of the other kinds.
    for (Priority kind2 : Priority.values()) {
      if (kind2 != primaryHandle.getKind()) {
        // Room left after what is already collected; with a limit of 100 and 70 primary events,
        // the next kind may add up to 30, and if it fills them the following pass breaks out.
        int limit = repository.limits.getLimit() - eventEntries.size();
        if (limit <= 0)
          break;
        List<EventEntry> evenEntrySecondary = repository.queryEvents((SQLiteDatabase)sqLiteDatabase, primaryHandle.withKind(kind2), limit);
        eventEntries.addAll(evenEntrySecondary);
      } 
    } 


    Map<Long, Set<EventRepository.Metadata>> eventMetadataByEventId = new HashMap<>();
    // Builds one IN clause over all collected ids, so ids 4, 7 and 9 give event_id IN (4,7,9); no
    // comma is added after the last id.
    StringBuilder idsString = new StringBuilder("event_id IN (");
    for (int idx = 0; idx < eventEntries.size(); idx++) {
      idsString.append(((EventEntry)eventEntries.get(idx)).getId());
      if (idx < eventEntries.size() - 1) {
        idsString.append(',');
      }
    }
    idsString.append(')');


    // A single query fetches metadata for every collected event instead of one query per event.
    Cursor cursor = sqLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, idsString.toString(), null, null, null, null);


    // The Dispatcher is handed the map, which is read below as metadata sets keyed by event id.
    EventRepository.withCursor(cursor, new Dispatcher(eventMetadataByEventId));

    ListIterator<EventEntry> entryIterator = eventEntries.listIterator();
    while (entryIterator.hasNext()) {
      EventEntry eventEntry = entryIterator.next();
      // Events without metadata rows are left in the list unchanged.
      if (!eventMetadataByEventId.containsKey(Long.valueOf(eventEntry.getId())))
        continue;
      RequestOptions.Builder eBuilder = eventEntry.getEntry().toBuilder();
      for (EventRepository.Metadata entry : eventMetadataByEventId.get(Long.valueOf(eventEntry.getId()))) {
        eBuilder.add(entry.key, entry.value);
      }
      // set() replaces the entry in place, keeping the list order, id and handle; only the options
      // are rebuilt to carry the extra key/value pairs.
      entryIterator.set(new EventEntryImpl(eventEntry.getId(), eventEntry.getHandle(), eBuilder.build()));
    }
    return eventEntries;
  }

  /**
   * Fans one event out to two handlers, target first and argument second, so the second sees the
   * event only after the first returns.
   */
  @Override
  public void handle(EventData eventData) {
    EventHandlerHolder.EventHandler eventHandler = (EventHandlerHolder.EventHandler)target;
    EventHandlerHolder.EventHandler eventHandler2 = (EventHandlerHolder.EventHandler)argument;
    int i = AppConstants.code;
    eventHandler.handle(eventData);
    eventHandler2.handle(eventData);
  }

  /**
   * Hands the whole iterable to the reporter's sink in one submit call; the return value is always
   * null.
   */
  @Override
  public Object execute(){
    ErrorReporter errorEntryBatch = (ErrorReporter)target;
    Iterable entries = (Iterable)argument;
    errorEntryBatch.sink.submit(entries);
    return null;
  }

  /**
   * Runs when the previous task finishes; branches that rethrow its exception make the chained
   * task fail with that exception.
   */
  @Override
  public Object then(Task task) throws Exception {
    switch (kind) {
      // Reached by kind 16 with a notification type list and a user id; notifications are
      // refreshed only after the task failed, once the error is shown without a context, while a
      // successful task just yields Unit.
      default:
        List<NotificationType> types = (List<NotificationType>)target;
        String userId = (String)argument;
        if (task.getException() != null) {
          if (task.getException() != null)
            AppHelper.showErrorToast(task.getException(), (Context)null); 
          LocalNotifications.INSTANCE.updateNotificationsForUid(types, userId);
        } 
        return Unit.INSTANCE;
      case 15:
        FirebaseFirestore firestore = (FirebaseFirestore)target;
        String uid = (String)argument;
        int jobId = LocalNotificationJobIntentService.JOB_ID;
        // Rethrowing fails the chained task, so neither the update nor the cancel below runs.
        if (task.getException() != null) {
          throw task.getException();
        }

        List<NotificationType> notificationTypes = MediaUtilsKt.listOfElements(new NotificationType[] {NotificationType.birthday, NotificationType.immunization, NotificationType.solriVia} )
              ;
        Object result = task.getResult();
        // The result is a Boolean: true reschedules the three notification types for the uid
        // through Firestore, false cancels their alarms and hands back an already completed task.
        if (((Boolean)result).booleanValue()) {
          return LocalNotifications.INSTANCE.updateAllNotifications(firestore, notificationTypes, uid);
        }

        LocalNotifications.cancelAlarms(LocalNotifications.INSTANCE, notificationTypes, null, 2);
        Task forResult = Tasks.forResult(null);
        return forResult;
      case 14:
        String displayName2 = (String)argument;
        FirebaseUser user = (FirebaseUser)target;
        // The previous task's result is the photo Uri, possibly null; the stored display name is
        // sent alongside it.
        Uri uri2 = (Uri)task.getResult();
        // The last flag is set when no photo uri came back.
        return user.updateProfile(new UserProfileChangeRequest(displayName2, uri2 != null ? uri2.toString() : null, false, uri2 == null));
      case 13:
        Task<Uri> task5;
        FirebaseUser firebaseUser = (FirebaseUser)target;
        AuthCredential credential2 = (AuthCredential)argument;
        UserRepository repositoryForPhoto = UserRepository.Companion.getInstance();
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();

        // Finds the provider data that belongs to the credential's provider.
        Iterable<? extends UserInfo> userInfo = firebaseUser.getProviderData();
        Iterator<? extends UserInfo> iterator = userInfo.iterator();
        UserInfo userInfo2;
        // Stops at the first provider entry whose id equals the credential's provider; when the
        // iterator runs out userInfo2 is set to null, so a missing provider means no photo.
        do {
          if (!iterator.hasNext()) {
            userInfo2 = null;
            break;
          }
          userInfo2 = iterator.next();
        }
        while (!Objects.equals(userInfo2.getProviderId(), credential2.getProvider()));

        Uri photoUri;
        if (userInfo2 != null) {
          photoUri = userInfo2.getPhotoUrl();
        } else {
          photoUri = null;
        }
        if (photoUri != null) {
          String currentUid = repositoryForPhoto.getUid();
          // Throwing here fails the returned continuation task instead of building a storage path
          // without a uid.
          if (currentUid == null)
          {
            throw new Exception("Current user is null.");
          }
          // Each copy gets a fresh name from the current time in milliseconds under
          // users/<uid>/profile, so earlier photos keep their own files.
          StorageReference location = repositoryForPhoto.storage.getReference("users").child(currentUid).child("profile").child(new Date().getTime() + ".png");
          // The copy runs in a coroutine that is given the completion source, so the task returned
          // below is not completed on this line.
          BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UriDownloadContinuation(photoUri, location, source, null));
        } else {
          // Without a photo the task completes at once with a null Uri.
          source.setResult(null);
        }
        task5 = source.getTask();
        return task5;
      case 12:
        UserRepository userRepository = (UserRepository)target;
        String userUid = (String)argument;
        // The previous result is a notification token; when present, the matching document under
        // users/<uid>/notificationTokens is deleted and that delete task is returned.
        String token = (String)task.getResult();
        if (token != null) {
          Task<?> documentTask = userRepository.getFirestore().collection("users").document(userUid).collection("notificationTokens").document(token).delete();
          return documentTask;
        }
        Exception exception = task.getException();
        if (exception != null) {
          AppHelper.showErrorToast((Exception)exception, (Context)null);
        }
        // An already completed task lets the chain go on when there was no token to delete.
        return Tasks.forResult(null);
      case 10:
        CheckupScheduleRepository checkupScheduleRepository = (CheckupScheduleRepository)target;
        Account person = (Account)argument;
        if (task.getException() != null) {
          throw task.getException();
        }

        Integer typeInt2 = null;
        HttpsCallableResult callResult = (HttpsCallableResult)task.getResult();
        Object obj = null;
        if (callResult != null) {
          obj = callResult.data;
        }
        if (obj instanceof Integer) {
          typeInt2 = (Integer)obj;
        }

        // The callable's data picks the path: only an Integer 0 downloads immunizations and
        // continues with MultiCallback; any other number, a non-Integer value or a null result
        // becomes its own value or -1 and takes the Firestore query path, so data 3 and the string
        // "0" both query Firestore.
        int typeInt = ((typeInt2 != null) ? typeInt2.intValue() : -1);
        if (typeInt == 0) {
          return checkupScheduleRepository.downloadImmunizations(person).continueWithTask((Continuation)new MultiCallback(person));
        }
        return checkupScheduleRepository.buildImmunizationFirestoreQuery(person).get().continueWithTask((Continuation)new DateChangeListener(checkupScheduleRepository));
      case 9:
        AccountRepository accountRepository = (AccountRepository)target;
        String accountUid = (String)argument;
        if (task.getException() != null) {
          throw task.getException();
        }
        Object result3 = task.getResult();
        Account account = (Account)result3;
        // The fetched account is stored at the document addressed by the uid and the account's own
        // index, then TaskCallback, given the account, continues the chain.
        Task task4 = accountRepository.getStore().accountDocument(accountUid, account.getIndex()).set(account).continueWithTask((Continuation)new TaskCallback(account));
        return task4;
      case 8:
        AccountRepository personRepository = (AccountRepository)target;
        Account people = (Account)argument;
        if (task.getException() != null) {
          throw task.getException();
        }
        // Reached only after the previous task succeeded; the returned task is the saveDDays write
        // for the account passed in.
        return personRepository.getTagStore().saveDDays(people);
      case 7:
        String presenterUid = (String)argument;
        AccountEditPresenter accountEditPresenter = (AccountEditPresenter)target;
        // On failure the activity is reached through a weak reference; if it was already
        // collected, no messages are cancelled and the toast gets a null context.
        if (task.getException() != null) {
          DalneNorActivity context3;
          WeakReference<DalneNorActivity> weakReference = accountEditPresenter.activityRef;
          if (weakReference != null) {
            DalneNorActivity addEditPersonsActivity = weakReference.get();
            if (addEditPersonsActivity != null)
              addEditPersonsActivity.cancelPendingMessages();
          }
          if (task.getException() != null) {
            weakReference = accountEditPresenter.activityRef;
            if (weakReference != null) {
              context3 = weakReference.get();
            } else {
              context3 = null;
            }
            AppHelper.showErrorToast(task.getException(), (Context)context3);
          }
          return Unit.INSTANCE;
        }

        // The user document read and the account query for the uid start together; whenAllSuccess
        // completes only when both succeed.
        Task<?>[] tasks = new Task[2];
        Task<?> userTask = accountEditPresenter.repository.getStore().getUserDocumentRef().get();
        tasks[0] = userTask;
        Task<?> task1 = accountEditPresenter.repository.getAccountStore().queryAccounts(presenterUid);
        tasks[1] = task1;
        // This listener is the same-named class from app.dalnenor, not this one, hence the full
        // package name.
        Tasks.whenAllSuccess(MediaUtilsKt.listOfElements(tasks)).addOnCompleteListener(new app.dalnenor.TaskContinuation(accountEditPresenter, presenterUid));
        return Unit.INSTANCE;
      case 6:
        int[] values = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.j;
        com.google.firebase.remoteconfig.internal.c_2 configMetadataClient = ((com.google.firebase.remoteconfig.internal.ConfigFetchHandler)target).g;
        // Status codes written: success stores -1 together with the fetch time taken from the Date
        // argument, a throttled fetch stores 2, any other exception stores 1; an unsuccessful task
        // with no exception writes nothing.
        if (task.isSuccessful()) {
          long fetchTimeMillis = ((Date)argument).getTime();
          synchronized (configMetadataClient.b) {
            configMetadataClient.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTimeMillis).apply();
          } 

        } else {
          Exception exception1 = task.getException();
          if (exception1 != null) {
            if (exception1 instanceof FirebaseRemoteConfigFetchThrottledException) {
              synchronized (configMetadataClient.b) {
                configMetadataClient.a.edit().putInt("last_fetch_status", 2).apply();
              } 
            } else {
              synchronized (configMetadataClient.b) {
                configMetadataClient.a.edit().putInt("last_fetch_status", 1).apply();
              }
            }
          }
        }
        // The original task is returned unchanged, so later continuations see the fetch outcome
        // itself.
        return task;
      case 5:
        com.google.firebase.functions.FirebaseFunctions firebaseFunctions = (com.google.firebase.functions.FirebaseFunctions)target;
        ContextProvider mTokenProvider = firebaseFunctions.c;
        // The previous task's result is not read; the next step is the token task from getToken
        // with false passed in.
        return mTokenProvider.getToken(false);
      case 4:
        AppState firestore2 = (AppState)target;
        MethodDescriptor<?, ?> method = (MethodDescriptor<?, ?>)this.argument;
        // The previous result is the channel; the new call uses the given method descriptor with
        // AppState's call options and is wrapped in an already completed task.
        return Tasks.forResult(((ManagedChannel)task.getResult()).newCall(method, firestore2.callOptions));
    }
  }
}
