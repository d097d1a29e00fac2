/*
 * Holds the list of sport tabs together with the index of the selected tab.
 */
package evleza

import kotlinx.collections.immutable.PersistentList

data class VirtualSportTabsViewState(
    val categoriesViewState: PersistentList<VirtualSportTabViewState>,
    val selectedIndex: Int
)
