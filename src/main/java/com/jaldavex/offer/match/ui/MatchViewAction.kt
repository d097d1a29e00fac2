/*
 * Closed set of actions for the match screen. Some carry data, such as a popup message, a sheet
 * configuration, competition details, or an event id with its streaming provider. Others are plain
 * objects for navigation and for loading fullscreen or portrait. Being sealed, it allows
 * exhaustive when branches.
 */
package com.jaldavex.offer.match.ui

import widget.config.BottomSheetConfiguration
import streaming.StreamingProvider
import app.transientmessage.TransientAppMessage

sealed interface MatchViewAction {
  data class DisplayPopup(val message: TransientAppMessage) : MatchViewAction

  data class DisplayBottomSheet(val configuration: BottomSheetConfiguration) : MatchViewAction

  data class GoToCompetition(
      val competitionId: Long,
      val missionId: String?,
      val source: String?,
  ) : MatchViewAction

  data class ShowSuperSubOnboarding(val duration: Int) : MatchViewAction

  data class StartPictureInPicture(val eventId: Long, val streamingProvider: StreamingProvider) :
      MatchViewAction

  data object GoToDeposit : MatchViewAction

  data object GoToLogin : MatchViewAction

  data object LoadFullscreen : MatchViewAction

  data object LoadPortrait : MatchViewAction
}
