/*
 * Immutable player record with an id, a name and odds that may be null.
 */
package contestant

data class Player(
    val id: Long,
    val name: String,
    val odds: Double?
)
