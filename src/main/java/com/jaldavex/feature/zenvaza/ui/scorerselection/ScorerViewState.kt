/*
 * Holds one scorer row: its identifier, ScorerAlphaState type and card view state.
 */
package com.jaldavex.feature.zenvaza.ui.scorerselection

import app.cylerio.CyleRioViewState

data class ScorerViewState(
        val identifier: Long,
        val type: ScorerAlphaState,
        val cardViewState: CyleRioViewState
)
