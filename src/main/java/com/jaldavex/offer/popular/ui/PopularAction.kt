package com.jaldavex.offer.popular.ui

import android.view.SurfaceView

/**
 * What the Popular page (its list, banners and cards) asks of [PopularViewModel]. Sealed, so every
 * implementation lives in this package, as the ClickOn classes do. Coin locations are the packed
 * screen positions of the tapped odds (x in the high 32 bits, y in the low ones; see
 * app.layout.fromPacked).
 */
sealed interface PopularAction {
    /** A tap on an event card: opens the match. */
    data class ClickOnCard(val eventId: Long) : PopularAction

    /** The first frame of the list was drawn: closes the page's load measure. */
    data class ScreenRendered(val startRenderingTimestamp: Long, val endRenderingTimestamp: Long) : PopularAction

    /** A tap on suspended odds (or on their info icon): explains them. */
    data object ClickOnSuspendedOdds : PopularAction

    /** The event cards with a stream that are on screen now, after a scroll or a layout pass. */
    data class UpdateStreamVisibility(val streamingItems: List<StreamingItem>) : PopularAction

    /** A stream card got its surface: plays the event's stream there. */
    data class FocusOnStream(val eventId: Long, val surfaceView: SurfaceView) : PopularAction

    /** Pull to refresh: reloads the banners. */
    data object Refresh : PopularAction

    /** Where the last tapped odds were, for the coin that flies to the bet slip. */
    data class CoinLocationCollected(val coinLocation: Long, val timestamp: Long) : PopularAction
}

/** A visible event card with a stream: its event, list index and how much of it shows (0..100). */
data class StreamingItem(val streamingId: Long, val itemIndex: Int, val visibilityPercentage: Float)

/** A tap on a top player's card: opens the player's match. */
data class ClickOnTopPlayerCard(val eventId: Long) : PopularAction

/** A tap on an event card's empty market. */
data class ClickOnEmptyMarket(val eventId: Long) : PopularAction

/** A tap on a player of the MyTeam carousel. */
data class ClickOnMyTeam(val myTeamId: Long) : PopularAction

/** A banner's plain deeplink. */
data class ClickOnDeeplink(val deeplink: String) : PopularAction

/** A message banner closed by the user. */
data class ClickOnDismissMessage(val messageIdentifier: String) : PopularAction

/** A welcome banner (CyroVan) closed by the user, or whose image failed to load. */
data class ClickOnCloseBanner(val messageIdentifier: String) : PopularAction

/** The info icon of a welcome banner: opens its tooltip page. */
data class ClickOnTooltip(val tooltipId: String) : PopularAction

/** The TLS (bonus) banner's call to action. */
data object ClickOnTlsBanner : PopularAction

/** A tap on the welcome bonus banner: the mission's or the welcome offer's page, else register. */
data object ClickOnOfferBanner : PopularAction

/** The welcome bonus banner's info: the bonus page. */
data object ClickOnBetMode : PopularAction

/** The welcome bonus banner closed by the user, or whose image failed to load. */
data object ClickOnWelcome : PopularAction

/** The no-tax banner's info: the no-tax dialog. */
data object ClickOnBravaTraInfo : PopularAction

/** The no-tax banner closed by the user. */
data object ClickOnNoTax : PopularAction

/** The TLS (bonus) banner closed by the user, or its timer ended. */
data object ClickOnTlsDismiss : PopularAction

/** A tap on an event card's odds: the selection goes to the bet slip. */
data class ClickOnTopCard(val eventId: Long, val selectionId: Long, val coinLocation: Long) : PopularAction
