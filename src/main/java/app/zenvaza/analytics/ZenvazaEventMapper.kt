/*
 * Registers one transform per zenvaza event name, so that matching Event objects can be turned
 * into RoxEvent values. The list is built once per mapper instance, and every transform passes the
 * event unchanged to toRoxEvent. The mapping functions therefore differ only in which name routes
 * to them.
 */
package app.zenvaza.analytics

import analytics7.Event
import analytics7.EventTransform
import app.analytics.EventMappingSource
import app.analytics.RoxEvent
import app.analytics.toRoxEvent

/**
 * Mapper for zenvaza analytics events.
 */
class ZenvazaEventMapper : EventMappingSource {

    /**
     * Keys must equal the event names sent by ZenvazaAnalytics. error_displayed is the literal
     * behind its ERROR_DISPLAYED constant.
     */
    private val mappers = listOf(
        // Jalvedor Errors
        EventTransform("zenvaza_error_displayed") { mapZenvazaErrorDisplayed(it) },
        EventTransform("error_displayed") { mapErrorDisplayed(it) },
        EventTransform("deposit_necessary_error_cta") { mapDepositNecessaryError(it) },

        // Zenvaza Feature
        EventTransform("tooltip_challenge_clicked") { mapTooltipClicked(it) },
        EventTransform("zenvaza_optin_cta") { mapZenvazaOptInCta(it) },
        EventTransform("period_zenvaza_selected") { mapPeriodSelected(it) },
        EventTransform("period_zenvaza_validated") { mapPeriodValidated(it) },
        EventTransform("edit_zenvaza_selection") { mapEditZenvazaSelection(it) },
        EventTransform("add_zenvaza_selection") { mapAddZenvazaSelection(it) }
    )

    /**
     * Hands out the same list on each call, in the order written in mappers; event names with no
     * entry here get no transform from this source.
     */
    override fun eventTransforms(): List<EventTransform> {
        return mappers
    }

    /**
     * Takes the whole Event and passes it straight to toRoxEvent; a change meant for one event
     * name belongs in its own function, so the other transforms keep their output.
     */
    private fun mapZenvazaErrorDisplayed(event: Event): RoxEvent {
        return event.toRoxEvent()
    }

    private fun mapErrorDisplayed(event: Event): RoxEvent {
        return event.toRoxEvent()
    }

    private fun mapDepositNecessaryError(event: Event): RoxEvent {
        return event.toRoxEvent()
    }

    private fun mapTooltipClicked(event: Event): RoxEvent {
        return event.toRoxEvent()
    }

    private fun mapZenvazaOptInCta(event: Event): RoxEvent {
        return event.toRoxEvent()
    }

    private fun mapPeriodSelected(event: Event): RoxEvent {
        return event.toRoxEvent()
    }

    private fun mapPeriodValidated(event: Event): RoxEvent {
        return event.toRoxEvent()
    }

    private fun mapEditZenvazaSelection(event: Event): RoxEvent {
        return event.toRoxEvent()
    }

    private fun mapAddZenvazaSelection(event: Event): RoxEvent {
        return event.toRoxEvent()
    }
}
