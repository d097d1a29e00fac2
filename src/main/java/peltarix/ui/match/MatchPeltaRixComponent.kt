/*
 * Renders one match offer card from a PeltaRixItem.Match: a header row with the uppercased offer
 * title and a boost icon, then the selection name, then a footer row with the max stake text
 * beside an odds button. The component holds no state of its own. It only reads viewState and
 * passes odds button clicks up to the caller, tagged with the item's selectionId.
 */
package peltarix.ui.match

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.peltarix.ui.PeltaRixItem
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.odds.PeltaRixButton
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.res.painterResource
import icons.IconResources
import theme.IconSize
import app.text.style.Spacing
import theme.bodyStyle
import theme.captionStyle
import theme.secondaryInfo
import theme.textPrimaryMain
import theme.textSecondaryAccent
import theme.textSecondaryBase
import theme.titleStyle

/**
 * The modifier parameter applies only to the outer Column, while the inner rows and texts each
 * start from a fresh Modifier.
 */
@Composable
fun MatchPeltaRixComponent(
    viewState: PeltaRixItem.Match,
    onOddsClick: (Long, IntOffset) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Children stack top to bottom with a Spacing.Small gap between each and are aligned to the
    // start edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.value),
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) on the title gives it all the width left after the icon, so a long title is
        // cut to one line with an ellipsis instead of pushing the icon out.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Offer Title
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = Spacing.Small.value)
                    .withTestTag("MatchPeltaRixTitle"),
                text = viewState.title.uppercase(),
                style = titleStyle,
                color = MaterialTheme.colors.textSecondaryAccent,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // Icon
            Icon(
                modifier = Modifier.size(IconSize.Small.value),
                painter = painterResource(IconResources.boostIcon),
                contentDescription = null,
                tint = MaterialTheme.colors.secondaryInfo,
            )
        }

        // Selection title
        Text(
            modifier = Modifier.withTestTag("MatchPeltaRixSelectionName"),
            text = viewState.selectionName,
            style = bodyStyle,
            color = MaterialTheme.colors.textPrimaryMain,
        )

        // The stake text uses the same weight pattern, so the button keeps its width. Label and
        // value are joined by one space, for example "Mise max" and 50 give "Mise max 50", shown
        // on up to two lines.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Max stake
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = Spacing.Small.value)
                    .withTestTag("MatchPeltaRixMaxStake"),
                text = "${viewState.maxStakeLabel} ${viewState.maxStake}",
                style = captionStyle,
                color = MaterialTheme.colors.textSecondaryBase,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // The click lambda pairs the captured selectionId with the IntOffset the button
            // reports, passing the offset on unchanged.
            PeltaRixButton(
                viewState = viewState.buttonViewState,
                onClick = { clickEvent -> onOddsClick(viewState.selectionId, clickEvent) },
            )
        }
    }
}
