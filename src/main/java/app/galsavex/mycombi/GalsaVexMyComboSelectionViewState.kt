/*
 * Describes one selection row inside a combi card: its labels, an optional error line, the divider
 * below it and the delete icon. The mapper builds one row per Selection.
 */
package app.galsavex.mycombi

data class GalsaVexMyComboSelectionViewState(
    val id: String,
    val bottomLineVisible: Boolean,
    val marketLabel: String,
    val selectionLabel: String,
    val errorLabel: String?,
    val displayDeleteIcon: Boolean,
) {
    /**
     * Prints in data-class form, so a missing error shows as errorLabel=null.
     */
    override fun toString(): String = StringBuilder(
        StringBuilder("GalsaVexMyComboSelectionViewState(id=").append(id)
            .append(", bottomLineVisible=").append(bottomLineVisible)
            .append(", marketLabel=").append(marketLabel)
            .append(", selectionLabel=").append(selectionLabel)
            .append(", errorLabel=").append(errorLabel)
            .append(", displayDeleteIcon=").append(displayDeleteIcon).toString()
    ).append(")").toString()
}
