/*
 * Sealed set of states for the search results area, so a `when` over it must handle Empty,
 * Competitions and Events. Empty carries a Competitions state, which lets the empty screen still
 * show competition suggestions. Both list states default to a translation-key title and an empty
 * immutable list.
 */
package com.jaldavex.search.ui

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import betting2.TextResource

sealed interface SearchResultViewState {

    data class Empty(
        val competitionsViewState: Competitions,
    ) : SearchResultViewState

    /**
     * The internal constructor limits creation to this module. The items are typed Any, so
     * renderers must check their types.
     */
    data class Competitions internal constructor(
        val titleViewState: TextResource = TextResource.SingularText(SearchTranslationKeys.COMPETITIONS_TITLE),
        val itemViewStates: ImmutableList<Any> = persistentListOf(),
    ) : SearchResultViewState

    data class Events internal constructor(
        val titleViewState: TextResource = TextResource.SingularText(SearchTranslationKeys.EVENTS_TITLE),
        val itemViewStates: ImmutableList<Any> = persistentListOf(),
    ) : SearchResultViewState
}
