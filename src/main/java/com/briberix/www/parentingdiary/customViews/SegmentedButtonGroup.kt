/*
 * Builds a vertical group of an optional caption above a horizontally scrollable row or column of
 * MaterialButtons used as a single-choice selector. populateButtons and setHalfRoundedButtons each
 * clear the inner container and inflate one button per title, marking the button at INITIAL_INDEX
 * as selected. Selection state is held only in each button's isSelected flag: the buttons getter
 * reads the container's children, and selectPosition derives the index from those flags. Callers
 * build buttons first, because selectPosition and refreshButtons act on whatever buttons currently
 * exist.
 */
package com.briberix.www.parentingdiary.customViews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.p_2
import androidx.core.view.get
import androidx.core.widget.TextViewCompat
import com.google.android.material.button.MaterialButton
import com.briberix.www.parentingdiary.R
import app.calendar.ButtonGroupClickListener
import app.calendar.ClickDispatchListener
import app.dalnenor.createIdentifiedView
import app.ui.withAlpha

class SegmentedButtonGroup(context: Context) : LinearLayout(context) {
	
	/**
	 * Starts GONE and stays hidden until setTitle receives non-blank text.
	 */
	val titleTextView : TextView
	private val buttonContainer : LinearLayout
	/**
	 * Exposed as a plain field to Java callers; setCheckedChangeListener writes the same field,
	 * and within this class only the selectPosition setter invokes it.
	 */
	@JvmField
	var selectionListener : ((Int) -> Unit)? = null
	
	init {
		titleTextView = (createIdentifiedView(
			context,
			0,
			p_2.y(context),
			TextView::class.java,
			View.NO_ID
		) as TextView).apply {
			text = ""
			TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Caption)
			setTextColor(p_2.w(this))
			setPadding(
				paddingLeft,
				paddingTop,
				paddingRight,
				context.resources.getDimensionPixelSize(R.dimen.segmented_group_margin_top)
			)
			includeFontPadding = false
			visibility = View.GONE
		}
		
		buttonContainer = LinearLayout(p_2.C(this.context, 0)).apply {
			id = View.NO_ID
			// Clipping is turned off on this container, the scroll view and the outer layout so
			// children may draw outside their own bounds.
			clipToPadding = false
			clipChildren = false
			gravity = Gravity.CENTER_VERTICAL
		}
		
		orientation = VERTICAL
		clipToPadding = false
		clipChildren = false
		addView(
			titleTextView, LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
			)
		)
		addView(
			HorizontalScrollView(p_2.C(buttonContainer.context, 0)).apply {
				id = View.NO_ID
				addView(buttonContainer, FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT
				).apply {
					// -1 leaves the gravity unspecified
					gravity = -1
				})
				clipToPadding = false
				clipChildren = false
				// Stretches the container to the scroll view's width when its buttons are
				// narrower, so weighted buttons share the full width; wider content scrolls
				// instead, with no scrollbar shown.
				isFillViewport = true
				isHorizontalScrollBarEnabled = false
			},
			LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
			),
		)
	}
	
	fun setCheckedChangeListener(listener : ((Int) -> Unit)?) {
		selectionListener = listener
	}
	
	/**
	 * Rebuilds the row as two half-rounded buttons, cancel then ok, then overrides
	 * setHalfRoundedButtons' state: the ok button becomes selected, click listeners are removed,
	 * and the cancel button's selector-based stroke is replaced by one fixed colour.
	 */
	fun refreshButtons() {
		setHalfRoundedButtons(listOf(
			R.string.cancel,
			R.string.ok,
		))
		buttons.forEachIndexed { index, materialButton ->
			materialButton.apply {
				setOnClickListener(null)
				isSelected = index == 1
				if (index == INITIAL_INDEX)
					strokeColor = ColorStateList.valueOf(p_2.r(this@SegmentedButtonGroup))
			}
		}
	}

	/**
	 * Replaces all existing buttons; orientation applies to the inner container, and mode only
	 * matters for horizontal rows with more than two titles.
	 */
	fun <T> populateButtons(orientation: Int, titles : List<T>, mode: SelectionMode = SelectionMode.SCROLL) {
		buttonContainer.removeAllViews()
		buttonContainer.orientation = orientation
		titles.forEachIndexed { index, t ->
			val button =
				((p_2.C(context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater).inflate(
					R.layout.__material_rounded_button,
					null,
					false
				) as MaterialButton
			button.apply {
				// Text autosizes from 1sp to 14sp in 1sp steps on a single line, so long titles
				// shrink rather than wrap.
				TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 1, 14, 1, TypedValue.COMPLEX_UNIT_SP)
				maxLines = 1
				val horizontalPadding = (8f * context.resources.displayMetrics.density).toInt()
				setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
				// An Int is treated as a string resource id; any other type leaves the text from
				// the inflated layout.
				when (t) {
					is Int -> setText(t)
					is String -> text = t
					is CharSequence -> text = t
					
				}
			}
			button.strokeWidth = button.context.resources.getDimensionPixelSize(R.dimen.divider_height)
			button.rippleColor = ColorStateList(
				arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
				intArrayOf(
					p_2.n(button).withAlpha(96),
					p_2.p(button).withAlpha(96)
				)
			)
			button.strokeColor = ColorStateList(
				arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
				intArrayOf(
					p_2.r(button),
					p_2.v(button)
				)
			)
			// A transparent fill, so in this style only the stroke and text colour distinguish
			// selected from unselected buttons.
			button.backgroundTintList = ColorStateList.valueOf(0)
			button.setTextColor(
				ColorStateList(
					arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
					intArrayOf(
						p_2.p(button),
						p_2.l(button)
					)
				)
			)
			button.isSelected = index == INITIAL_INDEX
			if (button.isSelected) {
				// Bold is applied only here, at build time, to the initially selected button.
				button.setTypeface(null, Typeface.BOLD)
			} else {
				button.setTypeface(null, Typeface.NORMAL)
			}
			button.setOnClickListener(ClickDispatchListener(this))
			val params: LinearLayout.LayoutParams
			if (orientation == HORIZONTAL) {
				// Two or fewer titles, or FIX, split the width equally by weight; otherwise each
				// button is at least 100dp wide, so three SCROLL buttons need at least 3×100 +
				// 2×12 = 324dp and scroll on narrower screens.
				if (titles.size <= 2 || mode == SelectionMode.FIX) {
					params = LayoutParams(
						0, (36 * context.resources.displayMetrics.density).toInt()
					)
					params.gravity = -1
					params.weight = 1f
					if (index != 0)
						params.leftMargin = (12 * context.resources.displayMetrics.density).toInt()
				} else {
					button.minWidth = (100f * button.context.resources.displayMetrics.density).toInt()
					button.minimumWidth = (100f * button.context.resources.displayMetrics.density).toInt()
					params = LayoutParams(
						LayoutParams.WRAP_CONTENT, (36 * context.resources.displayMetrics.density).toInt()
					)
					if (index != 0)
						params.leftMargin = (12 * context.resources.displayMetrics.density).toInt()
				}
			} else {
				button.apply {
					val horizontalPadding = (9 * context.resources.displayMetrics.density).toInt()
					setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
					compoundDrawablePadding = (context.resources.displayMetrics.density * 8f).toInt()
					gravity = Gravity.START or Gravity.CENTER_VERTICAL
				}
				params = LayoutParams(
					LayoutParams.MATCH_PARENT, (50 * context.resources.displayMetrics.density).toInt()
				)
				// Every button except the last gets an 8dp bottom gap, so nothing trails the list.
				if (index != titles.lastIndex) {
					params.bottomMargin = (8f * context.resources.displayMetrics.density).toInt()
				}
			}
			buttonContainer.addView(button, params)
		}
		
	}
	
	/**
	 * A new list on each read; children that are not MaterialButtons are skipped, so indexes match
	 * the container only when it holds buttons alone.
	 */
	val buttons : List<MaterialButton>
		get() = (0 until buttonContainer.childCount).mapNotNull {
			buttonContainer[it] as? MaterialButton
		}
	
	var selectPosition : Int
		get() = buttons.indexOfFirst { it.isSelected }
		set(value) {
			// Clicks the button first, then reports the index; an index outside 0 until
			// buttons.size throws.
			buttons.get(value).performClick()
			selectionListener?.invoke(value)
		}
	
	/**
	 * Always lays buttons out in an equal-width horizontal row 50dp tall with 16dp gaps, unlike
	 * populateButtons.
	 */
	fun <T> setHalfRoundedButtons(titles : List<T>) {
		buttonContainer.removeAllViews()
		buttonContainer.orientation = HORIZONTAL
		titles.forEachIndexed { index, t ->
			val button =
				((p_2.C(context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater).inflate(
					R.layout.__material_half_rounded_button,
					null,
					false
				) as MaterialButton
			button.apply {
				TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 1, 14, 1, TypedValue.COMPLEX_UNIT_SP)
				maxLines = 1
				val horizontalPadding = (8 * context.resources.displayMetrics.density).toInt()
				setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
				when (t) {
					is Int -> setText(t)
					is String -> text = t
					is CharSequence -> text = t
					
				}
			}
			button.strokeWidth = button.context.resources.getDimensionPixelSize(R.dimen.divider_height)
			button.rippleColor = ColorStateList(
				arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
				intArrayOf(
					p_2.n(button).withAlpha(96),
					p_2.p(button).withAlpha(96)
				)
			)
			button.strokeColor = ColorStateList(
				arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
				intArrayOf(
					p_2.r(button),
					p_2.v(button)
				)
			)
			// Unlike populateButtons, the selected button gets a solid fill while unselected ones
			// stay transparent.
			button.backgroundTintList = ColorStateList(
				arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
				intArrayOf(
					p_2.r(button),
					0
				)
			)
			button.setTextColor(
				ColorStateList(
					arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
					intArrayOf(
						p_2.n(button),
						p_2.p(button)
					)
				)
			)
			button.isSelected = index == INITIAL_INDEX
			button.setOnClickListener(ButtonGroupClickListener(this))
			val params: LinearLayout.LayoutParams = LayoutParams(
				0, (50 * context.resources.displayMetrics.density).toInt()
			)
			params.gravity = -1
			params.weight = 1f
			if (index != 0)
				params.leftMargin = (16 * context.resources.displayMetrics.density).toInt()
			
			buttonContainer.addView(button, params)
		}
	}
	
	fun setTitle(input : String?) {
		titleTextView.apply {
			text = input ?: ""
			// Null becomes empty text, and blank text such as spaces hides the caption as well.
			visibility = if (text.isNotBlank())
				View.VISIBLE else View.GONE
		}
	}
	
	fun setTitle(stringResId : Int) {
		setTitle(context.resources.getString(stringResId))
	}
	
	enum class SelectionMode {
		SCROLL,
		FIX,
	}
	
	companion object {
		
		const val INITIAL_INDEX = 0
		
	}
}
