/*
 * Shares one composable lambda that draws a MissionReward for the RewardState passed in.
 */
package com.jaldavex.mission.presentation.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import reward.MissionReward
import reward.RewardState
import app.text.style.Spacing

public object LargeCardReadyToClaimSingletons {
  /**
   * Initialized once with the object, so callers share one lambda instance; padding applies
   * horizontally only.
   */
  public val largeCardReadyToClaimContent: @Composable (RewardState) -> Unit = {
    MissionReward(
        viewState = it,
        modifier = Modifier.padding(horizontal = Spacing.Small.dp)
    )
  }
}
