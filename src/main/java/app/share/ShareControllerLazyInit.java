package app.share;

import firestore.FirestoreManager;

/**
 * Lazy initializer that hands out the shared Firestore manager singleton.
 */
public final class ShareControllerLazyInit extends kl.j_2 implements jl.a_2 {
   public static final ShareControllerLazyInit INSTANCE = new ShareControllerLazyInit();

   public ShareControllerLazyInit() {
      super(0);
   }

   @Override
   public Object invoke() {
      return FirestoreManager.Companion.getInstance();
   }
}
