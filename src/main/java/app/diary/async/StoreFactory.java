package app.diary.async;

import account.viewmodel.RealmManager;
import io.realm.a0_2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Opens the store through RealmManager for a lazy delegate; each call opens anew.
 */
public final class StoreFactory extends Lambda implements Function0 {
   public static final StoreFactory INSTANCE = new StoreFactory();

   public StoreFactory() {
      super(0);
   }

   @Override
   public final a0_2 invoke() {
      RealmManager instance = RealmManager.Instance;
      return RealmManager.openRealm();
   }
}
