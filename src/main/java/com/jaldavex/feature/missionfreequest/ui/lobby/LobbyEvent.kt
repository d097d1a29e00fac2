/*
 * Events the lobby screen sends to its UI: closing, opening a game, terms or deeplink, or starting
 * a particle animation.
 */
package com.jaldavex.feature.missionfreequest.ui.lobby

import android.graphics.PointF
import androidx.annotation.RawRes

sealed interface LobbyEvent {
    data object Close : LobbyEvent

    data class NavigateToGame(val url: String, val trackingIdentifier: String) : LobbyEvent

    data class NavigateToTnC(val url: String) : LobbyEvent
    data class NavigateToDeeplink(val appLink: String) : LobbyEvent
    /**
     * The RawRes annotation marks animationRes as a raw resource id.
     */
    data class StartParticles(val startPosition: PointF, val endPosition: PointF, @RawRes val animationRes: Int): LobbyEvent
}
