package exclusion.model

/**
 * The exclusion request the app is handling: none (ExclusionIdle), or a logout waiting after an
 * exclusion (UserLogoutPending).
 */
sealed interface ExclusionRequestState

/** No exclusion request under way. */
data object ExclusionIdle : ExclusionRequestState
