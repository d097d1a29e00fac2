/*
 * Pairs one vertical list row's action content, which is blank by default, with the
 * DocumentsHomeAction it dispatches, which defaults to NoneAction.
 */
package com.jaldavex.documents.ui.home

import com.jaldavex.tactics.list.VerticalListItemViewState

data class DocumentItemViewState(
    val verticalListItemViewState: VerticalListItemViewState.Content.Action = VerticalListItemViewState.Content.Action(
        title = "",
        actionText = "",
        subtitle = ""
    ),
    val verticalListItemAction: DocumentsHomeAction = DocumentsHomeAction.NoneAction,
)
