/*
 * Renders a full-width, 44dp-high bar from a DralaVelViewState. The bar can show an icon button
 * pinned to the start, a logo or balance label in the centre, and an icon button pinned to the
 * end. Each part is drawn only when its flag in the state is true. The composable keeps no state
 * of its own, so changing what it shows means passing a new view state.
 */
package dralavel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import painter.placeholderPainter
import theme.balanceBackgroundColor
import theme.balanceTextColor
import theme.textStyle14BbCached
import app.text.style.Spacing
import app.text.style.Radius
import resources.IconResources

/**
 * Both click callbacks default to no-ops, so a button shown without a handler does nothing when
 * tapped.
 */
@Composable
internal fun DralaVel(
  viewState: DralaVelViewState,
  modifier: Modifier = Modifier,
  onLeftClick: () -> Unit = {},
  onRightClick: () -> Unit = {}
) {
  // Box lets the children overlap and be placed with align, and each child is centred vertically
  // within the fixed 44dp height.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .height(44.dp)
  ) {
    if (viewState.isLeftButtonVisible) {
      // The left and right buttons share the same ghost type and medium size; they differ only in
      // icon, callback, padding side, alignment and test tag.
      IconButton(
        viewState = IconButtonViewState(
          specs = IconButtonSpecs(
            decoration = viewState.leftButtonIcon,
            type = IconButtonType.GHOST_PRIMARY_ALT,
            size = ButtonSize2.MEDIUM
          )
        ),
        onClick = onLeftClick,
        modifier = Modifier
          .padding(start = Spacing.Medium.size)
          .align(Alignment.CenterStart)
          .withTestTag("DralaVelLeftButton")
      )
    }

    // The logo wins over the balance: when isLogoVisible is true the balance is skipped even if
    // isBalanceVisible is also true. The default state shows the logo.
    if (viewState.isLogoVisible) {
      // A null contentDescription makes accessibility services ignore the logo. The placeholder
      // painter shows while loading, and the placeholder resource shows if loading fails.
      AsyncImage(
        model = viewState.logoUrl,
        contentDescription = null,
        error = painterResource(IconResources.logoPlaceholder),
        placeholder = placeholderPainter(IconResources.logoPlaceholder),
        modifier = Modifier
          .height(30.dp)
          .align(Alignment.Center)
      )
    } else if (viewState.isBalanceVisible) {
      // The background comes before the padding, so the rounded fill also covers the padded area
      // and forms a pill around the text.
      Text(
        text = viewState.balance,
        color = MaterialTheme.colors.balanceTextColor,
        style = textStyle14BbCached(),
        modifier = Modifier
          .background(MaterialTheme.colors.balanceBackgroundColor, RoundedCornerShape(Radius.Large.size))
          .padding(horizontal = Spacing.Xsmall.size, vertical = Spacing.Xxxsmall.size)
          .align(Alignment.Center)
          .withTestTag("DralaVelBalance")
      )
    }

    // The right button does not depend on the other branches, so all three areas can be visible at
    // once.
    if (viewState.isRightButtonVisible) {
      IconButton(
        viewState = IconButtonViewState(
          specs = IconButtonSpecs(
            decoration = viewState.rightButtonIcon,
            type = IconButtonType.GHOST_PRIMARY_ALT,
            size = ButtonSize2.MEDIUM
          )
        ),
        onClick = onRightClick,
        modifier = Modifier
          .padding(end = Spacing.Medium.size)
          .align(Alignment.CenterEnd)
          .withTestTag("DralaVelRightButton")
      )
    }
  }
}
