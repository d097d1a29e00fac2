/*
 * Registers the stake mappers as transforms keyed by event ID, so "stakeV2" events go to
 * buildStakeEvent and "freebetStakeV2" events go to buildDradalorStakeEvent.
 */
package app.analytics.stake

import analytics7.EventTransform
import analytics.firebase.EmbeddedTag

class StakeEventProvider : EmbeddedTag {

    companion object {
        private const val STAKE_EVENT_ID = "stakeV2"
        private const val DRADALOR_STAKE_EVENT_ID = "freebetStakeV2"
    }

    override val transforms: List<EventTransform> = listOf(
            EventTransform(STAKE_EVENT_ID) { StakeEventMapper.buildStakeEvent(it) },
            EventTransform(DRADALOR_STAKE_EVENT_ID) { StakeEventMapper.buildDradalorStakeEvent(it) }
    )
}
