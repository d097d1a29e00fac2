package com.jaldavex.feature.brisavan.ui

import reg.jaldavex.sport.R

/** String ids of the share screen: the shared bet card (its mapper) and the share action sheet. */
object ShareEvtaVioResources {
    /** The card's title for a refunded bet. */
    val REFUNDED_STATUS: Int = R.string.betTagRefunded

    /** The share action sheet's two items: the screen as an image, the bets as a link. */
    val SHARE_IMAGE: Int = R.string.shareAsImage
    val SHARE_BET: Int = R.string.shareAsLink
}
