/*
 * Draws the match page header in Compose and picks a portrait or landscape layout from the
 * orientation mode. Portrait shows a pulsating loader until content is ready. It then stacks a
 * scoreboard banner, the scoreboard, an optional 16:9 streaming area and a collapsible column with
 * the goal scorer and buttons. Landscape shows only the stream, with overlay buttons while live.
 * State comes down from MatchHeaderViewState, and input goes up through StreamingAction,
 * ScoreboardEvent and size callbacks. The caller moves the collapsible column through
 * headerOffset, and that column reports its size back through onCollapsibleHeightChanged.
 */
package com.jaldavex.offer.match.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.zIndex
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.segmentedbutton.SegmentedButtonRow
import com.jaldavex.tactics.separators.Separator
import loader.ContentPulsatingLoader
import app.matchpage.ScoreboardEvent
import app.matchpage.MatchHeaderButtonsComponent
import app.matchpage.MatchScoreboardBanner
import app.orientation.OrientationMode
import app.orientation.OrientationViewState
import scoreboard.ui.component.ScoreboardComponent
import app.text.style.Spacing
import theme.backgroundOverlay
import theme.backgroundSecondary

/**
 * Only the portrait branch receives headerOffset, onButtonsAction and onCollapsibleHeightChanged,
 * so landscape ignores them.
 */
@Composable
fun MatchHeader(
  viewState: MatchHeaderViewState,
  orientationViewState: OrientationViewState,
  headerOffset: IntOffset,
  onAction: (StreamingAction) -> Unit,
  onButtonsAction: (ScoreboardEvent) -> Unit,
  onCollapsibleHeightChanged: (IntSize) -> Unit,
  modifier: Modifier = Modifier
) {
  when (orientationViewState.orientationMode) {
    OrientationMode.PORTRAIT -> MatchHeaderPortrait(
      viewState = viewState,
      headerOffset = headerOffset,
      onAction = onAction,
      onButtonsAction = onButtonsAction,
      onCollapsibleHeightChanged = onCollapsibleHeightChanged,
      modifier = modifier
    )
    OrientationMode.LANDSCAPE -> MatchHeaderLandscape(
      viewState = viewState,
      onAction = onAction,
      modifier = modifier
    )
    // In SENSOR mode nothing is composed, so the header takes up no space.
    OrientationMode.SENSOR -> Unit
  }
}

/**
 * loadingVisible is not consulted here, so landscape never shows the loader.
 */
@Composable
private fun MatchHeaderLandscape(
  viewState: MatchHeaderViewState,
  onAction: (StreamingAction) -> Unit,
  modifier: Modifier = Modifier
) {
  val backgroundColor: Color = viewState.backgroundColor
  Box(
    modifier = modifier.background(color = backgroundColor),
    contentAlignment = Alignment.Center
  ) {
    // Landscape passes stateCode 2 and the portrait container passes 1; the same streaming
    // component serves both layouts.
    MatchStreamingComponent(
      viewState = viewState,
      stateCode = 2,
      onAction = onAction,
      modifier = Modifier.aspectRatio(16f / 9f).fillMaxSize()
    )

    // Unlike portrait, streamingButtonsVisible is not checked, so a live match always gets the
    // overlay. isPlaying is the inverse of mute: isStreamingMuted = true gives isPlaying = false.
    if (viewState.isLive) {
      MatchStreamingButtons(
        streamingMode = viewState.streamingMode,
        isPlaying = !viewState.isStreamingMuted,
        layout = 2,
        onAction = onAction,
        modifier = Modifier.fillMaxSize()
      )
    }
  }
}

@Composable
private fun MatchHeaderPortrait(
  viewState: MatchHeaderViewState,
  headerOffset: IntOffset,
  onAction: (StreamingAction) -> Unit,
  onButtonsAction: (ScoreboardEvent) -> Unit,
  onCollapsibleHeightChanged: (IntSize) -> Unit,
  modifier: Modifier = Modifier
) {
  // While loading, the content column is not composed, so onSizeChanged cannot fire and the caller
  // gets no height reports.
  if (viewState.loadingVisible) {
    MatchHeaderPortraitLoader(modifier = modifier)
  } else {
    MatchHeaderPortraitContent(
      viewState = viewState,
      headerOffset = headerOffset,
      onAction = onAction,
      onButtonsAction = onButtonsAction,
      onCollapsibleHeightChanged = onCollapsibleHeightChanged,
      modifier = modifier
    )
  }
}

@Composable
private fun MatchHeaderPortraitContent(
  viewState: MatchHeaderViewState,
  headerOffset: IntOffset,
  onAction: (StreamingAction) -> Unit,
  onButtonsAction: (ScoreboardEvent) -> Unit,
  onCollapsibleHeightChanged: (IntSize) -> Unit,
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier
  ) {
    // Built from a fresh Modifier, so the caller's modifier applies only to the outer Column and
    // not to each child.
    val contentModifier = Modifier.fillMaxWidth().background(viewState.backgroundColor)
    // The padding comes before clickable, so the tappable area sits inside the padding while the
    // background also covers the padding.
    AnimatedVisibility(
      visible = viewState.scoreboardBannerVisible,
      modifier = contentModifier
        .padding(top = Spacing.Small.size)
        .padding(horizontal = Spacing.Small.size)
        .clickable { onAction(StreamingAction.TrackMatchEvent) }
    ) {
      MatchScoreboardBanner(
        viewState = viewState.scoreboardBannerViewState,
        modifier = Modifier.fillMaxWidth()
      )
    }
    ScoreboardComponent(
      viewState = viewState.scoreboardViewState,
      modifier = contentModifier.padding(Spacing.Small.size)
    )
    // With nothing to play (Idle, Hidden) the whole 16:9 container is left out of the portrait
    // layout, so the column below moves up into the space it took.
    if (viewState.streamingMode != PlaybackState.Idle && viewState.streamingMode != PlaybackState.Hidden) {
      // zIndex(-1f) makes the stream draw under the banner and scoreboard, which stay at the
      // default zIndex within this Column.
      MatchStreamingContainer(
        viewState = viewState,
        orientation = 1,
        onAction = onAction,
        modifier = Modifier
          .aspectRatio(16f / 9f)
          .fillMaxSize()
          .background(viewState.backgroundColor)
          .zIndex(-1f)
      )
    }
    // offset runs at placement and does not change the measured size, and onSizeChanged comes
    // after it. A 200px-tall column shifted by (0, -120) still reports 200, and at zIndex -1 it
    // slides under the scoreboard instead of over it.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .background(viewState.backgroundColor)
        .zIndex(-1f)
        .offset { headerOffset }
        .onSizeChanged { onCollapsibleHeightChanged(it) }
    ) {
      if (viewState.goalScorerVisible) {
        MatchHeaderGoalScorerComponent(
          viewState = viewState.goalScorerViewState,
          modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Spacing.Small.size)
            .padding(horizontal = Spacing.Small.size)
        )
      }
      // The separator and the buttons share one flag, so the separator never shows without the
      // buttons.
      if (viewState.buttonsVisible) {
        Separator(
          modifier = Modifier.fillMaxWidth(),
          type = viewState.separatorType
        )
        MatchHeaderButtonsComponent(
          viewState = viewState.buttonsViewState,
          onAction = onButtonsAction,
          modifier = Modifier.fillMaxWidth()
        )
      }
    }
  }
}

@Composable
private fun MatchHeaderPortraitLoader(modifier: Modifier = Modifier) {
  // The theme's secondary background and small padding frame the shared loader content from
  // MatchHeaderSingletons.
  ContentPulsatingLoader(
    modifier = modifier
      .background(MaterialTheme.colors.backgroundSecondary)
      .padding(Spacing.Small.size)
  ) {
    Column(modifier = Modifier.fillMaxWidth(), content = MatchHeaderSingletons.loaderContent)
  }
}

@Composable
private fun MatchStreamingContainer(
  viewState: MatchHeaderViewState,
  orientation: Int,
  onAction: (StreamingAction) -> Unit,
  modifier: Modifier = Modifier
) {
  // Children are centered, and the segmented row is declared last, so it draws over the stream at
  // the bottom.
  Box(
    modifier = modifier,
    contentAlignment = Alignment.Center
  ) {
    // Picture-in-picture, Stream and DrmStream share a branch and differ only in what the
    // streaming component does with the state.
    when (viewState.streamingMode) {
      is PlaybackState.PictureInPictureMode, is PlaybackState.Stream, is PlaybackState.DrmStream -> {
        Box(modifier = Modifier.fillMaxSize()) {
          MatchStreamingComponent(
            viewState = viewState,
            stateCode = orientation,
            onAction = onAction,
            modifier = Modifier.fillMaxSize()
          )
          // Portrait needs both isLive and streamingButtonsVisible, and it tints the overlay with
          // backgroundOverlay so the buttons stay readable over video.
          if (viewState.isLive && viewState.streamingButtonsVisible) {
            MatchStreamingButtons(
              streamingMode = viewState.streamingMode,
              isPlaying = !viewState.isStreamingMuted,
              layout = 1,
              onAction = onAction,
              modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.backgroundOverlay)
            )
          }
        }
      }
      // The live tracker draws its own close button, so no streaming buttons go over it.
      is PlaybackState.LiveTracker -> MatchStreamingComponent(
        viewState = viewState,
        stateCode = orientation,
        onAction = onAction,
        modifier = Modifier.fillMaxSize()
      )
      // Required for an exhaustive when. The only caller already skips this container in these
      // modes.
      PlaybackState.Idle, PlaybackState.Hidden -> Unit
    }

    // This flag does not depend on the streaming mode, so the row can also appear over the live
    // tracker. A tap sends the clicked item wrapped in SegmentSelected, and the test tag lets UI
    // tests find the switch.
    if (viewState.streamingSegmentedControlVisible) {
      SegmentedButtonRow(
        viewState = viewState.streamingSegmentedControlViewState,
        onClick = { onAction(StreamingAction.SegmentSelected(it)) },
        modifier = Modifier
          .align(Alignment.BottomCenter)
          .padding(bottom = Spacing.Small.size)
          .withTestTag("JaldavexTvTrackerSwitch")
      )
    }
  }
}
