/*
 * The weak reference lets a finished editor activity be collected while a save is still pending.
 */
package accountsave;

import com.briberix.www.parentingdiary.dalneNor.DalneNorActivity;

import java.lang.ref.WeakReference;

/** Holds the baby editor weakly while an account is saved, for the save's result. */
public final class AccountSaver {
    public WeakReference<DalneNorActivity> activityRef;
}
