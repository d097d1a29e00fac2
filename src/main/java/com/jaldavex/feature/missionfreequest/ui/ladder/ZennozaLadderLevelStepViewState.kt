package com.jaldavex.feature.missionfreequest.ui.ladder

import resource.ResourceValue

/**
 * One ladder step with a level item on each side of the icon.
 */
data class ZennozaLadderLevelStepViewState(
    val leftLevelItem: ZennozaLadderLevelItemViewState,
    val iconId: ResourceValue,
    val remainingTime: ResourceValue,
    val rightLevelItem: ZennozaLadderLevelItemViewState,
    val shouldAnimateIconVisibility: Boolean,
)
