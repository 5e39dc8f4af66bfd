/*
 * Binds each group of settings to a row built in code. The names are joined with a middle dot, and
 * the icon and input-type label come from the group's first setting. A tap passes the whole group
 * to the listener, which is held weakly. Callers fill groups and set listener directly; the
 * adapter never notifies itself, so whoever changes groups must call the notify methods.
 */
package settingsadapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the living-record settings, one a group of settings edited together (both breast
 * milk sides, both pumping sides, or one setting): the icon, the names and the input type. A tap
 * hands the group to the listener.
 */
public final class SettingsGroupAdapter extends RecyclerView.Adapter<SettingsGroupAdapter.GroupViewHolder> {
    /**
     * One entry per row, indexed by adapter position. An empty inner list still gets a row, with
     * no icon and a blank type label.
     */
    public final ArrayList<List<MiveVoSetting>> groups = new ArrayList<>();
    /**
     * Held weakly so the adapter does not keep the listener alive. A null or cleared reference
     * makes taps do nothing.
     */
    public WeakReference<TypeSelectionListener> listener;

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        // The final local lets the click listener hand over the group bound at this time.
        final List<MiveVoSetting> group = groups.get(position);
        Context context = holder.itemView.getContext();
        StringBuilder names = new StringBuilder();
        for (MiveVoSetting setting : group) {
            String name = setting.getName();
            // Blank or whitespace-only names show the placeholder string. A group of two unnamed
            // settings therefore shows the placeholder twice, with the dot between them.
            if (name == null || name.trim().isEmpty()) {
                name = context.getString(R.string.no_record_name);
            }
            // The separator goes only between names, so names A and B give "A · B".
            if (names.length() > 0) {
                names.append(" · ");
            }
            names.append(name);
        }
        holder.nameText.setText(names);
        // Rows are recycled, so the empty case must clear the icon and type text left over from an
        // earlier binding.
        if (group.isEmpty()) {
            holder.iconView.setImageDrawable(null);
            holder.typeText.setText("");
        } else {
            MiveVoSetting first = group.get(0);
            // Only the first setting decides the icon and input type. The other members' icons and
            // input types are not consulted.
            Drawable icon = MiveVoSetting.Companion.getDrawable(first, MiveVoSetting.IconUsage.Export);
            holder.iconView.setImageDrawable(icon);
            int inputType = first.getInputType();
            // Any input type other than TIMER or DIRECT is labelled as not used.
            if (inputType == MiveVoSetting.TIMER) {
                holder.typeText.setText(R.string.timer);
            } else if (inputType == MiveVoSetting.DIRECT) {
                holder.typeText.setText(R.string.direct_input);
            } else {
                holder.typeText.setText(R.string.not_used);
            }
        }
        // A new click listener on each bind replaces the one left from the holder's previous
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The weak reference is read at tap time, not bind time, so a listener set or
                // cleared after binding is respected.
                TypeSelectionListener typeListener = listener != null ? listener.get() : null;
                if (typeListener != null) {
                    typeListener.onTypesSelected(group);
                }
            }
        });
    }

    /**
     * Rows are built in code rather than inflated, and the holder keeps direct references to the
     * three views so binding needs no lookups.
     */
    public static final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameText;
        public final TextView typeText;

        public GroupViewHolder(Context context) {
            super(new LinearLayout(context));
            // Sizes are given in dp and multiplied by the display density. At density 2.0, the
            // 16dp padding becomes 32px and the icon 64px square.
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (16 * density);
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Vertical padding is half the horizontal padding, 8dp above and below.
            row.setPadding(padding, padding / 2, padding, padding / 2);
            // RecyclerView.LayoutParams make the row fill the list's width and wrap its content's
            // height.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TypedValue background = new TypedValue();
            // The theme's selectable background is applied only if the attribute resolves;
            // otherwise the row keeps no background.
            if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, background, true)) {
                row.setBackgroundResource(background.resourceId);
            }
            iconView = new ImageView(context);
            int iconSize = (int) (32 * density);
            row.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));
            nameText = new TextView(context);
            nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            nameText.setPadding(padding, 0, padding, 0);
            // Zero width with weight 1 gives the names all the width left after the icon and the
            // type label.
            row.addView(nameText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            typeText = new TextView(context);
            typeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.addView(typeText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
