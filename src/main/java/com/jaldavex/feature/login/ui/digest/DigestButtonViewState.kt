/*
 * Enabled and loading flags for the digest buttons, both false by default.
 */
package com.jaldavex.feature.login.ui.digest

data class DigestButtonViewState(
    val enabled: Boolean = false,
    val loading: Boolean = false
)
