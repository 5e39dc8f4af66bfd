/*
 * Each invoke takes a TaskCompletionSource and issues both Firestore reads for request.uid
 * together, without waiting for the first. Tasks.whenAllSuccess merges them into one task whose
 * result lists the snapshots in the order they were added. ChildEventNotifyListener gets the
 * source and service when that task completes, so the source is finished there, not in invoke. The
 * country filter means only immunization documents tagged JP, KR or WHO can match, depending on
 * the device language.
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

/**
 * Loads all accounts ordered by birthday plus not-yet-done immunizations recommended to start on
 * the alarm date. The status value comes from SolriVia, the same constant the checkup lookups
 * use.
 */
public final class UpcomingImmunizationsLookup extends Lambda implements Function1 {
  public final FirebaseFirestore firestore;
  public final LocalNotifications.AlarmData request;
  public final LocalNotificationJobIntentService service;

  @Override
  public Object invoke(Object o) {
    TaskCompletionSource source = (TaskCompletionSource)o;
    Intrinsics.checkNotNullParameter(source, "source");
    ArrayList queries = new ArrayList();
    Task tasks = this.firestore.collection("users").document(this.request.uid).collection("accounts").orderBy("birthday").get(com.google.firebase.firestore.Source.DEFAULT);
    // The accounts read goes first, so it is at index 0 of the joined result and the immunizations
    // snapshot at index 1; the listener receives that order.
    queries.add(tasks);
    // Country filter taken from the device language, WHO otherwise
    String language = Locale.getDefault().getLanguage();
    String str = "WHO";
    // The region plays no part: ja_US still gives JP, ko gives KR, and es or en gives WHO.
    if (Intrinsics.areEqual(language, "ja")) {
      str = "JP";
    } else if (Intrinsics.areEqual(language, "ko")) {
      str = "KR";
    }
    tasks =
            this.firestore.collection("users").document(this.request.uid)
                    .collection("immunizations")
                    .whereEqualTo("status", SolriVia.Companion.getNOT_YET())
                    .whereEqualTo("recommendedStartDay", this.request.date)
                    .whereEqualTo("country", str)
                    .get();
    queries.add(tasks);
    tasks = Tasks.whenAllSuccess(queries);
    // Added as a completion listener, so it runs when the joined task fails as well, which happens
    // if either read fails.
    tasks.addOnCompleteListener(ObjectRef.executor, new ChildEventNotifyListener(source, this.service, 1));
    return Unit.INSTANCE;
  }

  public UpcomingImmunizationsLookup(FirebaseFirestore firestore, LocalNotifications.AlarmData request, LocalNotificationJobIntentService service) {
    super(1);
    this.firestore = firestore;
    this.request = request;
    this.service = service;
  }
}
