/*
 * Shows a countdown to an end time as a localized sentence whose duration part is drawn in red,
 * with an icon sized from styled attributes. setEndTime stores the remaining milliseconds in a
 * Countdown and renders the text at once, fixing the text view's width. Once the view is attached,
 * a ticker reformats the remaining time every 100 ms off the main thread, drops unchanged strings,
 * and applies the rest on the main thread until the view detaches. When the remaining seconds
 * reach zero, onTimerReachZero fires once and is cleared.
 */
package com.jaldavex.sdk.time.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.jaldavex.sdk.R
import com.jaldavex.sdk.duration.durationFormatter
import com.jaldavex.sdk.extension.formatDuration
import com.jaldavex.sdk.extension.getColorCompat
import com.jaldavex.sdk.extension.hide
import com.jaldavex.sdk.extension.show
import com.jaldavex.sdk.extension.use
import com.jaldavex.sdk.timer.Countdown
import com.jaldavex.sdk.timer.Duration
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * View displaying a countdown until a given end time.
 */

class ChronoRemainingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Shared state: setEndTime writes it, and buildTimerText and applyTimerText read it on every
     * refresh.
     */
    private val timer = Countdown(duration = 0)
    private val formatter = durationFormatter(this)

    /**
     * applyTimerText clears this after calling it, so each assigned callback fires at most once.
     */
    var onTimerReachZero: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_chrono_remaining, this, true)

        // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX; FontLarge is
        // the fallback when chronoTextSize is not set.
        context.obtainStyledAttributes(attrs, R.styleable.ChronoRemainingView).use {
            requireViewById<TextView>(R.id.chrono_remaining_text).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                it.getDimension(
                    R.styleable.ChronoRemainingView_chronoTextSize,
                    context.resources.getDimension(R.dimen.FontLarge)
                )
            )

            val defaultImageHeight = resources.getDimensionPixelSize(R.dimen.chronoRemainingDefaultIconHeight)
            val imageHeight = it.getDimensionPixelSize(
                R.styleable.ChronoRemainingView_chronoIconHeight,
                defaultImageHeight
            )
            val imageView = requireViewById<ImageView>(R.id.chrono_remaining_icon)
            requireViewById<ImageView>(R.id.chrono_remaining_icon).layoutParams = imageView.layoutParams.apply {
                height = imageHeight
            }
            // Half the icon's width once scaled to imageHeight: height 40 with a 30x20 drawable
            // gives 40 * 1.5 / 2 = 30. Used as the text's start margin and again in its start
            // padding, so the text content sits a full scaled icon width plus textPadding from the
            // text view's anchor.
            val iconWidthFromMargin =
                (imageHeight * (imageView.drawable.intrinsicWidth / imageView.drawable.intrinsicHeight.toFloat()) / 2).toInt()
            requireViewById<TextView>(R.id.chrono_remaining_text).updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = iconWidthFromMargin
            }

            val defaultTextPadding = resources.getDimensionPixelSize(R.dimen.chronoRemainingTextPadding)
            val textPadding = it.getDimensionPixelSize(
                R.styleable.ChronoRemainingView_chronoTextPadding,
                defaultTextPadding
            )
            // Only the end padding uses the default dimension instead of the chronoTextPadding
            // attribute.
            requireViewById<TextView>(R.id.chrono_remaining_text).setPadding(
                iconWidthFromMargin + textPadding,
                textPadding,
                defaultTextPadding,
                textPadding
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skips the ticker in the layout preview.
        if (!isInEditMode) {
            startTicker()
        }
    }

    /**
     * Sets the end time of the countdown and updates the displayed text.
     *
     * @param endTimeMillis The timestamp when this chrono should stop refreshing, expressed in milliseconds since the
     * Unix epoch.
     */
    fun setEndTime(endTimeMillis: Long) {
        // The end time becomes a duration from now, so an end time already past gives a negative
        // value.
        timer.set(endTimeMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
        updateRemainingText()
    }

    private fun buildTimerText(): String {
        val delay = timer.get(TimeUnit.MILLISECONDS)
        return formatDuration(Duration(delay, TimeUnit.MILLISECONDS), formatter)
    }

    private fun updateRemainingText() {
        val textRemaining = requireViewById<TextView>(R.id.chrono_remaining_text)
        textRemaining.hide()

        // Formatting the template with an empty argument gives the prefix before the duration, and
        // its length is where the red span starts. For a template like "Ends in %s", the span
        // covers every character from index 8 onward.
        val emptyTimerText = context.getString(R.string.inapp_tls_ends_in, "")
        val timerText = context.getString(R.string.inapp_tls_ends_in, buildTimerText())
        val timerSpan = colorizeTimer(emptyTimerText, timerText)

        requireViewById<TextView>(R.id.chrono_remaining_text).run {
            text = DIGIT_PATTERN.replace(timerText, "0")
            // Fix the view width to the text measured with every digit replaced by 0
            measure(0, 0)
            layoutParams = layoutParams.also { layoutParams ->
                layoutParams.width = measuredWidth
            }
            text = timerSpan
            show()
        }
    }

    private fun startTicker() {
        // interval runs on the computation scheduler by default, so buildTimerText runs off the
        // main thread. distinctUntilChanged passes a string only when the formatted text differs
        // from the last one, and bindView disposes the stream when the view detaches.
        Observable
            .interval(0, 100, TimeUnit.MILLISECONDS)
            .map { buildTimerText() }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
            .subscribe {
                applyTimerText(it)
            }
    }

    private fun applyTimerText(timerText: String) {
        val emptyTimerText = context.getString(R.string.inapp_tls_ends_in, "")
        val formattedTimerText = context.getString(R.string.inapp_tls_ends_in, timerText)
        val spannedTextView = colorizeTimer(emptyTimerText, formattedTimerText)

        requireViewById<TextView>(R.id.chrono_remaining_text).text = spannedTextView

        // Checked only when a new string arrives, because identical strings are filtered out
        // upstream.
        if (timer.get(TimeUnit.SECONDS) <= 0) {
            onTimerReachZero?.invoke()
            onTimerReachZero = null
        }
    }

    /**
     * The span runs from the end of the prefix to the end of the text. SPAN_EXCLUSIVE_EXCLUSIVE
     * keeps text inserted at either edge out of the red span.
     */
    private fun colorizeTimer(emptyTimerText: String, formattedTimerText: String): SpannableString {
        val spannedTextView = SpannableString(formattedTimerText)
        val color = context.getColorCompat(R.color.red)
        spannedTextView.setSpan(ForegroundColorSpan(color),
            emptyTimerText.length,
            formattedTimerText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannedTextView
    }

    companion object {
        private val DIGIT_PATTERN = Regex("\\d")
    }
}
