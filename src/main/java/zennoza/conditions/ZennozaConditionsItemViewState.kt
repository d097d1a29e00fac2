/*
 * Holds one conditions row: an icon drawable id and its description text.
 */
package zennoza.conditions

import betting2.TextResource

data class ZennozaConditionsItemViewState(
    val imageResourceIdentifier: Int,
    val description: TextResource
)
