/*
 * Supplies the shared AccountRepository instance to ShareController's lazy property; one stateless
 * INSTANCE serves every controller.
 */
package app.share;

import app.account.AccountRepository;

public final class ShareControllerLazyInit extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public static final ShareControllerLazyInit INSTANCE = new ShareControllerLazyInit();

   public ShareControllerLazyInit() {
      super(0);
   }

   @Override
   public Object invoke() {
      return AccountRepository.Companion.getInstance();
   }
}
