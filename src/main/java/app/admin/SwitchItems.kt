/*
 * Dev section listing switches, hidden and empty by default.
 */
package app.admin

import app.extensions.replaceFirstMatch

data class SwitchItems(
    val showItem : Boolean = false,
    val items : List<SwitchData>,
) {
    val title = "Dev"

    fun withUpdatedSwitch(
        updatedSwitchData: SwitchData
    ): SwitchItems {
        return this.copy(
            showItem = true,
            items = items.replaceFirstMatch(updatedSwitchData) {
                it.switchType == updatedSwitchData.switchType
            }
        )
    }

    companion object {
        val default = SwitchItems(items = listOf())
    }
}
