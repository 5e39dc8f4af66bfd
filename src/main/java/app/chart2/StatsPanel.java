/*
 * Builds a panel's view tree in code, with no XML: two single-line autofit captions, a hidden
 * two-line warning, a flow of tag items, a fixed-height pager and a page indicator, all added to
 * one LinearLayout that getRoot returns. The constructor creates every view and assigns every
 * final field, and calls addTagItem twice to fill both the flow and itemPairs. Callers reach the
 * child views through the public fields, such as itemPairs to style each marker and label. A
 * page-change callback on the pager keeps the indicator's selected dot in step with the pager.
 */
package app.chart2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.karumi.dexter.R;
import com.nex3z.flowlayout.FlowLayout;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;

import java.util.ArrayList;

import app.dalnenor.ViewBuilderKt;
import app.auth.LayoutFactory;
import app.firestore.callbacks.LinearLayoutFactory;
import app.util.DisplayMetricsUtils;
import app.widget.LinearDisplayMetrics;
import material.TextAppearanceHelper;
import me.grantland.widget.AutofitTextView;
import kotlin.Pair;
import ui3.Screen;

public final class StatsPanel implements Screen {
   public final Context context;
   public final LinearLayout root;
   public final AutofitTextView firstLabel;
   public final AutofitTextView secondLabel;
   public final AutofitTextView warningLabel;
   public final ViewPager2 pager;
   public final PageIndicatorView pageIndicator;
   public final FlowLayout tagFlow;
   /**
    * One entry per tag item, in the order addTagItem ran: the 20×2 dp marker view and its caption
    * label. After construction it holds exactly two pairs.
    */
   public final ArrayList<Pair<View, TextView>> itemPairs;

   @Override
   public Context getContext() {
      return this.context;
   }

   @Override
   public View getRoot() {
      return this.root;
   }

   /**
    * Every dimension below is in dp and is multiplied by the screen density and cast to int, which
    * truncates. At density 2.0, for example, the 12 dp side margin becomes 24 px and the 144 dp
    * pager height becomes 288 px.
    */
   public StatsPanel(Context context) {
      this.context = context;
      Context firstContext = androidx.activity.p_2.C(context, 0);
      AutofitTextView first = new AutofitTextView(firstContext);
      first.setId(-1);
      TextAppearanceHelper.setTextAppearance(first, R.style.TextAppearance_MaterialComponents_Caption);
      // The autofit helper shrinks the text from 12 down to no less than 8, set below, so that the
      // one allowed line fits.
      first.getAutofitHelper().setMaxTextSize(2, 12.0F);
      first.setTextColor(androidx.activity.p_2.p(first));
      first.setMaxLines(1);
      first.getAutofitHelper().setMinTextSize(1, 8.0F);
      this.firstLabel = first;
      Context secondContext = androidx.activity.p_2.C(context, 0);
      AutofitTextView second = new AutofitTextView(secondContext);
      second.setId(-1);
      TextAppearanceHelper.setTextAppearance(second, R.style.TextAppearance_MaterialComponents_Caption);
      second.getAutofitHelper().setMaxTextSize(2, 12.0F);
      second.setTextColor(androidx.activity.p_2.m(second));
      second.setMaxLines(1);
      second.getAutofitHelper().setMinTextSize(1, 8.0F);
      this.secondLabel = second;
      Context warningContext = androidx.activity.p_2.C(context, 0);
      AutofitTextView warning = new AutofitTextView(warningContext);
      warning.setId(-1);
      TextAppearanceHelper.setTextAppearance(warning, R.style.TextAppearance_MaterialComponents_Caption);
      warning.getAutofitHelper().setMaxTextSize(2, 12.0F);
      warning.setTextColor(androidx.activity.p_2.l(warning));
      // Equal min and max lines keep the warning at a fixed two-line height whenever it is shown.
      warning.setMinLines(2);
      warning.setMaxLines(2);
      // GONE: the warning takes no space until a caller makes it visible.
      warning.setVisibility(View.GONE);
      warning.getAutofitHelper().setMinTextSize(1, 8.0F);
      this.warningLabel = warning;
      // This must be created before addTagItem runs, because addTagItem appends to
      // panel.itemPairs.
      this.itemPairs = new ArrayList<>();
      Context flowContext = androidx.activity.p_2.C(context, 0);
      FlowLayout flow = new FlowLayout(flowContext);
      flow.setId(-1);
      Context spacingContext = flow.getContext();
      float spacing = 12;
      // At density 1.5 this gives 18 px between items. The row spacing below is passed as a float
      // and is not truncated.
      flow.setChildSpacing((int) (DisplayMetricsUtils.getDisplayMetrics(spacingContext, "resources").density * spacing));
      flow.setChildSpacingForLastRow(-65537);
      Context rowContext = flow.getContext();
      float smallSpacing = 2;
      flow.setRowSpacing(DisplayMetricsUtils.getDisplayMetrics(rowContext, "resources").density * smallSpacing);
      // Each call appends one item to the flow and one pair to itemPairs, so item i in the flow
      // matches itemPairs.get(i).
      addTagItem(flow, this);
      addTagItem(flow, this);
      this.tagFlow = flow;
      Context pagerContext = androidx.activity.p_2.C(context, 0);
      ViewPager2 viewPager = new ViewPager2(pagerContext);
      viewPager.setId(-1);
      viewPager.setNestedScrollingEnabled(false);
      // keeps the indicator on the selected page
      ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
         @Override
         public void onPageSelected(int position) {
            if (position < StatsPanel.this.pageIndicator.getCount()) {
               StatsPanel.this.pageIndicator.setSelection(position);
            }
         }
      };
      viewPager.registerOnPageChangeCallback(pageCallback);
      this.pager = viewPager;
      PageIndicatorView indicator = new PageIndicatorView(context);
      indicator.setId(com.briberix.www.parentingdiary.R.id.page_indicator_view);
      indicator.setAnimationType(AnimationType.WORM);
      indicator.setInteractiveAnimation(true);
      indicator.setSelectedColor(androidx.activity.p_2.r(indicator));
      // The unselected colour set here is replaced at the later setUnselectedColor call, so the
      // later value is the one used.
      indicator.setUnselectedColor(-1);
      Context paddingContext = indicator.getContext();
      // Padding and radius come from dimension resources in pixels, not from the density
      // arithmetic used elsewhere.
      indicator.setPadding((float) paddingContext.getResources()
            .getDimensionPixelSize(com.briberix.www.parentingdiary.R.dimen.viewpager_indicator_space));
      Context radiusContext = indicator.getContext();
      indicator.setRadius((float) radiusContext.getResources()
            .getDimensionPixelSize(com.briberix.www.parentingdiary.R.dimen.viewpager_indicator_radius));
      indicator.setUnselectedColor(androidx.activity.p_2.j(indicator));
      this.pageIndicator = indicator;
      // The children are laid out in the order they are added: first label, second label, warning,
      // tag flow, pager and indicator.
      LinearLayout layout = LinearLayoutFactory.create(androidx.activity.p_2.C(context, 0), -1, 1);
      Context layoutContext = layout.getContext();
      int bottomPadding = (int) (16 * DisplayMetricsUtils.getDisplayMetrics(layoutContext, "resources").density);
      // Only the bottom padding changes, to 16 dp. The other three sides keep whatever the factory
      // set.
      layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop(), layout.getPaddingRight(), bottomPadding);
      // The panel fills its parent's width (-1), and its height wraps its content (-2).
      layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
      ViewGroup.MarginLayoutParams firstParams = new LinearLayout.LayoutParams(-1, -2);
      firstParams.rightMargin = firstParams.leftMargin =
            (int) (LinearDisplayMetrics.getDisplayMetrics(layout, "context", "resources").density * spacing);
      layout.addView(this.firstLabel, firstParams);
      LinearLayout.LayoutParams secondParams = new LinearLayout.LayoutParams(-1, -2);
      secondParams.rightMargin = secondParams.leftMargin =
            (int) (LinearDisplayMetrics.getDisplayMetrics(layout, "context", "resources").density * spacing);
      Context secondMarginContext = layout.getContext();
      // Only the second label has the 4 dp top gap. The first label sits at the top padding, and
      // the warning uses 2 dp.
      secondParams.topMargin = (int) (4 * DisplayMetricsUtils.getDisplayMetrics(secondMarginContext, "resources").density);
      layout.addView(this.secondLabel, secondParams);
      LinearLayout.LayoutParams warningParams = new LinearLayout.LayoutParams(-1, -2);
      warningParams.rightMargin = warningParams.leftMargin =
            (int) (LinearDisplayMetrics.getDisplayMetrics(layout, "context", "resources").density * spacing);
      warningParams.topMargin =
            (int) (smallSpacing * LinearDisplayMetrics.getDisplayMetrics(layout, "context", "resources").density);
      layout.addView(this.warningLabel, warningParams);
      // The flow wraps its content instead of filling the width, so the gravity value here decides
      // where the tag items sit horizontally.
      LinearLayout.LayoutParams flowParams = new LinearLayout.LayoutParams(-2, -2);
      flowParams.gravity = 8388613;
      flowParams.weight = 0.0F;
      Context flowMarginContext = layout.getContext();
      float mediumSpacing = 8;
      flowParams.topMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(flowMarginContext, "resources").density * mediumSpacing);
      flowParams.rightMargin = flowParams.leftMargin =
            (int) (spacing * LinearDisplayMetrics.getDisplayMetrics(layout, "context", "resources").density);
      layout.addView(this.tagFlow, flowParams);
      Context pagerHeightContext = layout.getContext();
      // The pager has a fixed height because a ViewPager2 is not sized by its pages here. Changing
      // 144 resizes the whole panel.
      int pagerHeight = (int) (144 * DisplayMetricsUtils.getDisplayMetrics(pagerHeightContext, "resources").density);
      LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(-1, pagerHeight);
      pagerParams.topMargin =
            (int) (LinearDisplayMetrics.getDisplayMetrics(layout, "context", "resources").density * mediumSpacing);
      layout.addView(this.pager, pagerParams);
      LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(-2, -2);
      indicatorParams.gravity = 1;
      indicatorParams.weight = 0.0F;
      indicatorParams.topMargin =
            (int) (mediumSpacing * LinearDisplayMetrics.getDisplayMetrics(layout, "context", "resources").density);
      layout.addView(this.pageIndicator, indicatorParams);
      this.root = layout;
   }

   /**
    * The item is added straight to the given flow, and its views are recorded in the given panel's
    * itemPairs. Callers must pass a panel whose itemPairs already exists.
    */
   public static final void addTagItem(FlowLayout flow, StatsPanel panel) {
      Context flowContext = flow.getContext();
      LinearLayout item = LayoutFactory.createLayout(androidx.activity.p_2.C(flowContext, 0), -1, 17);
      // The marker uses the panel's context, while the label and item use contexts derived from
      // the flow.
      View marker = new View(panel.context);
      Context labelContext = item.getContext();
      TextView label = (TextView) ViewBuilderKt.createIdentifiedView(
            labelContext, 0, androidx.activity.p_2.y(labelContext), TextView.class, -1);
      TextAppearanceHelper.setTextAppearance(label, R.style.TextAppearance_MaterialComponents_Caption);
      // With font padding removed, the label's height is closer to its glyphs, so it lines up with
      // the thin marker beside it.
      label.setIncludeFontPadding(false);
      label.setTextColor(androidx.activity.p_2.l(label));
      label.setSingleLine();
      // The pair is recorded before the views are attached. Either way, the list holds the same
      // view objects that end up in the flow.
      panel.itemPairs.add(new Pair<>(marker, label));
      Context widthContext = item.getContext();
      int markerWidth = (int) (20 * DisplayMetricsUtils.getDisplayMetrics(widthContext, "resources").density);
      Context heightContext = item.getContext();
      // At density 2.0 the marker is a 40×4 px bar. At density 0.4 the height would truncate to 0
      // px and the bar would vanish.
      int markerHeight = (int) (2 * DisplayMetricsUtils.getDisplayMetrics(heightContext, "resources").density);
      item.addView(marker, new LinearLayout.LayoutParams(markerWidth, markerHeight));
      LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-2, -2);
      Context marginContext = item.getContext();
      // The 8 dp left margin separates the label from the marker that precedes it in the item.
      labelParams.leftMargin = (int) (8 * DisplayMetricsUtils.getDisplayMetrics(marginContext, "resources").density);
      item.addView(label, labelParams);
      flow.addView(item, new ViewGroup.LayoutParams(-2, -2));
   }
}
