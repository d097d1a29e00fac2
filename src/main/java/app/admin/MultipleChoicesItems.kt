/*
 * Section of titled choice groups keyed by a DebugSetting, which supplies the title and subtitle.
 * Both update methods return a copy with showItem set to true and the given key.
 */
package app.admin

import app.extensions.replaceFirstMatch

data class MultipleChoicesItems(
    val showItem : Boolean = false,
    val itemKey: DebugSetting,
    val items : List<MultipleChoiceData>,
) {
    /**
     * Declared in the body, so copy recomputes it from the new key, but equals and hashCode ignore
     * it.
     */
    val title = itemKey.title
    val subtitle = itemKey.defaultChoiceName

    fun withUpdatedChoice(
        itemKey: DebugSetting,
        updatedMultipleChoiceData: MultipleChoiceData
    ): MultipleChoicesItems {
        return this.copy(
            showItem = true,
            itemKey = itemKey,
            items = items.replaceFirstMatch(updatedMultipleChoiceData) {
                it.choiceTitle == updatedMultipleChoiceData.choiceTitle
            }
        )
    }

    fun withItems(
        itemKey: DebugSetting,
        updatedMultipleChoiceData: List<MultipleChoiceData>,
    ): MultipleChoicesItems {
        return this.copy(
            showItem = true,
            itemKey = itemKey,
            items = updatedMultipleChoiceData
        )
    }

    companion object {
        val default = MultipleChoicesItems(itemKey = DebugSetting.None, items = listOf())
    }
}
