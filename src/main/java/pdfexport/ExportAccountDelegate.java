/*
 * Feeds account data and an entry-date listener registration to the PDF export activity. A single
 * Realm, opened lazily through AccountFactory, is shared by two lazily built wrappers: an account
 * wrapper that is given this object as its delegate, and an entry-date wrapper for
 * RecordType.EXPORT_BABYS_DAY. When the account cache changes, the accounts are converted to
 * Firestore Account objects and passed to the activity if it is still reachable. updateAccount
 * moves the entry-date registration to another account.
 */
package pdfexport;

import app.data.firestore2.RecordType;

import com.briberix.www.parentingdiary.data.cache.___Account;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListener;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.entryDate.EntryDateChangeListenerWrapper;
import com.briberix.www.parentingdiary.exportToPdf.ExportToPdfActivity;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ExportAccountDelegate
  implements AccountChangeListenerDelegate
{
  /**
   * The Realm is not opened until either wrapper is first built or getValue is called on the Lazy
   * from getAccountHolder.
   */
  public final Lazy accountHolder$delegate = LazyKt.lazy((Function0)AccountFactory.INSTANCE);
  
  /**
   * This object is passed to the wrapper as its delegate, together with the shared Realm.
   */
  public final Lazy accountWrapper$delegate = LazyKt.lazy((Function0)new Function0()
  {
    public AccountChangeListenerWrapper invoke()
    {
      return new AccountChangeListenerWrapper((Realm)accountHolder$delegate.getValue(), (AccountChangeListenerDelegate)ExportAccountDelegate.this);
    }
  });
  
  public final Lazy entryDateWrapper$delegate = LazyKt.lazy((Function0)new Function0()
  {
    public EntryDateChangeListenerWrapper invoke()
    {
      return new EntryDateChangeListenerWrapper((Realm)accountHolder$delegate.getValue(), null, RecordType.EXPORT_BABYS_DAY, true);
    }
  });
  /**
   * Held weakly; when it is unset or cleared, account cache changes are dropped.
   */
  public WeakReference<ExportToPdfActivity> activity;
  
  public final Lazy<Realm> getAccountHolder()
  {
    return (Lazy<Realm>)accountHolder$delegate;
  }

  public final AccountChangeListenerWrapper getAccountWrapper()
  {
    return (AccountChangeListenerWrapper)accountWrapper$delegate.getValue();
  }
  
  @Override
  public void accountCacheDidChange(AccountChangeListener listener, RealmResults<___Account> results, OrderedCollectionChangeSet changeSet)
  {
    Object localObject = activity;
    if (localObject != null) {
      localObject = (ExportToPdfActivity)((WeakReference)localObject).get();
    } else {
      localObject = null;
    }
    if (localObject != null)
    {
      Iterable accounts = (Iterable)results;
      // The list is pre-sized to the result count because RealmResults is a Collection, and each
      // cached account is added in its Firestore form.
      Collection collection = (Collection)new ArrayList(CollectionsKt.collectionSizeOrDefault(accounts, 10));
      Iterator iterator = accounts.iterator();
      while (iterator.hasNext()) {
        collection.add(((___Account)iterator.next()).toFirestoreObject());
      }
      ((ExportToPdfActivity)localObject).setAccounts(new ArrayList(collection));
    }
  }
  
  public final EntryDateChangeListenerWrapper getEntryDateWrapper()
  {
    return (EntryDateChangeListenerWrapper)entryDateWrapper$delegate.getValue();
  }
  
  public final void updateAccount(Account account)
  {
    // Keep the current registration when it already belongs to the same account and index.
    if (getEntryDateWrapper().isRegistered())
    {
      Account registered = getEntryDateWrapper().getAccount();
      // Objects.equals treats a missing registered account as a null uid, so that case matches
      // only when the new uid is also null. A matching uid alone is not enough: index 0 followed
      // by index 1 for the same uid still re-registers.
      if (Objects.equals(registered != null ? registered.getUid() : null, account.getUid()))
      {
        Account current = getEntryDateWrapper().getAccount();
        if (current != null && current.getIndex() == account.getIndex()) {
          return;
        }
      }
    }
    // The old registration is dropped before register binds the wrapper to the new account.
    getEntryDateWrapper().unregister();
    getEntryDateWrapper().register(account);
  }
}
