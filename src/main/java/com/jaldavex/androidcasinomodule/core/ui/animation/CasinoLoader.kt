/*
 * A Lottie animation view used as a loading indicator that repeats until stopped. Callers start it
 * with the casino loader raw resource or the default animation through extension functions, and
 * stop it with cancelAnimation.
 */
package com.jaldavex.androidcasinomodule.core.ui.animation

import android.content.Context
import android.util.AttributeSet

import com.jaldavex.sdk.extension.playAnimation
import com.jaldavex.sdk.extension.playDefaultAnimation

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

import com.jaldavex.androidcasinomodule.R

class CasinoLoader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LottieAnimationView(context, attrs, defStyleAttr) {

    /**
     * These are set once at construction, so every later play call keeps looping until
     * stopCasinoAnimation cancels it.
     */
    init {
        repeatCount = LottieDrawable.INFINITE
        loop(true)
    }

    fun loadCasinoAnimation() {
        playAnimation(R.raw.animation_loader_casino)
    }

    fun startAnimation() {
        playDefaultAnimation()
    }

    fun stopCasinoAnimation() {
        cancelAnimation()
    }
}
