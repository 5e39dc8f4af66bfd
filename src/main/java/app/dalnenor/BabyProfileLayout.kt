/*
 * Builds a profile-editing screen entirely in code and exposes its form widgets as fields for
 * other code to bind to. A constraint root stacks three things from bottom to top: a banner ad, a
 * save bar and a coordinator. The coordinator holds a pinned toolbar and a list whose only content
 * is the form header: a photo, a change-photo badge, name and birthday fields and two two-choice
 * selectors. An offline card floats over the list, just above the save bar. Every view is built
 * inside `init`, and constraints find their siblings through `idOf`.
 */
package app.dalnenor

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View.NO_ID
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.p_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ContentAdapter
import com.google.android.gms.ads.AdView
import androidx.appcompat.app.AppCompatActivity as BaseActivity
import buttons.SaveButton
import app.extensions.createAppBar
import app.extensions.createSaveButton
import app.extensions.createToolbar
import ids.idOf
import app.util.createConstraintLayoutParams
import ui3.Screen
import app.ui.getThemeDimensionPixelSize
import app.ui.hideKeyboard
import images.OvalImageView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup

/**
 * Implements `Screen` by supplying `context` and the finished `root`. All other fields are set
 * once in `init`.
 */
class BabyProfileLayout(ctx: Context) : Screen {
	override val context: Context = ctx
	override val root: ConstraintLayout
	@JvmField val babyPhoto: OvalImageView
	@JvmField val photoContainer: FrameLayout
	@JvmField val nameInput: TextInputLayout
	@JvmField val birthdayInput: TextInputLayout
	@JvmField val genderSelector: SegmentedButtonGroup
	@JvmField val birthdayOffsetSelector: SegmentedButtonGroup
	@JvmField val saveBar: SaveButton

	init {
		// Uses the given context when `applicationContext` is null, so the ad always receives a
		// non-null context.
		val applicationContext = ctx.applicationContext ?: context

		// The transparent background lets the root show through while the banner has not loaded.
		val ad = createIdentifiedView(applicationContext, 0, p_2.y(applicationContext), AdView::class.java, R.id.ad_view).apply {
			adUnitId = context.getString(R.string.bottom_banner_unit_id)
			setBackgroundColor(Color.TRANSPARENT)
		}


		val toolbar = createToolbar()

		val appBar = createAppBar().apply {
			addView(
					toolbar,
					AppBarLayout.LayoutParams(
							MATCH_PARENT,
							getThemeDimensionPixelSize(context, com.karumi.dexter.R.attr.actionBarSize)
					).apply {
						// A value of zero means no scroll flags, so the toolbar stays pinned while
						// the list scrolls under it.
						scrollFlags = 0
					}
			)
		}


		babyPhoto = OvalImageView(p_2.C(ctx, 0)).apply {
			id = NO_ID
			isOval = true
			setImageResource(R.drawable.ic_colorless_baby_90)
		}

		photoContainer = createFrameLayout(p_2.C(ctx, 0), NO_ID).apply {
			// Reads the theme's borderless selectable background as the foreground, which gives
			// the small badge touch feedback.
			p_2.c(context.theme, com.karumi.dexter.R.attr.selectableItemBackgroundBorderless).resourceId.let {
				foreground = context.getDrawable(it)
			}
			addView(
					createIdentifiedView(context, 0, p_2.y(context), ImageView::class.java, NO_ID).apply {
						setImageResource(R.drawable.ic_change_photo_30)
					},
					FrameLayout.LayoutParams(
							WRAP_CONTENT, WRAP_CONTENT).apply {
						// With unspecified gravity the icon sits at the top-start corner of its
						// container.
						gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
					}
			)
		}

		nameInput = ((p_2.C(ctx, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
				.inflate(R.layout.__outlined_text_field, null, false) as TextInputLayout).apply {
			// Name entry stays on one line, and the keyboard action is Done rather than a newline.
			setHintAndGetEditText(R.string.first_name)?.let {
				it.setSingleLine()
			}
			editText?.let {
				it.imeOptions = EditorInfo.IME_ACTION_DONE
			}
		}

		birthdayInput = ((p_2.C(ctx, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
				.inflate(R.layout.__outlined_spinner, null, false) as TextInputLayout).apply {
			setHintAndGetEditText(R.string.birthday)?.let {
				// `TYPE_NULL` means typing does not open a soft keyboard for this field, so its
				// text must be set by code.
				it.inputType = InputType.TYPE_NULL
			}
			editText?.let {
				// Allows the birthday text to wrap over several lines.
				it.setSingleLine(false)
			}
		}

		genderSelector = SegmentedButtonGroup(p_2.C(ctx, 0)).apply {
			id = NO_ID
			setTitle(R.string.gender)
			// The buttons appear in list order, male first and female second.
			setHalfRoundedButtons(listOf(R.string.male, R.string.female))
		}

		birthdayOffsetSelector = SegmentedButtonGroup(p_2.C(ctx, 0)).apply {
			id = NO_ID
			setTitle(R.string.msg_birthday_offset)
			setHalfRoundedButtons(listOf(R.string.msg_zero_day, R.string.msg_one_day))
		}

		saveBar = createSaveButton()


		val offlineCard = (p_2.C(ctx, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
				.inflate(R.layout.__offline_view, null, false) as MaterialCardView

		root = ConstraintLayout(p_2.C(ctx, 0)).apply {
			id = NO_ID
			// Lets the root take focus in touch mode, so focus has somewhere to go when it leaves
			// a text field.
			isFocusableInTouchMode = true

			// `MATCH_CONSTRAINT` between both parent edges stretches the ad across the full width,
			// pinned to the bottom.
			addView(
					ad,
					createConstraintLayoutParams(MATCH_CONSTRAINT, WRAP_CONTENT).apply {
						leftToLeft = PARENT_ID
						rightToRight = PARENT_ID
						bottomToBottom = PARENT_ID
						validate()
					}
			)

			val coordinator = createCoordinatorLayout(p_2.C(context, 0), null, NO_ID).apply {
				addView(
						appBar,
						CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
							gravity = Gravity.NO_GRAVITY
						}
				)

				val header = createConstraintLayout(p_2.C(context, 0), NO_ID).apply {
					// Adds 24 dp of top padding. For example, at density 2.0 this is 48 px.
					setPadding(paddingLeft, (24 * context.resources.displayMetrics.density).toInt(), paddingRight, paddingBottom)
					// Stops the header from clipping children that extend past their neighbours,
					// such as the photo badge.
					clipChildren = false

					addView(
							babyPhoto,
							createConstraintLayoutParams(
									(90 * context.resources.displayMetrics.density).toInt(),
									(90 * context.resources.displayMetrics.density).toInt()
							).apply {
								// Centers the 90 dp square photo horizontally at the top of the
								// header.
								topToTop = PARENT_ID
								startToStart = PARENT_ID
								endToEnd = PARENT_ID
								validate()
							}
					)

					addView(
							photoContainer,
							createConstraintLayoutParams(
									(30 * context.resources.displayMetrics.density).toInt(),
									(30 * context.resources.displayMetrics.density).toInt()
							).apply {
								topToTop = babyPhoto.idOf
								// The badge starts 66 dp right and 66 dp down from the photo's
								// top-left corner. Being 30 dp wide, it ends at 96 dp, overhanging
								// the 90 dp photo by 6 dp at the bottom-right.
								topMargin = (66 * context.resources.displayMetrics.density).toInt()
								leftToLeft = babyPhoto.idOf
								leftMargin = (66 * context.resources.displayMetrics.density).toInt()
								validate()
							}
					)
					addView(
							nameInput,
							createConstraintLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
								// Each form row is constrained below the previous one, giving the
								// order photo, name, birthday, gender, offset.
								topToBottom = babyPhoto.idOf
								topMargin = (24 * context.resources.displayMetrics.density).toInt()
								rightMargin = (12 * context.resources.displayMetrics.density).toInt()
								// Copies the 12 dp right margin to the left, so the row is inset
								// evenly on both sides.
								leftMargin = rightMargin
								validate()
							}
					)

					addView(
							birthdayInput,
							createConstraintLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
								topToBottom = nameInput.idOf
								topMargin = (16 * context.resources.displayMetrics.density).toInt()
								rightMargin = (12 * context.resources.displayMetrics.density).toInt()
								leftMargin = rightMargin
								validate()
							}
					)

					addView(
							genderSelector,
							createConstraintLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
								topToBottom = birthdayInput.idOf
								topMargin = (16 * context.resources.displayMetrics.density).toInt()
								rightMargin = (12 * context.resources.displayMetrics.density).toInt()
								leftMargin = rightMargin
								validate()
							}
					)

					addView(
							birthdayOffsetSelector,
							createConstraintLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
								topToBottom = genderSelector.idOf
								topMargin = (16 * context.resources.displayMetrics.density).toInt()
								rightMargin = (12 * context.resources.displayMetrics.density).toInt()
								leftMargin = rightMargin
								bottomMargin = (24 * context.resources.displayMetrics.density).toInt()
								// Pinning the last row to the parent bottom, with a 24 dp margin,
								// closes the vertical chain so the header's height wraps all of
								// its rows.
								bottomToBottom = PARENT_ID
								validate()
							}
					)

					// Tapping empty header space hides the keyboard, but only when the screen's
					// context is an `AppCompatActivity`.
					setOnClickListener {
						val context = this@BabyProfileLayout.context
						if (context is BaseActivity)
							context.hideKeyboard()
					}
				}

				addView(
						((p_2.C(header.context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
								R.layout.recyclerview_with_scrollbars,
								null,
								false
						) as RecyclerView).apply {
							// The form is shown as the content of the list
							val adapter = ContentAdapter(header, true)
							// The adapter supplies its own layout manager, so it is set before the
							// adapter.
							layoutManager = adapter.layoutManager
							this.adapter = adapter
							isVerticalFadingEdgeEnabled = true
						},
						CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
							gravity = Gravity.NO_GRAVITY
							// `ScrollingViewBehavior` places the list below the app bar inside the
							// coordinator.
							behavior = AppBarLayout.ScrollingViewBehavior()
						}
				)
			}

			addView(
					coordinator,
					createConstraintLayoutParams(MATCH_CONSTRAINT, MATCH_CONSTRAINT).apply {
						leftToLeft = PARENT_ID
						topToTop = PARENT_ID
						rightToRight = PARENT_ID
						// The coordinator fills everything from the top of the root down to the
						// top of the save bar.
						bottomToTop = saveBar.idOf
						validate()
					}
			)

			addView(
					saveBar,
					createConstraintLayoutParams(MATCH_PARENT, (64 * context.resources.displayMetrics.density).toInt()).apply {
						startToStart = PARENT_ID
						endToEnd = PARENT_ID
						bottomToTop = ad.idOf
						validate()
					}
			)

			// Added last, so the offline card is drawn over the list. It is centered horizontally
			// with 8 dp margins, just above the save bar.
			addView(
					offlineCard,
					createConstraintLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
						startToStart = PARENT_ID
						endToEnd = PARENT_ID
						bottomToTop = saveBar.idOf
						val margin = (8 * context.resources.displayMetrics.density).toInt()
						leftMargin = margin
						topMargin = margin
						rightMargin = margin
						bottomMargin = margin
						validate()
					}
			)
		}
	}
}
