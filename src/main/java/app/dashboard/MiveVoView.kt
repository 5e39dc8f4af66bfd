/*
 * Builds a dashboard screen entirely in code and exposes its parts as properties for other code to
 * fill. The init block first assembles a card. The card's header holds a single-line all-caps
 * label and a count text, above a two-by-two grid of record cells. Below the card it places a
 * caption, the tracker view and a vertical RecyclerView backed by a MiveVoAdapter. Each record
 * cell comes from createRow, which appends its title, chronometer and progress bar to titles, rows
 * and progressBars, so the three lists share one index per cell. The lists must exist before
 * createRow runs, so init assigns them before building the grid.
 */
package app.dashboard

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.bodyTextColor
import androidx.activity.captionTextColor
import androidx.activity.titleTextColor
import androidx.activity.viewFactoryOf
import androidx.activity.wrapContextIfNeeded
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dalnenor.createIdentifiedView
import app.calendar.ChronometerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.briberix.www.parentingdiary.R
import app.decoration.ItemDecorationFactory
import ids.ConstraintIdFactory
import material.TextAppearanceHelper
import ui2.FabHolder
import ui2.createBodyText
import ui2.createProgressBar
import ui2.createRoLabel
import ui2.wrapInCard
import ui3.Screen

class MiveVoView(context: Context) : Screen, FabHolder {
    override val context: Context
    /**
     * Parallel to rows and progressBars: entry i of each list belongs to the same record cell.
     * After init the order is top-left, top-right, bottom-left, bottom-right.
     */
    val titles: ArrayList<TextView>
    val rows: ArrayList<ChronometerView>
    /**
     * Initialised to null and never reassigned, so this screen offers no floating action button
     * through FabHolder.
     */
    override val fab: FloatingActionButton? = null
    val progressBars: ArrayList<ProgressBar>
    val countView: TextView
    val card: MaterialCardView
    val tracker: inputbutton.MiveVoView
    val adapter: MiveVoAdapter
    val list: RecyclerView
    val contentLayout: LinearLayout
    override val root: View

    init {
        this.context = context
        val createHeaderView: TextView = createRoLabel(this)
        createHeaderView.setSingleLine()
        createHeaderView.isAllCaps = true
        createHeaderView.setText(R.string.living_record)
        // These three lists are created before the grid below calls createRow, which appends to
        // them. Calling createRow earlier would reach a list that is not yet assigned and fail.
        this.titles = ArrayList()
        this.rows = ArrayList()
        this.progressBars = ArrayList()
        this.countView = createBodyText(this)

        // Card header: title at the top left, count at the top right
        val headerContext: Context = wrapContextIfNeeded(context, 0)
        // Clipping is off on the header so its children may draw beyond its bounds and padding.
        val headerLayout = ConstraintLayout(headerContext)
        headerLayout.id = View.NO_ID
        headerLayout.setClipChildren(false)
        headerLayout.setClipToPadding(false)
        // Width 0 lets the constraints decide the width, so the label stretches from 16dp inside
        // the parent's left edge to the parent's right edge. Height -2 wraps the text.
        val headerParams = ConstraintLayout.LayoutParams(0, -2)
        headerParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        // Margins are dp values scaled by screen density and truncated by toInt, e.g. 16dp at
        // density 2.625 gives 42px.
        headerParams.leftMargin = (16 * headerLayout.context.resources.displayMetrics.density).toInt()
        headerParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        headerParams.topMargin = (16 * headerLayout.context.resources.displayMetrics.density).toInt()
        headerParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        headerParams.validate()
        headerLayout.addView(createHeaderView, headerParams)
        // The count wraps its content and is pinned 8dp from the top and right edges of the
        // header.
        val countParams = ConstraintLayout.LayoutParams(
            -2,
            -2
        )
        countParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        countParams.topMargin = (8 * headerLayout.context.resources.displayMetrics.density).toInt()
        countParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        countParams.rightMargin = (8 * headerLayout.context.resources.displayMetrics.density).toInt()
        countParams.validate()
        headerLayout.addView(countView, countParams)

        // Two horizontal rows with two record cells each
        val createVerticalLayout4rows = LinearLayout(wrapContextIfNeeded(headerLayout.context, 0))
        createVerticalLayout4rows.id = View.NO_ID
        createVerticalLayout4rows.orientation = LinearLayout.VERTICAL
        val horizontal = LinearLayout(wrapContextIfNeeded(createVerticalLayout4rows.context, 0))
        horizontal.id = View.NO_ID
        // Width 0 with weight 1 splits the row's width evenly between its two cells once margins
        // are taken out.
        val LayoutParam5: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(0, -2)
        // -1 leaves the cell's gravity at LinearLayout's unspecified default.
        LayoutParam5.gravity = -1
        LayoutParam5.weight = 1f
        // Call order fixes list indices: this first call becomes index 0 in titles, rows and
        // progressBars.
        horizontal.addView(createRow(), LayoutParam5)
        val LayoutParam6: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(0, -2)
        LayoutParam6.gravity = -1
        LayoutParam6.weight = 1f
        // The second cell's 16dp left margin is the gutter. On a 328dp-wide row each cell gets
        // (328 - 16) / 2 = 156dp.
        LayoutParam6.leftMargin = (16 * horizontal.context.resources.displayMetrics.density).toInt()
        horizontal.addView(createRow(), LayoutParam6)
        val LayoutParam7: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(-1, -2)
        createVerticalLayout4rows.addView(horizontal, LayoutParam7)
        val horizontal2 = LinearLayout(wrapContextIfNeeded(createVerticalLayout4rows.context, 0))
        horizontal2.id = View.NO_ID
        val LayoutParam7_2: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(0, -2)
        LayoutParam7_2.gravity = -1
        LayoutParam7_2.weight = 1f
        horizontal2.addView(createRow(), LayoutParam7_2)
        val LayoutParam8: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(0, -2)
        LayoutParam8.gravity = -1
        LayoutParam8.weight = 1f
        LayoutParam8.leftMargin = (16 * horizontal2.context.resources.displayMetrics.density).toInt()
        horizontal2.addView(createRow(), LayoutParam8)
        val LayoutParam9: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(-1, -2)
        // A 10dp gap separates the second row of cells from the first.
        LayoutParam9.topMargin = (10 * createVerticalLayout4rows.context.resources.displayMetrics.density).toInt()
        createVerticalLayout4rows.addView(horizontal2, LayoutParam9)
        // The grid sits 8dp below the label and 16dp in from the left, right and bottom. Its
        // bottom constraint makes the wrapped header end 16dp below the grid.
        val rowsParams = ConstraintLayout.LayoutParams(
            0,
            -2
        )
        rowsParams.topToBottom = ConstraintIdFactory.idOf(createHeaderView)
        rowsParams.topMargin = (8 * headerLayout.context.resources.displayMetrics.density).toInt()
        rowsParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        rowsParams.leftMargin = (16 * headerLayout.context.resources.displayMetrics.density).toInt()
        rowsParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        rowsParams.rightMargin = (16 * headerLayout.context.resources.displayMetrics.density).toInt()
        rowsParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        rowsParams.bottomMargin = (16 * headerLayout.context.resources.displayMetrics.density).toInt()
        rowsParams.validate()
        headerLayout.addView(createVerticalLayout4rows, rowsParams)
        // The header with its label, count and grid is wrapped by wrapInCard, and that card
        // becomes the top child of root.
        this.card = wrapInCard(headerLayout, -2, null, 2)

        this.tracker = inputbutton.MiveVoView(context, false)
        // Assigned before list is built, because the RecyclerView setup below reads this.adapter.
        this.adapter = MiveVoAdapter()

        this.list = run {
            // The inflater is looked up by the string value of Context.LAYOUT_INFLATER_SERVICE.
            // Inflating with a null parent drops the XML root's layout params, so the list's size
            // comes from the params used when it is added to the content column.
            val inflater = wrapContextIfNeeded(context, 0).getSystemService("layout_inflater") as LayoutInflater
            val recyclerView: RecyclerView =
                inflater.inflate(R.layout.recyclerview_with_scrollbars, null, false) as RecyclerView
            // Orientation 1 is vertical, and the last argument keeps items in normal, unreversed
            // order.
            recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context, 1, false))
            val builder = ItemDecorationFactory.Builder(context)
            // The decoration is configured with a 12dp size and color 0, the fully transparent
            // ARGB value.
            builder.size((12 * recyclerView.context.resources.displayMetrics.density).toInt())
            builder.color(0)
            recyclerView.addItemDecoration(ItemDecorationFactory(builder))
            // Nested scrolling is turned off, so the list takes no part in nested scrolling with
            // its parents.
            recyclerView.setNestedScrollingEnabled(false)
            recyclerView.setAdapter(this.adapter)
            recyclerView
        }

        // Description, tracker buttons and record list below the card
        val contentContext: Context = wrapContextIfNeeded(context, 0)
        val createVerticalLayout2 = LinearLayout(contentContext)
        createVerticalLayout2.id = View.NO_ID
        createVerticalLayout2.orientation = LinearLayout.VERTICAL
        // Only the top padding changes, to 12dp. The other three sides keep their current values.
        createVerticalLayout2.setPadding(
            createVerticalLayout2.paddingLeft,
            (12 * createVerticalLayout2.context.resources.displayMetrics.density).toInt(),
            createVerticalLayout2.paddingRight,
            createVerticalLayout2.paddingBottom
        )
        val subtitleContext: Context = createVerticalLayout2.context
        // The result of createIdentifiedView is cast to TextView. Any other view type here would
        // throw ClassCastException.
        val subtitleTextView: TextView = createIdentifiedView(
            subtitleContext,
            0,
            viewFactoryOf(subtitleContext),
            TextView::class.java,
            -1
        ) as TextView
        TextAppearanceHelper.setTextAppearance(
            subtitleTextView,
            com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption
        )
        subtitleTextView.setTextColor(captionTextColor(subtitleTextView))
        subtitleTextView.setText(R.string.quick_start_description)
        createVerticalLayout2.addView(subtitleTextView, LinearLayout.LayoutParams(-1, -2))
        val params: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(-1, -2)
        // The content column stacks the caption, then the tracker 16dp below it, then the list
        // 24dp below the tracker.
        params.topMargin = (16 * createVerticalLayout2.context.resources.displayMetrics.density).toInt()
        createVerticalLayout2.addView(this.tracker, params)
        val LayoutParam_2: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(-1, -2)
        LayoutParam_2.topMargin = (24 * createVerticalLayout2.context.resources.displayMetrics.density).toInt()
        createVerticalLayout2.addView(this.list, LayoutParam_2)
        this.contentLayout = createVerticalLayout2

        val rootLayout = LinearLayout(wrapContextIfNeeded(context, 0))
        rootLayout.id = View.NO_ID
        rootLayout.orientation = LinearLayout.VERTICAL
        // Clipping is disabled on the root so children such as the card can draw outside their own
        // bounds.
        rootLayout.setClipChildren(false)
        rootLayout.setClipToOutline(false)
        rootLayout.setClipToPadding(false)
        // The card sits above the content column. Both fill the width and wrap their height.
        rootLayout.addView(this.card, LinearLayout.LayoutParams(-1, -2))
        rootLayout.addView(this.contentLayout, LinearLayout.LayoutParams(-1, -2))
        this.root = rootLayout
    }

    // One record cell: a title above a chronometer with a progress bar overlaid on it
    fun createRow(): LinearLayout {
        // Each call builds a new cell and appends its title, chronometer and bar to titles, rows
        // and progressBars. The cell is returned unattached, so the caller must add it to a
        // layout. Calling this after init grows the lists without putting a cell on screen.
        val mainLayout: LinearLayout

        val titleTextView: TextView = createIdentifiedView(
            this.context,
            0,
            viewFactoryOf(this.context),
            TextView::class.java,
            -1
        ) as TextView
        TextAppearanceHelper.setTextAppearance(
            titleTextView,
            com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body2
        )
        // The text color and the compound drawable tint both come from titleTextColor, so
        // drawables set on the title match its text.
        titleTextView.setTextColor(titleTextColor(titleTextView))
        titleTextView.setSingleLine()
        // Single line with an end ellipsis keeps long titles to one line within the half-width
        // cell.
        titleTextView.ellipsize = TextUtils.TruncateAt.END
        TextAppearanceHelper.setCompoundDrawableTintList(
            titleTextView,
            ColorStateList.valueOf(titleTextColor(titleTextView))
        )

        val lastTextView: ChronometerView = ChronometerView(wrapContextIfNeeded(this.context, 0))
        lastTextView.id = View.NO_ID
        TextAppearanceHelper.setTextAppearance(
            lastTextView,
            com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Body2
        )
        // The text size and the autofit maximum are both 14sp, so autofitting can shrink the text
        // but not enlarge it beyond 14sp.
        lastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        lastTextView.autofitHelper.setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        lastTextView.setTextColor(bodyTextColor(lastTextView))
        lastTextView.setAutoUpdateText(false)
        val bar: ProgressBar = createProgressBar(this)
        // The three adds run together so the lists always stay the same length.
        this.titles.add(titleTextView)
        this.rows.add(lastTextView)
        this.progressBars.add(bar)

        mainLayout = LinearLayout(wrapContextIfNeeded(this.context, 0))
        mainLayout.id = View.NO_ID
        mainLayout.orientation = LinearLayout.VERTICAL
        mainLayout.addView(titleTextView, LinearLayout.LayoutParams(-1, -2))
        val linearLayout = FrameLayout(wrapContextIfNeeded(mainLayout.context, 0))
        linearLayout.id = View.NO_ID
        // The chronometer fills the FrameLayout. Gravity -1 is FrameLayout's unspecified value,
        // which places a child at the top-start corner.
        val param = FrameLayout.LayoutParams(-1, -1)
        param.gravity = -1
        linearLayout.addView(lastTextView, param)
        // An 18dp square progress bar is added after the chronometer, so it draws on top of it at
        // the top-start corner.
        val param2 = FrameLayout.LayoutParams(
            (18 * linearLayout.context.resources.displayMetrics.density).toInt(),
            (18 * linearLayout.context.resources.displayMetrics.density).toInt()
        )
        param2.gravity = -1
        linearLayout.addView(bar, param2)
        // The frame fills the width and height (-1), with a 4dp gap under the title.
        val param2_1: LinearLayout.LayoutParams = LinearLayout.LayoutParams(-1, -1)
        param2_1.topMargin = (4 * mainLayout.context.resources.displayMetrics.density).toInt()
        mainLayout.addView(linearLayout, param2_1)

        return mainLayout
    }
}
