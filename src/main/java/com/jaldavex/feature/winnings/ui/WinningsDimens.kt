package com.jaldavex.feature.winnings.ui

import androidx.annotation.DimenRes
import reg.jaldavex.sport.R

/** Dimensions of the winnings share images. */
object WinningsDimens {
    /** How far a shared bet sits below the share image's header. */
    @DimenRes val shareContentTopOffset: Int = R.dimen.shareContentTopOffset
}
