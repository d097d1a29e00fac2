package com.jaldavex.feature.login.ui.digest

import betting2.Visibility

/**
 * The digest screen: Visible with a DigestVisibleViewState while a step is shown, Gone while
 * loading.
 */
data class DigestUiState(val visibility: Visibility)
