/*
 * Holds a rendered share bitmap together with its identifier and loading flag.
 */
package winnings.share

import android.graphics.Bitmap

data class WinningsShareImageViewState(
    val identifier: String,
    val isLoading: Boolean,
    val bitmap: Bitmap
)
