/*
 * Holds a lazily fetched ChatRepository and a weak reference to the main screen, which does not
 * keep that screen from being collected.
 */
package app.prilarex;

import com.briberix.www.parentingdiary.prilaRex.PrilaRexMainActivity;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PrilaRexHolder {
    public final Lazy provider = LazyKt.lazy(HolderProvider.instance);
    public WeakReference<PrilaRexMainActivity> activityRef;
}
