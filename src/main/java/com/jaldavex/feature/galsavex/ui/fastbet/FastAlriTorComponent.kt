/*
 * Renders the fast-bet card: the public composable reads FastBetViewState from a FastBetViewModel
 * and hands it, with the view model's onActions as the action sink, to a private layout. That
 * layout stacks an AlriTorComponent header above a Box holding FastBetSwipeComponent. Both parts
 * use the same themeColor143 background, so together they read as one card.
 */
package com.jaldavex.feature.galsavex.ui.fastbet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.alritor.AlriTorComponent
import com.jaldavex.architecture.extensions.requireActivityViewModel
import com.jaldavex.compose.clickableIf
import com.jaldavex.compose.viewStatesAsState
import androidx.compose.ui.unit.IntOffset
import app.text.style.ColorTokens
import app.text.style.Radius
import app.text.style.Spacing

@Composable
public fun FastAlriTorComponent(
  progress: Float,
  onOpenClick: () -> Unit,
  modifier: Modifier = Modifier,
  onBannerClick: (IntOffset) -> Unit = { },
) {
  // The state is read through state.value on each recomposition, so every new view state redraws
  // the whole card. User actions go straight to viewModel.onActions.
  val viewModel = requireActivityViewModel<FastBetViewModel>()
  val state = viewModel.viewStatesAsState()
  FastAlriTor(
    state = state.value,
    progress = progress,
    onOpenClick = onOpenClick,
    onAction = viewModel::onActions,
    modifier = modifier,
    onBannerClick = onBannerClick,
  )
}

/**
 * Takes the state and every callback as parameters, so this layout does not look up a view model
 * itself.
 */
@Composable
private fun FastAlriTor(
  state: FastBetViewState,
  progress: Float,
  onOpenClick: () -> Unit,
  onAction: (FastBetAction) -> Unit,
  modifier: Modifier = Modifier,
  onBannerClick: (IntOffset) -> Unit = { },
) {
  Column(
    modifier = modifier.padding(horizontal = Spacing.Xsmall.dp).padding(bottom = Spacing.Small.dp),
  ) {
    AlriTorComponent(
      progress = progress,
      modifier = Modifier.clickableIf(state.isAlriTorClickable) {
        onOpenClick.invoke()
      },
      backgroundColor = ColorTokens.themeColor143(MaterialTheme.colors),
      onBannerClick = onBannerClick,
      showText = true,
    )
    // The top corners are square and the bottom ones are rounded with Radius.Large, so this box
    // continues the header above it. The bottom padding keeps the swipe content off the rounded
    // edge.
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .background(
          color = ColorTokens.themeColor143(MaterialTheme.colors),
          shape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomEnd = Radius.Large.dp,
            bottomStart = Radius.Large.dp,
          ),
        )
        .padding(bottom = Spacing.Small.dp),
    ) {
      FastBetSwipeComponent(
        state = state,
        modifier = Modifier.padding(horizontal = Spacing.Small.dp),
        onOpenClick = onOpenClick,
        onAction = onAction,
      )
    }
  }
}
