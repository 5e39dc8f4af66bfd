/*
 * Runs searches on the story index through a Searcher and lists the hits. Tapping a hit opens its
 * story room. Typing only updates the query; submitting, the search button, or a pull-to-refresh
 * with text in the box sends it. The result and error listeners both stop the refresh indicator,
 * and each response replaces the whole list with the rows hitsOf builds from it.
 */
package com.briberix.www.parentingdiary.prilaRex;

import android.os.Bundle;

import androidx.appcompat.widget.SearchView;

import com.algolia.instantsearch.helpers.Searcher;
import com.algolia.instantsearch.utils.ItemClickSupport;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;

import org.json.JSONObject;

import app.data.firestore2.ChatRepository;
import app.evraria.StoryHitsAdapter;
import app.prilarex.PrilaRexSearchLayout;
import app.prilarex.SearchClickListener;
import app.ui.CommonUtilsKt;
import app.util.AppHelper;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Finds baby stories by the words of their message or the name of their writer, and opens a
 * story found. The screen opens and closes without a transition.
 */
public final class PrilaRexSearchActivity extends ParentingDiaryBaseActivity {
	/**
	 * The transition animation used when the screen opens and closes: none.
	 */
	public static final int NO_TRANSITION = 0;
	
	public final Lazy binding$delegate = LazyKt.lazy(() -> new PrilaRexSearchLayout(this));
	
	/**
	 * Searches the story index with the words in the search box; set in onCreate.
	 */
	public Searcher presenter;
	
	public final PrilaRexSearchLayout getBinding() {
		return (PrilaRexSearchLayout) this.binding$delegate.getValue();
	}
	
	/**
	 * Null until onCreate has created the searcher.
	 */
	public final Searcher getSearcher() {
		return this.presenter;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getBinding().getRoot());
		PrilaRexSearchLayout binding = getBinding();
		// Works on the same index that the story room removes deleted stories from.
		this.presenter = Searcher.create(ChatRepository.getInstance().getApiRequest());
		this.presenter.registerResultListener(content -> {
			binding.refreshLayout.setRefreshing(false);
			// Cleared before filling, so each response replaces the list instead of adding to it.
			binding.storyIdList.clear();
			binding.storyIdList.addAll(StoryHitsAdapter.hitsOf(content, "timestamp"));
			binding.adapter.notifyDataSetChanged();
		}).registerErrorListener((query, error) -> {
			binding.refreshLayout.setRefreshing(false);
			AppHelper.showErrorToast(error, this);
		});
		binding.toolbar.setNavigationOnClickListener(view -> finish());
		binding.searchButton.setOnClickListener(new SearchClickListener(this));
		// The words typed become the query; submitting them searches, as the search button does.
		binding.searchBox.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				CommonUtilsKt.hideKeyboard(PrilaRexSearchActivity.this);
				// Set again on submit, so the search runs with exactly the submitted text.
				presenter.getQuery().setQuery(query);
				presenter.search();
				return true;
			}
			
			@Override
			public boolean onQueryTextChange(String newText) {
				// Only updates the query; nothing is sent while the user types.
				presenter.getQuery().setQuery(newText);
				return true;
			}
		});
		// With no words there is nothing to search, so a pull only stops the indicator.
		binding.refreshLayout.setOnRefreshListener(() -> {
			if (binding.searchBox.getQuery().length() > 0) {
				getSearcher().search();
			} else {
				binding.refreshLayout.setRefreshing(false);
			}
		});
		ItemClickSupport.addTo(binding.recyclerView).setOnItemClickListener((recyclerView, position, view) -> {
			CommonUtilsKt.hideKeyboard(this);
			// position indexes storyIdList, the list the adapter shows.
			JSONObject result = binding.storyIdList.get(position);
			// The hit's objectID is the story id and userId the writer. optString gives an empty
			// string for a missing field.
			PrilaRexRoomActivity.start(this, result.optString("objectID"), result.optString("userId"));
		});
	}
	
	@Override
	public void finish() {
		// Set after super.finish so that every close, including the toolbar's back arrow, runs
		// without an animation.
		super.finish();
		overridePendingTransition(NO_TRANSITION, NO_TRANSITION);
	}
}
