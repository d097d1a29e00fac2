package com.jaldavex.feature.winnings.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import reg.jaldavex.sport.R

/** The winnings screens' tap tooltips (one per crack step) and texts. */
object WinningsTapTooltipResources {
    /** The tooltip a crack screen starts with when no tooltip list is given. */
    @DrawableRes val DEFAULT_TAP_TOOLTIP: Int = R.drawable.DEFAULT_TAP_TOOLTIP

    /** The tooltips of the four crack steps, in tap order. */
    @DrawableRes val tipFirst: Int = R.drawable.tipFirst
    @DrawableRes val tipSecond: Int = R.drawable.tipSecond
    @DrawableRes val tipThird: Int = R.drawable.tipThird
    @DrawableRes val tipFourth: Int = R.drawable.tipFourth

    /** The title of the chooser the winnings are shared through. */
    @StringRes val shareChooserTitle: Int = R.string.shareChooserTitle

    /** The toast shown when the winnings must be retried. */
    @StringRes val retryToastMessage: Int = R.string.retryToastMessage

    /** The total winnings label when the server gives no text. */
    @StringRes val defaultTotalWinnings: Int = R.string.defaultTotalWinnings
}
