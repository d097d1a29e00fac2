/*
 * Draws the back-to-top button as an image whose alpha and clickability follow the view model's
 * visibility stream. After injection in init, the button starts transparent and not clickable.
 * Once attached, each emission either fades alpha with a decelerating animation or sets it at
 * once. A fade that ends fully opaque is reported back, so the view model can start its auto-hide
 * timer. The subscription is tied to the view's lifecycle through RxLifecycleAndroid.
 */
package com.jaldavex.androidusermodule.core.backtotop

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import androidx.appcompat.widget.AppCompatImageView
import app.common.core.injection.Injector
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers

@SuppressLint("CheckResult")
class BackToTopButtonView @JvmOverloads constructor(

    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)
    : AppCompatImageView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var viewModel: BackToTopButtonViewModel

    private fun updateAnimation(endingAlpha: Float) {
        // No new animation runs when the target is already reached; any fade still running is
        // cancelled.
        if (alpha == endingAlpha) {
            clearAnimation()
            return
        }
        val startingAlpha = alpha
        val animation = object: Animation() {
            public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The result is clamped to 0..1 because the interpolated value is written straight
                // to alpha.
                alpha = (startingAlpha + ((endingAlpha - startingAlpha) * interpolatedTime)).coerceIn(0f, 1f)
            }
        }
        // Duration scales with the distance left to cover: fading from 0.5 to 1 takes 0.5 × 400 =
        // 200 ms, and a full fade takes 400 ms.
        animation.duration = (Math.abs(startingAlpha - endingAlpha) * ALPHA_ANIMATION_DURATION_MS).toLong()
        animation.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // Only a fade ending at or above 0.999 counts as fully visible; a fade-out reports
                // false, which the view model ignores.
                viewModel.onAnimationEnds(alpha >= VISIBLE_ALPHA_THRESHOLD)
            }
        })
        animation.interpolator = DecelerateInterpolator()
        clearAnimation()
        startAnimation(animation)
    }

    init {
        Injector.from(this).inject(this)
        alpha = 0f
        setOnClickListener {
            viewModel.onClick()
        }
        isClickable = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel.observeVisibility()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleAndroid.bindView(this))
            .subscribe {
                val visible = it.appear
                val animate = it.animate
                // Clickability follows the target state, not the current alpha, so a button that
                // is fading out stops taking clicks at once.
                isClickable = visible
                val targetAlpha = if (visible) 1f else 0f
                when {
                    animate -> updateAnimation(targetAlpha)
                    else -> {
                        clearAnimation()
                        alpha = targetAlpha
                    }
                }
            }
    }

    companion object {
        private const val ALPHA_ANIMATION_DURATION_MS = 400
        private const val VISIBLE_ALPHA_THRESHOLD = 0.999f
    }
}
