/*
 * Turns one ladder level and its status into the view state for one step. The status picks the
 * lock icon, whether the countdown shows, and the enabled and won flags. The level ids decide
 * whether the icon and timer fade out, and the two items' contents come from the injected item
 * mapper.
 */
package com.jaldavex.feature.missionfreequest.ui.ladder

import app.elveto.ZennozaLevel
import icons.IconResources
import betting2.Visibility

class ZennozaLadderLevelStepViewStateMapper(
    private val zennozaLadderLevelItemConverter: ZennozaLadderLevelItemMapper,
) {

    fun mapToViewState(
        zennozaLevel: ZennozaLevel,
        ladderStatus: LadderLevelStatus,
        previousStartedLevelId: Int,
        levelId: Int,
        remainingTime: Long,
    ): ZennozaLadderLevelStepViewState {
        // Only LOCKED shows the IconResources.Z4 icon. The other statuses are listed instead of
        // using else, so a new status stops this expression compiling until it is handled.
        val lockIcon = when (ladderStatus) {
            LadderLevelStatus.LOCKED -> {
                Visibility.Visible(data = IconResources.Z4)
            }

            LadderLevelStatus.WON,
            LadderLevelStatus.ONGOING,
            LadderLevelStatus.PENDING,
            -> Visibility.Gone
        }

        // Only PENDING carries the remaining time; every other status, including any added later,
        // hides it through else.
        val remainingTimeState = when (ladderStatus) {
            LadderLevelStatus.PENDING -> Visibility.Visible(
                data = remainingTime
            )

            else -> Visibility.Gone
        }

        // The left item is a placeholder showing the level number, and both items are disabled
        // only when LOCKED. The fade flag needs previousStartedLevelId to be at least this level
        // and greater than levelId. With previousStartedLevelId 3, level 2 and levelId 2 it is
        // true, but level 4 or levelId 3 makes it false.
        return ZennozaLadderLevelStepViewState(
            leftLevelItem = zennozaLadderLevelItemConverter.createPlaceholderViewState(
                isEnabled = ladderStatus != LadderLevelStatus.LOCKED,
                value = zennozaLevel.level
            ),
            iconId = lockIcon,
            remainingTime = remainingTimeState,
            rightLevelItem = zennozaLadderLevelItemConverter.createViewState(
                isEnabled = ladderStatus != LadderLevelStatus.LOCKED,
                isWon = ladderStatus == LadderLevelStatus.WON,
                zennozaLevel = zennozaLevel
            ),
            shouldAnimateIconVisibility = previousStartedLevelId >= zennozaLevel.level && levelId < previousStartedLevelId
        )
    }
}
