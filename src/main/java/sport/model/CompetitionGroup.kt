/*
 * Names a group and refers to its competitions by id, not by object.
 */
package sport.model

data class CompetitionGroup(
        val name: String,
        val competitionsIds: List<Long>
)
