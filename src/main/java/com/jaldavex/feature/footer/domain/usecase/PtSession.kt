package com.jaldavex.feature.footer.domain.usecase

/**
 * The PT session footer while logged in: the formatted start of the session, its running
 * duration and the last login date.
 */
data class PtSession(
    val startOfCurrentSession: String,
    val lastLoginDate: String,
    val currentSessionDuration: String,
) : FooterUseCases
