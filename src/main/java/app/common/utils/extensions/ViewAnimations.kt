package app.common.utils.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView

/** Animation helpers of the legacy sport widgets. */
object ViewAnimations {
    /** Runs [onEnd] once, when the animation playing now ends. */
    fun onAnimationEnd(view: LottieAnimationView, onEnd: () -> Unit) {
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.removeAnimatorListener(this)
                onEnd()
            }
        })
    }
}
