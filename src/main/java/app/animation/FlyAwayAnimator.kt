/*
 * Plays a one-shot effect in which an icon travels along an arc between two packed points inside a
 * temporary full-screen overlay. The icon also spins around its vertical axis while it travels.
 * The overlay is added to mainLayout before the icon animates. A listener removes the overlay when
 * the animation ends and then calls the caller's callback.
 */
package app.animation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnticipateInterpolator
import android.widget.FrameLayout
import app.layout.R
import androidx.core.content.ContextCompat
import geometry.unpackOffset

internal object FlyAwayAnimator {

    fun animateFlyAway(
        context: Context,
        mainLayout: ViewGroup,
        x: Long,
        y: Long,
        bottomMargin: Int = 0,
        onAnimationEndListener: () -> Unit = {},
    ) {
        // The transparent overlay holds only the flying icon, so removing it later also removes
        // the icon in a single step.
        val animationHostLayout = FrameLayout(context).apply {
            setBackgroundColor(0)
            bringToFront()
        }
        mainLayout.addView(animationHostLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // The icon is a square whose side is the ICON_SIZE dimension in pixels.
        val ImageDimen = context.resources.getDimensionPixelSize(R.dimen.ICON_SIZE)
        val flyingView = View(context).also {
            it.background = ContextCompat.getDrawable(context, R.drawable.local_defina_tennis)
            it.requestLayout()
        }
        animationHostLayout.addView(flyingView, ImageDimen, ImageDimen)

        // The first packed value supplies the start point and the second supplies the end point.
        // bottomMargin is subtracted from both end coordinates only. For example, an end of (300,
        // 900) with a bottomMargin of 100 ends at (200, 800).
        ArcTranslateAnimation(x.unpackOffset().x, y.unpackOffset().x - bottomMargin, x.unpackOffset().y, y.unpackOffset().y - bottomMargin)
            .apply {
                // Keeps the final translation in place, so the icon stays at the end point until
                // the overlay is removed.
                fillAfter = true
                setAnimationListener(
                    FlyAwayAnimationListener(
                        flyingView,
                        mainLayout,
                        onAnimationEndListener,
                        animationHostLayout
                    )
                )
            }
            .also {
                flyingView.startAnimation(it)
            }
    }

    private class FlyAwayAnimationListener(
        private val flyingView: View,
        private val mainLayout: ViewGroup,
        private val onAnimationEndListener: () -> Unit,
        private val animationHostLayout: FrameLayout,
    ) : Animation.AnimationListener {

        /**
         * Only the overlay is detached here, and the callback runs after it is removed from the
         * view tree.
         */
        override fun onAnimationEnd(animation: Animation?) {
            mainLayout.removeView(animationHostLayout)
            mainLayout.requestLayout()
            onAnimationEndListener()
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationStart(animation: Animation?) {
            // Turns the icon 1080 degrees over 500 ms, the same length as the arc translation.
            // AnticipateInterpolator makes it swing backward slightly before it spins forward.
            flyingView.animate().rotationY(3.0.times(360.0).toFloat())
                .setInterpolator(AnticipateInterpolator())
                .setDuration(500)
                .start()
        }
    }
}
