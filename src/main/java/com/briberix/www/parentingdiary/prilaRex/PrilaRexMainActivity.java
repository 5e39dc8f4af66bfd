/*
 * Main story screen: a tabbed pager of story lists with an add button, a search action and a badge
 * count. onCreate reads the story id and owner from saved state or extras, builds the layout, sets
 * up the tabs and registers for badge preference changes; onDestroy undoes each of these steps.
 * setupTabs rebuilds the pager and launches an update with the current badge total. It runs again
 * from onStart when the sign-in type has changed. Opening a story starts its room screen, and a
 * delete request offers a leave option that removes two related documents in one batch.
 */
package com.briberix.www.parentingdiary.prilaRex;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.activity.ActivityColors;

import app.channel.AccountType;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.prilarex.AddStoryClickListener;
import app.prilarex.PrilaRexHolder;
import app.prilarex.PrilaRexLayout;
import app.prilarex.BadgeCountUpdater;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;

import com.google.firebase.firestore.WriteBatch;

import ui.datetime.BaseDialog;
import ui.datetime.IntegerPickerDialog;
import ui.datetime.OptionItem;

import app.extensions.FirebaseAuthKt;

import app.data.firestore.FirestoreProvider;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;


import app.auth.MultiCaseTaskListener;

import org.json.JSONObject;

import pager.TabTitleConfigurator;

import app.locale.InstanceHolderC;

import app.prefs.BadgePrefsKt;
import app.prefs.GeneralPrefsKt;

import app.data.firestore2.ChatRepository;

import app.evraria.PrilaRexMainDelegate;
import app.evraria.PrilaRexPagerAdapter;

import app.ui.CommonUtilsKt;
import app.ui.ListUtils;
import kotlin.ranges.RangesKt;
import app.ui.ScopeProvider;

public final class PrilaRexMainActivity extends ParentingDiaryBaseActivity implements PrilaRexMainDelegate,
		SharedPreferences.OnSharedPreferenceChangeListener, TabLayout.OnTabSelectedListener {
	public static final int initialTabIndex;
	
	/**
	 * Kept so the previous mediator can be detached in setupTabs or onDestroy; it is null until
	 * the first setupTabs.
	 */
	public TabLayoutMediator tabLayoutMediator;
	
	public final Lazy presenter$delegate = LazyKt.lazy(MainPresenterFactory.INSTANCE);
	
	public final Lazy binding$delegate;
	
	public final FirebaseAuth auth;
	
	public final Lazy badgePreferences$delegate;
	
	/**
	 * Sign-in type seen at construction or at the last onStart; a difference triggers a tab
	 * rebuild.
	 */
	public AccountType currentUser;
	
	/**
	 * Both default to empty strings and stay non-null after onCreate, which replaces a missing
	 * extra with an empty string.
	 */
	public String storyId;
	
	public String storyUserId;
	
	static {
		initialTabIndex = 0;
	}
	
	public PrilaRexMainActivity() {
		final class BindingFactory extends Lambda implements Function0 {
			@Override
			public Object invoke() {
				return new PrilaRexLayout(PrilaRexMainActivity.this);
			}
			
			BindingFactory() {
				super(0);
			}
		}
		binding$delegate = LazyKt.lazy(new BindingFactory());
		FirebaseAuth instance = FirebaseAuth.getInstance();
		auth = instance;
		badgePreferences$delegate = LazyKt.lazy(BadgePreferencesProvider.INSTANCE);
		currentUser = FirebaseAuthKt.getSignInType(auth);
		storyId = "";
		storyUserId = "";
	}
	
	@Override
	public void openStoryRoom(JSONObject story) {
		try {
			CommonUtilsKt.hideKeyboard(this);
			String storyId = story.getString("objectID");
			String userId = story.getString("userId");
			Intent intent = new Intent(this, PrilaRexRoomActivity.class);
			intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_STORY_ID", storyId);
			intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_STORY_USER_ID", userId);
			startActivity(intent);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	@Override
	public void onStoryDeleteRequested(JSONObject story) {
		try {
			CommonUtilsKt.hideKeyboard(this);
			String storyId = story.getString("objectID");
			String nickname = story.getString("userName");
			IntegerPickerDialog dialog = new IntegerPickerDialog(this);
			// Runs when the dialog closes; only the Done result deletes anything, and any other
			// result just returns.
			final class LeaveCallback extends Lambda implements Function2 {
				@Override
				public Object invoke(Object p1, Object p2) {
					BaseDialog.Result buttonType = (BaseDialog.Result) p1;
					if (buttonType == BaseDialog.Result.Done) {
						PrilaRexMainActivity.this.showMessage(R.string.progress_msg_processing);
						PrilaRexHolder presenter = PrilaRexMainActivity.this.getPresenter();
						// Two document references for the same story id are taken from the
						// presenter's chat repository.
						DocumentReference query = ((ChatRepository) presenter.provider.getValue()).getUnreadStoriesQuery(storyId);
						DocumentReference notificationQuery = ((ChatRepository) presenter.provider.getValue()).getNotificationsQuery(storyId);
						// both documents are removed in a single batch
						WriteBatch firestoreBatch = FirestoreProvider.INSTANCE.getHolder().getBatch();
						firestoreBatch.delete(query);
						firestoreBatch.delete(notificationQuery);
						// The presenter's listener receives the outcome of the batch commit.
						firestoreBatch.commit().addOnCompleteListener(new MultiCaseTaskListener(presenter));
					}
					return Unit.INSTANCE;
				}
				
				LeaveCallback() {
					super(2);
				}
			}
			dialog.resultCallback = new LeaveCallback();
			// The dialog offers a single option labelled with the leave string, together with the
			// story author's nickname.
			OptionItem[] arrayOfOptionItem = new OptionItem[1];
			String str = getResources().getString(R.string.leave);
			arrayOfOptionItem[0] = new OptionItem(null, str, null);
			IntegerPickerDialog.setItems(dialog, nickname, ListUtils.arrayListOf(arrayOfOptionItem), null, 0, 12);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		getBinding().addButton.show();
	}
	
	@Override
	public void showAddButton() {
		getBinding().addButton.show();
	}
	
	@Override
	public void hideAddButton() {
		getBinding().addButton.hide();
	}
	
	public final InstanceHolderC getBadgePreferences() {
		return (InstanceHolderC) this.badgePreferences$delegate.getValue();
	}
	
	public final PrilaRexHolder getPresenter() {
		return (PrilaRexHolder) this.presenter$delegate.getValue();
	}
	
	public final PrilaRexLayout getBinding() {
		return (PrilaRexLayout) this.binding$delegate.getValue();
	}
	
	public final void setupTabs() {
		// Detaching the old mediator first lets setupTabs run again without two mediators driving
		// the same tab layout.
		TabLayoutMediator tabLayoutMediator = this.tabLayoutMediator;
		if (tabLayoutMediator != null)
			tabLayoutMediator.detach();
		PrilaRexPagerAdapter adapter = new PrilaRexPagerAdapter(this);
		getBinding().viewPager.setAdapter(adapter);
		this.tabLayoutMediator = new TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager, new TabTitleConfigurator(adapter));
		this.tabLayoutMediator.attach();
		getBinding().tabLayout.addOnTabSelectedListener(this);
		// The badge total is read here on the calling thread and handed to a coroutine on the main
		// scope.
		int i = BadgePrefsKt.getTotalBadgeCount(getBadgePreferences());
		BuildersKt.launch(ScopeProvider.mainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BadgeCountUpdater(this, i, null));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result of -1 (Activity.RESULT_OK) for request 1001 counts, and only while the
		// prompt flag is unset, so the prompt appears at most once.
		if (requestCode == 1001 && resultCode == -1 && !GeneralPrefsKt.getPrefs().getBoolean("SHOWN_STORY_PROMPT", false)) {
			SharedPreferences.Editor editor = GeneralPrefsKt.getPrefs().edit();
			// The flag is saved before the dialog is shown, so a dismissed or interrupted dialog
			// is not offered again.
			editor.putBoolean("SHOWN_STORY_PROMPT", true);
			editor.apply();
			BaseDialog baseDialog = new BaseDialog<>(this, null, 0, 6);
			String text = getResources().getString(R.string.msg_story_prompt);
			baseDialog.setMessage(text);
			baseDialog.setNegativeVisible(false);
			baseDialog.setCancelVisible(false);
			baseDialog.show();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Saved state takes precedence over launch extras, and missing ids become empty strings;
		// for example, a launch with no extras gives storyId "".
		Bundle args = savedInstanceState;
		if (args == null) {
			args = getIntent().getExtras();
		}
		String userId = null;
		String id;
		if (args != null) {
			id = args.getString("com.briberix.www.parentingdiary.ARGUMENT_STORY_ID");
		} else {
			id = null;
		}
		this.storyId = id == null ? "" : id;
		if (args != null) {
			userId = args.getString("com.briberix.www.parentingdiary.ARGUMENT_STORY_USER_ID");
		}
		this.storyUserId = userId != null ? userId : "";
		// The layout is set before setupTabs, which wires the pager and tab layout from the same
		// binding.
		setContentView(getBinding().getRoot());
		getBinding().addButton.setOnClickListener(new AddStoryClickListener(this));
		setupTabs();
		PrilaRexHolder presenter = getPresenter();
		// The presenter gets only a weak reference, which onDestroy clears again.
		presenter.activityRef = new WeakReference<>(this);
		// This activity is passed as its own preference listener; onDestroy unregisters it from
		// the same preferences.
		BadgePrefsKt.registerBadgeListener(getBadgePreferences(), this);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.menu_search, menu);
		if (menu != null) {
			// Walks the indices from 0 up to, but not including, menu.size(). mutate gives each
			// icon its own state, so tinting it does not change other users of the same drawable.
			Iterator iterator = RangesKt.until(0, menu.size()).iterator();
			while (iterator.hasNext()) {
				int index = ((IntIterator) iterator).nextInt();
				Drawable icon = menu.getItem(index).getIcon();
				Drawable drawable = icon.mutate();
				drawable.setTint(ActivityColors.resolveColor(this, R.attr.colorOnSurface));
				menu.getItem(index).setIcon(drawable);
			}
		}
		return true;
	}
	
	@Override
	public void onDestroy() {
		getPresenter().activityRef = null;
		TabLayoutMediator tabLayoutMediator = this.tabLayoutMediator;
		if (tabLayoutMediator != null)
			tabLayoutMediator.detach();
		BadgePrefsKt.unregisterBadgeListener(getBadgePreferences(), this);
		super.onDestroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		if (item.getItemId() == R.id.action_search) {
			startActivity(new Intent(this, PrilaRexSearchActivity.class));
			// Zero animations make the search screen appear without a transition.
			overridePendingTransition(0, 0);
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("com.briberix.www.parentingdiary.ARGUMENT_STORY_ID", this.storyId);
		outState.putString("com.briberix.www.parentingdiary.ARGUMENT_STORY_USER_ID", this.storyUserId);
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// The key is not checked, so any change to these preferences recomputes the total and
		// relaunches the badge update.
		int i = BadgePrefsKt.getTotalBadgeCount(getBadgePreferences());
		BuildersKt.launch(ScopeProvider.mainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BadgeCountUpdater(this, i, null));
		// A row reads its story's unread count when it is bound, so the lists shown are bound again.
		for (androidx.fragment.app.Fragment fragment : getSupportFragmentManager().getFragments())
			if (fragment instanceof app.evraria.PrilaRexMainFragment && ((app.evraria.PrilaRexMainFragment) fragment).ui != null)
				((app.evraria.PrilaRexMainFragment) fragment).ui.adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Catches a sign-in or sign-out that happened while the screen was stopped; for example,
		// if the screen was built signed out and returns signed in, the types differ and the tabs
		// are rebuilt.
		AccountType signInType = FirebaseAuthKt.getSignInType(this.auth);
		if (this.currentUser != signInType) {
			this.currentUser = signInType;
			setupTabs();
		}
	}
	
	@Override
	public void onTabUnselected(TabLayout.Tab tab) {}
	
	@Override
	public void onTabReselected(TabLayout.Tab tab) {}
	
	// Rethrows checked exceptions (such as JSONException) without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
