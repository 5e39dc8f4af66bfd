/*
 * Builds the registration screen entirely in code and exposes its input views as fields for the
 * form's listeners to read. A CoordinatorLayout root holds a pinned app bar and, below it, a
 * scrolling ConstraintLayout column. The column holds the avatar, a change-photo overlay, the
 * name, email and password fields and a consent section, with the register button fixed at the
 * bottom. The saved language picks the consent section: "ko" gets an age checkbox, an agreement
 * row and a policy summary card, and every other language gets a policy text with an agree
 * checkbox and a pre-checked, hidden age checkbox. Every view is created before root is assembled,
 * and the alias fields at the end must stay below the init block because Kotlin runs property
 * initializers and init blocks in textual order.
 */
package app.auth

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.p_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import app.dalnenor.createIdentifiedView
import buttons.SaveButton
import ids.idOf
import app.extensions.createAppBar
import app.extensions.createMaterialButton
import app.extensions.createToolbar
import app.locale.LocaleUtils
import app.ui.getThemeDimensionPixelSize
import ui3.Screen
import images.OvalImageView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import com.briberix.www.parentingdiary.R
import material.TextAppearanceHelper

class RegisterUi(override val ctx: Context) : Screen {
  /**
   * Screen asks for both ctx and context, so both return the same constructor argument.
   */
  override val context: Context get() = ctx
  val profileImage: OvalImageView
  @JvmField val profileImageContainer: FrameLayout
  @JvmField val lastNameLayout: TextInputLayout
  @JvmField val firstNameLayout: TextInputLayout
  @JvmField val emailLayout: TextInputLayout
  @JvmField val passwordLayout: TextInputLayout
  @JvmField val repasswordLayout: TextInputLayout
  @JvmField val privacyPolicyText: TextView
  @JvmField val privacyPolicyLink: SaveButton
  @JvmField val ageCheckBox: com.google.android.material.checkbox.MaterialCheckBox
  @JvmField val agreeCheckBox: com.google.android.material.checkbox.MaterialCheckBox
  @JvmField val registerButton: MaterialButton

  /**
   * Assigned once at the end of init to the CoordinatorLayout that holds the whole tree.
   */
  override val root: View

  init {
    val toolbar = createToolbar()
    val appBar = createAppBar()
    // The toolbar's height comes from the theme's actionBarSize attribute, so it matches the
    // action bar height the theme defines.
    val appBarLayoutParams = AppBarLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      getThemeDimensionPixelSize(appBar.context, com.karumi.dexter.R.attr.actionBarSize)
    )
    // Zero scroll flags keep the toolbar in place while the form scrolls underneath it.
    appBarLayoutParams.scrollFlags = 0
    appBar.addView(toolbar, appBarLayoutParams)

    // The default avatar is shown until the image is changed elsewhere; setOval(true) makes the
    // view draw it as an oval.
    profileImage = OvalImageView(p_2.C(ctx, 0)).apply {
      id = View.NO_ID
      setOval(true)
      setImageResource(R.drawable.ic_colorless_baby_90)
    }
    // The small tappable overlay for changing the photo uses the theme's borderless selectable
    // background as its foreground, so touches draw feedback over the icon.
    profileImageContainer = FrameLayout(p_2.C(ctx, 0)).apply {
      id = View.NO_ID
      val typedValue = p_2.c(context.theme, com.karumi.dexter.R.attr.selectableItemBackgroundBorderless)
      foreground = context.getDrawable(typedValue.resourceId)
      addView(
        (createIdentifiedView(context, 0, p_2.y(context), ImageView::class.java, View.NO_ID) as ImageView).apply {
          setImageResource(R.drawable.ic_change_photo_30)
        },
        FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
          // A gravity of -1 is the framework's unspecified-gravity value, so the icon keeps the
          // default top-start placement; the same -1 appears on the later LinearLayout and
          // FrameLayout params.
          gravity = -1
        }
      )
    }

    // Each text field is inflated from a shared layout with a null parent and attachToRoot false,
    // so it gets its real layout params only when added below; the cast throws if the layout's
    // root is not a TextInputLayout.
    lastNameLayout = (p_2.C(ctx, 0)
      .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
      R.layout.__outlined_text_field, null, false
    ) as TextInputLayout
    lastNameLayout.apply {
      hint = context.resources.getString(R.string.last_name)
      // The helper text only labels last name as optional; nothing in this class enforces which
      // fields are required.
      helperText = context.resources.getString(R.string.not_required)
      // The safe calls skip the settings when the inflated layout has no inner EditText.
      editText?.inputType = InputType.TYPE_CLASS_TEXT
      editText?.imeOptions = EditorInfo.IME_ACTION_NEXT
    }

    firstNameLayout = (p_2.C(ctx, 0)
      .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
      R.layout.__outlined_text_field, null, false
    ) as TextInputLayout
    firstNameLayout.apply {
      hint = context.resources.getString(R.string.first_name)
      editText?.inputType = InputType.TYPE_CLASS_TEXT
      editText?.imeOptions = EditorInfo.IME_ACTION_NEXT
    }

    emailLayout = (p_2.C(ctx, 0)
      .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
      R.layout.__outlined_text_field, null, false
    ) as TextInputLayout
    emailLayout.apply {
      hint = context.resources.getString(R.string.email)
      // Combining the text class with the email variation gives an email-oriented keyboard.
      editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
      editText?.imeOptions = EditorInfo.IME_ACTION_NEXT
    }

    // The password fields use a separate password layout and set no inputType here, so they keep
    // the input type that layout defines.
    passwordLayout = (p_2.C(ctx, 0)
      .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
      R.layout.__outlined_password_field, null, false
    ) as TextInputLayout
    passwordLayout.apply {
      hint = context.resources.getString(R.string.password)
      editText?.imeOptions = EditorInfo.IME_ACTION_NEXT
      // The end icon lets the user toggle the password between masked and visible.
      endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
    }

    repasswordLayout = (p_2.C(ctx, 0)
      .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
      R.layout.__outlined_password_field, null, false
    ) as TextInputLayout
    repasswordLayout.apply {
      hint = context.resources.getString(R.string.repassword)
      // Done ends the IME Next chain that runs through the earlier fields.
      editText?.imeOptions = EditorInfo.IME_ACTION_DONE
      endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
    }

    // Added to the tree only in the non-Korean branch; in the Korean branch it is built but never
    // attached.
    privacyPolicyText = (createIdentifiedView(ctx, 0, p_2.y(ctx), TextView::class.java, View.NO_ID) as TextView).apply {
      TextAppearanceHelper.setTextAppearance(
        this,
        com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption
      )
      setTextColor(p_2.p(this))
      setText(R.string.msg_privacy_policy_register_for_first_user)
    }
    // Attached in both branches, which is valid because a view can have only one parent and only
    // one branch runs per construction.
    privacyPolicyLink = SaveButton(p_2.C(ctx, 0)).apply {
      id = View.NO_ID
      TextAppearanceHelper.setTextAppearance(
        this,
        com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption
      )
      setTextColor(p_2.p(this))
      paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
      setTypeface(null, Typeface.BOLD)
      setText(R.string.privacy_policy)
      isAllCaps = true
    }

    // Inflated on every construction but added only when the saved language is "ko".
    val koreanPrivacyPolicySummary = (p_2.C(ctx, 0)
      .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
      R.layout.__korean_privacy_policy_summery, null, false
    ) as MaterialCardView

    // Both checkboxes are built with a context wrapped in the ColorSecondaryToPrimary style.
    // TextView's minWidth/minHeight and View's minimumWidth/minimumHeight are separate limits, so
    // all four are zeroed to let the box shrink to its content.
    ageCheckBox = com.google.android.material.checkbox.MaterialCheckBox(p_2.C(ctx, R.style.ColorSecondaryToPrimary), null).apply {
      id = View.NO_ID
      setUseMaterialThemeColors(true)
      minWidth = 0
      minHeight = 0
      minimumWidth = 0
      minimumHeight = 0
    }
    agreeCheckBox = com.google.android.material.checkbox.MaterialCheckBox(p_2.C(ctx, R.style.ColorSecondaryToPrimary), null).apply {
      id = View.NO_ID
      setUseMaterialThemeColors(true)
      minWidth = 0
      minHeight = 0
      minimumWidth = 0
      minimumHeight = 0
    }
    registerButton = createMaterialButton().apply {
      setText(R.string.register)
    }
    // Making the root focusable in touch mode lets the root itself accept focus.
    root = CoordinatorLayout(p_2.C(ctx, 0), null).apply {
      id = View.NO_ID
      isFocusableInTouchMode = true
      addView(appBar, CoordinatorLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      ).apply {
        anchorGravity = Gravity.NO_GRAVITY
      })
      val content = ConstraintLayout(p_2.C(context, 0)).apply {
        id = View.NO_ID
        // Two padding calls: the first sets a 24dp top, and the second reads that new top back
        // through paddingTop while adding a 36dp bottom. At density 2.0 that gives 48px on top and
        // 72px at the bottom.
        setPadding(
          paddingLeft, (24 * context.resources.displayMetrics.density).toInt(), paddingRight,
          paddingBottom
        )
        setPadding(paddingLeft, paddingTop, paddingRight, (36 * context.resources.displayMetrics.density).toInt())
        // Turning clipping off lets children draw outside their own bounds instead of being cut at
        // the edges.
        clipChildren = false

        // A 90dp square avatar pinned to the top and centered horizontally by the start and end
        // constraints.
        addView(profileImage, ConstraintLayout.LayoutParams(
          (90 * context.resources.displayMetrics.density).toInt(),
          (90 * context.resources.displayMetrics.density).toInt()
        ).apply {
          topToTop = ConstraintLayout.LayoutParams.PARENT_ID
          startToStart = ConstraintLayout.LayoutParams.PARENT_ID
          endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
          validate()
        })

        // The 30dp overlay is tied to the avatar's top-left and pushed 66dp right and down, so it
        // spans 66 to 96dp. It overlaps the avatar's bottom-right corner and sticks out 6dp past
        // its 90dp edge.
        addView(profileImageContainer, ConstraintLayout.LayoutParams(
          (30 * context.resources.displayMetrics.density).toInt(),
          (30 * context.resources.displayMetrics.density).toInt()
        ).apply {
          topToTop = idOf(profileImage)
          topMargin = (66 * context.resources.displayMetrics.density).toInt()
          leftToLeft = idOf(profileImage)
          leftMargin = (66 * context.resources.displayMetrics.density).toInt()
          validate()
        })

        // Both fields get width 0 and weight 1, so they split the row evenly after the 16dp gap on
        // the first-name field. At 360dp of row width each field gets 172dp, with last name placed
        // first.
        val nameRow = LinearLayout(p_2.C(context, 0)).apply {
          id = View.NO_ID
          addView(
            lastNameLayout,
            LinearLayout.LayoutParams(
              0,
              ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
              gravity = -1
              weight = 1f
            }
          )
          addView(
            firstNameLayout,
            LinearLayout.LayoutParams(
              0,
              ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
              gravity = -1
              weight = 1f
              leftMargin = (16 * context.resources.displayMetrics.density).toInt()
            })
        }
        addView(nameRow, ConstraintLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
          topToBottom = idOf(profileImage)
          topMargin = (24 * context.resources.displayMetrics.density).toInt()
          leftMargin = (12 * context.resources.displayMetrics.density).toInt()
          // The right margin copies the left margin's pixel value that was just computed, so both
          // sides match.
          rightMargin = leftMargin
          validate()
        })

        // Email, password and confirmation stack under the name row, each 16dp below the view
        // before it.
        addView(emailLayout, ConstraintLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
          topToBottom = idOf(nameRow)
          topMargin = (16 * context.resources.displayMetrics.density).toInt()
          leftMargin = (12 * context.resources.displayMetrics.density).toInt()
          rightMargin = leftMargin
          validate()
        })

        addView(passwordLayout, ConstraintLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
          topToBottom = idOf(emailLayout)
          topMargin = (16 * context.resources.displayMetrics.density).toInt()
          leftMargin = (12 * context.resources.displayMetrics.density).toInt()
          rightMargin = leftMargin
          validate()
        })

        addView(repasswordLayout, ConstraintLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
          topToBottom = idOf(passwordLayout)
          topMargin = (16 * context.resources.displayMetrics.density).toInt()
          leftMargin = (12 * context.resources.displayMetrics.density).toInt()
          rightMargin = leftMargin
          validate()
        })

        // The consent section is chosen once, at construction, from the saved language; changing
        // the language later does not rebuild this screen.
        if (LocaleUtils.getSavedLanguage() == "ko") {
          val consentLayout = LinearLayout(p_2.C(context, 0)).apply {
            id = View.NO_ID
            orientation = LinearLayout.VERTICAL

            // The Korean labels are literal strings, not resources, which is fine here because
            // they appear only in the "ko" branch.
            ageCheckBox.text = "만 14세 이상입니다."
            addView(
              ageCheckBox,
              LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
              )
            )

            val agreementRow = LinearLayout(p_2.C(context, 0)).apply {
              id = View.NO_ID
              gravity = Gravity.CENTER_VERTICAL
              agreeCheckBox.text = "개인정보 수집 및 이용동의"
              addView(
                agreeCheckBox,
                LinearLayout.LayoutParams(
                  ViewGroup.LayoutParams.WRAP_CONTENT,
                  ViewGroup.LayoutParams.WRAP_CONTENT
                )
              )
              // An empty view with weight 1 takes up the spare width, pushing the privacy link to
              // the end of the agreement row.
              addView(
                View(ctx),
                LinearLayout.LayoutParams(
                  ViewGroup.LayoutParams.WRAP_CONTENT,
                  ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                  gravity = -1
                  weight = 1f
                }
              )
              addView(
                privacyPolicyLink,
                LinearLayout.LayoutParams(
                  ViewGroup.LayoutParams.WRAP_CONTENT,
                  ViewGroup.LayoutParams.WRAP_CONTENT
                )
              )
            }
            addView(
              agreementRow,
              LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
              ).apply {
                topMargin = (16 * context.resources.displayMetrics.density).toInt()
              }
            )

            addView(
              koreanPrivacyPolicySummary,
              LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
              ).apply {
                // The summary card sits 12dp under the agreement row and 6dp in from the left.
                leftMargin = (6 * context.resources.displayMetrics.density).toInt()
                topMargin = (12 * context.resources.displayMetrics.density).toInt()
              }
            )
          }
          addView(consentLayout, ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
          ).apply {
            // The Korean section sits 24dp under the confirmation field, with a 6dp left and 12dp
            // right margin; the other branch uses 16dp with 12dp left and 6dp right.
            topToBottom = idOf(repasswordLayout)
            topMargin = (24 * context.resources.displayMetrics.density).toInt()
            leftMargin = (6 * context.resources.displayMetrics.density).toInt()
            rightMargin = (12 * context.resources.displayMetrics.density).toInt()
            validate()
          })
        } else {
          // A horizontal row holding a weighted column (policy text over the link), then an agree
          // label, then the agree checkbox.
          val consentLayout = LinearLayout(p_2.C(context, 0)).apply {
            id = View.NO_ID
            orientation = LinearLayout.VERTICAL
            addView(
              LinearLayout(p_2.C(context, 0)).apply {
                id = View.NO_ID
                gravity = Gravity.CENTER_VERTICAL
                addView(
                  LinearLayout(p_2.C(context, 0)).apply {
                    id = View.NO_ID
                    orientation = LinearLayout.VERTICAL
                    addView(
                      privacyPolicyText,
                      LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                      )
                    )
                    addView(privacyPolicyLink,
                      LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                      ).apply {
                        topMargin = (4 * context.resources.displayMetrics.density).toInt()
                      }
                    )
                  },
                  LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = -1
                    weight = 1f
                  }
                )
                addView(
                  (createIdentifiedView(context, 0, p_2.y(context), TextView::class.java, View.NO_ID) as TextView).apply {
                    TextAppearanceHelper.setTextAppearance(
                      this,
                      com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Caption
                    )
                    setTextColor(p_2.p(this))
                    setText(R.string.agree)
                  }, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                  ).apply {
                    // The 88dp gap before the agree label comes straight out of the text column's
                    // width: at density 3.0 it takes 264px.
                    leftMargin = (88 * context.resources.displayMetrics.density).toInt()
                  })
                addView(
                  agreeCheckBox, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                  )
                )
              },
              LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
              )
            )
          }
          // Outside Korea the age confirmation is not shown and stays checked.
          ageCheckBox.isChecked = true
          addView(consentLayout, ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
          ).apply {
            topToBottom = idOf(repasswordLayout)
            topMargin = (16 * context.resources.displayMetrics.density).toInt()
            leftMargin = (12 * context.resources.displayMetrics.density).toInt()
            rightMargin = (6 * context.resources.displayMetrics.density).toInt()
            validate()
          })
        }
      }
      val scrollView = NestedScrollView(p_2.C(content.context, 0), null).apply {
        id = View.NO_ID
        addView(
          content,
          FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
          ).apply {
            gravity = -1
          }
        )
        // fillViewport stretches the content to at least the visible height when the form is
        // shorter than the screen.
        isFillViewport = true
        isVerticalFadingEdgeEnabled = true
      }
      addView(
        FrameLayout(p_2.C(context, 0)).apply {
          id = View.NO_ID
          addView(
            scrollView,
            FrameLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
              gravity = -1
              // The 66dp bottom margin reserves the strip under the scroll view where the register
              // button sits, so the last fields are not hidden behind it.
              bottomMargin = (66 * context.resources.displayMetrics.density).toInt()
            }
          )
          addView(
            registerButton,
            FrameLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
              // The button is pinned to the bottom of the frame with 16dp below it and 12dp on
              // each side, and it stays put while the form scrolls.
              gravity = Gravity.BOTTOM
              leftMargin = (12 * context.resources.displayMetrics.density).toInt()
              rightMargin = leftMargin
              bottomMargin = (16 * context.resources.displayMetrics.density).toInt()
            }
          )
        },
        CoordinatorLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
          anchorGravity = Gravity.NO_GRAVITY
          // ScrollingViewBehavior has the CoordinatorLayout lay this frame out below the
          // AppBarLayout rather than under it.
          behavior = AppBarLayout.ScrollingViewBehavior()
        }
      )
    }
  }

  // The names the form's listeners read the fields by.
  @JvmField val avatarImage: OvalImageView = profileImage
  /**
   * Both name aliases point to the first-name field, and last name has no alias. Every alias holds
   * the same view object as its source field, and the ...EditText aliases hold TextInputLayouts,
   * so text is read through their editText.
   */
  @JvmField val nameInput: TextInputLayout = firstNameLayout
  @JvmField val nameEditText: TextInputLayout = firstNameLayout
  @JvmField val emailInput: TextInputLayout = emailLayout
  @JvmField val emailEditText: TextInputLayout = emailLayout
  @JvmField val passwordInput: TextInputLayout = passwordLayout
  @JvmField val passwordEditText: TextInputLayout = passwordLayout
  @JvmField val passwordConfirmLayout: TextInputLayout = repasswordLayout
  @JvmField val passwordConfirmInput: TextInputLayout = repasswordLayout
  @JvmField val passwordConfirmEditText: TextInputLayout = repasswordLayout
  /**
   * termsCheckBox is the age checkbox; outside "ko" it is pre-checked and never attached, so any
   * check on it passes there.
   */
  @JvmField val termsCheckBox: com.google.android.material.checkbox.MaterialCheckBox = ageCheckBox
  @JvmField val privacyCheckBox: com.google.android.material.checkbox.MaterialCheckBox = agreeCheckBox
}
