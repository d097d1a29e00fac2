/*
 * Produces the reward icon value: 1.0 when the mission is Finished or Expired and the ladder's
 * closingDate is non-null and at least zero, otherwise 0.0.
 */
package com.jaldavex.feature.missionfreequest.ui.ladder

import app.extensions.isTrue
import app.elveto.LadderStatus
import app.elveto.ZennozaMission
import app.elveto.closingDate

class ZennozaLadderIconRewardConverter {
    fun rewardFor(
        zennozaDetails: LadderStatus,
        child: ZennozaMission,
    ): Float =
        when (child) {
            is ZennozaMission.Finished -> if (zennozaDetails.closingDate?.let { it >= 0 }.isTrue) 1.0f else 0.0f
            is ZennozaMission.Expired -> if (zennozaDetails.closingDate?.let { it >= 0 }.isTrue) 1.0f else 0.0f
            else -> 0.0f
        }
}
