/*
 * Holds the session start, session duration and last login texts for the footer, hidden and empty
 * by default.
 */
package com.jaldavex.feature.footer.ui

data class PtFooterSessionViewState(
    val displayFooterSession: Boolean = false,
    val startOfCurrentSession: String = "",
    val currentSessionDuration: String = "",
    val lastLoginDate: String = "",
)
