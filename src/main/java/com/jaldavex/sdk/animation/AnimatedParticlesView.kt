/*
 * Each animateParticles call converts the screen points into this view's coordinates, then adds
 * one LottieAnimationView child per particle and moves it with its own view animator. Calls may
 * overlap, and particles share only the resource given to setLottieRawRes, which must be set
 * first.
 */
package com.jaldavex.sdk.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * Full-size layer that sends Lottie particles (coins, dradalor...) one after the other from a start point
 * to an end point, both given in screen coordinates. Each particle is removed when it arrives.
 */
class AnimatedParticlesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Zero stands for no resource, so particles are then created without an animation; it is read
     * per particle, so a change affects later calls only.
     */
    @RawRes
    private var lottieRes: Int = 0

    fun setLottieRawRes(@RawRes res: Int) {
        lottieRes = res
    }

    fun animateParticles(
        startPosition: PointF,
        endPosition: PointF,
        animationDurationMs: Long,
        delayBetweenParticles: Long,
        numberOfParticles: Int,
    ) {
        // Screen coordinates are turned into this view's own coordinates.
        val origin = IntArray(2).also { getLocationOnScreen(it) }
        val particleSize = resources.displayMetrics.density * PARTICLE_SIZE_DP
        // Half the size is taken off so the particle's centre lands on the point: screen x 500,
        // view at x 100 and a 64 px particle give 500 - 100 - 32 = 368.
        val startX = startPosition.x - origin[0] - particleSize / 2
        val startY = startPosition.y - origin[1] - particleSize / 2
        val endX = endPosition.x - origin[0] - particleSize / 2
        val endY = endPosition.y - origin[1] - particleSize / 2

        // Particles differ only in start delay: with 100 ms between them, the fourth (index 3)
        // starts at 300 ms; a count of zero adds nothing.
        repeat(numberOfParticles) { index ->
            val particle = LottieAnimationView(context).apply {
                if (lottieRes != 0) setAnimation(lottieRes)
                repeatCount = LottieDrawable.INFINITE
                translationX = startX
                translationY = startY
                // Hidden until its delay ends, so waiting particles do not sit visibly at the
                // start point.
                alpha = 0f
            }
            addView(particle, ViewGroup.LayoutParams(particleSize.toInt(), particleSize.toInt()))
            particle.animate()
                .setStartDelay(index * delayBetweenParticles)
                .setDuration(animationDurationMs)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .translationX(endX)
                .translationY(endY)
                .withStartAction {
                    particle.alpha = 1f
                    particle.playAnimation()
                }
                .setListener(object : AnimatorListenerAdapter() {
                    // The Lottie loop is infinite, so it is stopped here before the view leaves
                    // the layout.
                    override fun onAnimationEnd(animation: Animator) {
                        particle.cancelAnimation()
                        removeView(particle)
                    }
                })
                .start()
        }
    }

    private companion object {
        const val PARTICLE_SIZE_DP = 32
    }
}
