/*
 * Shows one horizontal row of input buttons built from MiveVoSetting entries. Paired statuses
 * share one button, and when the row would overflow, custom buttons are folded into the ETC
 * button. bindData and setSettings rebuild everything: they work out spanCount, build the
 * SettingGroup list, size buttons and text against availableWidth, swap the spacing decoration and
 * install a new ButtonAdapter. The account, records, delegate, draggable flag and fragmentRef are
 * copied into each new adapter, so they must be set before a rebuild to reach it. setAccount,
 * setOngoingRecords, setDelegate and setDraggable instead patch the current adapter in place
 * without regrouping.
 */
package inputbutton;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.locale.LocaleUtils;
import app.extensions.TextMeasurer;
import app.ui.CommonUtilsKt;
import app.ui.MediaUtilsKt;
import app.ui.MiscUtils;
import app.util.AppUtils;
import app.util.DisplayMetricsUtils;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgressionIterator;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import app.decoration.ItemDecorationFactory;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;

public final class MiveVoView extends RecyclerView {
   /**
    * Copied into the adapter on each rebuild and by setAccount; it stays null until one of those
    * assigns it.
    */
   public Account account;
   /**
    * Handed to a ButtonAdapter only when setSettings creates one, so changing it later has no
    * effect until the next rebuild.
    */
   public WeakReference<Fragment> fragmentRef;
   public WeakReference<CountListener> delegate;
   /**
    * Set only by updateSpanCount, which keeps it at least 8 in compact mode and at least 7
    * otherwise; setSettings derives the button limit from it.
    */
   public int spanCount;
   /**
    * setDraggable compares against this flag to skip repeated calls, and setSettings reads it to
    * decide whether the new adapter gets the helper.
    */
   public boolean draggable;
   public final boolean compact;
   /**
    * Starts as an empty list, so a rebuild before bindData still hands the adapter a non-null
    * list.
    */
   public List<MiveVo> records;
   /**
    * Created on first access through ItemTouchHelperProvider and then reused, so attaching and
    * detaching always act on the same helper.
    */
   public final Lazy itemTouchHelperLazy;
   /**
    * Screen width minus 24dp, rounded and fixed at construction; every fit check and the stretched
    * button width are measured against it.
    */
   public final float availableWidth;

   public MiveVoView(Context context, boolean compact) {
      super(context);
      this.compact = compact;
      this.records = EmptyList.INSTANCE;
      this.itemTouchHelperLazy = LazyKt.lazy(ItemTouchHelperProvider.INSTANCE);
      // Built vertical and then switched to horizontal, so the buttons lay out in one row.
      LinearLayoutManager layoutManager = new LinearLayoutManager(context, 1, false);
      layoutManager.setOrientation(0);
      this.setLayoutManager(layoutManager);
      this.setClipChildren(false);
      this.setClipToPadding(false);
      float screenWidth = (float)app.util3.AppUtils.getScreenSize(context).x;
      Context viewContext = this.getContext();
      this.availableWidth = screenWidth - (float)kotlin.math.MathKt.roundToInt(24 * DisplayMetricsUtils.getDisplayMetrics(viewContext, "resources").density);
   }

   private final ItemTouchHelper getItemTouchHelper() {
      return (ItemTouchHelper)this.itemTouchHelperLazy.getValue();
   }

   // Counts how many buttons fit in a row; in compact mode the buttons shrink until at least 8 fit
   // or the 38dp minimum width has been reached.
   public final void updateSpanCount(int itemWidth, int spacing, boolean minimumReached) {
      int totalWidth = 0;
      int count = 0;
      // Each pass adds one button and, after the first, one spacing while the running total is
      // still within availableWidth. The pass that crosses the limit is counted too, hence the
      // decrement below. With 300px available, 40px buttons and 9px spacing, the totals run 40,
      // 89, … 285, 334, so count reaches 7 and drops to 6.
      while ((float)totalWidth <= this.availableWidth) {
         totalWidth += itemWidth;
         if (count != 0) {
            totalWidth += spacing;
         }
         count++;
      }

      count--;
      if (this.compact) {
         // Each shrink step takes 2dp off the width and 1dp off the spacing. The minimum flag is
         // computed from the width before shrinking, so one more step runs after 38dp is reached.
         // At density 2, starting from 80px and 18px, the calls use 80px, then 76px (flagged),
         // then 72px with 14px spacing, where the recursion stops.
         if (count < 8 && !minimumReached) {
            Context context = this.getContext();
            boolean reachedMinimum = itemWidth <= (int)(38 * DisplayMetricsUtils.getDisplayMetrics(context, "resources").density);
            Context context1 = this.getContext();
            int smallerWidth = itemWidth - (int)(2 * DisplayMetricsUtils.getDisplayMetrics(context1, "resources").density);
            Context context2 = this.getContext();
            this.updateSpanCount(smallerWidth, spacing - (int)(1 * DisplayMetricsUtils.getDisplayMetrics(context2, "resources").density), reachedMinimum);
         } else {
            // Once shrinking stops, compact mode never reports fewer than 8 columns, even when
            // fewer fit.
            this.spanCount = Math.max(count, 8);
         }
      } else {
         // Non-compact mode gives up one fitting slot and keeps at least 7, so the 6 from the
         // example above becomes 7.
         this.spanCount = Math.max(count - 1, 7);
      }
   }

   // Returns the button width and spacing; in compact mode both shrink until all buttons fit
   // or the 38dp minimum width has been reached.
   public final Pair<Integer, Integer> computeItemSize(int itemCount, int itemWidth, int spacing, boolean minimumReached) {
      Pair<Integer, Integer> result;
      // Only compact mode shrinks; non-compact mode returns the starting size even when the row
      // overflows. At density 1 with 336dp available, 9 items at 40dp and 9dp need 432dp. The call
      // retries with 38 and 8 (406dp), flags the minimum, retries with 36 and 7, and returns that
      // pair although 380dp still overflows.
      if (!((float)((itemCount - 1) * spacing + itemCount * itemWidth) <= this.availableWidth) && this.compact && !minimumReached) {
         Context context = this.getContext();
         boolean reachedMinimum = itemWidth <= (int)(38 * DisplayMetricsUtils.getDisplayMetrics(context, "resources").density);
         Context context1 = this.getContext();
         int smallerWidth = itemWidth - (int)(2 * DisplayMetricsUtils.getDisplayMetrics(context1, "resources").density);
         Context context2 = this.getContext();
         result = this.computeItemSize(itemCount, smallerWidth, spacing - (int)(1 * DisplayMetricsUtils.getDisplayMetrics(context2, "resources").density), reachedMinimum);
      } else {
         result = new Pair<>(itemWidth, spacing);
      }

      return result;
   }

   /**
    * Stores account and records first because setSettings copies both fields into the adapter it
    * creates.
    */
   public final void bindData(List<MiveVoSetting> settings, Account account, List<MiveVo> records) {
      this.account = account;
      this.records = records;
      this.setSettings(settings);
   }

   /**
    * Returns the groups held by the current ButtonAdapter, or null when no ButtonAdapter is
    * installed.
    */
   public final List<SettingGroup> getDataSet() {
      RecyclerView.Adapter adapter = this.getAdapter();
      ButtonAdapter buttonAdapter;
      if (adapter instanceof ButtonAdapter) {
         buttonAdapter = (ButtonAdapter)adapter;
      } else {
         buttonAdapter = null;
      }

      return buttonAdapter != null ? buttonAdapter.items : null;
   }

   public final WeakReference<CountListener> getDelegate() {
      return this.delegate;
   }

   /**
    * Patches the existing adapter and refreshes its status map before redrawing, without
    * regrouping the buttons; with no adapter, the value waits for the next rebuild.
    */
   public final void setAccount(Account account) {
      this.account = account;
      RecyclerView.Adapter adapter = this.getAdapter();
      ButtonAdapter buttonAdapter;
      if (adapter instanceof ButtonAdapter) {
         buttonAdapter = (ButtonAdapter)adapter;
      } else {
         buttonAdapter = null;
      }

      if (buttonAdapter != null) {
         buttonAdapter.account = account;
         buttonAdapter.refreshStatusMap();
         buttonAdapter.notifyDataSetChanged();
      }
   }

   /**
    * Passes the listener to the current adapter without a redraw; later rebuilds copy it as well.
    */
   public final void setDelegate(WeakReference<CountListener> delegate) {
      this.delegate = delegate;
      RecyclerView.Adapter adapter = this.getAdapter();
      ButtonAdapter buttonAdapter;
      if (adapter instanceof ButtonAdapter) {
         buttonAdapter = (ButtonAdapter)adapter;
      } else {
         buttonAdapter = null;
      }

      if (buttonAdapter != null) {
         buttonAdapter.delegate = delegate;
      }
   }

   /**
    * Returns early when the flag is unchanged, so the helper is not attached twice. Attaching
    * hands the helper to the adapter through a weak reference, detaching clears it, and both
    * redraw every item.
    */
   public final void setDraggable(boolean draggable) {
      if (this.draggable == draggable) {
         return;
      }

      this.draggable = draggable;
      ButtonAdapter buttonAdapter = null;
      if (draggable) {
         this.getItemTouchHelper().attachToRecyclerView(this);
         RecyclerView.Adapter adapter = this.getAdapter();
         if (adapter instanceof ButtonAdapter) {
            buttonAdapter = (ButtonAdapter)adapter;
         }

         if (buttonAdapter != null) {
            buttonAdapter.itemTouchHelper = new WeakReference<>(this.getItemTouchHelper());
            buttonAdapter.notifyDataSetChanged();
         }
      } else {
         this.getItemTouchHelper().attachToRecyclerView(null);
         RecyclerView.Adapter adapter = this.getAdapter();
         if (adapter instanceof ButtonAdapter) {
            buttonAdapter = (ButtonAdapter)adapter;
         }

         if (buttonAdapter != null) {
            buttonAdapter.itemTouchHelper = null;
            buttonAdapter.notifyDataSetChanged();
         }
      }
   }

   /**
    * Like setAccount, updates the adapter's records and status map in place and redraws without
    * regrouping.
    */
   public final void setOngoingRecords(List<MiveVo> records) {
      this.records = records;
      RecyclerView.Adapter adapter = this.getAdapter();
      ButtonAdapter buttonAdapter;
      if (adapter instanceof ButtonAdapter) {
         buttonAdapter = (ButtonAdapter)adapter;
      } else {
         buttonAdapter = null;
      }

      if (buttonAdapter != null) {
         buttonAdapter.records = records;
         buttonAdapter.refreshStatusMap();
         buttonAdapter.notifyDataSetChanged();
      }
   }

   /**
    * Rebuilds the whole row in a fixed order: spanCount before the button limit, the groups before
    * their sizes, and the sizes before the text size and the new adapter. Throws
    * NoSuchElementException when the row overflows but no custom group is left to move, or when no
    * group with empty settings exists to act as ETC.
    */
   public final void setSettings(List<MiveVoSetting> settings) {
      Context context = this.getContext();
      float baseWidth = 40;
      int baseWidthPx = (int)(DisplayMetricsUtils.getDisplayMetrics(context, "resources").density * baseWidth);
      Context context1 = this.getContext();
      float baseSpacing = 9;
      this.updateSpanCount(baseWidthPx, (int)(DisplayMetricsUtils.getDisplayMetrics(context1, "resources").density * baseSpacing), false);

      // Settings in use, plus the ETC entry
      ArrayList<MiveVoSetting> visibleSettings = new ArrayList<>();
      for (MiveVoSetting setting : settings) {
         if (setting.isUsed() || setting.getStatus() == MiveVo.Companion.getETC()) {
            visibleSettings.add(setting);
         }
      }

      // Only settings with a default status feed the group count below; custom settings are
      // counted separately.
      ArrayList<MiveVoSetting> defaultSettings = new ArrayList<>();
      for (MiveVoSetting setting : visibleSettings) {
         if (MiveVo.Companion.getDefaultStatuses().contains(setting.getStatus())) {
            defaultSettings.add(setting);
         }
      }

      // Paired statuses (left/right, breast milk/powdered milk, defecation/urine) share one button
      LinkedHashMap<Integer, List<MiveVoSetting>> defaultGroups = new LinkedHashMap<>();
      for (MiveVoSetting setting : defaultSettings) {
         // Both members of a pair map to the same key, so together they add one entry, while any
         // other status keys itself. The map is used only for its size.
         Integer groupKey = setting.isBreastMilk() ? MiveVo.Companion.getBREAST_MILK_LEFT()
                 : setting.isFeedingBottle() ? MiveVo.Companion.getBOTTLE_BREAST_MILK()
                 : setting.isBreastPumping() ? MiveVo.Companion.getBREAST_PUMPING_LEFT()
                 : setting.isDefecationUrine() ? MiveVo.Companion.getDEFECATION() : setting.getStatus();
         List<MiveVoSetting> group = defaultGroups.get(groupKey);
         if (group == null) {
            group = new ArrayList<>();
            defaultGroups.put(groupKey, group);
         }

         group.add(setting);
      }

      int defaultGroupCount = defaultGroups.size();
      int maxButtonCount;
      // Compact mode keeps one slot free for the fixed group appended after the overflow step.
      if (this.compact) {
         maxButtonCount = this.spanCount - 1;
      } else {
         maxButtonCount = this.spanCount;
      }

      ArrayList<MiveVoSetting> customSettings = new ArrayList<>();
      for (MiveVoSetting setting : visibleSettings) {
         if (setting.isCustomize()) {
            customSettings.add(setting);
         }
      }

      // Example: with 5 custom settings, 4 default groups and a limit of 7, overflow is true,
      // which also lets the ETC entry become a button below.
      boolean overflow = customSettings.size() + defaultGroupCount > maxButtonCount;
      ArrayList<SettingGroup> groups = new ArrayList<>();
      // Settings are bucketed by position and walked in ascending position through a TreeMap;
      // within one position they are taken in status order.
      LinkedHashMap<Integer, List<MiveVoSetting>> positionGroups = new LinkedHashMap<>();
      for (MiveVoSetting setting : visibleSettings) {
         Integer position = setting.getPosition();
         List<MiveVoSetting> group = positionGroups.get(position);
         if (group == null) {
            group = new ArrayList<>();
            positionGroups.put(position, group);
         }

         group.add(setting);
      }

      for (Map.Entry<Integer, List<MiveVoSetting>> entry : new TreeMap<>(positionGroups).entrySet()) {
         List<MiveVoSetting> samePosition = entry.getValue();
         for (Iterator iterator = CollectionsKt.sortedWith(samePosition, new PositionStatusComparator<>()).iterator(); iterator.hasNext();) {
            MiveVoSetting setting = (MiveVoSetting)iterator.next();
            int status = setting.getStatus();
            MiveVo.Companion companion = MiveVo.Companion;
            // DIAPER never gets its own button, and ETC gets one only on overflow.
            if (status != companion.getDIAPER() && (status != companion.getETC() || overflow)) {
               // A status already placed, such as the second half of a pair added with its
               // partner, is skipped.
               boolean alreadyGrouped = false;
               for (SettingGroup existing : groups) {
                  boolean containsStatus = false;
                  for (MiveVoSetting grouped : existing.settings) {
                     if (grouped.getStatus() == status) {
                        containsStatus = true;
                        break;
                     }
                  }

                  if (containsStatus) {
                     alreadyGrouped = true;
                     break;
                  }
               }

               if (!alreadyGrouped) {
                  SettingGroup group = new SettingGroup();
                  MiveVo.Companion companion1 = MiveVo.Companion;
                  if (status == companion1.getBREAST_MILK_LEFT()
                          || status == companion1.getBREAST_MILK_RIGHT()
                          || status == companion1.getBOTTLE_BREAST_MILK()
                          || status == companion1.getBOTTLE_POWDERED_MILK()
                          || status == companion1.getBREAST_PUMPING_LEFT()
                          || status == companion1.getBREAST_PUMPING_RIGHT()
                          || status == companion1.getDEFECATION()
                          || status == companion1.getURINE()) {
                     int pairedStatus = status == companion1.getBREAST_MILK_LEFT() ? companion1.getBREAST_MILK_RIGHT()
                             : status == companion1.getBREAST_MILK_RIGHT() ? companion1.getBREAST_MILK_LEFT()
                             : status == companion1.getBOTTLE_BREAST_MILK() ? companion1.getBOTTLE_POWDERED_MILK()
                             : status == companion1.getBOTTLE_POWDERED_MILK() ? companion1.getBOTTLE_BREAST_MILK()
                             : status == companion1.getBREAST_PUMPING_LEFT() ? companion1.getBREAST_PUMPING_RIGHT()
                             : status == companion1.getBREAST_PUMPING_RIGHT() ? companion1.getBREAST_PUMPING_LEFT()
                             : status == companion1.getDEFECATION() ? companion1.getURINE()
                             : companion1.getDEFECATION();
                     // The partner is looked up by status among the visible settings. The pair is
                     // then ordered by status, so the button's settings come out the same
                     // whichever half was met first.
                     MiveVoSetting paired = null;
                     for (MiveVoSetting candidate : visibleSettings) {
                        if (candidate.getStatus() == pairedStatus) {
                           paired = candidate;
                           break;
                        }
                     }

                     List pair = CollectionsKt.sortedWith(ArraysKt.asList(new MiveVoSetting[]{setting, paired}), new GroupStatusComparator<>());
                     group.fixed = false;
                     group.setSettings(CollectionsKt.toMutableList(pair));
                  } else if (status == companion1.getETC()) {
                     // The ETC group is left without settings; the overflow step finds it by that
                     // empty list.
                     group.fixed = false;
                  } else {
                     List single = CollectionsKt.listOf(setting);
                     group.fixed = false;
                     group.setSettings(CollectionsKt.toMutableList(single));
                  }

                  groups.add(group);
               }
            }
         }
      }

      if (overflow) {
         // Move custom buttons from the end into the ETC group until the row fits
         ArrayList<SettingGroup> movedGroups = new ArrayList<>();
         removeLoop:
         while (groups.size() > maxButtonCount) {
            ListIterator<SettingGroup> iterator = groups.listIterator(groups.size());
            while (iterator.hasPrevious()) {
               SettingGroup group = iterator.previous();
               boolean hasCustom = false;
               for (MiveVoSetting setting : group.settings) {
                  if (setting.isCustomize()) {
                     hasCustom = true;
                     break;
                  }
               }

               if (hasCustom) {
                  groups.remove(group);
                  movedGroups.add(group);
                  continue removeLoop;
               }
            }

            throw new NoSuchElementException("List contains no element matching the predicate.");
         }

         // ETC is taken to be the first group whose settings list is empty; if none is found, this
         // throws.
         SettingGroup etcGroup = null;
         for (SettingGroup group : groups) {
            if (group.settings.isEmpty()) {
               etcGroup = group;
               break;
            }
         }

         if (etcGroup == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
         }

         ArrayList<MiveVoSetting> movedSettings = new ArrayList<>();
         for (SettingGroup group : movedGroups) {
            CollectionsKt.addAll(movedSettings, group.settings);
         }

         // The moved settings are merged and sorted by status, so their order does not depend on
         // the order of removal.
         etcGroup.setSettings(CollectionsKt.toMutableList(CollectionsKt.sortedWith(movedSettings, new StatusSortComparator<>())));
      }

      // The fixed group lists every used setting from the full input rather than just the visible
      // list, and it is appended after all other groups.
      if (this.compact) {
         SettingGroup fixedGroup = new SettingGroup();
         fixedGroup.fixed = true;
         ArrayList<MiveVoSetting> usedSettings = new ArrayList<>();
         for (MiveVoSetting setting : settings) {
            if (setting.isUsed()) {
               usedSettings.add(setting);
            }
         }

         fixedGroup.setSettings(CollectionsKt.toMutableList(usedSettings));
         groups.add(fixedGroup);
      }

      // Sizing starts again from 40dp and 9dp, this time for the real group count, which can
      // differ from spanCount.
      int groupCount = groups.size();
      Context context2 = this.getContext();
      Resources resources = context2.getResources();
      int startWidth = (int)(baseWidth * resources.getDisplayMetrics().density);
      Context context3 = this.getContext();
      Resources resources1 = context3.getResources();
      Pair<Integer, Integer> itemSize = this.computeItemSize(groupCount, startWidth, (int)(baseSpacing * resources1.getDisplayMetrics().density), false);
      int itemWidth = ((Number)itemSize.getFirst()).intValue();
      int itemSpacing = ((Number)itemSize.getSecond()).intValue();
      int totalSpacing = (groupCount - 1) * itemSpacing;
      int totalWidth = itemWidth * groupCount + totalSpacing;
      // Walk the indices from last to first so removing a decoration does not shift those still to
      // visit. Only ItemDecorationFactory is replaced.
      IntIterator decorationIndices = MiscUtils.step(MiscUtils.downTo(this.getItemDecorationCount() - 1, 0), 1).iterator();
      while (((IntProgressionIterator)decorationIndices).hasNext()) {
         RecyclerView.ItemDecoration decoration = this.getItemDecorationAt(decorationIndices.nextInt());
         if (decoration instanceof ItemDecorationFactory) {
            this.removeItemDecoration(decoration);
         }
      }

      // A single spacing decoration with the chosen spacing and no edge margin replaces the
      // removed ones, so repeated rebuilds do not stack spacing.
      ItemDecorationFactory.Builder builder = new ItemDecorationFactory.Builder(this.getContext());
      builder.setSpacing(itemSpacing);
      builder.setEdgeMargin(0);
      this.addItemDecoration(new ItemDecorationFactory(builder));
      float availableWidth = this.availableWidth;
      int buttonWidth;
      // When the row fits, the leftover width is shared out. With 336dp available, 6 groups at
      // 40dp and 9dp spacing take 285dp, so each button becomes (336 − 45) / 6, truncated to 48dp.
      // Otherwise buttons keep the computed item width.
      if ((float)totalWidth <= availableWidth) {
         // Stretch the buttons to fill the row
         buttonWidth = (int)((availableWidth - (float)totalSpacing) / (float)groupCount);
      } else {
         buttonWidth = itemWidth;
      }

      // A sample label in the saved language is measured to pick the text size; any language other
      // than in, ja or ko uses the English label.
      String language = LocaleUtils.getSavedLanguage();
      String sampleLabel;
      switch (language.hashCode()) {
      case 3365:
         sampleLabel = language.equals("in") ? "Pemberian " : "Feeding ";
         break;
      case 3383:
         sampleLabel = language.equals("ja") ? "離乳食" : "Feeding ";
         break;
      case 3428:
         sampleLabel = language.equals("ko") ? "이유식" : "Feeding ";
         break;
      default:
         sampleLabel = "Feeding ";
      }

      // Shrink the text size until the sample label fits, but not below 12dp
      int textSize = 14;
      // The size is lowered before the 12dp check, so that check sees the new value. The loop ends
      // as soon as the label is narrower than the button or the floor is reached, stepping down
      // one whole unit from 14.
      while (buttonWidth <= TextMeasurer.measureText(sampleLabel, textSize, 2, 0, false, 4).width) {
         textSize--;
         Context context4 = this.getContext();
         int textSizePx = AppUtils.spToPx(context4, textSize);
         Context context5 = this.getContext();
         if (textSizePx <= (int)(12 * DisplayMetricsUtils.getDisplayMetrics(context5, "resources").density)) {
            break;
         }
      }

      // The adapter receives both the stretched button width and the computed item width along
      // with the text size. Its status map is refreshed before installation, so it reflects the
      // account and records copied just above.
      ButtonAdapter adapter = new ButtonAdapter(this.fragmentRef, groups, buttonWidth, itemWidth, textSize);
      adapter.account = this.account;
      adapter.records = this.records;
      if (this.draggable) {
         adapter.itemTouchHelper = new WeakReference<>(this.getItemTouchHelper());
      }

      WeakReference<CountListener> delegate = this.delegate;
      if (delegate != null) {
         adapter.delegate = delegate;
      }

      adapter.refreshStatusMap();
      this.setAdapter(adapter);
   }

   /**
    * Receives a map of Integer keys to Integer counts; the view only stores the weak reference and
    * forwards it to its adapter.
    */
   public interface CountListener {
      void onCountsChanged(HashMap<Integer, Integer> counts);
   }
}
