/*
 * Supplies a fixed list of two event transforms that map CTA event names to the matching CtaEvents
 * value; the incoming event's contents are never read.
 */
package cta

import analytics7.Event
import analytics7.EventTransform
import app.analytics.EventMappingSource

internal class DefaultCtaCatalog : EventMappingSource {

    // ---- Catalog entries -----------------------------------------

    private val items: List<EventTransform> = listOf(
        EventTransform("xcellCtaDownload") { downloadCta(it) },
        EventTransform("xcellCtaPLAY")     { playCta(it) },
    )

    private fun downloadCta(event: Event) = CtaEvents.download()
    private fun playCta(event: Event) = CtaEvents.play()

    override fun eventTransforms(): List<EventTransform> = items
}
