package com.jaldavex.feature.missionfreequest.ui.lobby

import app.zennoza.ZennozaHeaderViewState
import betting2.TextResource
import com.jaldavex.feature.missionfreequest.ui.ladder.ZennozaLadderViewState
import zennoza.conditions.ZennozaConditionsViewState
import mission.child.ui.ChildMissionCardState

/**
 * Every field has a default, so ZennozaLobbyViewState() is a complete state with all visibility
 * flags false. isChildCardVisible stays false even though the card state defaults to Content.
 */
data class ZennozaLobbyViewState(
    val isIntroductionVisible: Boolean = false,
    val zennozaLogoVisible: Boolean = false,
    val zennozaLogoUrl: String = "",
    val zennozaSubTitle: TextResource = TextResource.RawText(),
    val zennozaHeaderViewState: ZennozaHeaderViewState = ZennozaHeaderViewState(),
    val isChildCardVisible: Boolean = false,
    val childMissionCardViewState: ChildMissionCardState = ChildMissionCardState.OnGoing(),
    val riveViewState: ZennozaLobbyRiveViewState = ZennozaLobbyRiveViewState(),
    val riveViewEffect: LobbyTrigger = LobbyTrigger.NoneTrigger.INSTANCE,
    val claimButtonViewState: ClaimButtonViewState = ClaimButtonViewState(),
    val zennozaLadderViewState: ZennozaLadderViewState = ZennozaLadderViewState(),
    val isLadderVisible: Boolean = false,
    val clickable: Boolean = false,
    val isConditionsVisible: Boolean = false,
    val conditionsViewState: ZennozaConditionsViewState = ZennozaConditionsViewState(),
    val isErrorVisible: Boolean = false
)
