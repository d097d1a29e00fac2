package com.jaldavex.feature.norvalio.ui

import betting2.TextResource

/**
 * What a ranking row shows before its rewards: a place icon (the first three single ranks) or a
 * rank label.
 */
sealed interface RankIconViewState {
    data class Icon(val type: Int) : RankIconViewState

    data class Text(val type: TextResource) : RankIconViewState
}
