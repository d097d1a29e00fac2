/*
 * Builds Visibility values for two mission card labels: the player's leaderboard position as text
 * localized through the Context, and a note about claimable rewards that depends on which
 * claimables are present.
 */
package com.jaldavex.mission.ui

import android.content.Context
import betting2.TextResource
import betting2.Visibility
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.core.challenge.domain.model.claimable.Claimable
import com.jaldavex.core.challenge.domain.model.display.MissionDisplayCard
import app.mission.MissionStrings

class MissionCardStateMapper(private val context: Context) {
    fun getRankingState(card: MissionDisplayCard?): Visibility {
        // Integer.MIN_VALUE marks a value that is not available
        val totalPlayers = card?.totalPlayers ?: Integer.MIN_VALUE
        // Only the entry flagged isMe counts, so a missing entry or a null card leaves the
        // sentinel and the label is Gone.
        val rank =
            card?.leaderboardRankings?.firstOrNull { it.isMe }?.rank ?: Integer.MIN_VALUE

        return if (rank != Integer.MIN_VALUE) {
            // For example, rank 3 of 20 formats the position string with 3 and 20, while rank 1
            // uses its own string with no count.
            val rankText =
                if (rank == 1) context.getString(MissionStrings.rankingFirst) else
                    context.getString(MissionStrings.rankingPosition, rank, totalPlayers)
            Visibility.Visible(
                AnnotatedStringState(text = rankText)
            )
        } else {
            Visibility.Gone
        }
    }

    fun getClaimableState(claimables: List<Claimable>): Visibility {
        // A gift plus any other claimable gives the mixed text and gifts alone give the gifts-only
        // text. A list with no gift, including an empty one, gives Gone.
        return if (claimables.any { it is Claimable.Gift }) {
            val text =
                if (claimables.any { it !is Claimable.Gift }) MissionStrings.claimableGiftsAndOthers else MissionStrings.claimableGiftsOnly
            Visibility.Visible(TextResource.SingularText(text))
        } else {
            Visibility.Gone
        }
    }
}
