/*
 * Describes a main header; by default it shows no logo, back, close or pattern, on a light, fully
 * opaque background, logged out.
 */
package com.jaldavex.toolbar

data class MainHeaderViewState(
    val displayLogo: Boolean = false,
    val displayBack: Boolean = false,
    val displayClose: Boolean = false,
    val isBackgroundLight: Boolean = true,
    val backgroundOpacity: Float = 1f,
    val isLevel2PatternDisplayed: Boolean = false,
    val isLevel1PatternDisplayed: Boolean = false,
    val loggedViewState: HeaderViewState = HeaderViewState.LoggedOut(),
)
