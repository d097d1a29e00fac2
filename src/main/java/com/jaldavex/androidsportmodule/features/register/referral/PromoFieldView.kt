/*
 * Provides the promo-code input of the registration form as a FormField<String>. On construction
 * it inflates its layout, injects the view model and wires two Rx streams, both observed on the
 * main thread and ended when the view is detached. Typed text goes through
 * viewModel.observeUsername, and each emission calls onUpdate, which notifies the single change
 * listener. Validity states from promoValidSubject go to setPromoValidity, which recolours the
 * underline and shows or hides the error text.
 */
package com.jaldavex.androidsportmodule.features.register.referral

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.androidsportmodule.features.register.FormField
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import common.app.base.ext.TextFieldUtils
import common.app.sport.ColorRes
import common.app.sport.FontRes
import common.app.sport.LayoutIds
import common.app.sport.StringIds
import common.app.sport.ViewIds
import common.app.sport.di.ComponentInjector
import common.app.ui.util.ContextColors
import common.app.ui.util.DisposableUtils
import common.app.ui.util.getFont
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import javax.inject.Inject

class PromoFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(
    context, attrs, defStyle
),
  FormField<String> {

  @Inject lateinit var viewModel: RegisterPromoViewModel

  private var changeListener: (() -> Unit)? = null

  init {
    // Attaches the inflated children to this view, so the findViewById and requireViewById lookups
    // below and in later calls resolve.
    LayoutInflater.from(getContext()).inflate(
        LayoutIds.promo_field_field_content,
        this, true
    )
    // In the layout editor preview only the inflated layout is shown, with no injection or Rx
    // wiring.
    if (!isInEditMode) {
      // Must come before any use of viewModel, a lateinit that throws if read before injection.
      ComponentInjector.get(this).inject(this)
      val promoTil = findViewById<TextInputLayout>(ViewIds.promoTil)
      promoTil.typeface = getFont(FontRes.medium)

      // skipInitialValue drops the text present at subscription, so only later edits reach the
      // view model, including text set by setData.
      var usernameChanges: Observable<CharSequence> = RxTextView.textChanges(
          findViewById<TextInputEditText>(ViewIds.promoTilEditText)
      ).skipInitialValue()

      val promoDisposable = viewModel.observeUsername(usernameChanges)
          .observeOn(AndroidSchedulers.mainThread())
          .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
          .subscribe(Consumer { onUpdate() })
      DisposableUtils.add(promoDisposable)

      //Promo Code
      val promoValidObservable = viewModel.promoValidSubject().observeOn(AndroidSchedulers.mainThread())
          .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
      val pcDisposable = promoValidObservable.subscribe(this::setPromoValidity)
      DisposableUtils.add(pcDisposable)
    }
  }

  /**
   * Reached only for states other than EMPTY and VALID. Size and content failures share the
   * invalid-code text, and any other state gets the generic error text.
   */
  private fun setErrorMessageByType(type: RegisterPromoViewModel.PromoValidType) {
    requireViewById<TextView>(ViewIds.promoError).text = when (type) {
      RegisterPromoViewModel.PromoValidType.INVALID_SIZE,
      RegisterPromoViewModel.PromoValidType.INVALID -> context.getString(StringIds.registration_form_invalidCode)
      else -> context.getString(
          StringIds.error_occured
      )
    }
  }

  /**
   * EMPTY and VALID both hide the error and differ only in underline colour, grey versus green.
   * Every other state shows the error in red with a message chosen by type.
   */
  private fun setPromoValidity(validType: RegisterPromoViewModel.PromoValidType) {
    when (validType) {
      RegisterPromoViewModel.PromoValidType.EMPTY -> {
        requireViewById<View>(ViewIds.promoError).visibility = GONE
        requireViewById<View>(ViewIds.promoUnderline).setBackgroundColor(
            ContextColors.getColor(
                context,
                ColorRes.greyLighter
            )
        )
      }
      RegisterPromoViewModel.PromoValidType.VALID -> {
        requireViewById<View>(ViewIds.promoError).visibility = GONE
        requireViewById<View>(ViewIds.promoUnderline).setBackgroundColor(
            ContextColors.getColor(context, ColorRes.green)
        )
      }
      else -> {
        requireViewById<View>(ViewIds.promoError).visibility = VISIBLE
        requireViewById<View>(ViewIds.promoUnderline).setBackgroundColor(
            ContextColors.getColor(
                context,
                ColorRes.red
            )
        )
        setErrorMessageByType(validType)
      }
    }
  }

  /**
   * Does nothing when no listener is set.
   */
  fun onUpdate() {
    if (changeListener != null) {
      changeListener!!.invoke()
    }
  }

  /**
   * Keeps one listener, so a later call replaces the earlier one.
   */
  override fun setChangeListener(listener: () -> Unit) {
    changeListener = listener
  }

  override fun getData(): String {
    return TextFieldUtils.getText(findViewById<TextInputEditText>(ViewIds.promoTilEditText))
  }

  override fun setData(data: String) {
    findViewById<TextInputEditText>(ViewIds.promoTilEditText).setText(data)
  }

  /**
   * Returns true whatever promo state is shown, so this field never reports itself invalid.
   */
  override fun isValid(): Boolean {
    return true
  }
}
