/*
 * Holds one error screen's resource ids and its loader flag.
 */
package com.jaldavex.feature.splash.ui.error

data class SplashErrorViewState(
    val animationResId: Int,
    val title: Int,
    val description: Int,
    val buttonText: Int,
    val isLoading: Boolean = false,
)
