/*
 * Defines the events the all-bets screen reports. Bare commands are singleton objects, while other
 * events are data classes carrying render timestamps, a stream's surface, scroll data, filter
 * opacity or the visible stream items.
 */
package com.jaldavex.offer.allbets.ui

import android.view.SurfaceView
import scroll.ScrollData

interface AllBetsUiEvent {
    data object Refresh : AllBetsUiEvent

    data object BackToTop : AllBetsUiEvent

    data class ScreenRendered(val startRenderingTimestamp: Long, val endRenderingTimestamp: Long) : AllBetsUiEvent

    data class FocusOnStream(val eventId: Long, val surfaceView: SurfaceView) : AllBetsUiEvent

    data class Scroll(val scrollData: ScrollData) : AllBetsUiEvent

    data class UpdateFilterOpacity(val opacity: Float) : AllBetsUiEvent
    data class UpdateStreamVisibility(val visibleStreamItems: List<Any>) : AllBetsUiEvent
}
