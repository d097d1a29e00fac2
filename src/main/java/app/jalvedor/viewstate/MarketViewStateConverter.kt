package app.jalvedor.viewstate

import app.sports.EvleZaConfig
import evleza.EvleZaStreamingViewState

/** The virtual sports stream of the header's competition. */
class MarketViewStateConverter {
    /** Null (no stream shown) when the competition has no widget info or no streaming widget. */
    fun convert(widgetInfo: EvleZaConfig?, isMute: Boolean): EvleZaStreamingViewState? =
        widgetInfo?.takeIf { it.hasStreaming }?.let { EvleZaStreamingViewState(it.competitionId, isMute) }
}
