/*
 * Screen for writing a new story or editing an existing one. onCreate takes the story and its id
 * from saved state or launch extras and copies the story's fields into the view model. It then
 * shows a photo picker for a new story, or the existing images otherwise. A lazily built presenter
 * holds a weak reference to the screen and registers its listener from onCreate until onDestroy.
 * finishWithResult reports success and closes.
 */
package com.briberix.www.parentingdiary.prilaRex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import app.prilarex.AccountShareDelegate;
import app.prilarex.PrilaRexSearchViewModel;
import app.prilarex.ToolbarAdLayout;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.chat.Story;
import com.briberix.www.parentingdiary.data.listeners.account.AccountContainsShareCompleteListenerWrapper;

import kotlin.LazyKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.widget.Toast;

import app.story.photos.StoryImagesFragment;
import storyeditor.StoryPhotosPickerFragment;

public final class AddEditPrilaRexActivity extends ParentingDiaryBaseActivity {
	/**
	 * Null means a new story is being written; it selects the toast text in finishWithResult and
	 * the first fragment in onCreate.
	 */
	public Story story;
	
	public String storyId;
	
	public final Lazy presenter$delegate = LazyKt.lazy(EditorPresenterFactory.INSTANCE);
	
	public final Lazy binding$delegate;
	
	public final Lazy viewModel$delegate;
	
	public AddEditPrilaRexActivity() {
		final class BindingFactory extends Lambda implements Function0 {
			@Override
			public Object invoke() {
				return new ToolbarAdLayout(AddEditPrilaRexActivity.this);
			}
			
			BindingFactory() {
				super(0);
			}
		}
		binding$delegate = LazyKt.lazy(new BindingFactory());
		ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
		// The view model is resolved through the activity's own store, default factory and default
		// creation extras, so it survives configuration changes.
		viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PrilaRexSearchViewModel.class),
				new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(null, this));
	}
	
	/**
	 * Extras are written under the same keys that onCreate and onSaveInstanceState use; a null
	 * story opens the screen for a new story.
	 */
	public static final void start(Context context, Story story, String storyId) {
		Intent intent = new Intent(context, AddEditPrilaRexActivity.class);
		intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_STORY", story);
		intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_STORY_ID", storyId);
		context.startActivity(intent);
	}
	
	public final PrilaRexSearchViewModel getViewModel() {
		return (PrilaRexSearchViewModel) this.viewModel$delegate.getValue();
	}
	
	public final AccountShareDelegate getPresenter() {
		return (AccountShareDelegate) this.presenter$delegate.getValue();
	}
	
	public final ToolbarAdLayout getBinding() {
		return (ToolbarAdLayout) this.binding$delegate.getValue();
	}
	
	/**
	 * Shows the upload message for a new story and the update message for an edited one, then
	 * finishes with -1, which is Activity.RESULT_OK.
	 */
	public final void finishWithResult() {
		if (this.story == null) {
			Toast.makeText(this, R.string.msg_upload_story, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, R.string.msg_update_story, Toast.LENGTH_SHORT).show();
		}
		setResult(-1);
		finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Saved state wins over launch extras, so after recreation the story comes back from
		// onSaveInstanceState rather than from the original intent.
		Bundle args = savedInstanceState;
		if (args == null) {
			args = getIntent().getExtras();
		}
		this.story = args != null ? (Story) args.getParcelable("com.briberix.www.parentingdiary.ARGUMENT_STORY") : null;
		this.storyId = args != null ? args.getString("com.briberix.www.parentingdiary.ARGUMENT_STORY_ID") : null;
		PrilaRexSearchViewModel viewModel = getViewModel();
		MutableLiveData<String> categoryData = viewModel.category;
		Story currentStory = this.story;
		String content = "";
		String category;
		// Each view model field falls back to an empty value when there is no story or the story
		// lacks that field.
		if (currentStory == null || (category = currentStory.getCategory()) == null) {
			category = "";
		}
		categoryData.setValue(category);
		MutableLiveData<String> babyAgeData = viewModel.babyAge;
		Story storyForAge = this.story;
		String babyAge;
		if (storyForAge == null || (babyAge = storyForAge.getBabyAge()) == null) {
			babyAge = "";
		}
		babyAgeData.setValue(babyAge);
		MutableLiveData pictureUrisData = viewModel.pictureUris;
		Story storyForPictures = this.story;
		HashMap<String, String> pictures;
		Collection<String> pictureUrls;
		Collection uris;
		if (storyForPictures != null && (pictures = storyForPictures.getPictures()) != null
				&& (pictureUrls = pictures.values()) != null) {
			// Each picture map value is parsed as a Uri in the map's iteration order; for example,
			// a map of two entries gives a list of two Uris.
			uris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pictureUrls, 10));
			for (String pictureUrl : pictureUrls) {
				uris.add(Uri.parse(pictureUrl));
			}
		} else {
			uris = EmptyList.INSTANCE;
		}
		// The result is copied into a new ArrayList, so the live data always holds a list of its
		// own, even for the empty case.
		pictureUrisData.setValue(new ArrayList<>(uris));
		MutableLiveData<String> messageData = viewModel.content;
		Story storyForMessage = this.story;
		if (storyForMessage != null) {
			String message = storyForMessage.getMessage();
			if (message != null) {
				content = message;
			}
		}
		messageData.setValue(content);
		// The layout must be set before the transaction so that the content container id names a
		// view in this activity.
		setContentView(getBinding().getRoot());
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = supportFragmentManager.beginTransaction();
		// a new story starts with the photo picker, an existing one with its images
		Fragment fragment = this.story == null ? new StoryPhotosPickerFragment() : new StoryImagesFragment();
		transaction.add(getBinding().contentLayout.getId(), fragment, null);
		transaction.commit();
		AccountShareDelegate presenter = getPresenter();
		// The presenter holds only a weak reference, and onDestroy clears it again before
		// unregistering the listener.
		presenter.activityRef = new WeakReference<>(this);
		((AccountContainsShareCompleteListenerWrapper) presenter.listenerWrapper.getValue()).register();
	}
	
	@Override
	public void onDestroy() {
		AccountShareDelegate presenter = getPresenter();
		presenter.activityRef = null;
		((AccountContainsShareCompleteListenerWrapper) presenter.listenerWrapper.getValue()).unregister();
		super.onDestroy();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putParcelable("com.briberix.www.parentingdiary.ARGUMENT_STORY", this.story);
		outState.putString("com.briberix.www.parentingdiary.ARGUMENT_STORY_ID", this.storyId);
		super.onSaveInstanceState(outState);
	}
}
