/*
 * Takes a TaskCompletionSource and starts two Firestore reads for request.uid side by side. The
 * first loads every account ordered by birthday. The second loads health checkups in reservation
 * status whose reservationDay equals request.date, for a country code chosen from the device
 * language. Tasks.whenAllSuccess joins the two, and TaskContinuation gets the source and service
 * once both finish, so the source is completed there and not in this method.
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

import app.dalnenor.TaskContinuation;
import app.channel.LocalNotifications;
import app.channel.ObjectRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReservedCheckupsLookup extends Lambda implements Function1 {
  public final FirebaseFirestore firestore;
  public final LocalNotifications.AlarmData request;
  public final LocalNotificationJobIntentService service;

  @Override
  public Object invoke(Object o) {
    TaskCompletionSource source = (TaskCompletionSource)o;
    Intrinsics.checkNotNullParameter(source, "source");
    ArrayList queries = new ArrayList();
    Task tasks = this.firestore.collection("users").document(this.request.uid).collection("accounts").orderBy("birthday").get(com.google.firebase.firestore.Source.DEFAULT);
    // The accounts read is added first, so the joined result list holds the accounts snapshot at
    // position 0 and the checkups snapshot at position 1; reordering the adds swaps them.
    queries.add(tasks);
    // Country filter taken from the device language, WHO otherwise
    String country = Locale.getDefault().getLanguage();
    String ISOCountry = "WHO";
    // Only the language is compared, not the region: ja_US gives JP, ko_KR gives KR, and en or zh
    // gives WHO.
    if (Intrinsics.areEqual(country, "ja")) {
      ISOCountry = "JP";
    } else if (Intrinsics.areEqual(country, "ko")) {
      ISOCountry = "KR";
    }
    tasks =
            this.firestore.collection("users").document(this.request.uid)
                    .collection("healthCheckups")
                    .whereEqualTo("status", SolriVia.Companion.getRESERVATION())
                    .whereEqualTo("reservationDay", this.request.date)
                    .whereEqualTo("country", ISOCountry)
                    .get();
    queries.add(tasks);
    tasks = Tasks.whenAllSuccess(queries);
    // Registered for completion rather than success, so the continuation also runs when either
    // read fails and the joined task fails.
    tasks.addOnCompleteListener(ObjectRef.executor, new TaskContinuation(source, this.service));
    return Unit.INSTANCE;
  }

  public ReservedCheckupsLookup(FirebaseFirestore firestore, LocalNotifications.AlarmData request, LocalNotificationJobIntentService service) {
    super(1);
    this.firestore = firestore;
    this.request = request;
    this.service = service;
  }
}
