/*
 * Holds the display state of one competition event card and derives its look from isLive.
 * Background colour, text colour and separator weight each switch between a live and a regular
 * variant. The colour getters read MaterialTheme.colors and are marked @Composable, so they can
 * only be read during composition.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.events

import kotlinx.collections.immutable.persistentListOf
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.PersistentList
import betting2.Visibility
import com.jaldavex.tactics.separators.SeparatorType
import theme.eventCardBackground
import theme.eventCardText
import theme.liveEventCardBackground
import theme.liveEventCardText

data class CompetitionEventCardViewState(
    val isLive: Boolean = false,
    val header: Visibility = Visibility.Gone,
    val eventViewStates: PersistentList<*> = persistentListOf<Nothing>()
) {
    val backgroundColor: Color
        @Composable get() =
            if (isLive) MaterialTheme.colors.liveEventCardBackground else MaterialTheme.colors.eventCardBackground

    val separatorType: SeparatorType
        /**
         * Live cards get the STRONG separator and all others get SOFT.
         */
        @Composable get() =
            if (isLive) SeparatorType.STRONG else SeparatorType.SOFT

    val textColor: Color
        @Composable get() {
            return if (isLive) MaterialTheme.colors.liveEventCardText else MaterialTheme.colors.eventCardText
        }
}
