/*
 * Predicate over Account that returns true only when the account's index is not in the captured
 * set.
 */
package app.reminder.tasks;

import com.briberix.www.parentingdiary.data.firestore.Account;

import java.util.HashSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExcludeIndexesFilter extends Lambda implements Function1 {
  public final HashSet<Integer> excludedIndexes;

  @Override
  public Object invoke(Object o) {
    Account account = (Account)o;
    // An empty set keeps every account; with {0, 2}, index 1 gives true and index 2 gives false.
    return !this.excludedIndexes.contains(account.getIndex());
  }

  public ExcludeIndexesFilter(HashSet<Integer> excludedIndexes) {
    super(1);
    this.excludedIndexes = excludedIndexes;
  }
}
