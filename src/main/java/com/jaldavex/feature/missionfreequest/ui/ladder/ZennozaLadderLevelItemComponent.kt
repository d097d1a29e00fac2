/*
 * Draws one ladder level inside a centered Box: an icon, an optional outlined reward caption over
 * it, and an outlined caption pinned to the bottom edge. The icon tint and every text color come
 * from the view state's composable getters, and every size comes from LadderDimens.INSTANCE.
 */
package com.jaldavex.feature.missionfreequest.ui.ladder

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.text.StrokedText
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import betting2.TextResource
import compose.text.stringResource
import theme.textStyle22Ca
import theme.textStyle36Ba
import theme.themeColor018

@Composable
fun ZennozaLadderLevelItemComponent(
    viewState: ZennozaLadderLevelItemViewState,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The colorFilterIcon tint is grayscale for a disabled level and null for an enabled one,
        // so only disabled icons are recolored.
        Image(
            painter = painterResource(viewState.iconId),
            modifier = Modifier.size(LadderDimens.INSTANCE.lineWidth.dp),
            contentDescription = null,
            colorFilter = viewState.colorFilterIcon,
        )

        // The reward caption is composed only through onVisible on textReward, which the mapper
        // sets to Visibility.Gone or Visibility.Visible; zIndex 1 draws it above the icon.
        viewState.textReward.onVisible<TextResource> {
            StrokedText(
                modifier = Modifier
                    .padding(vertical = LadderDimens.INSTANCE.badgeSize.dp)
                    .zIndex(1f),
                text = stringResource(it).uppercase(),
                style = textStyle36Ba(),
                color = viewState.colorTextReward,
                strokeWidth = LadderDimens.INSTANCE.smallSpacing.dp,
                strokeColor = MaterialTheme.colors.themeColor018()
            )
        }

        // The bottom caption is limited to one line and overrides the Box's center alignment to
        // sit at the bottom edge.
        StrokedText(
            modifier = Modifier.align(Alignment.BottomCenter),
            text = stringResource(viewState.textBottom).uppercase(),
            style = textStyle22Ca(),
            color = viewState.colorTextBottom,
            strokeWidth = LadderDimens.INSTANCE.smallSpacing.dp,
            strokeColor = MaterialTheme.colors.themeColor018(),
            maxLines = 1
        )
    }
}
