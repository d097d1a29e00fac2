/*
 * Draws one ranking row of the bottom sheet in a Box of full width and fixed 64dp height. A Row
 * centers its children vertically and puts the rank (an icon or a text, chosen by the view state)
 * first, then the reward label. A separator is drawn only when expanded is true, its default.
 */
package com.jaldavex.feature.norvalio.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaldavex.feature.norvalio.ui.NorvaLioItemViewState
import com.jaldavex.feature.norvalio.ui.RankIconViewState
import com.jaldavex.tactics.separators.Separator
import compose.text.stringResource
import rewards.RewardsLabel
import theme.body1Bold
import theme.neutral1

@Composable
fun NorvaLioBottomSheetRank(
    viewState: NorvaLioItemViewState.RankViewState,
    modifier: Modifier = Modifier,
    expanded: Boolean = true,
) {
    // The caller's modifier comes first, so full width and the 64dp height are applied after
    // anything it sets.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ){
            // The rank is either a fixed 32dp image or a text; the when covers both
            // RankIconViewState cases shown.
            when (val icon = viewState.rankRange) {
                is RankIconViewState.Icon -> {
                    // contentDescription is null, so accessibility services skip the icon.
                    Image(
                        painter = painterResource(icon.type),
                        modifier = Modifier.size(32.dp),
                        contentDescription = null
                    )
                }
                is RankIconViewState.Text -> {
                    // weight(1f) gives the text all width the label leaves, which pushes
                    // RewardsLabel to the row's end; the icon branch has no weight, so the label
                    // sits right after the 32dp icon.
                    Text(
                        text = icon.type.stringResource(),
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colors.neutral1,
                        style = body1Bold,
                    )
                }
            }

            // Rewards take the same neutral1 color as the rank text.
            RewardsLabel(
                rewards = viewState.rewardViewStateList,
                textColor = MaterialTheme.colors.neutral1,
            )
        }
        // Separator is a child of the Box, not of the Row, so it is layered over the row rather
        // than placed after it.
        if(expanded) {
            Separator()
        }
    }
}
