/*
 * Holds what a diary upload's completion handler needs: a weak link to the add/edit screen, read
 * by TaskCompleteHandler kind 0, and a lazily fetched AccountRepository.
 */
package app.diary.async;

import com.briberix.www.parentingdiary.diary.AddEditDiaryActivity;

import app.account.AccountRepository;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.lang.ref.WeakReference;

public final class DiaryUploadHolder {
   public WeakReference<AddEditDiaryActivity> activity;
   public final Lazy repository$delegate;

   public DiaryUploadHolder() {
      this.repository$delegate = LazyKt.lazy(RepositoryProvider.INSTANCE);
   }

   public final AccountRepository getRepository() {
      return (AccountRepository)this.repository$delegate.getValue();
   }
}
