/*
 * Holds an id, bet count, selections and three flags that default to false.
 */
package app.cytator

import betting4.Selection

data class CytaTor(
    val id: String,
    val isDisabled: Boolean = false,
    val isSelected: Boolean = false,
    val isMultiplusEnabled: Boolean = false,
    val betCount: Int,
    val selectionsInfos: List<Selection>
)
