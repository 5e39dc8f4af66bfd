/*
 * Function that takes a TaskCompletionSource, starts a Firestore read of the request.uid accounts
 * whose birthday equals request.date, and passes the source to a completion listener. It returns
 * at once, so it never completes the source itself; that is left to the listener.
 */
package app.reminder.tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;
import com.briberix.www.parentingdiary.localNotifications.LocalNotificationJobIntentService;

import app.channel.LocalNotifications;
import app.channel.ObjectRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BirthdayLookup extends Lambda implements Function1 {
  public final FirebaseFirestore firestore;
  public final LocalNotifications.AlarmData request;
  public final LocalNotificationJobIntentService service;

  @Override
  public Object invoke(Object o) {
    TaskCompletionSource source = (TaskCompletionSource)o;
    Intrinsics.checkNotNullParameter(source, "source");
    // Source.DEFAULT tries the server and falls back to the local cache when offline; the equality
    // filter matches only documents whose stored birthday is exactly request.date.
    Task task = this.firestore.collection("users").document(this.request.uid).collection("accounts").whereEqualTo("birthday", this.request.date).get(com.google.firebase.firestore.Source.DEFAULT);
    // The listener runs on ObjectRef.executor, not on the calling thread.
    task.addOnCompleteListener(ObjectRef.executor, new ChildEventNotifyListener(source, this.service, 0));
    return Unit.INSTANCE;
  }

  public BirthdayLookup(FirebaseFirestore firestore, LocalNotifications.AlarmData request, LocalNotificationJobIntentService service) {
    super(1);
    this.firestore = firestore;
    this.request = request;
    this.service = service;
  }
}
