package belvevel

/**
 * Every field has a default, so PellaDexEvent can use PellaDexCompetition() as its default.
 */
data class PellaDexCompetition(
    val id: Long = -1,
    val name: String = "",
    val sport: PellaDexSport = PellaDexSport(),
)
