/*
 * An ExclusionRequestState that holds the exclusion type and its reactivation date as text.
 */
package exclusion.model

data class UserLogoutPending(
    val exclusionType: ExclusionType,
    val reactivationDate: String
) : ExclusionRequestState
