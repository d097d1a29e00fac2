/*
 * Immutable screen state whose defaults give an empty grid, a default sheet and a hidden dialog.
 */
package com.jaldavex.feature.myteam.ui

import betting2.Visibility
import com.jaldavex.feature.topplayers.ui.TopPlayerViewState

data class MyTeamViewState(
   val players: List<TopPlayerViewState> = emptyList(),
   val bottomSheetViewState: MyTeamBottomSheetViewState = MyTeamBottomSheetViewState(),
   val dialogViewState: Visibility = Visibility.Gone
)
