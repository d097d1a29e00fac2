/*
 * Draws a rounded, clickable welcome banner from a CyroVanPtBannerViewState. The body has a
 * progress row with a stepper and reward text, then a centered title and subtitle, with close and
 * help icon buttons in two corners. The composable keeps no state of its own and redraws from the
 * view state it is given. Every user action leaves through the three callbacks as identifier or
 * URL strings, so the caller decides what happens.
 */
package app.offer.welcomebanner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import icons.IconResources
import app.text.style.Radius
import app.text.style.Spacing
import app.theme.bannerBackground
import app.theme.bannerContent
import app.theme.rewardTextStyle
import app.theme.subtitleTextStyle
import app.theme.titleTextStyle
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.RichText
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import com.jaldavex.tactics.steppers.Stepper
import com.jaldavex.tactics.steppers.StepperPosition
import com.jaldavex.tactics.steppers.StepperSpecs
import com.jaldavex.tactics.steppers.StepperType
import com.jaldavex.tactics.steppers.StepperViewState

/**
 * onClick receives messageIdentifier and then appLink, in that order; onTooltipClick receives
 * tooltipUrl and onDismiss receives messageIdentifier. The modifier parameter applies only to the
 * outer Box.
 */
@Composable
fun CyroVanPtBanner(
    viewState: CyroVanPtBannerViewState,
    onClick: (String, String) -> Unit,
    onTooltipClick: (String) -> Unit,
    onDismiss: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The icon buttons come after the Column in this Box, so they are drawn over the banner body
    // rather than laid out inside it.
    Box(modifier = modifier) {
        // Modifier order matters here. clip comes before clickable and background, so the ripple
        // and the fill follow the rounded corners. padding comes after background, so the fill
        // also covers the padded area.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(Radius.Large.toDp()))
                .clickable {
                    onClick(
                        viewState.messageIdentifier,
                        viewState.appLink
                    )
                }
                .background(MaterialTheme.colors.bannerBackground)
                .padding(Spacing.Medium.toDp())
                .fillMaxWidth()
                .withTestTag("WelcomeBanner"),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Row does not fill the width, so the Column's CenterHorizontally alignment
            // centers the whole stepper-and-reward group.
            Row(horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.toDp())) {
                // The stepper (its steps are separate segments) shows progressCurrent out of progressTotal at a fixed width
                // of 172dp. The reward text takes the rest of the row.
                Stepper(
                    viewState = StepperViewState(
                        specs = StepperSpecs(StepperType.PRIMARY_ALT, StepperPosition.START),
                        progress = viewState.progressCurrent,
                        count = viewState.progressTotal
                    ),
                    modifier = Modifier.width(172.dp)
                )
                // progressReward is an AnnotatedStringState, so it is drawn with RichText rather
                // than the plain Text used for the title.
                RichText(
                    text = viewState.progressReward,
                    modifier = Modifier.withTestTag("WelcomeBannerReward"),
                    style = rewardTextStyle,
                    color = MaterialTheme.colors.bannerContent
                )
            }
            // TextAlign.Center keeps each wrapped line of the title centered; the Xsmall top
            // padding separates it from the progress row.
            Text(
                text = viewState.title,
                modifier = Modifier
                    .padding(top = Spacing.Xsmall.toDp())
                    .withTestTag("WelcomeBannerTitle"),
                color = MaterialTheme.colors.bannerContent,
                textAlign = TextAlign.Center,
                style = titleTextStyle
            )
            // Unlike the title, no textAlign is passed here. The Xxsmall top padding sets the
            // subtitle closer to the title than the title sits to the row.
            RichText(
                text = viewState.subtitle,
                modifier = Modifier
                    .padding(top = Spacing.Xxsmall.toDp())
                    .withTestTag("WelcomeBannerSubtitle"),
                color = MaterialTheme.colors.bannerContent,
                style = subtitleTextStyle
            )
        }
        // The close button is pinned to the top-end corner and passes only messageIdentifier to
        // onDismiss.
        IconButton(
            viewState = IconButtonViewState(
                specs = IconButtonSpecs(
                    decoration = IconResources.CLOSE,
                    type = IconButtonType.GHOST_PRIMARY_ALT,
                    size = IconButtonSize.XSMALL
                )
            ),
            onClick = { onDismiss(viewState.messageIdentifier) },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(Spacing.Xsmall.toDp())
                .withTestTag("WelcomeBannerClose")
        )
        // The help button sits at the bottom-end corner with the same ghost XSMALL style and
        // Xsmall inset as the close button, and passes tooltipUrl to onTooltipClick.
        IconButton(
            viewState = IconButtonViewState(
                specs = IconButtonSpecs(
                    decoration = IconResources.HELP,
                    type = IconButtonType.GHOST_PRIMARY_ALT,
                    size = IconButtonSize.XSMALL
                )
            ),
            onClick = { onTooltipClick(viewState.tooltipUrl) },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(Spacing.Xsmall.toDp())
                .withTestTag("WelcomeVelriRa")
        )
    }
}
