package referral.repository

import analytics7.EventTransform
import app.analytics.EventMappingSource
import app.analytics.RoxEvent

/**
 * The referral screens' analytics events that Rox receives: their call-to-action clicks
 * (copy, share, QR code, finalize), passed on with their parameters.
 */
class ReferralBonusRepository : EventMappingSource {
    override fun eventTransforms(): List<EventTransform> = listOf(
        EventTransform("referralCta") { event -> RoxEvent(name = event.name, params = event.params) }
    )
}
