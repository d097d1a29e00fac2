/*
 * Displays a balance held by an injected BalanceViewModel. Changes are animated by counting the
 * text, resizing the view and optionally pulsing a sibling target view. updateBalance and
 * animateBalanceChange both go through applyBalance, which defers animations to the next layout
 * pass and saves the new balance after they start. The target is looked up by id on attach,
 * mirrors this view's enabled state and visibility, and is released on detach. setVisibility
 * forces both views to VISIBLE while the view model reports the balance as visible, and remembers
 * the requested value so refreshBalance can apply it.
 */
package com.jaldavex.sdk.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Property
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.jaldavex.sdk.R
import shared.core.utils.helpers.AmountFormatter
import com.jaldavex.sdk.di.appComponent
import com.jaldavex.sdk.extension.absolutePosition
import com.jaldavex.sdk.extension.animateCounter
import com.jaldavex.sdk.extension.resetWidth
import com.jaldavex.sdk.extension.show
import com.jaldavex.sdk.extension.textWidth
import com.jaldavex.sdk.extension.use
import javax.inject.Inject

/**
 * Text view displaying user's current balance, along with animations displaying balance increase or decrease
 */
class AnimatedBalanceTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Injected in init only outside edit mode. setVisibility tests isInEditMode first, so this
     * uninitialized field is not read in the layout preview.
     */
    @Inject protected lateinit var viewModel: BalanceViewModel

    private var animationTarget: View? = null
    /**
     * Read from the animatedTarget attribute in init and resolved against the parent in
     * onAttachedToWindow.
     */
    private var animationTargetId: Int = -1
    /**
     * The last value passed to setVisibility, replayed by refreshBalance. The initial 0 equals
     * View.VISIBLE.
     */
    private var requestedVisibility = 0

    init {
        if (!isInEditMode) {
            appComponent(this).inject(this)
        }

        context.obtainStyledAttributes(attrs, R.styleable.AnimatedBalanceTextView, 0, 0).use {
            animationTargetId = it.getResourceId(R.styleable.AnimatedBalanceTextView_animatedTarget, 0)
        }
    }

    /**
     * Updates the TextView according to [newBalance], animating the change when the view model asks for it.
     */
    fun updateBalance(newBalance: Double?) {
        if (viewModel.hasChanged(newBalance)) {
            val visible = isShown
            val animate = viewModel.shouldAnimate(newBalance) && visible
            // A null balance is shown as 0.0. The argument order gives a 1000 ms duration, a 200
            // ms start delay and no target pulse.
            applyBalance(animate, false, newBalance ?: 0.0, 1000, 200)
        } else {
            viewModel.saveBalance(newBalance)
        }
    }

    /**
     * Animates the balance from its current value to the current value plus [amountChange].
     */
    fun animateBalanceChange(amountChange: Double, duration: Long, startDelay: Long) {
        // Always animates and pulses the target, even when the view is not shown. For example, a
        // current balance of 50 and a change of 10 animate to 60.
        applyBalance(true, true, viewModel.currentBalance() + amountChange, duration, startDelay)
    }

    /**
     * Get the position of the animation target, shifted by the text width change caused by an increase of
     * [amountIncrease] on the [viewModel] current balance.
     *
     * @return view X and Y position.
     */
    fun getBalanceOffset(amountIncrease: Double): PointF {
        val offsetX: Float
        val offsetY: Float

        val animationTarget = animationTarget
        if (animationTarget != null) {
            val currentTextWidth =
                textWidth(viewModel.formatBalance(viewModel.currentBalance()))
            val increasedTextWidth =
                textWidth(viewModel.formatTargetBalance(viewModel.currentBalance() + amountIncrease))
            val widthIncrease = increasedTextWidth - currentTextWidth
            val position = animationTarget.absolutePosition()
            // Target centre shifted left by the text growth. A target at x 100 with width 20 and
            // text growing 12 px gives 100 - 12 + 10 = 98.
            offsetX = position.x - widthIncrease + animationTarget.width / 2f
            offsetY = position.y + animationTarget.height / 2f
        } else {
            offsetX = 0f
            offsetY = 0f
        }

        return PointF(offsetX, offsetY)
    }

    fun refreshBalance() {
        viewModel.refresh()
        setBalanceText(viewModel.currentBalance())
        // Calls the superclass directly, so the requested visibility applies even when the balance
        // is visible, and the animation target is left unchanged.
        super.setVisibility(requestedVisibility)
    }

    fun resetBalance() {
        viewModel.reset()
        setBalanceText(viewModel.currentBalance())
        show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (animationTargetId != -1) {
            // Searches only the parent, so the target must be a sibling or a descendant of this
            // view's parent. It inherits this view's current visibility and enabled state.
            animationTarget = (parent as? View)?.findViewById<View>(animationTargetId)
            animationTarget?.visibility = visibility
            animationTarget?.isEnabled = isEnabled
        }
    }

    override fun onDetachedFromWindow() {
        animationTarget = null
        super.onDetachedFromWindow()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        animationTarget?.isEnabled = enabled
    }

    override fun setVisibility(visibility: Int) {
        requestedVisibility = visibility
        // In edit mode, or when the view model hides the balance, the requested value applies.
        // Otherwise both views stay VISIBLE and the request waits for refreshBalance.
        if (isInEditMode || !viewModel.isBalanceVisible()) {
            super.setVisibility(visibility)
            animationTarget?.visibility = visibility
        } else {
            super.setVisibility(View.VISIBLE)
            animationTarget?.visibility = View.VISIBLE
        }
    }

    private fun animateBalance(newBalance: Double, startDelay: Long, duration: Long) {
        // Counts the text from the view model's current balance to newBalance. The trailing block
        // then refreshes the view model and sets the final text.
        animateCounter(
            viewModel::formatBalance,
            viewModel.currentBalance(),
            newBalance,
            startDelay = startDelay,
            duration = duration
        ) {
            viewModel.refresh()
            setBalanceText(newBalance)
        }
    }

    private fun applyBalance(animate: Boolean, scale: Boolean, balance: Double, duration: Long, startDelay: Long) {
        if (animate) {
            // Waits for the layout pass triggered by requestLayout, and the listener removes
            // itself so it runs once. saveBalance comes after both animations start because each
            // reads currentBalance as its starting value; saving earlier would make start and end
            // equal.
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    animateBalance(balance, startDelay, duration)
                    animateBalanceAndScale(balance, startDelay, duration, scale)
                    viewModel.saveBalance(balance)
                }
            })
            requestLayout()
        } else {
            setBalanceText(balance)
            viewModel.saveBalance(balance)
        }
    }

    /**
     * Resizes the view to the width of the new balance, optionally pulses the animation target, then resizes the
     * view to the width of the final amount text.
     */
    private fun animateBalanceAndScale(newBalance: Double, startDelay: Long, duration: Long, scale: Boolean) {
        val currentBalanceString = viewModel.formatBalance(viewModel.currentBalance())
        // Width not taken by the text, such as padding. Width 120 with text 90 gives 30, so a 100
        // px target text yields newWidth 130.
        val widthOffset = width - textWidth(currentBalanceString)

        val newWidth = textWidth(viewModel.formatTargetBalance(newBalance)) + widthOffset

        val targetString = AmountFormatter.formatAmount(newBalance)
        val targetWidth = textWidth(targetString) + widthOffset

        AnimatorSet().apply {
            // The "width" property drives TextView.setWidth, which fixes the width in pixels.
            val balanceChangeAnimator = ObjectAnimator.ofInt(this@AnimatedBalanceTextView, "width", newWidth).apply {
                this.duration = UPDATE_ANIMATION_DURATION
            }

            val mainAnimator = play(balanceChangeAnimator)
            // With the default arguments from animateBalanceChange, the order is this 200 ms
            // resize, then the X and Y pulses together after their start delay, while the final
            // resize waits startDelay + duration after the first resize ends.
            if (scale) {
                animationTarget?.let { target ->
                    val scaleXAnimator = createScaleAnimator(target, View.SCALE_X, startDelay, duration)
                    mainAnimator.before(scaleXAnimator)
                    play(scaleXAnimator).with(createScaleAnimator(target, View.SCALE_Y, startDelay, duration))
                }
            }

            mainAnimator.before(ObjectAnimator.ofInt(this@AnimatedBalanceTextView, "width", targetWidth).apply {
                this.startDelay = startDelay + duration
                this.duration = UPDATE_ANIMATION_DURATION
            })

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) { }
                override fun onAnimationEnd(animator: Animator) {
                    // The pulse ends at 1.2, so the scale is reset here after the whole set
                    // finishes.
                    animationTarget?.scaleX = 1f
                    animationTarget?.scaleY = 1f
                    resetWidth()
                }
                override fun onAnimationCancel(animator: Animator) { }
                override fun onAnimationStart(animator: Animator) { }
            })
            start()
        }
    }

    private fun createScaleAnimator(view: View, property: Property<View, Float>, startDelay: Long, duration: Long) =
        ObjectAnimator.ofFloat(view, property, 1f, 1.2f).apply {
            this.startDelay = startDelay
            // Integer division: a 1000 ms duration gives 62 ms per pass.
            this.duration = duration / 16
            // 16 repeats make 17 passes. REVERSE alternates 1→1.2 and 1.2→1, so the odd final pass
            // ends at 1.2.
            repeatCount = 16
            repeatMode = ValueAnimator.REVERSE
        }

    private fun setBalanceText(balance: Double) {
        text = viewModel.formatBalance(balance)
    }

    companion object {
        /**
         * Length of each of the two width changes.
         */
        private const val UPDATE_ANIMATION_DURATION = 200L
    }
}
