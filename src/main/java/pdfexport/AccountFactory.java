/*
 * Provides a shared, zero-argument Kotlin function used as a lazy initializer; each invoke opens a
 * Realm through RealmManager.openRealm.
 */
package pdfexport;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import account.viewmodel.RealmManager;

public final class AccountFactory
  extends Lambda
  implements Function0
{
  public static final AccountFactory INSTANCE = new AccountFactory();
  
  public Object invoke()
  {
    RealmManager realmManager = RealmManager.Instance;
    return RealmManager.openRealm();
  }

  public AccountFactory()
  {
    super(0);
  }
}
