/*
 * Shows one InputButtonView per SettingGroup in `items` and switches every button between a tap
 * mode and a drag mode. `refreshStatusMap` turns `records` and `account` into `statusEnabled`, and
 * `onBindViewHolder` reads that map to dim individual colors in each button's background. So after
 * `records` or `account` changes, `refreshStatusMap` has to run before the rows are re-bound, or
 * the buttons keep the old dimming. Each bind also checks `itemTouchHelper` to pick the listeners:
 * click and long-click when it is null, or a touch listener that starts a drag when it is set.
 */
package inputbutton;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.util.AppHelper;
import app.ui.ColorResolver;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonAdapter extends RecyclerView.Adapter<ButtonAdapter.ViewHolder> {
    public final int buttonSize;
    public final int buttonWidth;
    public final WeakReference<Fragment> fragment;
    public final ArrayList<SettingGroup> items;
    public WeakReference<MiveVoView.CountListener> delegate;
    /**
     * When this is non-null, binding puts buttons into drag mode. It is held weakly, so the
     * adapter does not keep the helper reachable, and a cleared reference makes a touch do
     * nothing.
     */
    public WeakReference<ItemTouchHelper> itemTouchHelper;
    public final int textSize;
    /**
     * Only ever holds `Boolean.FALSE` values. A status with no key counts as enabled, so an empty
     * map means every button is drawn at full color.
     */
    public final HashMap<Integer, Boolean> statusEnabled;
    /**
     * Starts as an empty list, so `refreshStatusMap` can run before any records arrive.
     */
    public List<MiveVo> records;
    /**
     * While this is null, `refreshStatusMap` leaves the map empty, so nothing is dimmed.
     */
    public Account account;

    public ButtonAdapter(WeakReference<Fragment> fragment, ArrayList<SettingGroup> items, int buttonWidth, int buttonSize, int textSize) {
        this.fragment = fragment;
        this.items = items;
        this.buttonWidth = buttonWidth;
        this.buttonSize = buttonSize;
        this.textSize = textSize;
        this.records = kotlin.collections.EmptyList.INSTANCE;
        this.statusEnabled = new HashMap<>();
    }

    // Marks as disabled the statuses that conflict with the current records.
    public final void refreshStatusMap() {
        // The map is cleared first so that a status becomes enabled again once its blocking record
        // is gone. It is also cleared when the account is null.
        this.statusEnabled.clear();
        Account account = this.account;
        if (account == null) {
            return;
        }
        // The loop runs over a snapshot copy of `records` rather than the live list.
        for (MiveVo miveVo : new ArrayList<>(this.records)) {
            int status = miveVo.getStatus();
            MiveVo.Companion companion = MiveVo.Companion;
            // A left breast-milk record disables left breast milk and left pumping for every
            // account. If the record also contains the current account, right breast milk, both
            // bottle types and baby food are disabled too. Example: a record without the account
            // yields {LEFT:false, PUMPING_LEFT:false}, and right breast milk stays enabled.
            if (status == companion.getBREAST_MILK_LEFT()) {
                this.statusEnabled.put(Integer.valueOf(companion.getBREAST_MILK_LEFT()), Boolean.FALSE);
                this.statusEnabled.put(Integer.valueOf(companion.getBREAST_PUMPING_LEFT()), Boolean.FALSE);
                if (miveVo.containsAccountOf(account.getIndex())) {
                    this.statusEnabled.put(Integer.valueOf(companion.getBREAST_MILK_RIGHT()), Boolean.FALSE);
                    this.statusEnabled.put(Integer.valueOf(companion.getBOTTLE_BREAST_MILK()), Boolean.FALSE);
                    this.statusEnabled.put(Integer.valueOf(companion.getBOTTLE_POWDERED_MILK()), Boolean.FALSE);
                    this.statusEnabled.put(Integer.valueOf(companion.getBABY_FOODS()), Boolean.FALSE);
                }
            } else if (status == companion.getBREAST_MILK_RIGHT()) {
                // This mirrors the left case: right milk and right pumping are always disabled,
                // and the other feeding statuses only when the record contains the account.
                this.statusEnabled.put(Integer.valueOf(companion.getBREAST_MILK_RIGHT()), Boolean.FALSE);
                this.statusEnabled.put(Integer.valueOf(companion.getBREAST_PUMPING_RIGHT()), Boolean.FALSE);
                if (miveVo.containsAccountOf(account.getIndex())) {
                    this.statusEnabled.put(Integer.valueOf(companion.getBREAST_MILK_LEFT()), Boolean.FALSE);
                    this.statusEnabled.put(Integer.valueOf(companion.getBOTTLE_BREAST_MILK()), Boolean.FALSE);
                    this.statusEnabled.put(Integer.valueOf(companion.getBOTTLE_POWDERED_MILK()), Boolean.FALSE);
                    this.statusEnabled.put(Integer.valueOf(companion.getBABY_FOODS()), Boolean.FALSE);
                }
            } else if (status == companion.getBOTTLE_BREAST_MILK() || status == companion.getBOTTLE_POWDERED_MILK() || status == companion.getBABY_FOODS()) {
                // Bottle and baby-food records block only when they contain the current account.
                // They then disable all five feeding statuses but neither pumping status.
                if (miveVo.containsAccountOf(account.getIndex())) {
                    this.statusEnabled.put(Integer.valueOf(companion.getBREAST_MILK_LEFT()), Boolean.FALSE);
                    this.statusEnabled.put(Integer.valueOf(companion.getBREAST_MILK_RIGHT()), Boolean.FALSE);
                    this.statusEnabled.put(Integer.valueOf(companion.getBOTTLE_BREAST_MILK()), Boolean.FALSE);
                    this.statusEnabled.put(Integer.valueOf(companion.getBOTTLE_POWDERED_MILK()), Boolean.FALSE);
                    this.statusEnabled.put(Integer.valueOf(companion.getBABY_FOODS()), Boolean.FALSE);
                }
            } else if (status == companion.getBREAST_PUMPING_LEFT()) {
                // Pumping records block their own side's milk and pumping, whatever account the
                // record has.
                this.statusEnabled.put(Integer.valueOf(companion.getBREAST_MILK_LEFT()), Boolean.FALSE);
                this.statusEnabled.put(Integer.valueOf(companion.getBREAST_PUMPING_LEFT()), Boolean.FALSE);
            } else if (status == companion.getBREAST_PUMPING_RIGHT()) {
                this.statusEnabled.put(Integer.valueOf(companion.getBREAST_MILK_RIGHT()), Boolean.FALSE);
                this.statusEnabled.put(Integer.valueOf(companion.getBREAST_PUMPING_RIGHT()), Boolean.FALSE);
            } else if (miveVo.containsAccountOf(account.getIndex())) {
                // Any other status is disabled only when the record contains the account, and only
                // that one status is disabled.
                this.statusEnabled.put(Integer.valueOf(miveVo.getStatus()), Boolean.FALSE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        int[] colors;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object obj = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "dataSet[position]");
        SettingGroup settingGroup = (SettingGroup) obj;
        InputButtonView inputButtonView = viewHolder.button;
        // A fixed group is the direct-input button. It ignores `settings` and gets one fixed
        // color.
        if (settingGroup.fixed) {
            inputButtonView.setImageResource(R.drawable.ic_more_32);
            inputButtonView.setText(R.string.direct_input);
            Context context = inputButtonView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            inputButtonView.setBackgroundDrawable(new int[]{ColorResolver.getColor(context, R.color.colorDirectInput)});
        } else {
            // `first` throws on an empty list, so a non-fixed group needs at least one setting
            // before it is bound.
            MiveVoSetting first = kotlin.collections.CollectionsKt.first(settingGroup.settings);
            if (settingGroup.settings.size() == 1) {
                // A single-setting group shows the setting's own name, with a check icon for input
                // type 2 and a clock icon for any other type.
                if (first.getInputType() == 2) {
                    inputButtonView.setImageResource(R.drawable.ic_check_32);
                } else {
                    inputButtonView.setImageResource(R.drawable.ic_clock_32);
                }
                inputButtonView.setText(first.getName());
            } else {
                MiveVo.Companion companion = MiveVo.Companion;
                // A multi-setting group's label depends only on the first setting's status.
                // Example: if the first setting is BOTTLE_POWDERED_MILK, the label is the
                // feeding-bottle string, whatever the later entries are.
                if (first.getStatus() == companion.getBREAST_MILK_LEFT() || first.getStatus() == companion.getBREAST_MILK_RIGHT()) {
                    inputButtonView.setImageResource(R.drawable.ic_more_32);
                    inputButtonView.setText(R.string.breast_milk);
                } else if (first.getStatus() == companion.getBOTTLE_BREAST_MILK() || first.getStatus() == companion.getBOTTLE_POWDERED_MILK()) {
                    inputButtonView.setImageResource(R.drawable.ic_more_32);
                    inputButtonView.setText(R.string.feeding_bottle);
                } else if (first.getStatus() == companion.getBREAST_PUMPING_LEFT() || first.getStatus() == companion.getBREAST_PUMPING_RIGHT()) {
                    inputButtonView.setImageResource(R.drawable.ic_more_32);
                    inputButtonView.setText(R.string.breast_pumping);
                } else if (first.getStatus() == companion.getDEFECATION() || first.getStatus() == companion.getURINE()) {
                    inputButtonView.setImageResource(R.drawable.ic_more_32);
                    inputButtonView.setText(R.string.diaper);
                } else {
                    inputButtonView.setImageResource(R.drawable.ic_etc_32);
                    inputButtonView.setText(R.string.etc);
                }
            }
            boolean hasCustomColors = true;
            if (settingGroup.settings.isEmpty()) {
                colors = new int[0];
            } else {
                // A single setting never uses per-setting colors. A larger group uses them only if
                // at least one setting reports `isCustomize`.
                if (settingGroup.settings.size() <= 1) {
                    hasCustomColors = false;
                } else {
                    boolean anyCustomized = true;
                    if (!settingGroup.settings.isEmpty()) {
                        Iterator<MiveVoSetting> it = settingGroup.settings.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                // The iterator ran out without finding a customized setting.
                                // Finding one breaks out early and leaves the flag true.
                                anyCustomized = false;
                                break;
                            } else if (it.next().isCustomize()) {
                                break;
                            }
                        }
                    }
                    hasCustomColors = anyCustomized;
                }
                // Disabled statuses are drawn with their color dimmed.
                if (hasCustomColors) {
                    List<MiveVoSetting> list = settingGroup.settings;
                    ArrayList customColors = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator<MiveVoSetting> it = list.iterator();
                    while (it.hasNext()) {
                        MiveVoSetting setting = it.next();
                        // Only an explicit FALSE in the map triggers `withAlpha(color, 96)`. A
                        // missing key keeps the setting's own color.
                        customColors.add(Integer.valueOf(!Intrinsics.areEqual(this.statusEnabled.get(Integer.valueOf(setting.getStatus())), Boolean.FALSE) ? setting.getColor() : AppHelper.withAlpha(setting.getColor(), 96)));
                    }
                    colors = kotlin.collections.CollectionsKt.toIntArray(customColors);
                } else {
                    // Every entry takes the first setting's color, but the array still has one
                    // entry per setting, so each disabled status is dimmed in its own slice.
                    // Example: three uncustomized settings with the middle one disabled give [c,
                    // dimmed c, c].
                    int color = first.getColor();
                    List<MiveVoSetting> list = settingGroup.settings;
                    ArrayList groupColors = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator<MiveVoSetting> it = list.iterator();
                    while (it.hasNext()) {
                        groupColors.add(Integer.valueOf(!Intrinsics.areEqual(this.statusEnabled.get(Integer.valueOf(it.next().getStatus())), Boolean.FALSE) ? color : AppHelper.withAlpha(color, 96)));
                    }
                    colors = kotlin.collections.CollectionsKt.toIntArray(groupColors);
                }
            }
            // The color array length always equals the number of settings in the group.
            inputButtonView.setBackgroundDrawable(colors);
        }
        // Holders are recycled, so both modes reset all three listeners. Without that, a reused
        // view would keep handlers from the other mode.
        if (this.itemTouchHelper == null) {
            inputButtonView.setOnClickListener(new InputButtonClickListener(inputButtonView, this, settingGroup));
            inputButtonView.setOnLongClickListener(new InputButtonLongClickListener(true, settingGroup, inputButtonView, this));
            inputButtonView.setOnTouchListener(null);
            return;
        }
        // In drag mode, clicks are removed and any touch starts a drag through the helper.
        inputButtonView.setOnClickListener(null);
        inputButtonView.setOnLongClickListener(null);
        inputButtonView.setOnTouchListener(new DragStartTouchListener(this, viewHolder));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        InputButtonView inputButtonView = new InputButtonView(context);
        inputButtonView.setButtonSize(this.buttonSize);
        // The width is fixed to `buttonWidth`, and -2 is `WRAP_CONTENT` for the height.
        inputButtonView.setLayoutParams(new ViewGroup.LayoutParams(this.buttonWidth, -2));
        inputButtonView.setTextSize(this.textSize);
        return new ViewHolder(inputButtonView);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final InputButtonView button;

        public ViewHolder(View view) {
            super(view);
            // The cast relies on every item view being the InputButtonView built in
            // `onCreateViewHolder`.
            this.button = (InputButtonView) view;
        }
    }
}
