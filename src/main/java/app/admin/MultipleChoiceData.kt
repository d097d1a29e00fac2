/*
 * A titled group of choices; the title identifies the group when replacing.
 */
package app.admin

data class MultipleChoiceData(
    val choiceTitle: String,
    val choices: List<Choice>,
    val hasSeparator: Boolean = false,
    val isResetable: Boolean = true,
)
