/*
 * Holds what the ladder renders; the defaults give no steps, zero progress and reward value, a
 * Gone end date, default bottom text, and clickable false, which the mapper never changes.
 */
package com.jaldavex.feature.missionfreequest.ui.ladder

import betting2.TextResource
import betting2.Visibility
import zennoza.ZennozaTextColor

data class ZennozaLadderViewState(
    val steps: List<ZennozaLadderLevelStepViewState> = listOf(),
    val progress: Float = 0.0f,
    val lastProgress: Float = 0.0f,
    val endDate: Visibility = Visibility.Gone,
    val iconRewardState: Float = 0.0f,
    val clickable: Boolean = false,
    val bottomText: TextResource = TextResource.SingularText(ZennozaTextColor.ladderDefaultText),
)
