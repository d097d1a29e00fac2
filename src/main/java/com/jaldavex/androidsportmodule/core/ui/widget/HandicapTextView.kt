/*
 * Text view that draws an arrow bitmap after its text when a market selection's handicap changes
 * within the same market. setMarketSelection stores the change and invalidates, and onDraw paints
 * the text and then the arrow. No timer clears the arrow, so it stays until the next selection.
 */
package com.jaldavex.androidsportmodule.core.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidsportmodule.domain.models.MarketSelection
import com.jaldavex.sdk.extension.getBitmap

class HandicapTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var handicap = 0.0
    private var handicapDelta = 0.0
    private var marketId = 0
    private var drawablePadding = resources.getDimension(R.dimen.galsaVexHandicapDrawablePadding)
    private var upArrowBitmap: Bitmap = context.getBitmap(R.drawable.ic_arrow_up_black)
    private var downArrowBitmap: Bitmap = context.getBitmap(R.drawable.ic_arrow_down_black)

    private fun drawHandicap(canvas: Canvas) {
        val layout = layout
        if (layout != null) {
            var width = 0f
            // Takes the right edge of the widest line, so the arrow sits just past the longest
            // line; with no layout or a zero width nothing is drawn.
            for (i in 0 until lineCount) {
                if (width < layout.getLineRight(i))
                    width = layout.getLineRight(i)
            }
            if (width > 0) {
                when {
                    handicapDelta > 0 ->
                        canvas.drawBitmap(upArrowBitmap, width + drawablePadding, height / 2f - (upArrowBitmap.height / 2f), null)
                    handicapDelta < 0 ->
                        canvas.drawBitmap(downArrowBitmap, width + drawablePadding, height / 2f - downArrowBitmap.height, null)
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawHandicap(canvas)
    }

    init {
        // leave room at the end for the arrow drawn after the text
        setPadding(0, 0, resources.getDimensionPixelSize(R.dimen.galsaVexHandicapPaddingEnd), 0)
    }

    fun setMarketSelection(marketSelection: MarketSelection) {
        handicapDelta = 0.0
        // marketId 0 means nothing is stored yet, so the first call and any change of market leave
        // the delta at 0 and draw no arrow; e.g. -1.5 then -1.0 on the same id gives +0.5, an up
        // arrow.
        if (marketId > 0 && marketId == marketSelection.id) {
            handicapDelta = marketSelection.handicap - handicap
        }
        handicap = marketSelection.handicap
        marketId = marketSelection.id
        invalidate()
    }
}
