/*
 * Builds a settings form in code for one record: a name field, a three-way input-type choice, hour
 * and minute pickers for a timer maximum, an icon grid and a color grid, topped by an app bar and
 * ended by cancel and save buttons above a bottom banner ad. All views are created once in the
 * init block and exposed as fields, so other code fills them in and reads them back. The two grids
 * keep their selection inside the views: the chosen button has isSelected set and its child at
 * index 1 (the check overlay) visible. Each grid button carries its value in its tag, an icon name
 * or a color value, which a reader can collect from the selected button.
 */
package app.settings.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.p_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup
import com.briberix.www.parentingdiary.data.firestore.MiveVo
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting
import com.google.android.gms.ads.AdView as BannerAdView
import app.extensions.createAppBar
import app.extensions.createToolbar
import app.widget.FrameDisplayMetrics
import app.widget.LinearDisplayMetrics
import app.widget.ScrollViewFactory
import helpers.DimensionHelper
import app.util.DisplayMetricsUtils
import helpers.LayoutHelpers
import ids.ConstraintIdFactory
import app.firestore.callbacks.ContentAdder
import app.firestore.callbacks.LinearLayoutFactory
import app.auth.LayoutPaddingHelper
import ui.datetime.RandomColors
import app.calendar.EditableNumberPicker
import app.calendar.generatePicker
import com.google.android.material.shape.MaterialShapeDrawable
import solrivia.sheet.StringResources
import material.TextAppearanceHelper
import ui3.Screen
import app.dalnenor.ConstraintLayoutChildKt
import app.dalnenor.ConstraintLayoutFactoryKt
import app.dalnenor.CoordinatorAppBarKt
import app.dalnenor.CoordinatorLayoutFactoryKt
import app.dalnenor.FrameLayoutFactoryKt
import app.dalnenor.ViewBuilderKt

/**
 * Screen for editing a record setting: name, input type, timer maximum, icon and color.
 */
class RecordSettingView(override val ctx: Context) : Screen {
    /**
     * Screen asks for a context, and this screen always returns the one it was built with.
     */
    override val context: Context get() = ctx
    val adView: BannerAdView
    val appBar: AppBarLayout
    @JvmField val headerText: TextView
    @JvmField val nameInput: TextInputLayout
    /**
     * Holds only the real icon buttons in the order of the icons list, never the filler views, so
     * index i matches icons[i] and its tag.
     */
    @JvmField val iconButtons: ArrayList<FrameLayout>
    @JvmField val iconLayout: LinearLayout
    /**
     * Holds only the real color buttons in the order of RandomColors.colors; fillers that pad a
     * short last row are left out.
     */
    @JvmField val colorButtons: ArrayList<FrameLayout>
    @JvmField val colorLayout: LinearLayout
    @JvmField val inputTypeGroup: SegmentedButtonGroup
    @JvmField val hourPicker: EditableNumberPicker
    @JvmField val minutePicker: EditableNumberPicker
    @JvmField val timerMaximumLayout: LinearLayout
    @JvmField val cancelButton: MaterialButton
    @JvmField val saveButton: MaterialButton
    override val root: View

    init {
        // Uses the application context when there is one and otherwise falls back to ctx; only the
        // ad view is built on this context.
        val appContext = ctx.applicationContext ?: ctx
        val ad = ViewBuilderKt.createIdentifiedView(appContext, 0, p_2.y(appContext), BannerAdView::class.java, R.id.ad_view) as BannerAdView
        ad.setAdUnitId(ad.context.getString(R.string.bottom_banner_unit_id))
        // A color of 0 is fully transparent ARGB, so whatever lies behind the banner shows through
        // until an ad draws.
        ad.setBackgroundColor(0)
        adView = ad

        val toolbar = createToolbar()
        val appBarLayout = createAppBar()
        // The toolbar height comes from the theme's actionBarSize attribute instead of a fixed
        // pixel value.
        val actionBarSize = p_2.g(appBarLayout.context, com.karumi.dexter.R.attr.actionBarSize)
        val toolbarParams = AppBarLayout.LayoutParams(-1, actionBarSize)
        // With scrollFlags 0 the toolbar stays pinned and does not scroll away with the content
        // below it.
        toolbarParams.scrollFlags = 0
        appBarLayout.addView(toolbar, toolbarParams)
        appBar = appBarLayout

        val header = ViewBuilderKt.createIdentifiedView(ctx, 0, p_2.y(ctx), TextView::class.java, -1) as TextView
        TextAppearanceHelper.setTextAppearance(header, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body1)
        header.setTextColor(p_2.p(header))
        headerText = header

        val inflater = p_2.C(ctx, 0).getSystemService("layout_inflater") as LayoutInflater
        // Inflated with no parent and attachToRoot false, so it gets its layout params only when
        // added to the content column further down.
        val nameLayout = inflater.inflate(R.layout.__outlined_text_field, null, false) as TextInputLayout
        // editText can be null in TextInputLayout, so the single-line and Done-key setup runs only
        // when the layout holds a field.
        val editText: EditText? = nameLayout.editText
        if (editText != null) {
            editText.setSingleLine()
            editText.imeOptions = EditorInfo.IME_ACTION_DONE
        }
        nameLayout.hint = nameLayout.context.resources.getString(R.string.record_name)
        nameInput = nameLayout

        // Icon grid, six buttons per row
        iconButtons = ArrayList()
        val iconGrid = ConstraintLayoutFactoryKt.createConstraintLayout(p_2.C(ctx, 0), -1)
        val icons = listOf(
            "bathtub", "bear", "candy", "ducky", "flower", "heart", "horsehobby",
            "icecream", "medicine", "star", "trolley", "check"
        )
        // chunked(6) splits the 12 icon names into two full rows of 6, so no fillers are needed
        // today; a 13th name would start a third row holding 1 button and 5 fillers.
        icons.chunked(6).forEachIndexed { row, rowIcons ->
            val rowButtons = rowIcons.map { createIconButton(iconGrid, it) }.toMutableList()
            iconButtons.addAll(rowButtons)
            // Fill an incomplete row with empty placeholders so the chain stays evenly spaced
            while (rowButtons.size != 6) {
                val filler = FrameLayout(p_2.C(iconGrid.context, 0))
                filler.id = -1
                rowButtons.add(filler)
            }
            rowButtons.forEachIndexed { column, button ->
                val params = LayoutHelpers.constraintParams(iconGrid, 0, 0)
                // index is the slot in the grid, e.g. row 1, column 2 gives 8, and iconButtons[8 -
                // 6] is the button in column 2 of row 0; this lookup works because chunked leaves
                // only the last row short, so every earlier row is full.
                val index = row * 6 + column
                if (row == 0) {
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                } else {
                    val above: View = iconButtons[index - 6]
                    // 8dp becomes pixels through the screen density, e.g. density 2.0 gives 16px
                    // between rows.
                    val margin = (8 * DisplayMetricsUtils.of(iconGrid.context, "resources").density).toInt()
                    params.topToBottom = ConstraintIdFactory.idOf(above)
                    params.topMargin = margin
                }
                // The left, right and weight settings form a horizontal chain: column 0 is tied to
                // the parent's left, column 5 to its right, and each button to its neighbours with
                // 6dp gaps on both sides.
                if (column == 0) {
                    params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                } else {
                    val previous: View = rowButtons[column - 1]
                    val margin = (6 * DisplayMetricsUtils.of(iconGrid.context, "resources").density).toInt()
                    params.leftToRight = ConstraintIdFactory.idOf(previous)
                    params.leftMargin = margin
                }
                if (column == 5) {
                    params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                } else {
                    val next: View = rowButtons[column + 1]
                    val margin = (6 * DisplayMetricsUtils.of(iconGrid.context, "resources").density).toInt()
                    params.rightToLeft = ConstraintIdFactory.idOf(next)
                    params.rightMargin = margin
                }
                // Width is 0 (match constraints) with weight 1, so the six slots split the row
                // evenly, and the 1:1 ratio then makes each height equal its width.
                params.dimensionRatio = "1:1"
                params.horizontalWeight = 1.0f
                // validate() makes the params take up the constraint fields set above before the
                // view is added.
                params.validate()
                iconGrid.addView(button, params)
            }
        }
        // Tags and listeners are set after layout, so iconButtons must keep the same order and
        // length as icons for button.tag = icons[index] to give each button its own name.
        iconButtons.forEachIndexed { index, button ->
            button.tag = icons[index]
            // Single choice: a click marks only the clicked button selected and shows its child 1,
            // the check overlay from createIconButton, while every other button is cleared and its
            // overlay hidden.
            button.setOnClickListener {
                for (other in iconButtons) {
                    other.isSelected = button == other
                    other.getChildAt(1).visibility = if (other.isSelected) View.VISIBLE else View.GONE
                }
            }
        }
        // The starting choice is the last button, the "check" icon, set by hand the same way the
        // click listener would.
        val defaultIcon = iconButtons.last()
        defaultIcon.isSelected = true
        defaultIcon.getChildAt(1).visibility = View.VISIBLE

        val iconSection = LinearLayoutFactory.create(p_2.C(ctx, 0), -1, 1)
        val iconCaption = ViewBuilderKt.createIdentifiedView(iconSection.context, 0, p_2.y(iconSection.context), TextView::class.java, -1) as TextView
        iconCaption.setText(R.string.icon)
        TextAppearanceHelper.setTextAppearance(iconCaption, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption)
        iconCaption.setTextColor(p_2.w(iconCaption))
        // The caption's bottom padding comes from the segmented_group_margin_top dimension, and
        // turning off font padding stops extra space above and below the text from adding to that
        // gap.
        val iconCaptionPadding = iconCaption.context.resources.getDimensionPixelSize(R.dimen.segmented_group_margin_top)
        iconCaption.setPadding(iconCaption.paddingLeft, iconCaption.paddingTop, iconCaption.paddingRight, iconCaptionPadding)
        iconCaption.includeFontPadding = false
        iconSection.addView(iconCaption, LinearLayout.LayoutParams(-1, -2))
        iconSection.addView(iconGrid, LinearLayout.LayoutParams(-1, -2))
        iconLayout = iconSection

        // Color grid, six buttons per row
        colorButtons = ArrayList()
        val colorGrid = ConstraintLayoutFactoryKt.createConstraintLayout(p_2.C(ctx, 0), -1)
        // The number of color rows follows the size of RandomColors.colors; only its last row can
        // be short and padded with fillers.
        RandomColors.colors.chunked(6).forEachIndexed { row, rowColors ->
            val rowButtons = rowColors.map { createColorButton(colorGrid, it.toInt()) }.toMutableList()
            colorButtons.addAll(rowButtons)
            while (rowButtons.size != 6) {
                val filler = FrameLayout(p_2.C(colorGrid.context, 0))
                filler.id = -1
                rowButtons.add(filler)
            }
            rowButtons.forEachIndexed { column, button ->
                val params = LayoutHelpers.constraintParams(colorGrid, 0, 0)
                val index = row * 6 + column
                if (row == 0) {
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                } else {
                    val above: View = colorButtons[index - 6]
                    val margin = (8 * DisplayMetricsUtils.of(colorGrid.context, "resources").density).toInt()
                    params.topToBottom = ConstraintIdFactory.idOf(above)
                    params.topMargin = margin
                }
                if (column == 0) {
                    params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                } else {
                    val previous: View = rowButtons[column - 1]
                    val margin = (6 * DisplayMetricsUtils.of(colorGrid.context, "resources").density).toInt()
                    params.leftToRight = ConstraintIdFactory.idOf(previous)
                    params.leftMargin = margin
                }
                if (column == 5) {
                    params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                } else {
                    val next: View = rowButtons[column + 1]
                    val margin = (6 * DisplayMetricsUtils.of(colorGrid.context, "resources").density).toInt()
                    params.rightToLeft = ConstraintIdFactory.idOf(next)
                    params.rightMargin = margin
                }
                params.dimensionRatio = "1:1"
                params.horizontalWeight = 1.0f
                params.validate()
                colorGrid.addView(button, params)
            }
        }
        // Each tag is the color value from RandomColors.colors at the same index, so colorButtons
        // must keep the same order and length as that list.
        colorButtons.forEachIndexed { index, button ->
            button.tag = RandomColors.colors[index]
            button.setOnClickListener {
                for (other in colorButtons) {
                    other.isSelected = button == other
                    other.getChildAt(1).visibility = if (other.isSelected) View.VISIBLE else View.GONE
                }
            }
        }
        // The first color is chosen at start, unlike the icon grid, which starts on its last
        // entry.
        val defaultColor = colorButtons.first()
        defaultColor.isSelected = true
        defaultColor.getChildAt(1).visibility = View.VISIBLE

        val colorSection = LinearLayoutFactory.create(p_2.C(ctx, 0), -1, 1)
        val colorCaption = ViewBuilderKt.createIdentifiedView(colorSection.context, 0, p_2.y(colorSection.context), TextView::class.java, -1) as TextView
        colorCaption.setText(R.string.record_color)
        TextAppearanceHelper.setTextAppearance(colorCaption, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption)
        colorCaption.setTextColor(p_2.w(colorCaption))
        val colorCaptionPadding = colorCaption.context.resources.getDimensionPixelSize(R.dimen.segmented_group_margin_top)
        colorCaption.setPadding(colorCaption.paddingLeft, colorCaption.paddingTop, colorCaption.paddingRight, colorCaptionPadding)
        colorCaption.includeFontPadding = false
        colorSection.addView(colorCaption, LinearLayout.LayoutParams(-1, -2))
        colorSection.addView(colorGrid, LinearLayout.LayoutParams(-1, -2))
        colorLayout = colorSection

        // Gives three choices in this order: not used, timer, direct; the first argument and the
        // FIX mode are passed on to SegmentedButtonGroup unchanged.
        val typeGroup = SegmentedButtonGroup(ctx)
        typeGroup.setTitle(R.string.input_type)
        typeGroup.populateButtons(
            0,
            listOf(R.string.not_used, R.string.timer, R.string.direct),
            SegmentedButtonGroup.SelectionMode.FIX
        )
        inputTypeGroup = typeGroup

        // One builder makes both pickers and, further down, the hour and minute labels, so the
        // pickers and their labels share its settings; "23" and "59" are the widest values each
        // picker shows.
        val pickerGenerator = EditableNumberPicker.Builder(
            ctx,
            0.0f,
            listOf("23", "59"),
            listOf(
                StringResources.get(ctx, R.string.hour, "resources.getString(stringResId)"),
                StringResources.get(ctx, R.string.minute, "resources.getString(stringResId)")
            ),
            2
        )
        // The hour picker runs from 0 to 23, its width is measured on "23", and wrapSelectorWheel
        // is false, so scrolling stops at both ends instead of going from 23 back to 0.
        hourPicker = pickerGenerator.generatePicker {
            minValue = 0
            maxValue = 23
            setMeasuredWidth("23")
            wrapSelectorWheel = false
            setEditable(true)
        }
        // The minute picker runs from 0 to 59 and leaves wrapSelectorWheel at its default.
        minutePicker = pickerGenerator.generatePicker {
            minValue = 0
            maxValue = 59
            setMeasuredWidth("59")
            setEditable(true)
        }

        val timerSection = LinearLayoutFactory.create(p_2.C(ctx, 0), -1, 1)
        val timerCaption = ViewBuilderKt.createIdentifiedView(timerSection.context, 0, p_2.y(timerSection.context), TextView::class.java, -1) as TextView
        timerCaption.setText(R.string.timer_maximum)
        TextAppearanceHelper.setTextAppearance(timerCaption, com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption)
        timerCaption.setTextColor(p_2.w(timerCaption))
        val timerCaptionPadding = timerCaption.context.resources.getDimensionPixelSize(R.dimen.segmented_group_margin_top)
        timerCaption.setPadding(timerCaption.paddingLeft, timerCaption.paddingTop, timerCaption.paddingRight, timerCaptionPadding)
        timerCaption.includeFontPadding = false
        timerSection.addView(timerCaption, LinearLayout.LayoutParams(-1, -2))

        // The frame stacks the highlight band and the picker row; the band is added first, so it
        // is drawn underneath the pickers.
        val pickerFrame = FrameLayoutFactoryKt.createFrameLayout(p_2.C(timerSection.context, 0), -1)
        // Rounded band drawn behind the pickers to highlight the selected row
        val highlightColumn = LinearLayoutFactory.create(p_2.C(pickerFrame.context, 0), -1, 1)
        val highlight = ViewBuilderKt.createIdentifiedView(highlightColumn.context, 0, p_2.y(highlightColumn.context), TextView::class.java, -1) as TextView
        // The band's height is one line of text at number_picker_text_size plus 6dp of padding
        // above and below, so its size follows that dimension.
        val highlightPadding = DimensionHelper.dp(highlight.context, 6)
        highlight.setPadding(highlight.paddingLeft, highlightPadding, highlight.paddingRight, highlightPadding)
        highlight.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            highlight.resources.getDimensionPixelSize(R.dimen.number_picker_text_size).toFloat()
        )
        val highlightBackground = MaterialShapeDrawable()
        highlightBackground.setFillColor(ColorStateList.valueOf(p_2.j(highlight)))
        highlightBackground.setStrokeWidth(0.0f)
        // The band gets 8dp corners, e.g. 24px at density 3.0, with no stroke.
        highlightBackground.setCornerSize(8 * DisplayMetricsUtils.of(highlight.context, "resources").density)
        highlight.background = highlightBackground
        highlightColumn.addView(highlight, LinearLayout.LayoutParams(-1, -2))
        val highlightParams = FrameLayout.LayoutParams(-1, -2)
        // Only the later assignment counts, so the band is centered in the frame, at the middle of
        // the picker row.
        highlightParams.gravity = -1
        highlightParams.gravity = Gravity.CENTER
        pickerFrame.addView(highlightColumn, highlightParams)

        val pickerRow = LinearLayout(p_2.C(pickerFrame.context, 0))
        pickerRow.id = -1
        pickerRow.gravity = Gravity.CENTER_HORIZONTAL
        pickerRow.addView(hourPicker)
        // Each picker is followed by its unit label, giving the order hour, hour label, minute,
        // minute label, centered in the row.
        pickerRow.addView(pickerGenerator.createTextViewFromResource(R.string.hour))
        pickerRow.addView(minutePicker)
        pickerRow.addView(pickerGenerator.createTextViewFromResource(R.string.minute))
        hourPicker.setNextNumberPicker(minutePicker)
        val pickerRowParams = FrameLayout.LayoutParams(-1, -2)
        pickerRowParams.gravity = -1
        pickerFrame.addView(pickerRow, pickerRowParams)
        timerSection.addView(pickerFrame, LinearLayout.LayoutParams(-1, -2))
        timerMaximumLayout = timerSection

        val buttonBar = SegmentedButtonGroup(ctx)
        // buttons[0] is taken as cancel and buttons[1] as save, so the group must hold at least
        // two buttons after refreshButtons, in that order.
        buttonBar.refreshButtons()
        cancelButton = buttonBar.buttons[0] as MaterialButton
        saveButton = buttonBar.buttons[1] as MaterialButton

        val rootLayout = ConstraintLayout(p_2.C(ctx, 0))
        rootLayout.id = -1
        // Lets the root ConstraintLayout itself take focus in touch mode.
        rootLayout.isFocusableInTouchMode = true
        // The ad has width 0 spread between the parent's left and right edges, wraps its own
        // height and sits on the parent's bottom edge.
        val adParams = LayoutHelpers.constraintParams(rootLayout, 0, -2)
        adParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        adParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        adParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        // The coordinator is built from the context returned after the ad view is added to the
        // root, so the ad is in the root before the coordinator exists.
        val coordinator = CoordinatorLayoutFactoryKt.createCoordinatorLayout(
            ConstraintLayoutChildKt.addViewAndResolveContext(adParams, rootLayout, adView, adParams, "context", 0),
            null,
            -1
        )
        val appBarParams = CoordinatorLayout.LayoutParams(-1, -2)
        appBarParams.gravity = 0
        // The content column is built from the context returned after the app bar is added to the
        // coordinator.
        val content = LinearLayoutFactory.create(
            CoordinatorAppBarKt.addAppBarAndResolveContext(coordinator, appBar, appBarParams, "context", 0),
            -1,
            1
        )
        // Padding runs in three steps, top 16dp, then 12dp sides, then 24dp bottom, and each step
        // reads back the paddings already set so earlier values stay; at density 3.0 that is 48px
        // top, 36px sides and 72px bottom.
        val sectionSpacing = 16f
        val topPadding = (DisplayMetricsUtils.of(content.context, "resources").density * sectionSpacing).toInt()
        val afterTopPadding = LayoutPaddingHelper.applyPaddingAndGetContext(content, content.paddingLeft, topPadding, content.paddingRight, "context")
        val sideSpacing = 12f
        val sidePadding = (DisplayMetricsUtils.of(afterTopPadding, "resources").density * sideSpacing).toInt()
        val bottomPadding = (24
                * DisplayMetricsUtils.of(LayoutPaddingHelper.applyPaddingAndGetContext(content, sidePadding, content.paddingTop, sidePadding, "context"), "resources").density).toInt()
        content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, bottomPadding)
        // The sections go top to bottom as header, name, input type, timer maximum, icons and
        // colors, and every section after the name field gets a 16dp top margin.
        ContentAdder.add(-2, -2, content, headerText)
        content.addView(nameInput, LinearLayout.LayoutParams(-1, -2))
        val typeParams = LinearLayout.LayoutParams(-1, -2)
        typeParams.topMargin = (LinearDisplayMetrics.getDisplayMetrics(content, "context", "resources").density * sectionSpacing).toInt()
        content.addView(inputTypeGroup, typeParams)
        val timerParams = LinearLayout.LayoutParams(-1, -2)
        timerParams.topMargin = (LinearDisplayMetrics.getDisplayMetrics(content, "context", "resources").density * sectionSpacing).toInt()
        content.addView(timerMaximumLayout, timerParams)
        val iconParams = LinearLayout.LayoutParams(-1, -2)
        iconParams.topMargin = (LinearDisplayMetrics.getDisplayMetrics(content, "context", "resources").density * sectionSpacing).toInt()
        content.addView(iconLayout, iconParams)
        val colorParams = LinearLayout.LayoutParams(-1, -2)
        colorParams.topMargin = (sectionSpacing * LinearDisplayMetrics.getDisplayMetrics(content, "context", "resources").density).toInt()
        content.addView(colorLayout, colorParams)

        val scrollView: NestedScrollView = ScrollViewFactory.create(p_2.C(content.context, 0), null, -1)
        val scrollContentParams = FrameLayout.LayoutParams(-1, -2)
        scrollContentParams.gravity = -1
        scrollView.addView(content, scrollContentParams)
        // fillViewport stretches the content to at least the visible height when it is shorter,
        // and the fading edge shows when more content is above or below.
        scrollView.isFillViewport = true
        scrollView.isVerticalFadingEdgeEnabled = true
        val scrollParams = CoordinatorLayout.LayoutParams(-1, -1)
        scrollParams.gravity = 0
        // ScrollingViewBehavior has the coordinator place the scroll view below the app bar and
        // keep it lined up as the app bar moves.
        scrollParams.behavior = AppBarLayout.ScrollingViewBehavior()
        // Leave room for the button bar at the bottom
        scrollParams.bottomMargin = (62 * DisplayMetricsUtils.of(coordinator.context, "resources").density).toInt()
        coordinator.addView(scrollView, scrollParams)

        // The button bar is added last, so it is drawn above the scroll view, pinned to the bottom
        // with 12dp side and bottom margins.
        val buttonBarParams = CoordinatorLayout.LayoutParams(-1, -2)
        buttonBarParams.gravity = Gravity.BOTTOM
        val horizontalMargin = (coordinator.context.resources.displayMetrics.density * sideSpacing).toInt()
        buttonBarParams.leftMargin = horizontalMargin
        buttonBarParams.rightMargin = horizontalMargin
        buttonBarParams.bottomMargin = (sideSpacing * coordinator.context.resources.displayMetrics.density).toInt()
        coordinator.addView(buttonBar, buttonBarParams)

        // The coordinator fills the root from the top down to the top edge of the ad, with height
        // 0 (match constraints), so a taller ad leaves less room for the form.
        val coordinatorParams = LayoutHelpers.constraintParams(rootLayout, 0, 0)
        coordinatorParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        coordinatorParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        coordinatorParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        coordinatorParams.bottomToTop = ConstraintIdFactory.idOf(adView)
        coordinatorParams.validate()
        rootLayout.addView(coordinator, coordinatorParams)
        root = rootLayout
    }

    /**
     * Both factories return a FrameLayout whose child 0 is the round fill and child 1 is a check
     * overlay starting GONE; the click listeners in init reach the overlay by index 1, so this
     * child order must stay.
     */
    companion object {
        /** Round button filled with [color]; child 1 is the check mark shown when selected. */
        @JvmStatic
        fun createColorButton(layout: ConstraintLayout, color: Int): FrameLayout {
            val button = FrameLayoutFactoryKt.createFrameLayout(p_2.C(layout.context, 0), -1)
            // The ripple is set as the foreground, so touch feedback draws over both the fill and
            // the check.
            button.foreground = button.context.getDrawable(R.drawable.oval_ripple)
            val fill = FrameLayoutFactoryKt.createFrameLayout(p_2.C(button.context, 0), -1)
            fill.background = fill.context.getDrawable(R.drawable.oval_white)
            // A white oval tinted with the given color gives the round swatch.
            fill.backgroundTintList = ColorStateList.valueOf(color)
            val fillParams = FrameLayout.LayoutParams(-1, -1)
            fillParams.gravity = -1
            button.addView(fill, fillParams)
            val checkOverlay = FrameLayoutFactoryKt.createFrameLayout(p_2.C(button.context, 0), -1)
            val checkIcon = ViewBuilderKt.createIdentifiedView(checkOverlay.context, 0, p_2.y(checkOverlay.context), ImageView::class.java, -1) as ImageView
            checkIcon.setImageResource(R.drawable.ic_check_32)
            // -1 as an ARGB int is opaque white, so the check mark is drawn white on top of the
            // swatch.
            checkIcon.imageTintList = ColorStateList.valueOf(-1)
            val checkIconParams = FrameLayout.LayoutParams(-1, -1)
            checkIconParams.gravity = -1
            // The check mark is inset 10dp on every side from the button's edge.
            val margin = (10 * DisplayMetricsUtils.of(checkOverlay.context, "resources").density).toInt()
            checkIconParams.leftMargin = margin
            checkIconParams.topMargin = margin
            checkIconParams.rightMargin = margin
            checkIconParams.bottomMargin = margin
            checkOverlay.addView(checkIcon, checkIconParams)
            // Hidden at creation; only the selection code in init shows it.
            checkOverlay.visibility = View.GONE
            val checkOverlayParams = FrameLayout.LayoutParams(-1, -1)
            checkOverlayParams.gravity = -1
            button.addView(checkOverlay, checkOverlayParams)
            return button
        }

        /** Round button showing [icon]; child 1 is the check overlay shown when selected. */
        @JvmStatic
        fun createIconButton(layout: ConstraintLayout, icon: String): FrameLayout {
            val button = FrameLayoutFactoryKt.createFrameLayout(p_2.C(layout.context, 0), -1)
            button.foreground = button.context.getDrawable(R.drawable.oval_ripple)
            val fill = FrameLayoutFactoryKt.createFrameLayout(p_2.C(button.context, 0), -1)
            fill.background = fill.context.getDrawable(R.drawable.oval_white)
            fill.backgroundTintList = ColorStateList.valueOf(p_2.j(fill))
            val iconView = ViewBuilderKt.createIdentifiedView(fill.context, 0, p_2.y(fill.context), ImageView::class.java, -1) as ImageView
            // A MiveVoSetting with status CUSTOMIZE, the icon name and a color is built only to
            // ask MiveVoSetting.getDrawable for the General-use drawable of that icon.
            val setting = MiveVoSetting()
            setting.status = MiveVo.CUSTOMIZE
            setting.color = p_2.k(iconView)
            setting.icon = icon
            iconView.setImageDrawable(
                MiveVoSetting.getDrawable(setting, MiveVoSetting.IconUsage.General)
            )
            val iconParams = FrameLayout.LayoutParams(-1, -1)
            iconParams.gravity = -1
            val iconInset = 10f
            // The icon sits 10dp inside the round fill on every side; iconInset is reused for the
            // check mark below.
            val margin = (DisplayMetricsUtils.of(fill.context, "resources").density * iconInset).toInt()
            iconParams.leftMargin = margin
            iconParams.topMargin = margin
            iconParams.rightMargin = margin
            iconParams.bottomMargin = margin
            fill.addView(iconView, iconParams)
            val fillParams = FrameLayout.LayoutParams(-1, -1)
            fillParams.gravity = -1
            button.addView(fill, fillParams)
            val checkOverlay = FrameLayoutFactoryKt.createFrameLayout(p_2.C(button.context, 0), -1)
            // The overlay is a full oval of its own over the fill, tinted through
            // LayoutHelpers.withAlpha with 153, which is 60 percent on the 0 to 255 alpha scale.
            checkOverlay.background = checkOverlay.context.getDrawable(R.drawable.oval_white)
            checkOverlay.backgroundTintList = ColorStateList.valueOf(LayoutHelpers.withAlpha(p_2.r(checkOverlay), 153))
            val checkIcon = ViewBuilderKt.createIdentifiedView(checkOverlay.context, 0, p_2.y(checkOverlay.context), ImageView::class.java, -1) as ImageView
            checkIcon.setImageResource(R.drawable.ic_check_32)
            checkIcon.imageTintList = ColorStateList.valueOf(-1)
            val checkIconParams = FrameLayout.LayoutParams(-1, -1)
            checkIconParams.gravity = -1
            // The check mark uses the same 10dp inset as the icon, so both fill the same area
            // inside the circle.
            val checkMargin = (iconInset * FrameDisplayMetrics.getDisplayMetrics(checkOverlay, "context", "resources").density).toInt()
            checkIconParams.leftMargin = checkMargin
            checkIconParams.topMargin = checkMargin
            checkIconParams.rightMargin = checkMargin
            checkIconParams.bottomMargin = checkMargin
            checkOverlay.addView(checkIcon, checkIconParams)
            checkOverlay.visibility = View.GONE
            val checkOverlayParams = FrameLayout.LayoutParams(-1, -1)
            checkOverlayParams.gravity = -1
            // The overlay is added after the fill, so it is child 1 and draws above the icon when
            // visible.
            button.addView(checkOverlay, checkOverlayParams)
            return button
        }
    }
}
