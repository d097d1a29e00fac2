/*
 * Builds a rounded button whose left icon is a state list: a Lottie animation for the default
 * state, and the inherited drawable, tinted and resized, for the disabled state. Setting
 * animationRawResId starts a load. When the composition arrives, it is scaled to the icon size,
 * played, added to the state list, and the list is set on the label.
 */
package com.jaldavex.sdk.widget

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.RawRes
import app.design.core.R
import app.design.core.extensions.resize
import app.design.core.extensions.useAndRecycle
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener

class RoundedLottieButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundedButton(context, attrs, defStyleAttr) {
    private val lottieDrawable = LottieThumbDrawable()
    private val stateDrawable = StateListDrawable()

    @RawRes
    var animationRawResId = 0
        set(value) {
            field = value

            // Zero throws after the field is stored, so a missing rounded_lottie_button_animation
            // attribute makes construction fail.
            if (value == 0) {
                throw IllegalArgumentException("Animation raw resource not specified")
            }
            loadAnimation()
        }

    init {
        // Runs before the animation attribute is read, so the disabled entry enters stateDrawable
        // ahead of the Lottie entry, and StateListDrawable picks the first match.
        updateIcon()

        context.theme.obtainStyledAttributes(attrs, R.styleable.RoundedLottieButton, defStyleAttr, 0).useAndRecycle {
            animationRawResId = it.getResourceId(R.styleable.RoundedLottieButton_rounded_lottie_button_animation, 0)
            // Defaults to 2 when the attribute is absent.
            lottieDrawable.repeatCount = it.getInt(R.styleable.RoundedLottieButton_rounded_lottie_button_repeatCount, 2)
        }
    }

    private fun applyType() {
        stateDrawable.apply {
            // Bounds come from the list's intrinsic size because setCompoundDrawables draws with
            // the drawable's existing bounds.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        findViewById<TextView>(R.id.rounded_button_text).setCompoundDrawables(stateDrawable, null, null, null)
    }

    private fun loadAnimation() {
        LottieCompositionFactory.fromRawRes(context, animationRawResId).addListener(object : LottieListener<LottieComposition> {
            override fun onResult(composition: LottieComposition) {
                lottieDrawable.setComposition(composition)

                val largestCompositionBound = maxOf(
                    composition.bounds.right,
                    composition.bounds.bottom
                )
                val finalSize = resources.getDimensionPixelSize(iconSize)
                // A composition bound of 200 by 100 with a 24 px icon size gives a scale of 24 /
                // 200 = 0.12, so the longer side matches the icon.
                lottieDrawable.scale = finalSize.toFloat() / largestCompositionBound.toFloat()
                lottieDrawable.playAnimation()
                // The empty state set matches any state, so this entry serves as the fallback
                // after the disabled one.
                stateDrawable.addState(intArrayOf(), lottieDrawable)
                applyType()
            }
        })
    }

    override fun updateIcon() {
        // May run from the parent constructor, before stateDrawable is assigned.
        stateDrawable?.let { drawableContainer ->
            drawable?.let {
                it.setTintList(contentColorStateList)
                val finalSize = resources.getDimensionPixelSize(iconSize)
                it.resize(finalSize, finalSize)
                drawableContainer.addState(intArrayOf(-android.R.attr.state_enabled), it)
                applyType()
            }
        }
    }
}
