/*
 * Shows one story and its replies in a list fed by the presenter's listeners. onCreate registers
 * these listeners for the story id and onDestroy unregisters them. The layout, presenter, adapter
 * and view model are created lazily, the first time their getters are called. The adapter and the
 * presenter hold this activity only through weak references. Button clicks and the adapter's
 * ClickCallbacks come through this class: likes and notification changes go to the presenter, link
 * taps open a viewer app, picture taps open PhotoViewActivity, and long presses copy text or open
 * an option dialog whose changes and removals are written directly to the item's document
 * reference.
 */
package com.briberix.www.parentingdiary.prilaRex;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.auth.AuthMainActivity;
import com.briberix.www.parentingdiary.data.firestore.chat.Reply;
import com.briberix.www.parentingdiary.data.firestore.chat.Story;
import com.briberix.www.parentingdiary.data.listeners.prilaRex.PrilaRexLikesSnapshotListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.prilaRex.PrilaRexNotificationSnapshotListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.prilaRex.PrilaRexReplyChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.prilaRex.UnreadPrilaRexSnapshotListenerWrapper;
import com.briberix.www.parentingdiary.photo.PhotoViewActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.autolink.AutoLinkMode;
import app.channel.AccountType;
import app.data.firestore2.ChatRepository;
import app.prilarex.PrilaRexRoomLayout;
import app.prilarex.PrilaRexRoomListener;
import app.prilarex.PrilaRexRoomViewModel;
import app.prilarex.ReplySendClickListener;
import app.prilarex.ReplySentListener;
import app.prilarex.RoomAddClickListener;
import app.prilarex.RoomBackClickListener;
import app.prilarex.ui.ClickCallbacks;
import app.prilarex.ui.IndexPath;
import app.prilarex.ui.StoryChatAdapter;
import app.report.ui.CommentsFragment;
import app.report.ui.ReportFragment;
import app.ui.MiscUtils;
import app.util.AppHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import search.SearchIndex;
import ui.datetime.BaseDialog;
import ui.datetime.IntegerPickerDialog;
import ui.datetime.OptionItem;

/**
 * One baby story with its replies: the story's text and pictures come first, then the replies in
 * the order they were written. A user with an account replies, likes the story, turns its
 * notifications on or off, reports another user's item, changes or removes their own items, and
 * starts a new story. Started with the story's id under ARGUMENT_STORY_ID.
 */
public final class PrilaRexRoomActivity extends ParentingDiaryBaseActivity implements ClickCallbacks {
	/**
	 * Always 0; the room's click listeners read it without using it.
	 */
	public static final int DEFAULT_ID = 0;
	
	/**
	 * Created on the first getBinding call, which onCreate makes for setContentView before any
	 * other view work.
	 */
	public final Lazy binding$delegate = LazyKt.lazy(() -> new PrilaRexRoomLayout(this));
	
	public final Lazy presenter$delegate = LazyKt.lazy(PrilaRexRoomListener::new);
	
	public final Lazy adapter$delegate = LazyKt.lazy(StoryChatAdapter::new);
	
	/**
	 * Resolved through the three providers the first time getViewModel is called.
	 */
	public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PrilaRexRoomViewModel.class),
			new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(null, this));
	
	/**
	 * Story document id taken from saved state or the launch intent, and empty when neither has
	 * one. Every listener registration, presenter call and search-index removal uses it.
	 */
	public String storyId = "";
	
	/**
	 * Id of the story's writer, written to saved state so that a recreated room keeps it.
	 */
	public String storyUserId = "";
	
	/**
	 * The story the editor opens with; null opens it for a new story.
	 */
	public Story editingStory;
	
	/**
	 * Set while a reply of this user is on its way, so the list follows it to the bottom.
	 */
	public boolean sending;
	
	/**
	 * Whether the list keeps showing its last row as rows arrive: true while it is scrolled to the
	 * bottom.
	 */
	public boolean autoScroll = true;
	
	/**
	 * Mirrors the state shown on the like button; a like click sends the opposite of this value to
	 * the presenter.
	 */
	public boolean liked;
	
	/**
	 * The user's notification setting for the story; null when the user has none.
	 */
	public Boolean activation;
	
	public final PrilaRexRoomLayout getBinding() {
		return (PrilaRexRoomLayout) this.binding$delegate.getValue();
	}
	
	public final PrilaRexRoomListener getPresenter() {
		return (PrilaRexRoomListener) this.presenter$delegate.getValue();
	}
	
	public final StoryChatAdapter getAdapter() {
		return (StoryChatAdapter) this.adapter$delegate.getValue();
	}
	
	public final PrilaRexRoomViewModel getViewModel() {
		return (PrilaRexRoomViewModel) this.viewModel$delegate.getValue();
	}
	
	/**
	 * Comes from the presenter, so the account checks and ownership checks here use the same
	 * FirebaseAuth as the presenter.
	 */
	public final FirebaseAuth getAuth() {
		return getPresenter().getAuth();
	}
	
	/**
	 * Puts the story id and writer id under the keys that onCreate and onSaveInstanceState read.
	 */
	public static void start(Context context, String storyId, String storyUserId) {
		Intent intent = new Intent(context, PrilaRexRoomActivity.class);
		intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_STORY_ID", storyId);
		intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_STORY_USER_ID", storyUserId);
		context.startActivity(intent);
	}
	
	/**
	 * Opens the story editor on editingStory, or on a new story when it is null.
	 */
	public static void openStoryEditor(PrilaRexRoomActivity activity) {
		Story story = activity.editingStory;
		// An existing story is passed together with the room's story id; a new story gets null for
		// both.
		AddEditPrilaRexActivity.start(activity, story, story != null ? activity.storyId : null);
	}
	
	/**
	 * True only for a signed-in user of the Account type. A signed-out user or any other type gets
	 * false, which blocks likes and long presses and skips the per-user listeners.
	 */
	private boolean isAccountUser() {
		FirebaseUser user = getAuth().getCurrentUser();
		return user != null && MiscUtils.getUserType(user) == AccountType.Account;
	}
	
	/**
	 * Tells a user without an account that the service needs one, and opens sign-in on Done.
	 */
	public final void showAccountRequiredDialog() {
		BaseDialog dialog = new BaseDialog<>(this, null, 0, 6);
		dialog.setMessage(getResources().getString(R.string.msg_service_need_user_account));
		// Back and outside taps don't dismiss the dialog; of its results, only Done leads on to
		// sign-in.
		dialog.dialog.setCancelable(false);
		dialog.resultCallback = new Function2<BaseDialog.Result, Object, Unit>() {
			@Override
			public Unit invoke(BaseDialog.Result result, Object value) {
				if (result == BaseDialog.Result.Done) {
					requestSignIn();
				}
				return Unit.INSTANCE;
			}
		};
		dialog.show();
	}
	
	public final void requestSignIn() {
		startActivity(new Intent(this, AuthMainActivity.class));
	}
	
	/**
	 * Keeps the field and the button in step; an unliked button is dimmed to 40% opacity.
	 */
	public final void setLiked(boolean liked) {
		this.liked = liked;
		getBinding().likeButton.setSelected(liked);
		getBinding().likeButton.setAlpha(liked ? 1f : 0.4f);
	}
	
	/**
	 * The notification button shows only while the user has a setting for the story.
	 */
	public final void setActivation(Boolean activation) {
		this.activation = activation;
		View button = getBinding().notificationButton;
		button.setVisibility(activation == null ? View.GONE : View.VISIBLE);
		// null and false both show as unselected and dimmed; only TRUE shows as selected at full
		// opacity.
		button.setSelected(Boolean.TRUE.equals(activation));
		button.setAlpha(Boolean.TRUE.equals(activation) ? 1f : 0.4f);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Saved state wins over the launch intent; missing ids become empty strings.
		Bundle args = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
		String id = args != null ? args.getString("com.briberix.www.parentingdiary.ARGUMENT_STORY_ID") : null;
		this.storyId = id == null ? "" : id;
		String userId = args != null ? args.getString("com.briberix.www.parentingdiary.ARGUMENT_STORY_USER_ID") : null;
		this.storyUserId = userId == null ? "" : userId;
		setContentView(getBinding().getRoot());
		PrilaRexRoomLayout binding = getBinding();
		StoryChatAdapter adapter = getAdapter();
		// The adapter reports taps back through ClickCallbacks. It holds the activity by weak
		// reference, so it does not keep a destroyed activity alive.
		adapter.listener = new WeakReference<>(this);
		binding.recyclerView.setAdapter(adapter);
		// Recomputed on every scroll. canScrollVertically(1) is false only at the bottom edge, so
		// scrolling up away from the last row clears autoScroll unless a send is under way.
		binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// A reply of this user on its way keeps the list at the bottom.
				autoScroll = sending || !recyclerView.canScrollVertically(1);
			}
		});
		// Back, add and send are handled by listener classes that take this activity.
		binding.toolbar.setNavigationOnClickListener(new RoomBackClickListener(this));
		binding.addButton.setOnClickListener(new RoomAddClickListener(this));
		binding.sendButton.setOnClickListener(new ReplySendClickListener(this));
		// A user without an account gets the account dialog instead. Otherwise the request carries
		// the opposite of liked, and the button itself is not changed here.
		binding.likeButton.setOnClickListener(view -> {
			if (!isAccountUser()) {
				showAccountRequiredDialog();
			} else {
				getPresenter().setLike(this.storyId, !this.liked);
			}
		});
		// Sends true unless the setting is already TRUE, so both null and false turn it on.
		binding.notificationButton.setOnClickListener(view -> getPresenter().setActivation(this.storyId, !Boolean.TRUE.equals(this.activation)));
		// Starting state until the listeners report: not liked, and the notification button
		// hidden.
		setLiked(false);
		setActivation(null);
		// Every send outcome clears sending, so the list stops being held at the bottom; a toast
		// appears only when the outcome carries an error.
		getViewModel().replySent.observe(this, outcome -> {
			this.sending = false;
			if (outcome != null && outcome.error != null) {
				AppHelper.showErrorToast(outcome.error, this);
			}
		});
		// The story, its replies, the like, the notification setting and the unread marker are
		// all followed until onDestroy.
		PrilaRexRoomListener presenter = getPresenter();
		// The presenter reaches the activity through this weak reference, and onDestroy clears it.
		presenter.activityRef = new WeakReference<>(this);
		presenter.getChangeListener().register(this.storyId);
		((PrilaRexReplyChangeListenerWrapper) presenter.replyChangeListener$delegate.getValue()).register(this.storyId);
		// The like, notification and unread listeners are per user, so only account users register
		// them. onDestroy still unregisters all five.
		if (isAccountUser()) {
			((PrilaRexLikesSnapshotListenerWrapper) presenter.likesListener$delegate.getValue()).register(this.storyId);
			((PrilaRexNotificationSnapshotListenerWrapper) presenter.notificationListener$delegate.getValue()).register(this.storyId);
			((UnreadPrilaRexSnapshotListenerWrapper) presenter.unreadListener$delegate.getValue()).register(this.storyId);
		}
	}
	
	@Override
	public void onDestroy() {
		PrilaRexRoomListener presenter = getPresenter();
		presenter.activityRef = null;
		presenter.getChangeListener().unregister();
		((PrilaRexReplyChangeListenerWrapper) presenter.replyChangeListener$delegate.getValue()).unregister();
		((PrilaRexLikesSnapshotListenerWrapper) presenter.likesListener$delegate.getValue()).unregister();
		((PrilaRexNotificationSnapshotListenerWrapper) presenter.notificationListener$delegate.getValue()).unregister();
		((UnreadPrilaRexSnapshotListenerWrapper) presenter.unreadListener$delegate.getValue()).unregister();
		super.onDestroy();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saved so that onCreate, which prefers saved state over the intent, restores the same ids
		// after recreation.
		outState.putString("com.briberix.www.parentingdiary.ARGUMENT_STORY_ID", this.storyId);
		outState.putString("com.briberix.www.parentingdiary.ARGUMENT_STORY_USER_ID", this.storyUserId);
		super.onSaveInstanceState(outState);
	}
	
	private void openLink(String text) {
		String url = text.startsWith("http://") || text.startsWith("https://") ? text : "http://" + text;
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// Starts the intent only if some app can handle it; otherwise the tap does nothing.
		if (intent.resolveActivity(getPackageManager()) != null) {
			startActivity(intent);
		}
	}
	
	@Override
	public void onEntryClick(String text) {
		openLink(text);
	}
	
	@Override
	public void onEntryLongClick(String text) {
		// Copies the entry's text as plain text with no label, then confirms with a short toast.
		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
		Toast.makeText(this, R.string.msg_copied, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onItemAction(AutoLinkMode linkMode, String text) {
		openLink(text);
	}
	
	/**
	 * The story's pictures in their order, by their index keys.
	 */
	private String[] storyPictures(Story story) {
		Map<String, String> pictures = story.getPictures();
		TreeMap<Integer, String> ordered = new TreeMap<>();
		if (pictures != null) {
			for (Map.Entry<String, String> entry : pictures.entrySet()) {
				// Keys are parsed as integers so that "10" sorts after "2": keys 0, 1, 10 and 2
				// give the pictures in the order 0, 1, 2, 10. A null map gives an empty array.
				ordered.put(Integer.valueOf(entry.getKey()), entry.getValue());
			}
		}
		return ordered.values().toArray(new String[0]);
	}
	
	/**
	 * A tap on a picture opens it full screen, among the story's other pictures when it is one of
	 * them.
	 */
	@Override
	public void onItemClick(IndexPath indexPath) {
		StoryChatAdapter adapter = getAdapter();
		Story story = adapter.story;
		// Section 1 holds the story's pictures and section 2 the replies; taps in other sections
		// do nothing. Row 2 of section 1 opens the third picture, with all the others available by
		// swiping; a row past the end is ignored.
		if (indexPath.section == 1 && story != null) {
			String[] pictures = storyPictures(story);
			if (indexPath.row < pictures.length) {
				PhotoViewActivity.start(this, pictures, pictures[indexPath.row]);
			}
		} else if (indexPath.section == 2 && indexPath.row < adapter.replies.size()) {
			Reply reply = adapter.replies.get(indexPath.row);
			// A reply's local image, when set, is used in place of its picture address, and the
			// viewer gets that single picture.
			String picture = reply.getLocalImage() != null ? reply.getLocalImage().toString() : reply.getPicture();
			if (picture != null) {
				PhotoViewActivity.start(this, new String[]{picture}, picture);
			}
		}
	}
	
	/**
	 * A long press on an item offers what the user may do with it: on their own story, change or
	 * remove it; on their own reply, change its message or remove it; on another user's item,
	 * report it. Users without an account are asked to get one first.
	 */
	@Override
	public void onItemLongClick(IndexPath indexPath) {
		if (!isAccountUser()) {
			showAccountRequiredDialog();
			return;
		}
		StoryChatAdapter adapter = getAdapter();
		Story story = adapter.story;
		Object data;
		String userId;
		String text;
		// Sections 0 and 1 belong to the story and higher sections to the replies. The dialog
		// title is the story's message for section 0 and the picture address for section 1.
		if (indexPath.section < 2) {
			if (story == null) {
				return;
			}
			data = story;
			userId = story.getUserId();
			text = indexPath.section == 0 ? story.getMessage() : storyPictures(story)[indexPath.row];
		} else {
			if (indexPath.row >= adapter.replies.size()) {
				return;
			}
			Reply reply = adapter.replies.get(indexPath.row);
			data = reply;
			userId = reply.getUserId();
			// A reply's title is its message, or its picture when it has no message; when both are
			// null the title becomes empty.
			text = reply.getMessage() != null ? reply.getMessage() : reply.getPicture();
		}
		// Compares the item's writer with the current user's id; a missing writer id counts as
		// another user's item.
		boolean own = userId != null && userId.equals(getAuth().getUid());
		ArrayList<OptionItem> items = new ArrayList<>();
		if (own) {
			// Own items get two options in this order: index 0 changes the item and index 1
			// removes it. The callback below relies on that order.
			items.add(new OptionItem(null, getResources().getString(data instanceof Story ? R.string.customize : R.string.modifying_comments), null));
			items.add(new OptionItem(null, getResources().getString(R.string.remove), null));
		} else {
			// Items of other users get the report option alone.
			items.add(new OptionItem(null, getResources().getString(R.string.report), null));
		}
		IntegerPickerDialog dialog = new IntegerPickerDialog(this);
		final Object item = data;
		// Copied into final locals so that the local callback class can capture them.
		final String itemText = text == null ? "" : text;
		final class OptionCallback extends Lambda implements Function2 {
			OptionCallback() {
				super(2);
			}
			
			@Override
			public Object invoke(Object p1, Object p2) {
				// Acts only on Done with an Integer index; any other result does nothing. For
				// another user's item, every index means report.
				if (p1 == BaseDialog.Result.Done && p2 instanceof Integer) {
					int index = (Integer) p2;
					if (!own) {
						report(item, itemText);
					} else if (index == 0) {
						modify(item);
					} else {
						remove(item);
					}
				}
				return Unit.INSTANCE;
			}
		}
		dialog.resultCallback = new OptionCallback();
		// Hands the title and the option list to the dialog.
		IntegerPickerDialog.setItems(dialog, itemText, items, null, 0, 12);
	}
	
	/**
	 * Opens the report sheet with the item's text. On confirm, the presenter gets the story id,
	 * the item, its text and the chosen reason.
	 */
	private void report(Object data, String text) {
		ReportFragment sheet = new ReportFragment(this);
		sheet.reportText = text;
		sheet.setOnConfirmListener(reason -> {
			getPresenter().reportContent(this.storyId, data, text, (String) reason);
			return Unit.INSTANCE;
		});
		sheet.show(getSupportFragmentManager(), null);
	}
	
	/**
	 * A story goes to the editor through editingStory. A reply's message is edited in a comments
	 * sheet and written to the message field of its document. A reply without a document reference
	 * is left alone.
	 */
	private void modify(Object data) {
		if (data instanceof Story) {
			this.editingStory = (Story) data;
			openStoryEditor(this);
			return;
		}
		Reply reply = (Reply) data;
		DocumentReference reference = reply.getReference();
		if (reference == null) {
			return;
		}
		CommentsFragment sheet = new CommentsFragment(this);
		sheet.comments = reply.getMessage() == null ? "" : reply.getMessage();
		sheet.setOnConfirmListener(value -> {
			// The progress message stays up until the update completes, whether or not it
			// succeeds; a toast appears only on failure.
			showMessage(R.string.progress_msg_updating);
			reference.update("message", value).addOnCompleteListener(task -> {
				cancelPendingMessages();
				if (task.getException() != null) {
					AppHelper.showErrorToast(task.getException(), this);
				}
			});
			return Unit.INSTANCE;
		});
		sheet.show(getSupportFragmentManager(), null);
	}
	
	/**
	 * Removes a reply, or the story with its search record; the removed story closes the room
	 * through the story listener.
	 */
	private void remove(Object data) {
		DocumentReference reference = data instanceof Story ? ((Story) data).getReference() : ((Reply) data).getReference();
		if (reference == null) {
			return;
		}
		showMessage(R.string.progress_msg_processing);
		// A failure shows a toast. When a story is deleted, its record is also removed from the
		// search index under the story id, the same id the search screen opens stories by.
		reference.delete().addOnCompleteListener(task -> {
			cancelPendingMessages();
			if (task.getException() != null) {
				AppHelper.showErrorToast(task.getException(), this);
			} else if (data instanceof Story) {
				SearchIndex index = ChatRepository.getInstance().getApiRequest();
				index.deleteObjectAsync(this.storyId, (content, error) -> {
				});
			}
		});
	}
}
