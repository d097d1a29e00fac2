/*
 * Loads and starts a Lottie animation from a raw resource, and can fade the view in from fully
 * transparent while it plays.
 */
package app.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView

fun LottieAnimationView.setAnimationResource(
    @RawRes resId: Int,
    visible: Boolean = true,
) {
    // With visible false the current alpha stays as it is.
    if (visible) {
        alpha = 0f
        fadeAndRunOnEnd(true)
    }
    setAnimation(resId)
    playAnimation()
}

private fun LottieAnimationView.fadeAndRunOnEnd(
    visible: Boolean,
    onEnd: (() -> Unit)? = null,
) {
    // onEnd runs when the fade ends, and setAnimationResource passes none.
    animate()
        .alpha(if (visible) 1f else 0f)
        .setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd?.invoke()
                }
            }
        )
}
