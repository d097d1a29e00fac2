/*
 * Holds the limits screen state: a regulation Type, the submit button state, and skip and modal
 * Visibility values that start as Gone.
 */
package com.jaldavex.feature.login.ui.digest.limits

import betting2.Visibility
import com.jaldavex.feature.login.ui.digest.DigestButtonViewState

data class DigestLimitsViewState(
    val type: Type,
    val submitViewState: DigestButtonViewState = DigestButtonViewState(),
    val skipViewState: Visibility = Visibility.Gone,
    val modalViewState: Visibility = Visibility.Gone,
) {

    enum class Type {
        Fr,
        Pl,
        Unsupported,
    }
}
