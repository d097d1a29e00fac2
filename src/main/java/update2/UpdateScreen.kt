/*
 * Renders a full-screen update prompt from an UpdateViewState and passes button and back presses
 * to the caller's lambdas. A Box places a column layout under an optional top-end button. Inside
 * the column, a weighted centre section holds the icon, title, message and optional message
 * button, which pushes the optional secondary button and the bottom button to the bottom. The
 * screen keeps no state of its own: all text and visibility come from the view state.
 */
package update2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.backgroundColor
import app.text.style.messageColor
import app.text.style.titleColor
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import icons.IconResources
import strings.UpdateStrings

/**
 * Only onBottomButtonClick is required; the other callbacks default to no-ops, so a button whose
 * callback is left out does nothing when pressed.
 */
@Composable
internal fun UpdateScreen(
    updateViewState: UpdateViewState,
    onBottomButtonClick: () -> Unit,
    onTopButtonClick: () -> Unit = {},
    onMessageButtonClick: () -> Unit = {},
    onSecondaryButtonClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {

    // Intercepts system back; with the default onBackClick the press is consumed and nothing
    // happens, rather than leaving the screen.
    BackHandler(onBack = onBackClick)

    // This outer padding applies to everything, including the top-end button, and the inner column
    // adds more vertical padding on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.backgroundColor)
            .padding(Spacing.Medium.size),
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = Spacing.Medium.size),
        ) {

            // weight(1f) gives this section all the height the buttons below leave free, so its
            // content is centred in that space and the buttons stay at the bottom.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // Decorative icon with no content description; Color.Unspecified keeps the
                // drawable's own colours instead of tinting it.
                Icon(
                    painter = painterResource(IconResources.W5),
                    null,
                    modifier = Modifier.padding(bottom = Spacing.Xlarge.size),
                    tint = Color.Unspecified,
                )

                // The test tag lets UI tests find the title; the message carries none.
                Text(
                    text = updateViewState.title,
                    modifier =
                        Modifier
                            .padding(bottom = Spacing.Medium.size)
                            .withTestTag("UpdateTitle"),
                    color = MaterialTheme.colors.titleColor,
                    textAlign = TextAlign.Center,
                    style = TextStyles.textStyle22BbCached(),
                )

                Text(
                    text = updateViewState.message,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.messageColor,
                    textAlign = TextAlign.Center,
                    style = TextStyles.textStyle18EbCached(),
                )

                // The message button sits inside the centred section, so it moves with the message
                // rather than with the bottom buttons.
                if (updateViewState.displayMessageButton) {

                    TextButton(
                        onClick = onMessageButtonClick,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(top = Spacing.Medium.size),
                        text = stringResource(UpdateStrings.messageButtonLabel),
                        specs = ButtonSpecs(type = ButtonType.GHOST),
                    )
                }
            }

            if (updateViewState.displaySecondaryButton) {

                TextButton(
                    onClick = onSecondaryButtonClick,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.Xxlarge.size),
                    text = updateViewState.secondaryButtonText,
                    specs = ButtonSpecs(type = ButtonType.GHOST),
                )
            } else {

                // When the secondary button is hidden, this padding-only spacer adds a medium gap,
                // on top of the bottom button's own medium top padding.
                Spacer(modifier = Modifier.padding(top = Spacing.Medium.size))
            }

            // Always shown, with default button specs unlike the ghost-styled optional buttons;
            // its text is empty unless the state sets it.
            TextButton(
                onClick = onBottomButtonClick,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Medium.size),
                text = updateViewState.bottomButtonText,
            )
        }

        // Declared after the column, so it is drawn above it in the Box, pinned to the top-end
        // corner whatever the column contains.
        if (updateViewState.displayTopButton) {

            TextButton(
                onClick = onTopButtonClick,
                modifier = Modifier.align(Alignment.TopEnd),
                text = stringResource(UpdateStrings.topButtonLabel),
                specs = ButtonSpecs(type = ButtonType.GHOST),
            )
        }
    }
}
