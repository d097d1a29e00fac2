/*
 * Text view that shows a bet's market and selection as one styled line: "market : " in the medium
 * title style, followed by "selection " in bold.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.base.sport.R

class SingleBetMarketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

  fun bindLabels(marketLabel: String, selectionLabel: String) {
    // Each call replaces the whole text.
    text = BetSpanFormatter.getSpanFromBet(
            context,
            "$marketLabel : ",
            R.style.TitleMarket_Medium,
            R.font.medium,
            "$selectionLabel ",
            R.style.TitleMarket_Bold,
            R.font.bold
    )
  }

  companion object
}
