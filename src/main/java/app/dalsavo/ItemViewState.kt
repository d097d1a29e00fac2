/*
 * Abstract base view state spanning a start and end index, with a count, selection and style.
 */
package app.dalsavo

import app.styles.ItemStyles

abstract class ItemViewState(
    val startIndex: Int,
    val endIndex: Int,
    val count: Int,
    val selected: Boolean,
    val style: Int = ItemStyles.DEFAULT_STYLE
)
