/*
 * Immutable value holding a contestant's display details and its players.
 */
package contestant

data class Contestant(
    val id: Long,
    val name: String,
    val shortName: String,
    val displayImage: Boolean,
    val logoUrl: String,
    val players: List<Player>
)
