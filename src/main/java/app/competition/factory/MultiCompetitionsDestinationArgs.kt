/*
 * Holds the values toRoute fills into the route; missionId and source default to null.
 */
package app.competition.factory

data class MultiCompetitionsDestinationArgs(
    val code: String,
    val sportId: String,
    val name: String,
    val countryCode: String?,
    val missionId: String? = null,
    val source: String? = null,

    )
