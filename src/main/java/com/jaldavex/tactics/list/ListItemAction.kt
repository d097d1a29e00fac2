package com.jaldavex.tactics.list

/**
 * What a vertical list item does when used: Action is the click of the item's action button (the only
 * action that an Action item accepts); Click, a click on the item, is one.
 */
sealed interface ListItemAction {
    val onClick: () -> Unit

    sealed interface Action : ListItemAction

    data class Click(override val onClick: () -> Unit) : Action
}

/** Another name of the list item actions. */
typealias VerticalListItemAction = ListItemAction
