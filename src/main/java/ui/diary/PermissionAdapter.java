/*
 * Shows a list of Permission entries in a RecyclerView. Each entry is bound to a DiaryCardView
 * card showing the recipient's name, email and one access label per data category. The permissions
 * list is read on every bind. A click on a card goes through PermissionItemClickListener to the
 * weakly held listener, and levelLabel turns a numeric level into a localized label.
 */
package ui.diary;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.extensions.TextFadeHelper;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Permission;

import solrivia.sheet.StringResources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionAdapter extends RecyclerView.Adapter {

    /**
     * Held weakly, so the adapter does not keep the click receiver alive. When the reference is
     * null or has been cleared, clicks are ignored.
     */
    public WeakReference<PermissionClickListener> listener;
    /**
     * Backs every position. After its contents change, the adapter must be notified before the
     * list redraws.
     */
    public ArrayList<Permission> permissions;

    public PermissionAdapter() {
        this.permissions = new ArrayList<>();
    }

    /**
     * Level 0 maps to no_permission, 1 to read_only, and every other value, including negatives,
     * to read_write. For example, level 2 fails the first test, passes level != 1 and returns
     * read_write.
     */
    public static final String levelLabel(DiaryCardView binding, int level) {
        if (level == 0) {
            String label = StringResources.getString(binding.getContext(), R.string.no_permission, "resources.getString(stringResId)");
            return label;

        } else if (level != 1) {
            String label = StringResources.getString(binding.getContext(), R.string.read_write, "resources.getString(stringResId)");
            return label;

        } else {
            String label = StringResources.getString(binding.getContext(), R.string.read_only, "resources.getString(stringResId)");
            return label;
        }
    }

    @Override
    public int getItemCount() {
        return this.permissions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast throws if a holder of another type arrives; onCreateViewHolder creates only
        // PermissionViewHolder.
        PermissionViewHolder holder = (PermissionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object permissions = this.permissions.get(position);
        Intrinsics.checkNotNullExpressionValue(permissions, "permissions[position]");

        Permission permission = (Permission) permissions;
        DiaryCardView binding = holder.binding;

        // A new listener on each bind captures this row's permission, so a recycled card reports
        // the item it currently shows.
        binding.getRoot().setOnClickListener(new PermissionItemClickListener(this, permission));
        TextFadeHelper.setText(binding.title, permission.getToName(), 0.0F, 0, 0.0F, 14);
        binding.subtitle.setText(permission.getToEmail());
        // Slots 0 to 4 hold the account, growth, temperature, living and immunization levels, in
        // that order.
        binding.values.get(0).setText(levelLabel(binding, permission.getAccount()));
        binding.values.get(1).setText(levelLabel(binding, permission.getGrowth()));
        binding.values.get(2).setText(levelLabel(binding, permission.getTemperature()));
        binding.values.get(3).setText(levelLabel(binding, permission.getLiving()));
        binding.values.get(4).setText(levelLabel(binding, permission.getImmunization()));
        // An eight-slot card puts the getSolriVia level at slot 5, which moves diary and d-day to
        // slots 6 and 7. Any other size uses slots 5 and 6, so a card with fewer than seven slots
        // throws IndexOutOfBoundsException.
        if (binding.values.size() == 8) {
            binding.values.get(5).setText(levelLabel(binding, permission.getSolriVia()));
            binding.values.get(6).setText(levelLabel(binding, permission.getDiary()));
            binding.values.get(7).setText(levelLabel(binding, permission.getDDay()));

        } else {
            binding.values.get(5).setText(levelLabel(binding, permission.getDiary()));
            binding.values.get(6).setText(levelLabel(binding, permission.getDDay()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");

        // Each holder gets its own new card built from the parent's context. viewType is ignored,
        // so every row uses the same card.
        return new PermissionViewHolder(new DiaryCardView(context));
    }

    /**
     * Keeps the card alongside its root view, so binding can reach the card's title, subtitle and
     * value fields.
     */
    public static final class PermissionViewHolder extends RecyclerView.ViewHolder {

        public final DiaryCardView binding;

        public PermissionViewHolder(DiaryCardView binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
