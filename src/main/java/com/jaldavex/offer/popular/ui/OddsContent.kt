/*
 * Closed set of screen events: card clicks, render timing, taps on suspended odds, stream
 * visibility and focus, and refresh.
 */
package com.jaldavex.offer.popular.ui

import android.view.SurfaceView

sealed interface OddsContent {
    data class ClickOnCard(val eventId: Long) : OddsContent
    data class ScreenRendered(val startRenderingTimestamp: Long, val endRenderingTimestamp: Long) : OddsContent
    data object ClickOnSuspendedOdds : OddsContent

    data class UpdateStreamVisibility(val visibleStreamItems: List<PopularStreamItem>) : OddsContent

    /**
     * Carries the SurfaceView itself, so whoever keeps this event keeps a live view reference.
     */
    data class FocusOnStream(val eventId: Long, val surfaceView: SurfaceView) : OddsContent

    data object Refresh : OddsContent
}
