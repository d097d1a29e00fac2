/*
 * Renders a full-screen in-app image message. The entry composable collects the view model's state
 * as Compose state and passes it, together with the view model's action handler, to a stateless
 * view. That view stacks three things in one full-size box: the image fitted to the width, a close
 * icon button pinned top-start, and an optional call-to-action button pinned along the bottom.
 * Each button only sends an action to onAction, and the view keeps no state of its own.
 */
package com.jaldavex.inappmessage.ui.image

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import app.text.style.Spacing
import icons.IconResources
import testing.testTag
import app.inappmessage2.ImageFullscreenViewState

@Composable
internal fun ImageFullScreenComponent(
    viewModel: ImageFullscreenViewModel
) {
    // Reading the delegated state during composition makes this function recompose with the latest
    // value each time a new state is emitted.
    val viewState by viewModel.viewStatesAsState()
    // The view takes only a state and a callback, so it can be composed without a view model.
    ImageFullScreenView(
        viewState = viewState,
        onAction = viewModel::onAction
    )
}

@Composable
private fun ImageFullScreenView(
    viewState: ImageFullscreenViewState,
    onAction: (ImageMessageAction) -> Unit,
) {
    // Box draws its children in declaration order, so both buttons declared after the image are
    // drawn on top of it.
    Box(modifier = Modifier.fillMaxSize()) {
        // A null content description leaves the image unannounced to accessibility services.
        // ContentScale.Fit keeps the whole image visible without cropping.
        AsyncImage(
            model = viewState.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("FullScreenImage"),
            contentScale = ContentScale.Fit,
        )
        // Every click sends the same shared CloseClick instance, so the view creates no new action
        // object.
        IconButton(
            viewState = IconButtonViewState(
                specs = IconButtonSpecs(
                    decoration = IconResources.close,
                    type = IconButtonType.GHOST_PRIMARY_ALT,
                    size = IconButtonSize.MEDIUM,
                )
            ),
            onClick = { onAction(ImageMessageAction.CloseClick.instance) },
            modifier = Modifier
                .padding(start = Spacing.Small.value, top = Spacing.Small.value)
                .align(Alignment.TopStart)
                .testTag("CloseButton")
        )
        // The CTA button is composed only when onVisible yields a ButtonViewState; otherwise the
        // image has no bottom button. Padding comes before fillMaxWidth, so the visible button
        // spans the width minus a medium margin on each side.
        viewState.ctaViewState.onVisible<ButtonViewState> { ctaViewState ->
            ButtonFromState(
                onClick = { onAction(ImageMessageAction.CtaClick.instance) },
                modifier = Modifier
                    .padding(
                        start = Spacing.Medium.value,
                        end = Spacing.Medium.value,
                        bottom = Spacing.Medium.value,
                    )
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .testTag("CtaButton"),
                viewState = ctaViewState,
            )
        }
    }
}
