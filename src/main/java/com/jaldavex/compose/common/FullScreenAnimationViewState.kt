/*
 * Derives, from the chosen TaxDisplayMode, which raw animation resource and which content scale
 * FullScreenAnimationComponent uses; a default-built state is hidden and uses NO_TAX.
 */
package com.jaldavex.compose.common

import androidx.annotation.RawRes
import androidx.compose.ui.layout.ContentScale
import com.jaldavex.compose.ComposeStringRes

public data class FullScreenAnimationViewState(
    public val visible: Boolean = false,
    public val type: TaxDisplayMode = TaxDisplayMode.NO_TAX,
) {
    /**
     * The when is exhaustive over the mode, so a new TaxDisplayMode value does not compile until
     * it gets a resource here.
     */
    public val animationRes: Int
        @RawRes
        get() =
            when (type) {
                TaxDisplayMode.NO_TAX -> ComposeStringRes.firstResId
                TaxDisplayMode.SUPER_SUB -> ComposeStringRes.thirdResId
                TaxDisplayMode.MULTI_PLUS -> ComposeStringRes.fourthResId
            }

    /**
     * Only MULTI_PLUS differs (Fit); NO_TAX and SUPER_SUB share Crop.
     */
    val contentScale: ContentScale
        get() =
            when (type) {
                TaxDisplayMode.NO_TAX -> ContentScale.Crop
                TaxDisplayMode.SUPER_SUB -> ContentScale.Crop
                TaxDisplayMode.MULTI_PLUS -> ContentScale.Fit
            }
}
