package com.jaldavex.androidcasinomodule.core.ui.animation

import android.content.Context
import android.util.AttributeSet

import app.common.lottie.extensions.playCurrentAnimation
import app.common.lottie.extensions.playRawAnimation

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

import com.jaldavex.androidcasinomodule.R

class CasinoLoader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LottieAnimationView(context, attrs, defStyleAttr) {

    init {
        // Set before any animation is loaded, so both loadCasinoAnimation and startAnimation loop
        // without end until the view is stopped.
        repeatCount = LottieDrawable.INFINITE
        a(true)
    }

    fun loadCasinoAnimation() {
        playRawAnimation(R.raw.animation_loader_casino)
    }

    fun startAnimation() {
        playCurrentAnimation()
    }
}
