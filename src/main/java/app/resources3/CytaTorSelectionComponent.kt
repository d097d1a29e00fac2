/*
 * Draws one selection inside a card in three parts. First comes a top row with the sport icon,
 * event name and date. Below it is a 40dp row with the selection name and odds tag, and then a
 * soft separator. The two names take weight 1f, so they shrink with a middle ellipsis while the
 * icon, date and odds tag keep their natural widths. Separator padding comes from isLast and
 * hasAdditionalSpace, both supplied by the item component. A last selection without extra space
 * gets 0dp above and below. A middle selection with extra space gets Small on both sides. A last
 * selection with extra space gets Small above and 0dp below.
 */
package app.resources3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout.OddsTag
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.MiddleEllipsisText
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.separators.SeparatorType
import designsystem.IconSize
import app.text.style.Spacing
import designsystem.bodyBold
import designsystem.captionRegular
import designsystem.cardBackground
import designsystem.textPrimary
import designsystem.textSecondary
import app.ui.components.ImageComponent
import compose.text.toAnnotatedString

@Composable
fun CytaTorSelectionComponent(
    viewState: CytaTorSelectionViewState,
    isLast: Boolean,
    hasAdditionalSpace: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.cardBackground),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Spacing.Small.value,
                    top = Spacing.Xsmall.value,
                    end = Spacing.Small.value
                )
        ) {
            // The icon is fixed at IconSize.Small, and its end padding forms the Xxsmall gap
            // before the event name.
            ImageComponent(
                viewState.sportIcon,
                Modifier
                    .padding(end = Spacing.Xxsmall.value)
                    .size(IconSize.Small.value)
                    .withTestTag("CytaTorSportLogo")
            )
            // Weight 1f lets the event name take all width left after the icon and date, so a long
            // name is shortened in the middle instead of pushing the date out.
            MiddleEllipsisText(
                text = viewState.eventName,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        end = Spacing.Xsmall.value
                    ),
                color = MaterialTheme.colors.textSecondary,
                style = captionRegular
            )
            // A single line with no weight keeps the date at full width on the right edge of the
            // top row.
            Text(
                text = viewState.date,
                modifier = Modifier.withTestTag("CytaTorDate"),
                color = MaterialTheme.colors.textSecondary,
                maxLines = 1,
                style = captionRegular
            )
        }


        // The fixed 40dp height and CenterVertically keep the name and odds tag on one shared
        // centre line, whatever their text sizes.
        Row(
            modifier = Modifier
                .height(40.dp)
                .padding(horizontal = Spacing.Small.value)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the plain text of the annotated string is kept, so any span styling that
            // toAnnotatedString builds is dropped before display.
            MiddleEllipsisText(
                text = viewState.selectionName.toAnnotatedString().text,
                modifier = Modifier
                    .weight(1f)
                    .withTestTag("CytaTorSelectionName"),
                color = MaterialTheme.colors.textPrimary,
                style = bodyBold
            )
            OddsTag(viewState.oddsTagViewState, Modifier.withTestTag("CytaTorOdds"))
        }

        // The space around the separator depends on the spacing mode and on whether this is the last selection.
        Separator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = if (hasAdditionalSpace) Spacing.Small.value else if (isLast) 0.dp else Spacing.Xxsmall.value,
                    bottom = if (isLast) 0.dp else if (hasAdditionalSpace) Spacing.Small.value else Spacing.Xxsmall.value
                ),
            type = SeparatorType.SOFT
        )

    }

}
