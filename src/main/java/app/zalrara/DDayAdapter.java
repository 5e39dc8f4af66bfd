/*
 * RecyclerView adapter that shows one DDayItemView row per DDay in its list. Each row gets a
 * stable id from its Firestore document id; its texts and colours come from DDay.getDDay and its
 * three colour callbacks. The account row shows only for one account index. Clicks go to a toast
 * for default days or to DDayClickListener, which reports to the weakly held listener.
 */
package app.zalrara;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.extensions.TextFadeHelper;
import app.channel.ImageSize;
import app.locale.SelectedUidHolder;
import app.prefs.SelectedUidPrefs;
import app.util.DisplayMetricsUtils;

import images.OvalImageView;

import com.google.firebase.firestore.DocumentReference;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.DDay;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.Ref.BooleanRef;

public final class DDayAdapter extends RecyclerView.Adapter {
    public final Account account;
    public List<DDay> dataSet;
    /**
     * Held weakly so the adapter does not keep the receiver alive; DDayClickListener skips the
     * call when it is null or cleared.
     */
    public WeakReference<DDayActionListener> listener;
    public AtomicLong nextStableId;
    /**
     * Entries are never removed, so a document that leaves the list and returns keeps its old id.
     */
    public HashMap<String, Long> stableIds;

    public DDayAdapter(Account account, List<DDay> dataSet) {
        super();
        this.account = account;
        this.dataSet = dataSet;
        this.nextStableId = new AtomicLong(0L);
        this.stableIds = new HashMap<>();
        this.setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return this.dataSet.size();
    }

    @Override
    public long getItemId(int position) {
        // Example: asking for documents a, b, then a again gives 0, 1, 0; ids follow the order of
        // first request, not position.
        DocumentReference reference = this.dataSet.get(position).getReference();
        String id = reference.getId();
        // each document id keeps the stable id it got first
        Long stableId = this.stableIds.get(id);
        if (stableId == null) {
            stableId = this.nextStableId.getAndAdd(1L);
            this.stableIds.put(id, stableId);
        }

        return stableId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DDayViewHolder holder = (DDayViewHolder) viewHolder;
        Context context = holder.views.context;
        DDay day = this.dataSet.get(position);
        // The day's account index picks the account used for the d-day text, the date, the avatar
        // and the tag.
        Account account = this.account.extractAccount(day.getAccountIndex());
        String title = day.getTrimmedTitle();
        DDayItemView views = holder.views;
        // Becomes true only if getDDay runs ColorUpdateAction.
        BooleanRef highlighted = new BooleanRef();
        views.dDayView.setText(day.getDDay(account, new ColorUpdateAction(highlighted, views), new TextColorUpdateAction(views), new TintUpdateAction(views)));
        if (highlighted.element) {
            TextView dDayText = views.dDayView;
            // The fade runs after setText so it works on the final d-day text.
            TextFadeHelper.fade(dDayText, dDayText.getText().toString(), 0.38F, 50, -1.0F);
        }

        views.titleView.setText(title);
        views.dateView.setText(day.getDateString(account, new DateFormatter(context)));
        // Only index 1000 on the adapter's own account shows the per-row avatar and tag.
        if (this.account.getIndex() == 1000) {
            // The row is hidden below with GONE, so it takes no space.
            views.container.setVisibility(View.VISIBLE);
            OvalImageView avatar = views.avatar;
            float size = 28;
            // 28 dp times density, e.g. 28 × 2.0 = 56 px per side, the same size DDayItemView uses
            // for the avatar.
            account.setAccountImage(avatar, new ImageSize(
                    (int) (DisplayMetricsUtils.getDisplayMetrics(context, "resources").density * size),
                    (int) (size * DisplayMetricsUtils.getDisplayMetrics(context, "resources").density)));
            views.accountTag.setText('#' + account.getName());
        } else {
            views.container.setVisibility(View.GONE);
        }

        // Click handlers are set only when this preference value is 2.
        if (SelectedUidPrefs.getDDay(SelectedUidHolder.INSTANCE) == 2) {
            if (day.isDefault()) {
                views.root.setOnClickListener(new DefaultDDayClickListener(context));
            } else {
                views.root.setOnClickListener(new DDayClickListener(this, day));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        DDayItemView listItem = new DDayItemView(context);
        return new DDayViewHolder(listItem);
    }

    public static final class DDayViewHolder extends RecyclerView.ViewHolder {
        public final DDayItemView views;

        public DDayViewHolder(DDayItemView views) {
            super(views.root);
            this.views = views;
        }
    }
}
