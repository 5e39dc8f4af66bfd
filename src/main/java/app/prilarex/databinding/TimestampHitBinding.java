/*
 * Binds one search-hit row layout whose timestamp slot holds a TimestampHitView. Apart from that
 * cast it matches the last-modified variant step for step: collect the views into an indexed
 * array, cast and store them through the base constructor, clear their tags, attach the binding to
 * the root, then mark it dirty and request a rebind. executeBindings takes and clears the dirty
 * bits under the lock and ties each hit view to a fixed search attribute through BindingHelper,
 * while hasPendingBindings reports whether any bit remains.
 */
package app.prilarex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.briberix.www.parentingdiary.R;

public class TimestampHitBinding extends HitViewsBinding  {

    /**
     * Only the timestamp view is found by id (slot 9); the other slots come from binding tags in
     * the layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timestamp, 9);
    }
    // views
    public final android.widget.FrameLayout rootLayout;

    /**
     * Builds the bindings array first, because the private constructor must hand its casts to
     * super() before doing anything else.
     */
    public TimestampHitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, collectBindings(bindingComponent, root));
    }
    private TimestampHitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 is cast to TimestampHitView, which selects the matching base constructor; the
        // other slots match the last-modified binding, with 0 as the root FrameLayout.
        super(bindingComponent, root, 0
            , (com.briberix.www.parentingdiary.prilaRex.hitView.CategoryHitView) bindings[1]
            , (com.briberix.www.parentingdiary.prilaRex.hitView.LikeCountHitView) bindings[7]
            , (com.briberix.www.parentingdiary.prilaRex.hitView.MessageHitView) bindings[3]
            , (com.briberix.www.parentingdiary.prilaRex.hitView.NotificationHitView) bindings[2]
            , (com.briberix.www.parentingdiary.prilaRex.hitView.ReplyCountHitView) bindings[8]
            , (com.briberix.www.parentingdiary.prilaRex.hitView.TimestampHitView) bindings[9]
            , (com.briberix.www.parentingdiary.prilaRex.hitView.UnreadPrilaRexCountHitView) bindings[4]
            , (com.briberix.www.parentingdiary.prilaRex.hitView.UserNameHitView) bindings[6]
            , (com.briberix.www.parentingdiary.prilaRex.hitView.UserProfileHitView) bindings[5]
            );
        // Clears the binding tags that view mapping relied on.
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
        // Attaches this binding to the row's root view so it can be retrieved from the view later.
        root.setTag(com.algolia.instantsearch.R.id.dataBinding, this);
        // The field initializer has already run after super(), so this replaces the all-ones value
        // with the single bit that executeBindings() checks.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run; hasPendingBindings stays true until then.
        requestRebind();
    }

    // Collects the layout's views into an array indexed by binding position.
    private static Object[] collectBindings(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 10 covers slots 0 through 9.
        Object[] bindings = new Object[10];
        ViewDataBinding.mapBindings(bindingComponent, root, bindings, sViewsWithIds, true);
        return bindings;
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; the lock keeps this read consistent with
            // executeBindings.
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
            // The snapshot lets the binding work below run outside the lock while later bits go to
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is set only by the constructor, so the views are bound once. Example: 0x1 binds
        // all eight, and a repeat call reads 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {
                com.algolia.instantsearch.ui.databinding.BindingHelper.bindAttribute(this.category, "category");
                com.algolia.instantsearch.ui.databinding.BindingHelper.bindAttribute(this.likeCount, "likes");
                com.algolia.instantsearch.ui.databinding.BindingHelper.bindHighlighted(this.message, "message", java.lang.Boolean.TRUE);
                com.algolia.instantsearch.ui.databinding.BindingHelper.bindAttribute(this.notificationUsers, "notificationUsers");
                com.algolia.instantsearch.ui.databinding.BindingHelper.bindAttribute(this.replyCount, "replies");
                // unreadPrilaRexCount is bound to the hit's objectID attribute, not to a count
                // attribute.
                com.algolia.instantsearch.ui.databinding.BindingHelper.bindAttribute(this.unreadPrilaRexCount, "objectID");
                com.algolia.instantsearch.ui.databinding.BindingHelper.bindHighlighted(this.userName, "userName", java.lang.Boolean.TRUE);
                com.algolia.instantsearch.ui.databinding.BindingHelper.bindAttribute(this.userProfile, "userProfile");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
