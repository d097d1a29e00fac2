/*
 * Renders one combination-bet card with Jetpack Compose, stacking a header with the event name and
 * status icons, a title row with an odds tag, one row per combo selection and an optional message
 * banner. MyCombiCard is the only public entry point. It hands its view state down to the private
 * composables and wraps onAction, so a delete tap in the header arrives as DeleteAction and one in
 * a selection row as DeleteSelectionAction, each carrying the id string of what was tapped. None
 * of the composables keep state of their own; everything shown comes from the view state on each
 * recomposition.
 */
package app.galsavex.mycombi

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.jalvedor.ui.CardMessageViewState
import betting2.ImageSource
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.notClickable
import com.jaldavex.tactics.banners.Banner
import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import icons.R
import app.ui.live.LiveIcon
import compose.text.stringResourceWithPreview
import app.layout.OddsTag
import strings.R as StringsR
import theme.IconSize
import app.text.style.Spacing
import theme.accent
import theme.bettingSlipBetTypeBackground
import theme.primary001
import theme.textDefault
import theme.textStyle10BbCached
import theme.textStyle14Ba
import theme.textStyle16Ba
import theme.textStyle22Ea

/**
 * The caller's modifier is applied only to the outer column; the child composables get fresh
 * modifiers of their own.
 */
@Composable
public fun MyCombiCard(
    viewState: GalsaVexMyCombiCardViewState,
    onAction: (MyCombiCardAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background is applied before the vertical padding, so the card colour and shape also
    // fill the padded area; putting padding first would leave that strip uncoloured.
    Column(
        modifier =
            modifier
                .background(
                    color = MaterialTheme.colors.bettingSlipBetTypeBackground,
                    shape = viewState.shape,
                ).notClickable()
                .padding(vertical = Spacing.Small.value),
    ) {
        // The header's close icon reports viewState.eventId, which is wrapped here as
        // DeleteAction.
        MyCombiCardHeader(viewState, onDelete = { onAction(MyCombiCardAction.DeleteAction(it)) })
        Spacer(modifier = Modifier.height(Spacing.Xsmall.value))
        MyCombiRow(viewState)
        Spacer(modifier = Modifier.height(Spacing.Xsmall.value))

        // Selections render in list order, and each close tap reports that selection's id wrapped
        // as DeleteSelectionAction; an empty list leaves the footer directly under the title row.
        viewState.comboSelections.forEach { selection ->
            MyCombiSelection(selection, onDelete = { onAction(MyCombiCardAction.DeleteSelectionAction(it)) })
        }

        MyCombiCardFooter(viewState.cardMessageViewState)
    }
}

/**
 * Draws a single line of up to five items: the optional icon, the event name, the live icon, the
 * result image and the close button.
 */
@Composable
private fun MyCombiCardHeader(
    viewState: GalsaVexMyCombiCardViewState,
    onDelete: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(horizontal = Spacing.Small.value),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null icon simply skips the image, and spacedBy only puts gaps between items that are
        // actually present.
        viewState.icon?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Small.size),
            )
        }
        // weight(1f) gives the name whatever width the fixed-size icons leave, so a long name is
        // cut with an ellipsis on one line instead of pushing the icons out of the row.
        Text(
            text = viewState.eventName,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.textDefault,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle22Ea(),
        )
        if (viewState.displayLiveIcon) {
            LiveIcon(Modifier.size(IconSize.Small.size))
        }
        // Only the ResourceImage variant is drawn, so any other ImageSource value shows nothing.
        // The is-check smart-casts the value so resId can be read.
        if (viewState.resultViewState is ImageSource.ResourceImage) {
            Image(
                painter = painterResource(viewState.resultViewState.resId),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Small.size),
            )
        }
        if (viewState.displayDeleteIcon) {
            MyCombiCloseIcon(viewState.eventId, onDelete)
        }
    }
}

@Composable
private fun MyCombiCardFooter(
    cardMessageViewState: CardMessageViewState,
    modifier: Modifier = Modifier,
) {
    // When the message is not visible, the footer emits nothing at all, including the spacer.
    if (cardMessageViewState.visible) {
        Spacer(modifier.height(Spacing.Xxsmall.value))
        Row(modifier = modifier.padding(horizontal = Spacing.Small.value)) {
            Banner(
                cardMessageViewState.text,
                cardMessageViewState.specs,
                modifier.fillMaxWidth().withTestTag("GalsaVexMyCombiBanner"),
            )
        }
    }
}

/**
 * Lays out a selection as two columns: on the left a plus badge with an optional vertical
 * connector line, and on the right the market label, selection label and optional error banner.
 */
@Composable
private fun MyCombiSelection(
    selection: GalsaVexMyComboSelectionViewState,
    onDelete: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Min gives the row a fixed height taken from its tallest child, so the
    // divider's fillMaxHeight stretches to the height of the text column instead of having no
    // bound.
    Row(
        modifier = modifier.height(IntrinsicSize.Min).padding(horizontal = Spacing.Small.value),
    ) {
        Column {
            MyCombiPlusIcon()
            // With bottomLineVisible false, only the plus badge is drawn in the left column.
            if (selection.bottomLineVisible) {
                Divider(
                    modifier =
                        modifier
                            .padding(horizontal = Spacing.Space200.value)
                            .fillMaxHeight()
                            .width(1.dp),
                    color = MaterialTheme.colors.accent,
                )
            }
        }
        Column {
            Row {
                // weight(1f) keeps room at the end of the row for the close icon, so a long market
                // label wraps onto at most two lines rather than covering the icon.
                Text(
                    text = selection.marketLabel,
                    modifier = modifier.padding(start = Spacing.Xxsmall.value).weight(1f),
                    color = MaterialTheme.colors.textDefault,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = textStyle14Ba(),
                )
                if (selection.displayDeleteIcon) {
                    MyCombiCloseIcon(selection.id, onDelete)
                }
            }
            Text(
                text = selection.selectionLabel,
                modifier = modifier.padding(start = Spacing.Xxsmall.value, end = Spacing.Large.value),
                color = MaterialTheme.colors.textDefault,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = textStyle16Ba(),
            )

            // A null errorLabel shows no banner; a non-null one is shown as a floating banner of
            // the negative type.
            selection.errorLabel?.let {
                Row(
                    modifier =
                        modifier.padding(
                            start = Spacing.Xxsmall.value,
                            top = Spacing.Xsmall.value,
                            end = Spacing.Large.value,
                        ),
                ) {
                    Banner(
                        it,
                        BannerSpecs(BannerPlacement.FLOATING, BannerType.NEGATIVE),
                        modifier.fillMaxWidth(),
                    )
                }
            }
            // This bottom gap is part of the right column, so it also adds to the row height that
            // the connector line fills.
            Spacer(modifier.height(Spacing.Xsmall.value))
        }
    }
}

/**
 * The id is passed through unchanged: the header supplies the event id and each selection row
 * supplies its own id.
 */
@Composable
private fun MyCombiCloseIcon(
    eventId: String,
    onDelete: (String) -> Unit,
) {
    val specs =
        IconButtonSpecs(
            R.drawable.ic_close,
            IconButtonType.GHOST_TERTIARY,
            ButtonSize2.XSMALL,
        )
    val viewState =
        IconButtonViewState(
            specs,
        )

    // Each close icon gets the same test tag, so tests that find it by tag will match every close
    // button on the card.
    IconButton(
        viewState,
        { onDelete(eventId) },
        Modifier.withTestTag("GalsaVexMyCombiDelete"),
    )
}

@Composable
private fun MyCombiPlusIcon(modifier: Modifier = Modifier) {
    // Padding comes before the size, so the 12dp circle sits inside the padding. The clip comes
    // before the background, so the accent colour is trimmed to the circle.
    Box(
        modifier =
            modifier
                .padding(Spacing.Xxsmall.value)
                .size(12.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colors.accent),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_plus),
            contentDescription = null,
            tint = MaterialTheme.colors.primary001,
        )
    }
}

/**
 * Shows the fixed title row: the icon, the uppercased title and the odds tag for the whole
 * combination.
 */
@Composable
private fun MyCombiRow(
    viewState: GalsaVexMyCombiCardViewState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(horizontal = Spacing.Small.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_mycombi),
            contentDescription = null,
            modifier = modifier.padding(end = Spacing.Xxsmall.value).size(IconSize.Medium.size),
        )
        // The title takes the remaining width through weight(1f), which keeps OddsTag at the far
        // end. uppercase() is applied after the string lookup, so the translated text is
        // uppercased too.
        Text(
            text = stringResourceWithPreview(StringsR.string.mycombi_title, "MyCombi").uppercase(),
            modifier =
                modifier
                    .padding(
                        end = Spacing.Xsmall.value,
                    ).weight(1f),
            color = MaterialTheme.colors.textDefault,
            style = textStyle10BbCached(),
        )
        OddsTag(viewState.oddsViewState)
    }
}
