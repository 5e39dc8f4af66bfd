/*
 * Binds one search-hit row layout whose timestamp slot holds a LastModifiedHitView. The public
 * constructor gathers the layout's views into an indexed array. The private constructor casts each
 * slot to its view type, clears the views' tags, stores the binding on the root view and marks it
 * dirty before asking for a rebind. When executeBindings later runs, it clears the dirty bits
 * under the object lock and wires each hit view to a fixed search attribute through the Algolia
 * InstantSearch BindingHelper. hasPendingBindings reads the same bits.
 */
package app.prilarex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.briberix.www.parentingdiary.R;

public class LastModifiedHitBinding extends HitViewsBinding  {

    /**
     * Lets mapBindings find the view with id timestamp and put it in slot 9; slots 0 to 8 are
     * filled from the views' binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timestamp, 9);
    }
    // views
    public final android.widget.FrameLayout rootLayout;

    /**
     * Chains to the private constructor so the array is built before super() runs, since Java
     * allows no statements ahead of this().
     */
    public LastModifiedHitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, collectBindings(bindingComponent, root));
    }
    private LastModifiedHitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root FrameLayout, 1 category, 2 notificationUsers, 3 message, 4
        // unreadPrilaRexCount, 5 userProfile, 6 userName, 7 likeCount, 8 replyCount, 9 timestamp.
        // A view of another type in any slot fails its cast with ClassCastException.
        super(bindingComponent, root, 0
            , (com.briberix.www.parentingdiary.prilaRex.hitView.CategoryHitView) bindings[1]
            , (com.briberix.www.parentingdiary.prilaRex.hitView.LikeCountHitView) bindings[7]
            , (com.briberix.www.parentingdiary.prilaRex.hitView.MessageHitView) bindings[3]
            , (com.briberix.www.parentingdiary.prilaRex.hitView.NotificationHitView) bindings[2]
            , (com.briberix.www.parentingdiary.prilaRex.hitView.ReplyCountHitView) bindings[8]
            , (com.briberix.www.parentingdiary.prilaRex.hitView.LastModifiedHitView) bindings[9]
            , (com.briberix.www.parentingdiary.prilaRex.hitView.UnreadPrilaRexCountHitView) bindings[4]
            , (com.briberix.www.parentingdiary.prilaRex.hitView.UserNameHitView) bindings[6]
            , (com.briberix.www.parentingdiary.prilaRex.hitView.UserProfileHitView) bindings[5]
            );
        // Removes the binding-tag strings that mapBindings matched on.
        this.category.setTag(null);
        this.likeCount.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.message.setTag(null);
        this.notificationUsers.setTag(null);
        this.replyCount.setTag(null);
        this.unreadPrilaRexCount.setTag(null);
        this.userName.setTag(null);
        this.userProfile.setTag(null);
        // Keeps this binding on the root view under the library's dataBinding id, so code holding
        // only the row view can get the binding back with getTag.
        root.setTag(com.algolia.instantsearch.R.id.dataBinding, this);
        // The field initializer has already run after super(), so this narrows the all-ones value
        // to the one bit that executeBindings() tests.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; until it runs, hasPendingBindings returns true because
        // mDirtyFlags is 0x1.
        requestRebind();
    }

    // Collects the layout's views into an array indexed by binding position.
    private static Object[] collectBindings(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots, indices 0 to 9, where 9 is the highest index used (timestamp).
        Object[] bindings = new Object[10];
        // The final true tells mapBindings that root is the layout's root view.
        ViewDataBinding.mapBindings(bindingComponent, root, bindings, sViewsWithIds, true);
        return bindings;
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that executeBindings writes under, so a 64-bit value is
            // never seen half-updated.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Executes pending bindings: binds each hit view to its search attribute.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means any bit set after this point stays
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction dirtyFlags is 0x1, so 0x1 & 0x1 is nonzero and all eight
        // views are bound. A second call reads 0 and binds nothing.
        if ((dirtyFlags & 0x1L) != 0) {
                com.algolia.instantsearch.ui.databinding.BindingHelper.bindAttribute(this.category, "category");
                com.algolia.instantsearch.ui.databinding.BindingHelper.bindAttribute(this.likeCount, "likes");
                // message and userName go through bindHighlighted with Boolean.TRUE, while the
                // other six views use bindAttribute.
                com.algolia.instantsearch.ui.databinding.BindingHelper.bindHighlighted(this.message, "message", java.lang.Boolean.TRUE);
                com.algolia.instantsearch.ui.databinding.BindingHelper.bindAttribute(this.notificationUsers, "notificationUsers");
                com.algolia.instantsearch.ui.databinding.BindingHelper.bindAttribute(this.replyCount, "replies");
                com.algolia.instantsearch.ui.databinding.BindingHelper.bindAttribute(this.unreadPrilaRexCount, "objectID");
                com.algolia.instantsearch.ui.databinding.BindingHelper.bindHighlighted(this.userName, "userName", java.lang.Boolean.TRUE);
                com.algolia.instantsearch.ui.databinding.BindingHelper.bindAttribute(this.userProfile, "userProfile");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
