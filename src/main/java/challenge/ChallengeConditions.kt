/*
 * Lays out a mission's conditions as label-over-value pairs in one spaced row; every pair goes
 * through ConditionItem with the same font type from the view state's specs.
 */
package challenge

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.text.style.Spacing
import strings.StringResources

/**
 * A mission's conditions in one row: minimum stake, minimum odds and, in the FULL layout, the
 * minimum number of selections. A tap opens the mission's rules.
 */
@Composable
fun ChallengeConditions(
    viewState: ChallengeConditionsViewState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    val font = viewState.specs.challengeConditionsFontType
    // Null hides the selections pair: either no minimum is set or the layout isn't FULL, so a
    // minimum of 3 in WITHOUT_SELECTION mode still shows nothing.
    val selections = viewState.minimumSelection
        ?.takeIf { viewState.specs.challengeDisplayMode == ChallengeDisplayMode.FULL }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Small.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ConditionItem(stringResource(StringResources.tooltipMinStakeTitle), viewState.minimumStake, font)
        ConditionItem(stringResource(StringResources.tooltipMinOddsTitle), viewState.minimumOdds, font)
        selections?.let {
            // The count is an Int, so 3 shows as "3"; the stake and odds arrive already as text.
            ConditionItem(stringResource(StringResources.tooltipBetCountTitle), it.toString(), font)
        }
    }
}

@Composable
private fun ConditionItem(label: String, value: String, font: ChallengeConditionsFontType) {
    Column {
        // Labels and values take separate styles and colours from the font type; for ZENNOZA both
        // use the same text style.
        Text(text = label, style = font.textStyle, color = font.textColorLegends)
        Text(text = value, style = font.valueTextStyle, color = font.textColorValues)
    }
}
