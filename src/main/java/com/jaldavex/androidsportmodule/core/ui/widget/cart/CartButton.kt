/*
 * Floating cart button that inflates view_cart into itself, gets its CartViewModel injected, and
 * fills the icon, counter and amount from a Cart in bindCart. show, hide and pulse all go through
 * animate, which scales the view over 150 ms. animate uses the animating flag to drop any request
 * made while another animation is still running. pulse returns the view to normal size from its
 * end action, and hide only calls hideView once the shrink finishes.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.cart

import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidsportmodule.di.ComponentInjector
import com.jaldavex.sdk.extension.hideView
import com.jaldavex.sdk.extension.setVisible
import com.jaldavex.sdk.extension.showView
import shared.core.utils.helpers.AmountFormatter.formatAmount
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_cart.view.*

class CartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var viewModel: CartViewModel

    // Set while an animation runs; a call to animate during that time is ignored, and so is its
    // completion.
    private var animating = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_cart, this, true)
        ComponentInjector.component(this).inject(this)
    }

    fun hide() {
        animate(AnimationType.HIDE) {
            hideView()
        }
    }

    fun pulse() {
        // Scales back to normal size once the pulse has ended
        animate(AnimationType.PULSE) {
            animate(AnimationType.SHOW)
        }
    }

    fun show() {
        showView()
        animate(AnimationType.SHOW)
    }

    fun bindCart(cart: Cart) {
        cart_icon.setVisible(!viewModel.isExpanded(cart))
        cart_counter.visibility = if (viewModel.hasItems(cart)) View.VISIBLE else View.INVISIBLE
        // A collapsed cart clears the title, so the amount only shows when the view model reports
        // the cart as expanded; the icon shows in the other case.
        cart_title.text = if (viewModel.isExpanded(cart)) formatAmount(cart.amount) else null
        cart_counter.text = cart.count.toString()
    }

    private fun animate(type: AnimationType, completion: (() -> Unit)? = null) {
        if (!animating) {
            animating = true

            val scale = when(type) {
                AnimationType.SHOW -> 1.0f
                AnimationType.HIDE -> 0.0f
                AnimationType.PULSE -> 1.2f
            }

            val interpolator: TimeInterpolator = when(type) {
                AnimationType.SHOW -> AccelerateInterpolator()
                AnimationType.HIDE -> AccelerateInterpolator()
                AnimationType.PULSE -> androidx.interpolator.view.animation.FastOutSlowInInterpolator()
            }

            animate()
                .setDuration(150L)
                .scaleX(scale)
                .scaleY(scale)
                .setInterpolator(interpolator)
                .withEndAction {
                    // Cleared before the completion runs, so the SHOW that pulse starts from its
                    // completion is not dropped.
                    animating = false
                    completion?.invoke()
                }
        }
    }

    private enum class AnimationType {
        SHOW,
        HIDE,
        PULSE
    }
}
