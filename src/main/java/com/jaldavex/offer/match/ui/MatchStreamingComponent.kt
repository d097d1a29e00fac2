/*
 * Renders the streaming area of a match header as two layers stacked in one Box: a player or
 * tracker chosen by the view state's playback mode, with a status layer drawn over it. The status
 * layer is chosen by streaming status, independently of the mode. Each user gesture leaves the
 * component only as a StreamingAction passed to onAction. The players share one tap handler, which
 * stateCode gates.
 */
package com.jaldavex.offer.match.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.extensions.clickableNoIndication
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.sideeffects.LockScreenEffect
import com.jaldavex.core.streaming.ui.MediaSurfacePlayer
import com.jaldavex.core.streaming.ui.TwitchPlayer
import com.jaldavex.core.streaming.ui.YoutubePlayer
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import com.jaldavex.tactics.loader.Loader
import com.jaldavex.tactics.loader.LoaderSize
import com.jaldavex.tactics.loader.LoaderSpecs
import com.jaldavex.tactics.loader.LoaderType
import icons.IconResources
import localization.localizedString
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.textPrimary
import resources.ConditionsRes

/**
 * viewState supplies the playback mode, the streaming status and the mute flag. Only the YouTube
 * branch reads the mute flag.
 */
@Composable
fun MatchStreamingComponent(
    viewState: MatchHeaderViewState,
    stateCode: Int,
    onAction: (StreamingAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Called before any branch, so it is in effect in every playback mode, Idle and Hidden
    // included.
    LockScreenEffect()

    // Remembered with stateCode and onAction as keys, so it is rebuilt when either changes.
    val onClickAction = remember(stateCode, onAction) {
        {
            // Only state code 1 turns a tap into StreamingAction.SuperSubRefresh. With any other code, taps
            // on the player do nothing.
            if (stateCode == 1) {
                // The handler takes no argument, so one lambda can serve the surface click, the
                // Twitch touch and the YouTube click.
                onAction(StreamingAction.SuperSubRefresh)
            }
        }
    }

    // Box stacks its children in order, so whatever the status block below draws appears on top of
    // the player.
    Box(modifier = modifier.withTestTag("MatchPageStreamingContainer")) {
        // Binding the mode to playbackState lets each branch read its own fields after the type
        // check. For example, a Stream's id becomes a URL, while a DrmStream's id becomes a video
        // id.
        when (val playbackState = viewState.streamingMode) {
            is PlaybackState.PictureInPictureMode -> {
                // This is remembered inside the branch, so it is recreated whenever the mode
                // leaves PictureInPictureMode and later returns to it.
                val interactionSource = remember { MutableInteractionSource() }
                // The caller gets the surface through SurfaceAttached, and its release as
                // PauseStreaming.
                MediaSurfacePlayer(
                    onBindStream = { onAction(StreamingAction.SurfaceAttached(it)) },
                    onStopStream = { onAction(StreamingAction.PauseStreaming) },
                    modifier = Modifier
                        .fillMaxSize()
                        .clickableNoIndication(
                            interactionSource = interactionSource,
                            onClick = onClickAction,
                        ),
                )
            }

            is PlaybackState.Stream -> {
                // The stream id is passed straight through as the player URL; the player does not
                // report its own errors here.
                TwitchPlayer(
                    url = playbackState.id,
                    onTouch = onClickAction,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            is PlaybackState.DrmStream -> {
                // autoPlay starts playback without a tap, and showCustomUi is off. Muting follows
                // viewState, so toggling the flag recomposes the player with the new value.
                YoutubePlayer(
                    videoId = playbackState.id,
                    isMuted = viewState.isStreamingMuted,
                    autoPlay = true,
                    showCustomUi = false,
                    modifier = Modifier.fillMaxSize(),
                    onClick = onClickAction,
                )
            }

            is PlaybackState.LiveTracker -> MatchLiveTrackerComponent(
                liveTracker = playbackState,
                modifier = Modifier.fillMaxSize(),
                onAction = onAction,
            )

            is PlaybackState.Idle, is PlaybackState.Hidden -> {}
        }

        // Status is independent of mode. For example, mode Idle with status LOADING shows the
        // loader over an empty box.
        when (viewState.streamingStatus) {
            StreamingStatus.LOADING -> {
                // No modifier is passed, so the loader keeps its own size at the Box's default
                // top-start alignment.
                Loader(
                    loaderSpecs = LoaderSpecs(
                        type = LoaderType.PRIMARY_SOLID_ALT,
                        size = LoaderSize.Large,
                    ),
                )
            }

            // Nothing is drawn, which leaves the player uncovered.
            StreamingStatus.PLAYING -> {
            }

            // The player is still composed underneath; the error row only covers it across the
            // full width.
            StreamingStatus.ERROR -> {
                // The reload button restarts the player (StreamingAction.StopStreaming).
                MatchStreamingError(
                    onClick = {
                        onAction(StreamingAction.StopStreaming)
                    },
                    Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Lays out a message and a reload icon in one row, vertically centred, with small spacing between
 * them.
 */
@Composable
private fun MatchStreamingError(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Small.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The message is looked up under ConditionsRes.streamingError, with a two-line English
        // text passed alongside it.
        Text(
            text = localizedString(
                ConditionsRes.streamingError,
                "Oops an error has occurred...\n" +
                    "Try to reload the event",
            ),
            color = MaterialTheme.colors.textPrimary,
            style = TextStyles.TextStyle14Bb,
            textAlign = TextAlign.Center,
        )

        // Only this icon is clickable; tapping the message text does nothing.
        IconButton(
            viewState = IconButtonViewState(
                specs = IconButtonSpecs(
                    type = IconButtonType.GHOST_PRIMARY_ALT,
                    decoration = IconResources.reload,
                    size = IconButtonSize.SMALL,
                ),
            ),
            onClick = onClick,
        )
    }
}
