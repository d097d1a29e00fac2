/*
 * Draws a rounded card for a market from a CalsaLorViewState. The card has a 44dp header with an
 * icon and the market name, then one MarketSelectionComponent per selection, then an optional
 * footer holding a tag and a caption. The view state is built by CalsaLorViewStateMapper. The card
 * only renders it and passes both click callbacks unchanged to every selection row, so it keeps no
 * state of its own. The footer appears only when footerViewState is Visible.
 */
package app.alrinor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.market.selection.MarketSelectionComponent
import app.market.selection.MarketSelectionViewState
import app.text.style.IconSize
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.cardBackground
import app.text.style.cardHeaderBackground
import app.text.style.footerTextColor
import app.text.style.headerIconTint
import app.text.style.headerTitleColor
import betting2.Visibility
import com.jaldavex.compose.widget.AutoResizeText
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.separators.SeparatorType
import com.jaldavex.tactics.tags.Tag
import com.jaldavex.tactics.tags.TagViewState
import compose.text.stringResourceWithPreview
import designsystem.IconResources

@Composable
fun CalsaLorCard(
    viewState: CalsaLorViewState,
    onClick: (Long, IntOffset) -> Unit,
    onSuspendedOddsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The clip is applied before the background, so the background is drawn inside the rounded
    // shape. If the two were swapped, the background would paint square corners outside the clip.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(Radius.Large.value))
            .background(MaterialTheme.colors.cardBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header keeps a fixed 44dp height whatever the title length. A long name therefore
        // has to fit through the shrinking and two-line limit set in HotMarketHeader.
        HotMarketHeader(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .background(MaterialTheme.colors.cardHeaderBackground),
            title = viewState.name
        )

        Spacer(modifier = Modifier.height(Spacing.Small.value))

        // Selections render in list order, one padded row each. An empty list leaves only the two
        // spacers between the header and the footer. A selection click reports a Long and an
        // IntOffset through onClick.
        viewState.selectionsViewStates.forEach { selectionViewState ->
            MarketSelectionComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Spacing.Small.value,
                        end = Spacing.Small.value,
                        bottom = Spacing.Xsmall.value
                    ),
                viewState = selectionViewState,
                onSelectionClick = onClick,
                onSuspendedSelectionClick = onSuspendedOddsClick
            )
        }

        Spacer(modifier = Modifier.height(Spacing.Xxsmall.value))

        // Gone renders nothing, so the card then ends at the Xxsmall spacer. Visible carries a
        // payload that is shown as a tag.
        when (val footerViewState = viewState.footerViewState) {
            is Visibility.Visible<*> -> {
                // The payload is taken as a TagViewState, which is what the mapper in this package
                // wraps when the bet count is positive.
                HotMarketFooter(modifier = Modifier.fillMaxWidth(), tagViewState = footerViewState.data as TagViewState)
            }
            is Visibility.Gone -> {}
        }
    }
}

/**
 * Draws a soft separator across the full width, then a padded row with the tag followed by a
 * caption.
 */
@Composable
private fun HotMarketFooter(
    tagViewState: TagViewState,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Separator(type = SeparatorType.SOFT)

        Row(
            modifier = Modifier
                .padding(Spacing.Small.value),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Tag(
                viewState = tagViewState
            )

            // The caption comes from a string resource and sits Xxsmall to the right of the tag,
            // vertically centred with it.
            Text(
                text = stringResourceWithPreview(id = R.string.app_markets_market_nbParis_leftCount, "paris placés en 5 minutes !"),
                modifier = Modifier
                    .padding(start = Spacing.Xxsmall.value),
                color = MaterialTheme.colors.footerTextColor,
                style = TextStyles.textStyle12EbCached
            )
        }
    }
}

/**
 * The caller's modifier supplies the size and background. This function only adds horizontal
 * padding and lays out the icon before the title.
 */
@Composable
private fun HotMarketHeader(
    modifier: Modifier,
    title: String
) {
    Row(
        modifier = modifier
            .padding(horizontal = Spacing.Small.value),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has a null contentDescription, so accessibility services treat it as
        // decorative.
        Icon(
            painter = painterResource(id = IconResources.ic_pulsing_52),
            contentDescription = null,
            modifier = Modifier.size(IconSize.Medium.value),
            tint = MaterialTheme.colors.headerIconTint
        )

        // The title may wrap to two lines. The font size may go down to autoResizeMinTextStyle's
        // size, and any text that still overflows ends in an ellipsis.
        AutoResizeText(
            text = AnnotatedString(title),
            minFontSize = TextStyles.autoResizeMinTextStyle.fontSize,
            modifier = Modifier.padding(start = Spacing.Xxsmall.value),
            color = MaterialTheme.colors.headerTitleColor,
            maxLines = 2,
            textStyle = TextStyles.textStyle16BbCached,
            overflow = TextOverflow.Ellipsis
        )
    }
}
