package app.share;

import app.account.AccountRepository;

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
      return AccountRepository.Companion.getInstance();
   }
}
