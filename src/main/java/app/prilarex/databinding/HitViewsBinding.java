/*
 * The shared base for search-hit row bindings: it holds eight final references to the hit views of
 * a row layout, which concrete subclasses look up and pass in through a constructor. Both
 * constructors forward the binding component, root view and local field count to ViewDataBinding,
 * then store the views. They differ only in whether the view between replyCount and
 * unreadPrilaRexCount is a LastModifiedHitView or a TimestampHitView, so each subclass can pass
 * the view type its layout holds.
 */
package app.prilarex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.briberix.www.parentingdiary.prilaRex.hitView.CategoryHitView;
import com.briberix.www.parentingdiary.prilaRex.hitView.LastModifiedHitView;
import com.briberix.www.parentingdiary.prilaRex.hitView.LikeCountHitView;
import com.briberix.www.parentingdiary.prilaRex.hitView.MessageHitView;
import com.briberix.www.parentingdiary.prilaRex.hitView.NotificationHitView;
import com.briberix.www.parentingdiary.prilaRex.hitView.ReplyCountHitView;
import com.briberix.www.parentingdiary.prilaRex.hitView.TimestampHitView;
import com.briberix.www.parentingdiary.prilaRex.hitView.UnreadPrilaRexCountHitView;
import com.briberix.www.parentingdiary.prilaRex.hitView.UserNameHitView;
import com.briberix.www.parentingdiary.prilaRex.hitView.UserProfileHitView;

/**
 * Abstract so that only layout-specific subclasses, which supply executeBindings and
 * hasPendingBindings, are ever created.
 */
public abstract class HitViewsBinding extends ViewDataBinding {

  /**
   * Each view field is final and is set exactly once by whichever constructor runs, so subclasses
   * can use them directly once super() returns, as both subclasses do when clearing tags.
   */
  public final CategoryHitView category;

  public final LikeCountHitView likeCount;

  public final MessageHitView message;

  public final NotificationHitView notificationUsers;

  public final ReplyCountHitView replyCount;

  public final UnreadPrilaRexCountHitView unreadPrilaRexCount;

  public final UserNameHitView userName;

  public final UserProfileHitView userProfile;

  public HitViewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CategoryHitView category, LikeCountHitView likeCount, MessageHitView message,
      NotificationHitView notificationUsers, ReplyCountHitView replyCount,
      LastModifiedHitView timestamp, UnreadPrilaRexCountHitView unreadPrilaRexCount,
      UserNameHitView userName, UserProfileHitView userProfile) {
    // Java requires super() to come first; subclasses here pass 0 as the local field count because
    // they observe no variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.likeCount = likeCount;
    this.message = message;
    this.notificationUsers = notificationUsers;
    this.replyCount = replyCount;
    this.unreadPrilaRexCount = unreadPrilaRexCount;
    this.userName = userName;
    this.userProfile = userProfile;
  }

  /**
   * Java picks this overload when the argument is statically a TimestampHitView, which
   * TimestampHitBinding's cast of slot 9 ensures.
   */
  public HitViewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CategoryHitView category, LikeCountHitView likeCount, MessageHitView message,
      NotificationHitView notificationUsers, ReplyCountHitView replyCount,
      TimestampHitView timestamp, UnreadPrilaRexCountHitView unreadPrilaRexCount,
      UserNameHitView userName, UserProfileHitView userProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.likeCount = likeCount;
    this.message = message;
    this.notificationUsers = notificationUsers;
    this.replyCount = replyCount;
    this.unreadPrilaRexCount = unreadPrilaRexCount;
    this.userName = userName;
    this.userProfile = userProfile;
  }
}
