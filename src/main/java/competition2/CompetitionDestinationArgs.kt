/*
 * Arguments for opening a competition, where mission and source may be left out.
 */
package competition2

data class CompetitionDestinationArgs(
    val competitionId: Long,
    val missionId: String? = null,
    val source: String? = null
)
