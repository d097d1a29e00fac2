/*
 * Turns suggestion strings into chip states, using each string as both id and label.
 */
package com.jaldavex.feature.register.ui.username

import com.jaldavex.tactics.chips.ChipViewState
import kotlinx.collections.immutable.toImmutableList

class UsernameSuggestionsConverter {
    /**
     * A chip is selected when it equals username exactly. For example, "ann" and ["ann", "ann1"]
     * give true, then false.
     */
    fun convertSuggestions(username: String, suggestions: List<String>) =
        suggestions.map {
            ChipViewState(
                id = it,
                text = it,
                selected = it == username,
            )
        }.toImmutableList()
}
