/*
 * Bundles the bet button's label with its loading and enabled flags. By default the label is empty
 * and the button is idle and disabled.
 */
package com.jaldavex.feature.galsavex.ui.footer

import com.jaldavex.compose.extensions.AnnotatedStringState

data class BetButtonViewState(
    val text: AnnotatedStringState = AnnotatedStringState(),
    val loading: Boolean = false,
    val enabled: Boolean = false,
)
