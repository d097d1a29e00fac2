/*
 * State of the bonus banner, hidden with empty text by default.
 */
package com.jaldavex.feature.galsavex.ui.multiple

data class BonusBannerViewState(
    val visible: Boolean = false,
    val text: String = "",
)
