/*
 * Exception naming the simple class names of a list item state and an action that cannot be
 * combined.
 */
package com.jaldavex.tactics.list

class VerticalListItemViewStateIncompatibleWithAction(
    private val state: VerticalListItemViewState,
    private val action: VerticalListItemAction,
) : IllegalStateException("Vertical list item state ${state::class.simpleName} is not compatible with action ${action::class.simpleName}")
