/*
 * Kotlin-style one-argument function that maps an Account to a display string: the account's name
 * followed directly by a string resource read through the held notification service.
 */
package app.reminder.tasks;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.localNotifications.LocalNotificationJobIntentService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountNameSuffixMapper extends Lambda implements Function1 {
  public final LocalNotificationJobIntentService service;

  // Appends the R.string.sir suffix to the account name
  @Override
  public Object invoke(Object o) {
    Account account = (Account)o;
    Intrinsics.checkNotNullParameter(account, "it");
    String name = account.getName();
    // Looked up on every call from the service's current resources; with a name of Ann and a
    // suffix of X the result is AnnX, since no separator is inserted.
    String suffix = this.service.getResources().getString(R.string.sir);
    Intrinsics.checkNotNullExpressionValue(suffix, "resources.getString(stringResId)");
    return name + suffix;
  }

  public AccountNameSuffixMapper(LocalNotificationJobIntentService service) {
    super(1);
    this.service = service;
  }
}
