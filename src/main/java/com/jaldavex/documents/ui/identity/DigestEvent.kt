package com.jaldavex.documents.ui.identity

import com.jaldavex.tactics.tags.TagViewState

/**
 * The tag an identity document option shows after its name: [TagWithValue] draws the tag of
 * [TagWithValue.viewState], [TagWithoutValue] draws none (only the chevron stays).
 */
sealed interface DigestEvent {
    data class TagWithValue(val viewState: TagViewState) : DigestEvent

    data object TagWithoutValue : DigestEvent
}
