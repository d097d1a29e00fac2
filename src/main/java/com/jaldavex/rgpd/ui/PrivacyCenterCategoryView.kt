/*
 * Shows a toggle row with a title and description for a privacy category and streams its on/off
 * changes. The title and description come from XML attributes at construction. The toggle's
 * listener pushes each change into a BehaviorRelay, which callers read as an Observable tied to
 * this view's attach lifecycle.
 */
package com.jaldavex.rgpd.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.jaldavex.sdk.widget.RoundedConstraintLayout
import com.jakewharton.rxrelay2.BehaviorRelay
import view.binding.SwitchRowBinding
import design.ColorResIds
import design.Dimens
import io.reactivex.Observable
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import styleable.PrivacyCenterCategoryStyleable

class PrivacyCenterCategoryView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RoundedConstraintLayout(context, attrs, defStyleAttr) {

  private val binding = SwitchRowBinding.inflate(LayoutInflater.from(context), this)

  private val enabledRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
  /**
   * hide() stops callers from pushing values, and bindView ends the stream when the view detaches.
   */
  private val categoryEnabledRelayStream: Observable<Boolean> =
      enabledRelay.hide().compose(RxLifecycleAndroid.bindView(this))

  init {
    context
        .theme
        .obtainStyledAttributes(
            attrs,
            PrivacyCenterCategoryStyleable.attrs,
            defStyleAttr,
            0
        ).apply {
          // The typed array is recycled in finally, so it is released even if setting the text
          // throws.
          try {
            setText(getText(PrivacyCenterCategoryStyleable.text))
            setTitle(getText(PrivacyCenterCategoryStyleable.title))
          } finally {
            recycle()
          }
        }

    binding.toggle.apply {
      // Fires whenever the checked state actually changes, including changes made through
      // categoryEnabled, so setting the property also emits.
      setOnCheckedChangeListener { _, isChecked ->
        enabledRelay.accept(isChecked)
      }
    }

    resources.getDimensionPixelSize(Dimens.categoryPadding).let {
      setPadding(it, it, it, it)
    }
    setBackgroundColor(context.getColor(ColorResIds.categoryBackground))
  }

  /** Indicates whether the category is enabled */
  var categoryEnabled: Boolean
    get() = binding.toggle.isChecked
    set(value) {
      binding.toggle.isChecked = value
    }

  /**
   * The BehaviorRelay replays the latest toggle state to new subscribers, but nothing is emitted
   * before the first change.
   */
  val categoryEnabledRelay: Observable<Boolean>
    get() = categoryEnabledRelayStream

  /** Description of the category */
  fun setText(text: CharSequence) {
    binding.subtitleText.text = text
  }

  /** Title of the category */
  fun setTitle(title: CharSequence) {
    binding.titleText.text = title
  }
}
