/*
 * Information section of name/value rows, hidden and empty by default.
 */
package app.admin

data class InfoItems(
    val showItem : Boolean = false,
    val items : List<InfoData>,
) {
    val title = "App informations"

    companion object {
        val default = InfoItems(items = listOf())
    }
}
