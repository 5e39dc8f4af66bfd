/*
 * A shared no-argument function that opens a Realm through RealmManager. DiaryCacheObserver hands
 * it to lazy, so the Realm opens once, on first access.
 */
package app.diary.async;

import account.viewmodel.RealmManager;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import io.realm.Realm;

public final class StoreFactory extends Lambda implements Function0 {
   public static final StoreFactory INSTANCE = new StoreFactory();

   public StoreFactory() {
      super(0);
   }

   @Override
   public final Realm invoke() {
      RealmManager instance = RealmManager.Instance;
      return RealmManager.openRealm();
   }
}
