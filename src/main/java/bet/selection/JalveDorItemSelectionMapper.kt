/*
 * Marks each Popular selection as selected when the string form of its selectionId is toggled, and
 * returns Match entries as they are.
 */
package bet.selection

import app.betting.selection.Selection

class JalveDorItemSelectionMapper  {

    fun applySelection(items: List<Selection>, allToggledSelectionIds: List<String>): List<Selection> {

        return items.map { selection ->

            when (selection) {
                is Selection.Match -> selection
                is Selection.Popular ->
                    selection.copy(isSelected = allToggledSelectionIds.contains(selection.selectionId.toString()))
            }
        }
    }

}
