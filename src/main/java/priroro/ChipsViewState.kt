package priroro

/**
 * What a paged event list is loaded for: the sport, the selected chip's filter (empty when none),
 * and, on a multi-competition page, the competition.
 */
data class ChipsViewState(
    val sportId: String,
    val filter: String,
    val competitionId: String? = null,
)
