/*
 * Shows registration progress on a SeekBar that the user cannot move. The bar only changes through
 * animateProgress. On construction the view inflates its layout and starts loading a Lottie
 * composition. When the composition arrives, the bar's thumb is swapped for an animated drawable,
 * so the stock thumb can show until then.
 */
package com.jaldavex.register.widget.stepper

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.jaldavex.register.R
import com.jaldavex.sdk.widget.LottieThumbDrawable

class RegisterStepperView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_register_stepper, this, true)
        findViewById<SeekBar>(R.id.progress_bar).apply {
            // The listener returns true for every event, so drags and taps never reach the
            // SeekBar; only code can change progress.
            setOnTouchListener(ConsumingTouchListener)
            incrementProgressBy(1)
        }

        // Use the looping Lottie animation, scaled to the thumb size, as the progress bar's thumb
        LottieCompositionFactory.fromRawRes(context, R.raw.animation_progress_flames).addListener(object : LottieListener<LottieComposition> {

            override fun onResult(composition: LottieComposition) {
                val lottieWidth = resources.getDimensionPixelSize(R.dimen.registerProgressThumbSize).toFloat()
                val drawable = LottieThumbDrawable().apply {
                    setComposition(composition)
                    // The scale shrinks or grows the composition to the thumb dimension: a 48px
                    // thumb with a composition whose bounds end at 96 gives a scale of 0.5.
                    scale = lottieWidth / composition.bounds.right
                    repeatCount = -1
                    playAnimation()

                    findViewById<SeekBar>(R.id.progress_bar).thumb = this

                }
            }
        })
    }


    fun animateProgress(from: Int, to: Int) {
        findViewById<SeekBar>(R.id.progress_bar).apply {
            // ObjectAnimator drives the "progress" property through SeekBar's setProgress. It
            // starts at from, decelerates towards to, and lasts as long as the shared
            // register_animation_duration.
            ObjectAnimator.ofInt(this, "progress", from, to).apply {
                duration = context.resources.getInteger(R.integer.register_animation_duration).toLong()
                interpolator = DecelerateInterpolator()
                start()
            }
            clearAnimation()
        }
    }

    companion object
}
