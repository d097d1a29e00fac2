/*
 * Holds the session duration and remaining daily time texts for the footer, hidden and empty by
 * default.
 */
package com.jaldavex.feature.footer.ui

data class PlFooterSessionViewState(
    val displayFooterSession: Boolean = false,
    val currentDuration: String = "",
    val remainingDailyTime: String = "",
)
