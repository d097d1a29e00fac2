/*
 * Defines the closed set of lobby events a screen can report, so a handler can match them
 * exhaustively in a when. Most are payload-free singletons. The data classes carry a Rive runtime
 * event, whether the ladder was visible when back was pressed, or on-screen positions.
 */
package com.jaldavex.feature.missionfreequest.ui.lobby

import androidx.compose.ui.geometry.Offset
import app.rive.runtime.kotlin.core.RiveEvent

internal sealed interface ZennozaLobbyAction {
    data object Close : ZennozaLobbyAction
    data object OpenRules : ZennozaLobbyAction
    data object ProgressionFinished : ZennozaLobbyAction
    data object TimerFinished : ZennozaLobbyAction
    data object ClickOnChildMissionCard : ZennozaLobbyAction
    data object OnRiveClicked : ZennozaLobbyAction
    data class RiveNotifyEvent(val event: RiveEvent) : ZennozaLobbyAction
    data class Back(val isLadderVisible: Boolean) : ZennozaLobbyAction
    data object OnInfoClicked : ZennozaLobbyAction
    data object OnInfoTnCClicked : ZennozaLobbyAction
    data object OnInfoDismissed : ZennozaLobbyAction
    data object OnErrorDismissed : ZennozaLobbyAction
    /**
     * Claim and DradalorBalancePositioned carry on-screen offsets.
     */
    data class Claim(val offset: Offset) : ZennozaLobbyAction
    data class DradalorBalancePositioned(val position: Offset) : ZennozaLobbyAction
}
