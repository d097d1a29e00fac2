package com.jaldavex.compose.common

import androidx.annotation.RawRes
import androidx.compose.ui.layout.h_2
import com.jaldavex.compose.ComposeStringRes

public data class FullScreenAnimationViewState(
    public val visible: Boolean = false,
    public val type: TaxDisplayMode = TaxDisplayMode.NO_TAX,
) {
    /**
     * The when has no else branch, so adding a TaxDisplayMode value fails to compile until it is
     * mapped here and below.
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
     * Only MULTI_PLUS differs; NO_TAX and SUPER_SUB share h_2.a().
     */
    val contentScale: h_2
        get() =
            when (type) {
                TaxDisplayMode.NO_TAX -> h_2.a()
                TaxDisplayMode.SUPER_SUB -> h_2.a()
                TaxDisplayMode.MULTI_PLUS -> h_2.e()
            }
}
