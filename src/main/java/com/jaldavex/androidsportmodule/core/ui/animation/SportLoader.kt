/*
 * Lottie animation view used as a loader: construction sets playback speed to 1.4 and endless
 * repeat, so both play methods loop indefinitely, one with the balls animation resource and one
 * through playDefaultAnimation.
 */
package com.jaldavex.androidsportmodule.core.ui.animation

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.jaldavex.androidsportmodule.R
import com.jaldavex.sdk.extension.playAnimation
import com.jaldavex.sdk.extension.playDefaultAnimation

class SportLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    init {
        speed = 1.4f
        repeatCount = LottieDrawable.INFINITE
    }

    fun playBallsAnimation() {
        playAnimation(R.raw.animation_loader_balls)
    }

    fun startDefaultAnimation() {
        playDefaultAnimation()
    }
}
