/*
 * A shared no-argument function for Kotlin lazy. Each call returns
 * AccountRepository.Companion.getInstance(), which DiaryUploadHolder then caches after its first
 * use.
 */
package app.diary.async;

import app.account.AccountRepository;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class RepositoryProvider extends Lambda implements Function0 {
   public static final RepositoryProvider INSTANCE = new RepositoryProvider();

   public RepositoryProvider() {
      super(0);
   }

   @Override
   public final AccountRepository invoke() {
      return AccountRepository.Companion.getInstance();
   }
}
