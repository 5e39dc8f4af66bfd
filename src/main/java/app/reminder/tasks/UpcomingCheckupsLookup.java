/*
 * Takes a TaskCompletionSource and fires two Firestore reads for request.uid together. The first
 * returns every account ordered by birthday. The second returns the health checkups still in
 * not-yet status whose recommendedStartDay equals request.date, filtered to the country derived
 * from the device language. The pair is joined with Tasks.whenAllSuccess, and
 * SolriViaNotifyListener is given the source to complete once the join settles.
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

public final class UpcomingCheckupsLookup extends Lambda implements Function1 {
  public final FirebaseFirestore firestore;
  public final LocalNotifications.AlarmData request;
  public final LocalNotificationJobIntentService service;

  @Override
  public Object invoke(Object o) {
    TaskCompletionSource source = (TaskCompletionSource)o;
    Intrinsics.checkNotNullParameter(source, "source");
    ArrayList queries = new ArrayList();
    Task tasks = this.firestore.collection("users").document(this.request.uid).collection("accounts").orderBy("birthday").get(com.google.firebase.firestore.Source.DEFAULT);
    // Order of the adds fixes the order of results: accounts snapshot first, checkups snapshot
    // second.
    queries.add(tasks);
    // Country filter taken from the device language, WHO otherwise
    String country = Locale.getDefault().getLanguage();
    String ISOCountry = "WHO";
    // Matching uses the language alone: ja gives JP and ko gives KR whatever the region, while
    // en_US or de falls through to WHO.
    if (Intrinsics.areEqual(country, "ja")) {
      ISOCountry = "JP";
    } else if (Intrinsics.areEqual(country, "ko")) {
      ISOCountry = "KR";
    }
    tasks =
            this.firestore.collection("users").document(this.request.uid)
                    .collection("healthCheckups")
                    .whereEqualTo("status", SolriVia.Companion.getNOT_YET())
                    .whereEqualTo("recommendedStartDay", this.request.date)
                    .whereEqualTo("country", ISOCountry)
                    .get();
    queries.add(tasks);
    tasks = Tasks.whenAllSuccess(queries);
    // Runs on ObjectRef.executor after success or failure of the join; a failure of either read
    // fails the joined task.
    tasks.addOnCompleteListener(ObjectRef.executor, new SolriViaNotifyListener(source, this.service, 0));
    return Unit.INSTANCE;
  }

  public UpcomingCheckupsLookup(FirebaseFirestore firestore, LocalNotifications.AlarmData request, LocalNotificationJobIntentService service) {
    super(1);
    this.firestore = firestore;
    this.request = request;
    this.service = service;
  }
}
