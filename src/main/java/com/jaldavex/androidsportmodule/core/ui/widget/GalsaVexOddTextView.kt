/*
 * Text view that shows formatted odds, optionally followed by a handicap, and flags price moves: a
 * rise turns the text green with an up arrow, a fall turns it red with a down arrow. Each update
 * computes a delta against the last stored odds, render draws the text and the indicator, and the
 * view itself is the Runnable posted to restore the resting colour after three seconds.
 */
package com.jaldavex.androidsportmodule.core.ui.widget

import android.content.Context
import android.os.Handler
import android.text.SpannableString
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidsportmodule.domain.models.MarketSelection
import com.jaldavex.sdk.extension.getColorCompat
import com.jaldavex.sdk.extension.getFont
import com.jaldavex.sdk.extension.setColor
import com.jaldavex.sdk.extension.setSize
import com.jaldavex.sdk.extension.setStyle
import com.jaldavex.sdk.extension.setTypeface
import app.format.OddsFormatter

class GalsaVexOddTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), Runnable {

    /**
     * Created with the looper of the thread that constructs the view, so the delayed reset runs on
     * that thread.
     */
    private val handler = Handler()

    private val greenColor: Int by lazy { context.getColorCompat(R.color.increaseGreen) }
    private val redColor: Int by lazy { context.getColorCompat(R.color.decreaseRed) }
    private val blackColor: Int by lazy { context.getColorCompat(R.color.black) }
    private val orangeColor: Int by lazy { context.getColorCompat(R.color.orange) }

    private var marketId: Int? = null
    private var odds: Double = 0.0
    private var blinkEnabled: Boolean = true
    private var handicap: Double? = null

    override fun run() {
        resetIndicator()
    }

    private fun showDecreaseIndicator() {
        setTextColor(redColor)
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_red, 0)
        if (blinkEnabled) {
            handler.postDelayed(this, 3000)
        }
    }

    private fun showIncreaseIndicator() {
        setTextColor(greenColor)
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_green, 0)
        if (blinkEnabled) {
            handler.postDelayed(this, 3000)
        }
    }

    private fun cancelReset() {
        // Removes every pending posting, since every delay posts this same Runnable.
        handler.removeCallbacks(this)
    }

    private fun resetIndicator() {
        // The resting colour is orange when a handicap is shown and black otherwise.
        setTextColor(if (handicap != null) orangeColor else blackColor)
        setCompoundDrawables(null, null, null, null)
    }

    fun updateOdds(odds: Double, handicap: Double? = null) {
        // Stored odds of 0 (before the first call) give no delta; e.g. 1.80 then 2.10 gives +0.30
        // and the green up indicator.
        val delta: Double = if (this.odds > 0) odds - this.odds else 0.0
        this.handicap = handicap
        render(odds, handicap, delta)
        this.odds = odds
    }

    fun updateSelection(marketSelection: MarketSelection, handicap: Double? = null) {
        val odds = marketSelection.odds
        // A delta is computed only within the same market id; marketId starts null, so the first
        // selection or a switch of id shows no arrow. E.g. id 7 at 2.00, then id 7 at 1.50, gives
        // -0.50 and red.
        val delta: Double = if (marketId == marketSelection.id) odds - this.odds else 0.0
        this.handicap = handicap
        render(odds, handicap, delta)
        this.odds = odds
        this.marketId = marketSelection.id
    }

    fun render(odds: Double, handicap: Double?, delta: Double) {
        // Cancelled first so a timer left from an earlier change cannot clear the indicator this
        // call sets.
        cancelReset()
        val oddsFormatted = OddsFormatter.formatOdds(odds)
        text = if (handicap != null) {
            val formattedHandicap = OddsFormatter.formatOdds(handicap)
            val textToDisplay = "$oddsFormatted $formattedHandicap"
            // The odds part of the combined string gets the bold font, greyLightMedium colour and
            // FontSmall size through the span helpers.
            val ss = SpannableString(textToDisplay)
            ss.setTypeface(oddsFormatted, context.getFont(R.font.bold))
            ss.setColor(oddsFormatted, context.getColorCompat(R.color.greyLightMedium))
            ss.setStyle(oddsFormatted)
            ss.setSize(oddsFormatted, resources.getDimensionPixelSize(R.dimen.FontSmall))
            ss
        } else {
            OddsFormatter.formatOdds(odds)
        }
        when {
            delta > 0 -> showIncreaseIndicator()
            delta < 0 -> showDecreaseIndicator()
            else -> resetIndicator()
        }
    }

    fun setMarketSelection(selection: MarketSelection) = updateSelection(selection)

    fun setOdds(odds: Double) = updateOdds(odds)

}
