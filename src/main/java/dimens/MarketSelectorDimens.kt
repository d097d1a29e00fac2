package dimens

import reg.jaldavex.sport.R

/** Sizes of the market selector sheet. */
object MarketSelectorDimens {
    /** The height of one market row. */
    val itemHeight: Int get() = R.dimen.itemHeight

    /** The most the sheet's list may take. */
    val maxHeight: Int get() = R.dimen.maxHeight
}
