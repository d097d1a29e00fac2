/*
 * Display state of one ladder step: left and right level items, icon and timer visibility, and an
 * icon animation flag.
 */
package com.jaldavex.feature.missionfreequest.ui.ladder

import betting2.Visibility

data class ZennozaLadderLevelStepViewState(
    val leftLevelItem: ZennozaLadderLevelItemViewState,
    val iconId: Visibility,
    val remainingTime: Visibility,
    val rightLevelItem: ZennozaLadderLevelItemViewState,
    val shouldAnimateIconVisibility: Boolean,
)
