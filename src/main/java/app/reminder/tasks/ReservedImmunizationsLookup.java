/*
 * Takes a TaskCompletionSource and reads two Firestore collections for request.uid at the same
 * time. The first is every account ordered by birthday. The second is the immunizations in
 * reservation status whose reservationDay is request.date, for the country picked from the device
 * language. When both finish, the joined task hands the source to SolriViaNotifyListener, which is
 * where it gets completed.
 */
package app.reminder.tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.briberix.www.parentingdiary.localNotifications.LocalNotificationJobIntentService;

import java.util.ArrayList;
import java.util.Locale;

import app.channel.LocalNotifications;
import app.channel.ObjectRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReservedImmunizationsLookup extends Lambda implements Function1 {
  public final FirebaseFirestore firestore;
  public final LocalNotifications.AlarmData request;
  public final LocalNotificationJobIntentService service;

  @Override
  public Object invoke(Object o) {
    TaskCompletionSource source = (TaskCompletionSource)o;
    Intrinsics.checkNotNullParameter(source, "source");
    ArrayList queries = new ArrayList();
    Task tasks = this.firestore.collection("users").document(this.request.uid).collection("accounts").orderBy("birthday").get(com.google.firebase.firestore.Source.DEFAULT);
    // Added before the immunizations read, so in the joined list the accounts snapshot is element
    // 0 and the immunizations snapshot element 1.
    queries.add(tasks);
    // Country filter taken from the device language, WHO otherwise
    String language = Locale.getDefault().getLanguage();
    String str = "WHO";
    // The region is ignored: a ja_JP or ja_US locale gives JP, ko gives KR, and any other
    // language, such as fr, falls back to WHO.
    if (Intrinsics.areEqual(language, "ja")) {
      str = "JP";
    } else if (Intrinsics.areEqual(language, "ko")) {
      str = "KR";
    }
    tasks =
            this.firestore.collection("users").document(this.request.uid)
                    .collection("immunizations")
                    .whereEqualTo("status", SolriVia.Companion.getRESERVATION())
                    .whereEqualTo("reservationDay", this.request.date)
                    .whereEqualTo("country", str)
                    .get();
    queries.add(tasks);
    // whenAllSuccess fails as soon as either read fails; the listener below is added for
    // completion and so runs in both cases.
    tasks = Tasks.whenAllSuccess(queries);
    tasks.addOnCompleteListener(ObjectRef.executor, new SolriViaNotifyListener(source, this.service, 1));
    return Unit.INSTANCE;
  }

  public ReservedImmunizationsLookup(FirebaseFirestore firestore, LocalNotifications.AlarmData request, LocalNotificationJobIntentService service) {
    super(1);
    this.firestore = firestore;
    this.request = request;
    this.service = service;
  }
}
