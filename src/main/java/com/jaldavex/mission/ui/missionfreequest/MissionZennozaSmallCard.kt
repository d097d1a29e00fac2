/*
 * Draws one zennoza mission card in Compose. A Rive animation fills the card and sits behind a
 * centred column holding a title row, a remote logo and an optional description, with an info
 * button layered at the bottom-end corner. All content comes from
 * MissionZennozaSmallCardViewState, and the card keeps no state of its own. User input leaves only
 * through onAction as UiEvent values carrying viewState.id. Each child has a test tag so UI tests
 * can find it by name.
 */
package com.jaldavex.mission.ui.missionfreequest

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Fit
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.mission.ui.MissionZennozaSmallCardViewState
import com.jaldavex.mission.ui.UiEvent
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import app.mission.CardDefaults
import app.mission.MissionStrings
import designsystem.IconSize
import app.text.style.Radius
import app.text.style.Spacing
import androidx.compose.ui.platform.testTag
import icons.IconResources
import painter.placeholderPainter
import reg.jaldavex.sport.R
import resources.RiveFiles
import rive.RiveAnimation
import theme.bodyStyle
import theme.cardBackground
import theme.cardContent
import theme.cardTitleStyle
import compose.text.stringResource
import compose.text.stringResourceWithPreview
import betting2.TextResource
import betting2.Visibility

/**
 * Fixed-ratio card for one zennoza. Card taps and tooltip taps both go to onAction with
 * viewState.id, so the caller can tell which card sent them.
 */
@Composable
internal fun MissionZennozaSmallCard(
    viewState: MissionZennozaSmallCardViewState,
    onAction: (UiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The width fills the parent and the height follows from the fixed ratio, so a card 356dp wide
    // is about 150dp tall (356 / 2.3783784). Clipping comes before clickable in the chain, so the
    // press ripple also keeps to the rounded corners, not just the content.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(2.3783784f)
            .clip(RoundedCornerShape(Radius.Large.value))
            .clickable { onAction(UiEvent.OnCardClicked(viewState.id)) }
            .testTag("MissionZennozaSmallCard"),
    ) {
        // Background animation; the player level is pushed into the state machine on every update
        RiveAnimation(
            modifier = Modifier.fillMaxSize(),
            setupRive = { view: RiveAnimationView ->
                view.setRiveResource(
                    RiveFiles.zennoza,
                    artboardName = "zennoza",
                    autoplay = false,
                    fit = Fit.COVER,
                )
                view.setBooleanStateAtPath("island_visibility_input", false, "setup_level")
                view.setBooleanStateAtPath("reward_visibility_input", false, "setup_level")
            },
            onStateChanged = { view: RiveAnimationView ->
                view.setNumberState("sm_zennoza", "player_level_input", viewState.riveLevel)
            },
        )
        // Declared after the animation, so it draws on top of it. The top and side padding keep
        // the text clear of the card edges, and the horizontal centring applies to each child
        // separately.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = Spacing.Space300.value)
                .padding(horizontal = Spacing.Space800.value),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The Row only wraps its content, so the Column's centring places the icon and title
            // together as one group in the middle of the card.
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing.Space100.value),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // iconTitle goes straight to painterResource, so it must be a drawable resource
                // id. The null content description marks the icon as decorative, since the title
                // beside it carries the meaning.
                Image(
                    painter = painterResource(viewState.iconTitle),
                    contentDescription = null,
                    modifier = Modifier
                        .size(IconSize.Large.value)
                        .testTag("MissionZennozaSmallCardIcon"),
                )
                // The title is resolved through stringResourceWithPreview, with the literal
                // "Expired" as its second argument. It uses the card title style and the card
                // content colour from the theme.
                Text(
                    text = stringResourceWithPreview(viewState.title, "Expired"),
                    style = cardTitleStyle,
                    color = MaterialTheme.colors.cardContent,
                    modifier = Modifier
                        .padding(start = Spacing.Space100.value)
                        .testTag("MissionZennozaSmallCardTitle"),
                )
            }
            // Coil loads logoUrl asynchronously. The same placeholder drawable is shown while
            // loading and used as the error image if loading fails. The height is fixed at 32dp,
            // and ContentScale.Fit scales the logo into that height without cropping.
            AsyncImage(
                model = viewState.logoUrl,
                contentScale = ContentScale.Fit,
                error = painterResource(R.drawable.ic_zennoza_placeholder),
                placeholder = placeholderPainter(R.drawable.ic_zennoza_placeholder),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = Spacing.Space400.value)
                    .height(32.dp)
                    .testTag("MissionZennozaSmallCardLogo"),
            )
            // The description is held in a Visibility wrapper. onVisible hands the wrapped
            // TextResource to the block as it, and the Text below is built from that value.
            viewState.description.onVisible<TextResource> {
                // The text is centred and capped at two lines, cut with an ellipsis, so a long
                // description cannot overflow the card's fixed height.
                Text(
                    text = stringResource(it),
                    style = bodyStyle,
                    color = MaterialTheme.colors.cardContent,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    modifier = Modifier
                        .padding(top = Spacing.Space100.value)
                        .testTag("MissionZennozaSmallCardDescription"),
                )
            }
        }

        // Declared last in the Box, so it draws above the card and takes its own taps. A tap here
        // sends OnMissionZennozaInfoClicked, not the card's OnCardClicked.
        IconButton(
            IconButtonViewState(
                IconButtonSpecs(
                    IconResources.info,
                    IconButtonType.GHOST_PRIMARY_ALT,
                    IconButtonSize.MEDIUM,
                ),
            ),
            { onAction(UiEvent.OnMissionZennozaInfoClicked(viewState.id)) },
            Modifier
                .align(Alignment.BottomEnd)
                .padding(end = Spacing.Space300.value, bottom = Spacing.Space300.value)
                .testTag("MissionZennozaSmallCardTooltip"),
        )
    }
}

@Preview
@Composable
private fun MissionZennozaSmallCardPreview() {
    // The id, logoUrl and riveLevel arguments are left out, so the view state must give them
    // defaults. The background comes from the passed modifier, which sits before the clip in the
    // chain, so it is not rounded.
    MissionZennozaSmallCard(
        viewState = MissionZennozaSmallCardViewState(
            iconTitle = CardDefaults.icon,
            title = MissionStrings.ZENNOZA_FINISHED_SUBTITLE,
            description = Visibility.Visible(TextResource.RawText("description")),
        ),
        onAction = {},
        modifier = Modifier.background(MaterialTheme.colors.cardBackground),
    )
}
