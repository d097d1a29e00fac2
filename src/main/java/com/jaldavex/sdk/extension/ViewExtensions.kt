package com.jaldavex.sdk.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView

/* Visibility helpers of the legacy views. */

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() = hide()

fun View.toGone() = hide()

fun View.toVisible() = show()

fun View.toInvisible() {
    visibility = View.INVISIBLE
}

fun View.showView() = show()

fun View.hideView() = hide()

/** VISIBLE when [visible], else GONE. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visible(visible: Boolean) = setVisible(visible)

fun View.isDisplayed(): Boolean = visibility == View.VISIBLE

/** Shows [text], or hides the view when there is none. */
fun TextView.showIfNotNull(text: CharSequence?) {
    if (text == null) {
        hide()
    } else {
        this.text = text
        show()
    }
}

/** Focuses the view and opens the soft keyboard on it. */
fun View.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Where the view's top left corner is on the screen. */
fun View.absolutePosition(): PointF {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return PointF(location[0].toFloat(), location[1].toFloat())
}

fun View.font(@FontRes fontRes: Int): Typeface? = context.getFont(fontRes)

/** The width, in pixels, that [text] takes in this view's font. */
fun TextView.textWidth(text: String): Int = paint.measureText(text).toInt()

/** Lets the view take the width of its content again. */
fun View.resetWidth() {
    layoutParams = layoutParams?.apply { width = ViewGroup.LayoutParams.WRAP_CONTENT }
    requestLayout()
}

/**
 * Counts the text up (or down) from [from] to [to], each value written through [format], after
 * [startDelay] and over [duration] ms; [onEnd] runs once the count is done.
 */
fun TextView.animateCounter(
    format: (Double) -> String,
    from: Double,
    to: Double,
    startDelay: Long = 0L,
    duration: Long,
    onEnd: () -> Unit = {},
) {
    ValueAnimator.ofFloat(from.toFloat(), to.toFloat()).apply {
        this.startDelay = startDelay
        this.duration = duration
        addUpdateListener { text = format((it.animatedValue as Float).toDouble()) }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                text = format(to)
                onEnd()
            }
        })
        start()
    }
}

fun LottieAnimationView.playAnimation(@RawRes animationRes: Int) {
    setAnimation(animationRes)
    playAnimation()
}

/** Plays the animation the view was given in its layout. */
fun LottieAnimationView.playDefaultAnimation() {
    playAnimation()
}

/** Gives the drawable its bounds, which compound drawables are drawn with. */
fun android.graphics.drawable.Drawable.setSize(width: Int, height: Int) = setBounds(0, 0, width, height)
