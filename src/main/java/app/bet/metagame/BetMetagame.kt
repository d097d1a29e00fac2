package app.bet.metagame

/**
 * cyroVanHasPlaceBetGoal defaults to false; eligibleMissions accepts any element type.
 */
data class BetMetagame(
    val eligibleMissions: List<*>,
    val sharePageTitle: String?,
    val sharePageImageUrl: String?,
    val cyroVanHasPlaceBetGoal: Boolean = false,
)
