/*
 * Looks up the signed-in user's login timestamps and returns the first element of the returned
 * set, formatted as a date. No session, no user id or an empty set each yield a Date holding an
 * empty string instead of an error.
 */
package com.jaldavex.feature.footer.domain.usecase

import com.jaldavex.user.SessionManager
import app.format.DateFormatter
import java.util.Date
import timing2.RangeClient

class LastLoginUseCase constructor(
    private val userManager: SessionManager,
    private val loginMetricsRepository: RangeClient,
    private val dateFormatter: DateFormatter
) {

    suspend fun getLastLoginDate(): FooterTime.Date {
        val userId = userManager.getAuthenticatedSession()?.user?.userId
            ?: return FooterTime.Date("")
        @Suppress("UNCHECKED_CAST")
        return (loginMetricsRepository.fetchById(userId) as Set<String>)
            .toList()
            .takeIf(List<String>::isNotEmpty)
            ?.let { lastLoginDates ->
                val formattedDate = dateFormatter.formatDateWithPattern(
                    date = Date(lastLoginDates[0].toLong()),
                    format = DATE_FORMAT
                )
                FooterTime.Date(formattedDate)
            }
            ?: FooterTime.Date("")
    }

    private companion object {
        const val DATE_FORMAT = "dd/MM/yy, HH:mm"
    }
}
