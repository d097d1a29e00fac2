package com.jaldavex.tactics.list

/**
 * What a vertical list item does when used: Action is the click of the item's action button (the only
 * action that an Action item accepts), Click a click on the item.
 */
sealed interface ListItemAction {
    val onClick: () -> Unit

    data class Action(override val onClick: () -> Unit) : ListItemAction

    data class Click(override val onClick: () -> Unit) : ListItemAction
}

/** Another name of the list item actions. */
typealias VerticalListItemAction = ListItemAction
