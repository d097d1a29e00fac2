/*
 * Draws the notification-onboarding screen: a wrapper collects the view model's state and passes
 * it to a stateless view, and button taps flow back to the view model as actions. The screen
 * stacks a logo header, an image, a headline, a scrolling list of item rows with an optional
 * credits caption, and two buttons at the bottom. What is shown comes only from the view model's
 * state; the view keeps nothing of its own beyond the scroll position. Both buttons report through
 * onAction instead of acting themselves.
 */
package com.jaldavex.feature.notification.ui.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.text.style.Spacing
import app.text.style.TextStyles
import theme.backgroundDarkest
import theme.primaryEffect
import theme.textPrimary
import compose.text.stringResource
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.ContentMarker
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.compose.extensions.defaultAnnotations
import com.jaldavex.compose.widget.RichText
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.toolbar.LogoHeaderComponent
import icons.IconResources
import com.jaldavex.compose.extensions.testTag
import strings.NotificationStringIds

@Composable
internal fun NotificationOnboardingComponent(
    viewModel: NotificationOnboardingViewModel,
) {
    // Delegating with by makes each new state from the view model recompose this function. Passing
    // onAction as a method reference keeps the inner view free of any view-model dependency.
    val state by viewModel.viewStatesAsState()
    NotificationOnboardingView(
        state = state,
        onAction = viewModel::onAction,
    )
}

@Composable
private fun NotificationOnboardingView(
    state: NotificationOnboardingViewState,
    onAction: (OnboardingPermissionAction) -> Unit,
) {
    // SpaceBetween spreads the header, image, headline, item list and button block over the full
    // height. The background colour and the painted image are applied before systemBarsPadding, so
    // both reach under the system bars while the content is inset. The image is anchored top-end
    // and scaled to fill the width.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colors.backgroundDarkest)
            .paint(
                painter = painterResource(IconResources.ntfy_onboard_img_left),
                alignment = Alignment.TopEnd,
                contentScale = ContentScale.FillWidth,
            )
            .systemBarsPadding()
            .testTag("NotificationOnboardingView"),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {

        LogoHeaderComponent(
            modifier = Modifier.fillMaxWidth(),
        )

        Image(
            painter = painterResource(IconResources.notification_header),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
        )

        // The TagMarker for "b" gives the text inside the b tags the bold headline style, and it
        // is listed ahead of the default annotations. The base style borrows the bold style's line
        // height so bold and plain lines are spaced alike.
        RichText(
            text = AnnotatedStringState(
                stringResource(
                    NotificationStringIds.notify_onboard_header,
                    "Active les notifications\n<b>POUR NE RIEN LOUPER !</b>",
                ),
                listOf(
                    ContentMarker.TagMarker("b") to
                            UiStyle.TextUiStyle(
                                textStyle = TextStyles.headlineBold(),
                            ),
                ) + defaultAnnotations(),
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Small.size, bottom = Spacing.Xxxlarge.size)
                .padding(horizontal = Spacing.Small.size),
            color = MaterialTheme.colors.primaryEffect,
            textAlign = TextAlign.Center,
            style = TextStyles.headline().copy(lineHeight = TextStyles.headlineBold().lineHeight),
        )

        // weight(1f) gives this list the height left over by the other children. verticalScroll
        // lets its rows overflow that space instead of pushing the buttons off screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        ) {
            // A separator follows every row except the last, because isLast compares the size with
            // index + 1. With 3 items, only indices 0 and 1 get one. An empty list draws no rows
            // and no separators.
            state.items.forEachIndexed { index, itemState ->
                val isLast = state.items.size == index + 1
                OnboardingItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Spacing.Medium.size),
                    item = itemState,
                )
                if (!isLast) {
                    Separator(
                        modifier = Modifier.padding(horizontal = Spacing.Small.size),
                    )
                }
            }

            // The credits caption appears only when the state flag is set. It is aligned to the
            // bottom-start of its box, below the rows.
            if (state.isCreditsVisible) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = Spacing.Small.size),
                ) {
                    Text(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(
                                top = Spacing.Medium.size,
                                bottom = Spacing.Small.size,
                            ),
                        text = stringResource(
                            NotificationStringIds.notify_onboard_obtained_by,
                            "*cr\u00e9dits de jeu non retirables",
                        ),
                        color = MaterialTheme.colors.primaryEffect,
                        style = TextStyles.caption(),
                    )
                }
            }
        }

        // The primary button accepts and the ghost button declines. Each sends a single-instance
        // action to onAction and changes nothing on screen by itself.
        Column(
            modifier = Modifier
                .padding(bottom = Spacing.Xxxlarge.size),
            verticalArrangement = Arrangement.Bottom,
        ) {
            TextButton(
                onClick = { onAction(OnboardingPermissionAction.AcceptClicked.INSTANCE) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.Small.size),
                text = stringResource(NotificationStringIds.notify_onboard_enable, "Activer les notifications"),
                specs = ButtonSpecs(type = ButtonType.PRIMARY),
            )

            TextButton(
                onClick = { onAction(OnboardingPermissionAction.DeclineClicked.INSTANCE) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.Small.size)
                    .padding(top = Spacing.Xsmall.size),
                text = stringResource(NotificationStringIds.notify_onboard_enable_later, "Activer plus tard"),
                specs = ButtonSpecs(type = ButtonType.GHOST),
            )
        }
    }
}

/**
 * Draws one row: a 32 dp icon, centred vertically, beside its text, both taken from the item
 * state's resource ids. The caller sets the row's width and padding through modifier.
 */
@Composable
private fun OnboardingItem(
    modifier: Modifier = Modifier,
    item: NotificationOnboardingViewState.ItemViewState,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(item.icon),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
        )
        Text(
            text = stringResource(item.text, "Freebets*, D\u00e9fis, Cotes boost\u00e9es"),
            modifier = Modifier.padding(start = Spacing.Small.size),
            color = MaterialTheme.colors.textPrimary,
            style = TextStyles.body(),
        )
    }
}
