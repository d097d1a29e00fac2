/*
 * Specializes ApiCheckFieldView for the referral input by supplying the string ids, the text input
 * type and the injected ReferralViewModel as validator. It changes only how the EMPTY state looks,
 * and hands every other state and the base view setup to the parent.
 */
package com.jaldavex.androidsportmodule.features.register.referral

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import com.jaldavex.androidsportmodule.features.register.ApiCheckFieldView
import com.jaldavex.androidsportmodule.features.register.FieldValidType
import com.jaldavex.androidsportmodule.features.register.FormField
import com.google.android.material.textfield.TextInputLayout
import common.app.sport.ColorRes
import common.app.sport.StringIds
import common.app.sport.ViewIds
import common.app.sport.di.ComponentInjector
import common.app.ui.util.ContextColors
import javax.inject.Inject

class ReferralFieldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ApiCheckFieldView(context, attrs, defStyleAttr), FormField<String> {
  @Inject
  lateinit var viewModel: ReferralViewModel

  override val defaultErrorRes get() = StringIds.registration_form_usernameValidation

  /**
   * This is the same string as the hint set in setupView.
   */
  override val emptyFieldRes: Int? get() = StringIds.registration_form_referral

  override val unknownErrorRes get() = StringIds.registration_form_introducerUsername

  /**
   * Plain text input with the keyboard's suggestions turned off.
   */
  override val inputType get() = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
  override val validator: ReferralViewModel get() = viewModel

  override fun setFieldValidity(validType: FieldValidType) {
    when (validType) {
      // A grey underline and a hidden error mean a blank field is not shown as an error.
      FieldValidType.EMPTY -> { //hide error for empty field
        requireViewById<View>(ViewIds.textFieldError).visibility = View.GONE
        requireViewById<View>(ViewIds.textFieldUnderline).setBackgroundColor(
            ContextColors.getColor(context, ColorRes.greyLighter)
        )
      }
      else -> super.setFieldValidity(validType)
    }
  }

  override fun setupView() {
    super.setupView()
    val textField = findViewById<TextInputLayout>(ViewIds.textFieldLayout)
    // Runs after super.setupView(), so the referral hint is what remains even if the base setup
    // assigns one.
    textField.hint = context.getString(StringIds.registration_form_referral)
  }

  init {
    if (!isInEditMode) {
      // Injection comes first because validator returns the lateinit viewModel, which throws if
      // read before it is set.
      ComponentInjector.get(this).inject(this)
      setupView()
    }
  }
}
