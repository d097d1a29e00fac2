/*
 * Registers the missions analytics transforms. Each EventTransform pairs an incoming event name
 * with the MissionsAnalyticsMapper function that builds its RoxEvent, and eventTransforms hands
 * back that fixed list.
 */
package missions.analytics

import analytics7.EventTransform
import app.analytics.EventMappingSource

/**
 * Event mappings for the missions feature.
 *
 * @see MissionsAnalyticsMapper for more details on how these are transformed.
 */
class MissionsEventMappings : EventMappingSource {

    /**
     * Built once per instance. ticketing_cta is the only snake_case source name here, and it goes
     * through createGenericEvent, which keeps the payload's name and drops its params.
     */
    private val eventMappings = listOf(
        EventTransform("tooltipChallengeDisplayed", MissionsAnalyticsMapper::createTooltipChallengeDisplayedEvent),
        EventTransform("tooltipChallengeClicked", MissionsAnalyticsMapper::createTooltipChallengeClickedEvent),
        EventTransform("missionsCta", MissionsAnalyticsMapper::createMissionsCtaEvent),
        EventTransform("missionClaim", MissionsAnalyticsMapper::createMissionClaimEvent),
        EventTransform("tutorialPopinCta", MissionsAnalyticsMapper::createTutorialPopinCtaEvent),
        EventTransform("tutorialScreen", MissionsAnalyticsMapper::createTutorialScreenEvent),
        EventTransform("tutorialCompletedCta", MissionsAnalyticsMapper::createTutorialCompletedCtaEvent),
        EventTransform("ticketing_cta", MissionsAnalyticsMapper::createGenericEvent),
    )

    override fun eventTransforms(): List<EventTransform> = eventMappings
}
