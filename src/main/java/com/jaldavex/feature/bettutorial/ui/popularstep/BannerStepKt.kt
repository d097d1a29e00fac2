/*
 * Renders one popular-step tutorial banner and the overlay that explains it. Banner draws a
 * clickable row with a title, a subtitle and an odds tag, and reports its own layout coordinates
 * through a callback. BannerDescriptionComponent takes banner coordinates of that same kind and
 * wraps BannerDescription in a FinishBottomSheet. BannerDescription uses those coordinates to
 * build the overlay's clip path. Both composables take bottomOffset: Banner feeds it to
 * animateAlpha, while the description adds it to the arrow's bottom padding.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.getSingleEmojiAnnotatedString
import com.jaldavex.compose.extensions.toPx
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.RichText
import com.jaldavex.feature.bettutorial.ui.AnimatedColumnDescriptionVisibility
import com.jaldavex.feature.bettutorial.ui.BettingTutorialStep
import com.jaldavex.feature.bettutorial.ui.FinishBottomSheet
import com.jaldavex.feature.bettutorial.ui.TutorialIcons
import com.jaldavex.feature.bettutorial.ui.TutorialStringResources
import com.jaldavex.feature.bettutorial.ui.clipToPath
import com.jaldavex.tactics.odds.BettingTag
import com.jaldavex.tactics.odds.BettingTagSpec
import com.jaldavex.tactics.odds.BettingTagViewState
import com.jaldavex.tactics.odds.OddsTrend
import com.jaldavex.tactics.odds.OddsVariant
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import designsystem.bannerBackground
import designsystem.onBanner
import designsystem.overlay
import emoji.EmojiTag
import motion.animateAlpha
import betting2.TextResource

/**
 * Fixed height of the odds tag only; the row's own height comes from its content.
 */
private val BannerHeight = 40.dp

/**
 * Every user click on the row goes straight to onClicked, and every placement of the row goes to
 * layoutCoordinates, so the caller receives coordinates again after each relayout.
 */
@Composable
internal fun Banner(
    viewState: BettingTutorialStep.BannerStep,
    bottomOffset: Float,
    layoutCoordinates: (LayoutCoordinates) -> Unit,
    onClicked: () -> Unit,
) {
    // Alpha is derived from bottomOffset by animateAlpha and applied to the whole row.
    val alpha by animateAlpha(bottomOffset)

    // alpha comes before background, so the rounded background fades with the content.
    // onGloballyPositioned follows the background, so the reported coordinates are the full row's
    // bounds. Only the top corners are rounded, with Radius.Large.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(alpha)
            .background(
                MaterialTheme.colors.bannerBackground,
                RoundedCornerShape(topStart = Radius.Large.size, topEnd = Radius.Large.size),
            )
            .onGloballyPositioned { layoutCoordinates(it) }
            .clickable(role = Role.Button, onClick = { onClicked() })
            .withTestTag("TutoFirstBetAlriTor"),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.size),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The odds are only shown once the tag has a non-empty size
        var isLaidOut by remember { mutableStateOf(false) }

        // weight(1f) gives the text column all width left over after the tag, so the tag keeps its
        // natural width at the end of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(Spacing.Small.size),
        ) {
            Text(
                text = stringResource(TutorialStringResources.bet_tutorial_banner_title),
                color = MaterialTheme.colors.onBanner,
                maxLines = 1,
                style = TextStyles.bannerTitle,
            )

            // Inside the Column, fill = false lets the subtitle take at most the remaining height
            // without being stretched. Long text is cut to one ellipsized line.
            Text(
                text = stringResource(TutorialStringResources.bet_tutorial_banner_subtitle),
                modifier = Modifier.weight(1f, fill = false),
                color = MaterialTheme.colors.onBanner,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.bannerSubtitle,
            )
        }

        // On first composition isLaidOut is false, so the tag shows "-". If the tag is then placed
        // at, say, 120×40 px, the flag turns true and the next recomposition shows viewState.odds.
        // A 0×0 placement keeps "-".
        val oddsLabel = if (isLaidOut) viewState.odds else "-"
        // The tag is always enabled and uses the ALT variant with a DEFAULT trend, whatever the
        // odds value is.
        BettingTag(
            BettingTagViewState(
                oddsLabel,
                enabled = true,
                specs = BettingTagSpec(
                    version = OddsVariant.ALT,
                    type = OddsTrend.DEFAULT,
                ),
            ),
            Modifier
                .height(BannerHeight)
                .padding(end = Spacing.Small.size)
                .onGloballyPositioned {
                    // This runs on every placement. mutableStateOf's default equality policy means
                    // writing the same Boolean again triggers no recomposition.
                    isLaidOut = it.size.width > 0 && it.size.height > 0
                },
        )
    }
}

/**
 * The arrow's bottom padding treats bottomOffset as dp. For example, with bottomOffset 56f and a
 * Medium spacing of 16.dp, the padding is 72.dp.
 */
@Composable
private fun BannerDescription(
    viewState: BettingTutorialStep.BannerStep,
    bannerLayoutCoordinates: LayoutCoordinates,
    bottomOffset: Float,
    onCloseClicked: () -> Unit,
) {
    // viewState.isOverlayVisible controls whether the description is shown. Both corner radii come
    // from Radius.Large converted to pixels, the same radius Banner uses for its top corners. The
    // path is built from the banner's coordinates on each recomposition of this slot.
    AnimatedColumnDescriptionVisibility(
        viewState.isOverlayVisible,
        mainDescription = { content ->
            val cornerRadius = CornerRadius(Radius.Large.size.toPx().toFloat())
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clipToPath(createRoundRectPath(bannerLayoutCoordinates, cornerRadius, cornerRadius))
                    .background(MaterialTheme.colors.overlay)
                    .withTestTag("TutoFirstBetStepTwoDescription"),
            ) {
                // The content supplied by AnimatedColumnDescriptionVisibility is placed inside the
                // clipped, overlay-coloured, full-size column.
                content()
            }
        },
        firstDisplayedDescription = {
            ProgressHeader(viewState, onCloseClicked)

            Spacer(Modifier.weight(1f))

            RichText(
                text = getSingleEmojiAnnotatedString(
                    TutorialStringResources.bet_tutorial_bet_added_description,
                    EmojiTag.OK_HAND_SIGN_EMOJI_TAG,
                    "Et hop ! Retrouve ton pari dans le panier ! %s",
                ),
                modifier = Modifier
                    .padding(horizontal = Spacing.Xxxlarge.size)
                    .padding(bottom = Spacing.Small.size),
                color = MaterialTheme.colors.onBanner,
                textAlign = TextAlign.Center,
                style = TextStyles.descriptionBody,
            )

            Image(
                painter = painterResource(TutorialIcons.bet_tutorial_arrow),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        start = Spacing.Xxxlarge.size,
                        bottom = (bottomOffset + Spacing.Medium.size.value).dp,
                    ),
            )
        },
    )
}

/**
 * visible controls the bottom sheet, and bottomSheetButtonText labels its primary button. The
 * other parameters are passed unchanged to BannerDescription.
 */
@Composable
fun BannerDescriptionComponent(
    viewState: BettingTutorialStep.BannerStep,
    bannerLayoutCoordinates: LayoutCoordinates,
    bottomOffset: Float,
    isBottomSheetVisible: Boolean,
    bottomSheetButtonText: TextResource,
    handleActions: (PopularStepEvent) -> Unit,
) {
    // Each bottom-sheet callback and the description close button send one distinct
    // PopularStepEvent through handleActions.
    FinishBottomSheet(
        primaryButtonText = bottomSheetButtonText,
        visible = isBottomSheetVisible,
        onPrimaryClick = { handleActions(PopularStepEvent.BottomSheetFinishClicked.INSTANCE) },
        onHidden = { handleActions(PopularStepEvent.BottomSheetHideClicked.INSTANCE) },
    ) {
        // The description's close button is mapped to PopularStepEvent.CloseClicked.
        BannerDescription(
            viewState,
            bannerLayoutCoordinates,
            bottomOffset,
            { handleActions(PopularStepEvent.CloseClicked.INSTANCE) },
        )
    }
}
