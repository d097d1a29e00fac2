package com.jaldavex.feature.brisavan.ui

import reg.jaldavex.sport.R

/** String ids of the shared bet card that the share screen's mapper reads. */
object ShareEvtaVioResources {
    /** The card's title for a refunded bet. */
    val REFUNDED_STATUS: Int = R.string.betTagRefunded
}
