/*
 * Builds the story search screen in code and exposes its views as public fields. The toolbar holds
 * a back icon, a SearchView that is always expanded, and a separate search button. Below it, a
 * SwipeRefreshLayout wraps the result list. The list's adapter is created over storyIdList, which
 * starts empty. Everything is built in the constructor, so all fields are set once it returns.
 */
package app.prilarex;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briberix.www.parentingdiary.R;
import com.google.android.material.appbar.AppBarLayout;

import org.json.JSONObject;

import java.util.ArrayList;

import androidx.activity.p_2;
import app.evraria.StoryHitsAdapter;
import app.extensions.UiComponentsKt;
import app.firestore.callbacks.LinearLayoutFactory;
import kotlin.jvm.internal.Intrinsics;
import ui3.Screen;

/**
 * The story search: a toolbar holding the search box and its search button, and the stories
 * found, which a pull refreshes.
 */
public final class PrilaRexSearchLayout implements Screen {
    public final Context ctx;
    public final View root;
    public final Toolbar toolbar;
    public final SearchView searchBox;
    public final ImageButton searchButton;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    /** The stories found, in the order of the rows. */
    public final ArrayList<JSONObject> storyIdList = new ArrayList<>();
    public final StoryHitsAdapter adapter;

    public PrilaRexSearchLayout(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        this.ctx = ctx;
        Toolbar bar = UiComponentsKt.createToolbar(this);
        bar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        this.toolbar = bar;
        ImageButton button = new ImageButton(p_2.C(ctx, 0));
        button.setImageResource(R.drawable.ic_search_24);
        button.setBackground(null);
        Toolbar.LayoutParams buttonParams = new Toolbar.LayoutParams(dp(48), dp(48));
        buttonParams.gravity = Gravity.END;
        // The search button goes in before the SearchView, at the end side, so the box fills the
        // space before it.
        bar.addView(button, buttonParams);
        this.searchButton = button;
        SearchView box = new SearchView(p_2.C(ctx, 0));
        // Not iconified, so the box shows as a text field at once rather than as a search icon;
        // its own submit button stays off, with the toolbar's search button beside it.
        box.setIconifiedByDefault(false);
        box.setSubmitButtonEnabled(false);
        bar.addView(box, new Toolbar.LayoutParams(-1, -2));
        this.searchBox = box;
        AppBarLayout appBar = UiComponentsKt.createAppBar(this);
        appBar.addView(bar, new AppBarLayout.LayoutParams(-1, -2));

        RecyclerView list = new RecyclerView(p_2.C(ctx, 0));
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // Draws a divider line between successive rows.
        list.addItemDecoration(new DividerItemDecoration(list.getContext(), DividerItemDecoration.VERTICAL));
        // The adapter receives storyIdList and the baby_story_default_hits_item row layout when
        // the screen is built.
        this.adapter = new StoryHitsAdapter(storyIdList, R.layout.baby_story_default_hits_item);
        list.setAdapter(adapter);
        this.recyclerView = list;
        SwipeRefreshLayout refresh = new SwipeRefreshLayout(p_2.C(ctx, 0));
        // The list is the refresh layout's only child, which SwipeRefreshLayout uses to tell
        // whether the list can still scroll up before a pull starts.
        refresh.addView(list, new SwipeRefreshLayout.LayoutParams(-1, -1));
        this.refreshLayout = refresh;

        LinearLayout column = LinearLayoutFactory.create(p_2.C(ctx, 0), -1, 1);
        column.addView(appBar, new LinearLayout.LayoutParams(-1, -2));
        // Height 0 with weight 1 gives the results all the height under the app bar.
        column.addView(refresh, new LinearLayout.LayoutParams(-1, 0, 1f));
        this.root = column;
    }

    private int dp(int value) {
        // The cast truncates: at density 1.5, dp(48) is 72.
        return (int) (value * ctx.getResources().getDisplayMetrics().density);
    }

    @Override
    public Context getContext() {
        return this.ctx;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
