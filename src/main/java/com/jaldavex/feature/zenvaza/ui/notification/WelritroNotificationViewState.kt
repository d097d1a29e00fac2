/*
 * Holds the banner's sport logo, goal scorer and visibility, hidden by default.
 */
package com.jaldavex.feature.zenvaza.ui.notification

import resources.SportLogoResources

data class WelritroNotificationViewState(val logoResourceIdentifier: Int = SportLogoResources.FOOTBALL_LOGO, val goalScorer: String = "", val isVisible: Boolean = false)
