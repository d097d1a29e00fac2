/*
 * Carries a self-exclusion reason code, an optional reactivation date and a day limit.
 */
package exclusion.model

import java.util.Date

data class SelfExclusionRequest(
    val reasonCode: String,
    val reactivationDate: Date?,
    val maxDurationAllowedInDays: Int,
)
