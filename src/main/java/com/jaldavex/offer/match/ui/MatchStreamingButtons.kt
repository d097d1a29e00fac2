/*
 * Draws the overlay controls of a streaming player and turns each tap into a StreamingAction
 * passed to onAction. A close button sits top-left and a play or pause toggle bottom-left in every
 * layout. Layout 1 adds a bottom-right row with fullscreen and, only in PictureInPictureMode, a
 * picture-in-picture button. The private click helpers keep the mapping from button to action in
 * one place. Close depends on the layout: in layout 1 it emits CloseClick, and in any other layout
 * it sends FullscreenChange(false).
 */
package com.jaldavex.offer.match.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import icons.IconResources
import app.text.style.Spacing

/**
 * isPlaying only picks the toggle's icon. The action sent is PlayerToggle either way, so the
 * receiver of onAction decides whether that means pause or play.
 */
@Composable
fun MatchStreamingButtons(
    streamingMode: PlaybackState,
    isPlaying: Boolean,
    layout: Int,
    onAction: (StreamingAction) -> Unit,
    modifier: Modifier = Modifier,
) {
  Box(modifier = modifier) {
    IconButton(
        viewState =
            IconButtonViewState(
                IconButtonSpecs(
                    decoration = IconResources.ic_close,
                    type = IconButtonType.GHOST_PRIMARY_ALT,
                    size = IconButtonSize.SMALL,
                )
            ),
        onClick = { onCloseClick(layout, onAction) },
        modifier =
            Modifier.align(Alignment.TopStart)
                .padding(Spacing.Small.value)
                .withTestTag("MatchPageStreamingCloseButton"),
    )
    IconButton(
        viewState =
            IconButtonViewState(
                IconButtonSpecs(
                    decoration = if (isPlaying) IconResources.ic_pause else IconResources.ic_play,
                    type = IconButtonType.GHOST_PRIMARY_ALT,
                    size = IconButtonSize.SMALL,
                )
            ),
        onClick = { onPlayerToggleClick(onAction) },
        modifier = Modifier.align(Alignment.BottomStart).padding(Spacing.Small.value),
    )
    // Any layout other than 1 shows neither fullscreen nor picture-in-picture. For example, layout
    // 2 keeps only close and the toggle, and close then sends FullscreenChange(false).
    if (layout == 1) {
      Row(
          modifier = Modifier.align(Alignment.BottomEnd).padding(Spacing.Small.value),
          horizontalArrangement = Arrangement.spacedBy(Spacing.Small.value),
          verticalAlignment = Alignment.CenterVertically,
      ) {
        // The picture-in-picture button appears only when streamingMode equals
        // PictureInPictureMode, while fullscreen shows regardless of streamingMode.
        if (streamingMode == PlaybackState.PictureInPictureMode) {
          IconButton(
              viewState =
                  IconButtonViewState(
                      IconButtonSpecs(
                          decoration = IconResources.ic_picture_in_picture,
                          type = IconButtonType.GHOST_PRIMARY_ALT,
                          size = IconButtonSize.SMALL,
                      )
                  ),
              onClick = { onPictureInPictureClick(onAction) },
              modifier = Modifier.withTestTag("MatchPageStreamingPipButton"),
          )
        }
        IconButton(
            viewState =
                IconButtonViewState(
                    IconButtonSpecs(
                        decoration = IconResources.ic_fullscreen,
                        type = IconButtonType.GHOST_PRIMARY_ALT,
                        size = IconButtonSize.SMALL,
                    )
                ),
            onClick = { onFullscreenClick(onAction) },
            modifier = Modifier.withTestTag("MatchPageStreamingFullscreenButton"),
        )
      }
    }
  }
}

private fun onCloseClick(
    layout: Int,
    onAction: (StreamingAction) -> Unit,
) {
  // Layout 1 sends CloseClick. Any other value, such as 0 or 2, sends FullscreenChange(false), the
  // counterpart of the true that the fullscreen button sends.
  when (layout) {
    1 -> onAction(StreamingAction.CloseClick)
    else -> onAction(StreamingAction.FullscreenChange(false))
  }
}

private fun onPlayerToggleClick(onAction: (StreamingAction) -> Unit) {
  onAction(StreamingAction.PlayerToggle)
}

private fun onPictureInPictureClick(onAction: (StreamingAction) -> Unit) {
  onAction(StreamingAction.PictureInPictureClick)
}

private fun onFullscreenClick(onAction: (StreamingAction) -> Unit) {
  onAction(StreamingAction.FullscreenChange(true))
}
