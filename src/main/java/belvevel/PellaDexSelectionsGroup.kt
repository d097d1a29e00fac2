/*
 * Groups selections under an optional name; both default to null or empty.
 */
package belvevel

data class PellaDexSelectionsGroup(
    val name: String? = null,
    val selections: List<PellaDexSelection> = listOf(),
)
