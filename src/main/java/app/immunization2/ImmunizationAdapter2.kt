/*
 * Renders immunization cards in a RecyclerView, one card per inner list of SolriVia checkups in
 * immunizations. getItemViewType packs two values into one int: a layout flag in the 0xF00 bits,
 * chosen by comparing each group with the one before it, and the count of distinct sub indices in
 * the low byte. onCreateViewHolder unpacks both to build a SolriViaCardView, possibly with an
 * account card and a chip on top. onBindViewHolder fills the label, chip, per-sub-index text and
 * one status icon per checkup. Icon clicks go to the weakly held listener.
 */
package app.immunization2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.p_2
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.channel.ImageSize
import app.util2.getCurrentApplication
import com.google.android.material.card.MaterialCardView
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.firestore.SolriVia
import com.briberix.www.parentingdiary.data.realm.ImmunizationInformationV2
import splitties.dimensions.dip
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * account is the root account; each group's owner is looked up through its extractAccount when
 * binding.
 */
class ImmunizationAdapter2(val account: Account) : RecyclerView.Adapter<ImmunizationAdapter2.ImmunizationViewHolder>() {

	/**
	 * Each inner list is one card and must be non-empty, since first() is read from it, and every
	 * entry's information must be an ImmunizationInformationV2, or the casts throw.
	 */
	@JvmField val immunizations = arrayListOf<List<SolriVia>>()
	/**
	 * Held weakly, so the adapter does not keep the listener alive; once it is collected, clicks
	 * do nothing.
	 */
	@JvmField var listener: WeakReference<SolriViaListener>? = null

	override fun getItemCount(): Int {
		return immunizations.size
	}

	override fun getItemViewType(position: Int): Int {
		val immunizationCheckups = immunizations[position]

		// Define immunization type
		val immunizationViewType = when (position) {
			// The first card has no predecessor, so it takes the header layout only when
			// account.index is 1000, and the chip layout otherwise.
			0 -> when (account.index != 1000) {
				true -> VIEW_TYPE_PREFORMED
				false -> VIEW_TYPE_HEADER
			}
			else -> {
				val prevImmunizationCheckups = immunizations[position-1]
				val prevImmunizationInformation = prevImmunizationCheckups.first().information as ImmunizationInformationV2
				val currentImmunizationInformation = immunizationCheckups.first().information as ImmunizationInformationV2
				when {
					// A card after one with the same account and immunization type gets the plain
					// layout, a new type for the same account gets a chip, and a new account gets
					// the header.
					prevImmunizationInformation.immunizationType == currentImmunizationInformation.immunizationType && prevImmunizationCheckups.first().accountIndex == immunizationCheckups.first().accountIndex -> VIEW_TYPE_NORMAL
					prevImmunizationCheckups.first().accountIndex == immunizationCheckups.first().accountIndex -> VIEW_TYPE_PREFORMED
					else -> VIEW_TYPE_HEADER // there is another account
				}
			}
		}

		// Count the distinct sub indices of this immunization
		val differentSamePosition = immunizationCheckups.map { immunizationCheckup ->
			val immunizationInformation = immunizationCheckup.information as ImmunizationInformationV2
			immunizationInformation.targetInfectiousDiseaseSubIndex
		}.toSet().size

		// The count sits in the low byte and the flag in the high bits. A header with sub indices
		// 0 and 1 gives 0x200 or 2 = 0x202; a count above 255 would spill into the flag bits.
		return immunizationViewType or differentSamePosition
	}

	/**
	 * Loaded on first use, which is the first WHO card bound; it is indexed by immunizationType.
	 */
	private val immunizationTypes by lazy {
		getCurrentApplication().resources.getStringArray(R.array.immunization_types)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImmunizationViewHolder {
		// Upper bits hold the view type, the lower byte the number of sub indices
		val type = viewType.and(0xF00)

		// The low byte is the sub-index count from getItemViewType, e.g. 0x202 gives type 0x200
		// and count 2.
		val samePosition = viewType.and(VIEW_TYPE_CHIP)
		val immunizationCardLayout = SolriViaCardView(parent.context, samePosition)

		when (type) {
			VIEW_TYPE_HEADER -> {
				// reversed is set to true just below, so the account card is added at most once
				// per card view.
				if (immunizationCardLayout.reversed == false) {
					with(immunizationCardLayout) {
						// Account card placed above the immunization card
						val layoutInflater = p_2.C(context, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
						val accountCardView = (layoutInflater.inflate(R.layout.__material_card_view, null, false) as MaterialCardView).apply {
							strokeWidth = 0
							setCardBackgroundColor(p_2.t(this))
							val accountLayout = LinearLayout(p_2.C(context, 0)).apply {
								id = View.NO_ID
								// The two setPadding calls give 12dp left and right, then 8dp top
								// and bottom while keeping the new horizontal values.
								val horizontalPadding = dip(12)
								setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
								val verticalPadding = dip(8)
								setPadding(paddingLeft, verticalPadding, paddingRight, verticalPadding)
								gravity = Gravity.CENTER_VERTICAL

								val avatarSize = dip(28)
								addView(avatarView.value, LinearLayout.LayoutParams(avatarSize, avatarSize).apply {
									rightMargin = dip(8)
								})

								addView(titleView.value, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
							}
							addView(accountLayout, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
								gravity = -1
							})
						}
						// Index 0 puts the account card above the existing content of root.
						root.addView(accountCardView, 0, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
							topMargin = context.dip(32)
							leftMargin = context.dip(12)
							rightMargin = context.dip(12)
							bottomMargin = context.dip(12)
						})
						reversed = true
						this.insertChipView()
					}
				}
			}
			// The chip layout gets only the chip; the plain layout (0x000) falls through with
			// neither account card nor chip.
			VIEW_TYPE_PREFORMED -> immunizationCardLayout.insertChipView()
		}

		return ImmunizationViewHolder(immunizationCardLayout)
	}

	override fun onBindViewHolder(holder: ImmunizationViewHolder, position: Int) {
		//Variables
		val immunizationCheckups = immunizations[position]
		val immunizationInformation = immunizationCheckups.first().information as ImmunizationInformationV2
		val immunizationType = immunizationInformation.immunizationType
		// The card shows the account that owns the checkups, not necessarily the adapter's root
		// account.
		val account: Account = this.account.extractAccount(immunizationCheckups.first().accountIndex)

		// View setting
		with(holder.cardView) {

			// Only header cards built the avatar and title, so only they get the account's picture
			// and name.
			if (reversed) {
				account.setAccountImage(avatarView.value, ImageSize(context.dip(40), context.dip(40)))
				titleView.value.text = account.name
			}

			if (added) {
				// Chip & Color
				if (immunizationInformation.country != "WHO") {
					when (immunizationType) {
						ImmunizationInformationV2.NATIONAL_IMMUNIZATION -> chipView.setText(R.string.national_immunization)
						else -> chipView.setText(R.string.other_immunization)
					}
				} else {
					chipView.text = immunizationTypes.getOrElse(immunizationType) { "" }
				}

				// Types 0 to 3 get their own tint and any other type white; the text is black only
				// on type 0.
				val color = when (immunizationType) {
					0 -> ContextCompat.getColorStateList(context, R.color.colorImmunizationType1)
					1 -> ContextCompat.getColorStateList(context, R.color.colorImmunizationType2)
					2 -> ContextCompat.getColorStateList(context, R.color.colorImmunizationType3)
					3 -> ContextCompat.getColorStateList(context, R.color.colorImmunizationType4)
					else -> ColorStateList.valueOf(Color.WHITE)
				}

				chipView.backgroundTintList = color
				val textColorResId = when (immunizationType) {
					0 -> Color.BLACK
					else -> Color.WHITE
				}
				chipView.setTextColor(textColorResId)
			}

			// Korean data shows the disease name. Japanese data shows the first word before " - ".
			// Other data drops the bracketed part, so "Hib [conjugate] - IM" becomes "Hib".
			labelView.text = when (immunizationInformation.country) {
				Locale.KOREA.country -> immunizationInformation.targetInfectiousDiseaseName
				Locale.JAPAN.country -> immunizationInformation.vaccineTypesAndMethods.split(" - ")[0].split(' ')[0].trim()
				else -> {
					val fullTitle = immunizationInformation.vaccineTypesAndMethods.split(" - ")[0]
					val startIndex = fullTitle.indexOf("[")
					val endIndex = fullTitle.indexOf("]")
					if (startIndex >= 0 && endIndex >= 0) {
						fullTitle.removeRange(startIndex, endIndex + 1).trim()
					} else {
						fullTitle
					}
				}
			}

			// Holders are recycled, so every icon is cleared, hidden and unhooked before this
			// card's checkups are applied.
			imageRows.forEach { holders ->
				holders.forEach { imageView ->
					imageView.setImageDrawable(null)
					imageView.setOnClickListener(null)
					imageView.visibility = View.GONE
				}
			}

			// groupBy keeps first-appearance order, so each sub index maps to one row, in the
			// order its first checkup appears; the row count equals the count packed into the view
			// type.
			val immunizationCheckupsBySubIndex = immunizationCheckups.groupBy { (it.information as ImmunizationInformationV2).targetInfectiousDiseaseSubIndex }
			immunizationCheckupsBySubIndex.entries.forEachIndexed { index1, entry ->
				val checkupInformation = entry.value.first().information as ImmunizationInformationV2
				val vaccineTypeAndMethods = when (checkupInformation.country) {
					Locale.KOREA.country -> checkupInformation.vaccineTypesAndMethods.split(" - ")[0].trim()
					// Japanese rows show the second word before " - ", or nothing if there is
					// none; other countries show the bracket contents, e.g. "conjugate" from "Hib
					// [conjugate] - IM".
					Locale.JAPAN.country -> checkupInformation.vaccineTypesAndMethods.split(" - ")[0].split(' ').getOrElse(1) { "" }.trim()
					else -> {
						val fullTitle = checkupInformation.vaccineTypesAndMethods.split(" - ")[0]
						val startIndex = fullTitle.indexOf("[")
						val endIndex = fullTitle.indexOf("]")
						if (startIndex >= 0 && endIndex >= 0) {
							fullTitle.substring(startIndex+1, endIndex).trim()
						} else {
							""
						}
					}
				}
				textViews[index1].text = vaccineTypeAndMethods
				// A blank subtitle hides its text view rather than leaving an empty line.
				textViews[index1].visibility = when {
					vaccineTypeAndMethods.isNotBlank() -> View.VISIBLE
					else -> View.GONE
				}

				// Each checkup in the row takes the next icon slot; any status other than not-yet,
				// done or reservation shows the will-not icon and colour.
				entry.value.forEachIndexed { index2, solriVia ->
					imageRows[index1][index2].apply {
						setImageResource(when (solriVia.status) {
							SolriVia.NOT_YET -> R.drawable.ic_immunization_not_yet_40
							SolriVia.DO -> R.drawable.ic_immunization_done_40
							SolriVia.RESERVATION -> R.drawable.ic_immunization_reservation_40
							else -> R.drawable.ic_immunization_will_not_40
						})
						val resId = when (solriVia.status) {
							SolriVia.NOT_YET -> R.color.colorMono1
							SolriVia.DO -> R.color.colorDone
							SolriVia.RESERVATION -> R.color.colorReservation
							else -> R.color.colorWillNot
						}
						ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, resId)))
						visibility = View.VISIBLE
						setOnClickListener(ImmunizationClickListener(solriVia))
					}
				}
			}
		}
	}

	/**
	 * Captures one checkup and looks the listener up at click time, so a listener set after
	 * binding still receives clicks.
	 */
	inner class ImmunizationClickListener(private val solriVia: SolriVia) : View.OnClickListener {
		override fun onClick(v: View) {
			listener?.get()?.onSolriViaClick(solriVia)
		}
	}

	/**
	 * The card's root is the item view; the holder keeps the card to reach its child views while
	 * binding.
	 */
	class ImmunizationViewHolder(val cardView: SolriViaCardView) : RecyclerView.ViewHolder(cardView.root)

	companion object {
		/**
		 * Plain is zero, so a plain card's view type is just its sub-index count.
		 */
		const val VIEW_TYPE_NORMAL = 0x000
		const val VIEW_TYPE_HEADER = 0x200 // 00000010 00000000
		const val VIEW_TYPE_PREFORMED = 0x100 // 00000001 00000000
		const val VIEW_TYPE_CHIP = 0xFF // 00000000 11111111 number of sub indices
	}
}
