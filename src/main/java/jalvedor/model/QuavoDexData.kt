/*
 * Pairs untyped contestant-with-player and odds lists in one value.
 */
package jalvedor.model

data class QuavoDexData(
    val contestantsWithPlayers: List<*>,
    val odds: List<*>
)
