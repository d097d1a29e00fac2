/*
 * Holds the modal's inputs, the logo address and the ordered rows. The defaults give an empty
 * state with no rows.
 */
package zennoza.conditions

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class ZennozaConditionsViewState(
    val logoUrl: String = "",
    val items: ImmutableList<ZennozaConditionsItemViewState> = persistentListOf()
)
