/*
 * Implements the next button of the register steps as a layout holding an image and a progress
 * indicator. Setting loading swaps one for the other, and setEnabled plays an animator set when
 * the button becomes enabled. The inner image's enabled flag trails the button's own: it turns on
 * only when the first child animation ends, and turns off at once on disable. animatorSet keeps
 * the started set so that a later disable can cut it short.
 */
package com.jaldavex.register.widget

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.register.R
import core.android.ui.extensions.showIf
import kotlinx.android.synthetic.main.view_register_next_button.view.*

class RegisterNextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.view_register_next_button, this, true)

        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                context,
                R.animator.register_next_button_state_list_animator
            )
    }

    var animatorSet: AnimatorSet? = null

    var loading = false
        set(value) {
            field = value
            // The image and the progress are shown exclusively: loading set to true hides the
            // image and shows the progress.
            register_next_button_image.showIf(!value)
            register_next_button_progress.showIf(value)
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // This branch runs only when enabling while the image is still disabled; enabling again
        // after the animation has finished goes to the last branch.
        if (enabled && !register_next_button_image.isEnabled) {
            animatorSet =
                AnimatorInflater.loadAnimator(
                    context,
                    R.animator.register_next_button_animator
                ) as AnimatorSet

            animatorSet!!.apply {
                setTarget(this@RegisterNextButton)

                // The image gets enabled once the first child animation has ended.
                if (childAnimations.size > 0) {
                    childAnimations[0].addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            register_next_button_image.isEnabled = enabled
                        }
                    })
                }
                start()
            }
        } else if (!enabled) {
            animatorSet?.run {
                if (isRunning) {
                    // Listeners are removed before end() because ending the set would fire the
                    // first child's onAnimationEnd and switch the image back on.
                    childAnimations.forEach { animator ->
                        animator.removeAllListeners()
                    }
                    removeAllListeners()
                    end()
                }
            }
            animatorSet = null
            register_next_button_image.isEnabled = enabled
        } else {
            register_next_button_image.isEnabled = enabled
        }
    }
}
