/*
 * Draws a 48dp full-width header bar from a FeatureHeaderViewState, with an icon and an
 * upper-cased title on the left and a clickable help icon on the right that calls onTooltipClick.
 * isLive selects the live or regular theme colors in three separate checks, for the background,
 * the title text and the help icon tint, so a palette change must be mirrored in all three.
 */
package featureheader

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources.IconResources
import app.theme.IconSize
import app.text.style.Spacing
import app.text.style.TextStyles
import app.theme.headerBackground
import app.theme.headerContent
import app.theme.headerIcon
import app.theme.liveHeaderBackground
import app.theme.liveHeaderContent
import app.theme.liveHeaderIcon
import com.jaldavex.compose.extensions.withTestTag
import compose.text.stringResource

@Composable
fun FeatureHeaderComponent(
  viewState: FeatureHeaderViewState,
  onTooltipClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  val backgroundColor = if (viewState.isLive) {
    MaterialTheme.colors.liveHeaderBackground
  } else {
    MaterialTheme.colors.headerBackground
  }

  Box(
    contentAlignment = Alignment.TopStart,
    modifier = modifier
      .fillMaxWidth()
      .height(48.dp)
      .background(color = backgroundColor)
  ) {
    // The Row and the help icon are both positioned inside one Box, at CenterStart and CenterEnd,
    // so no space is reserved between them and a long title can run under the help icon.
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start,
      modifier = Modifier
        .align(Alignment.CenterStart)
        .withTestTag("FeatureHeaderBrandedName")
    ) {
      // Color.Unspecified keeps the drawable's own colors, unlike the help icon, which is tinted.
      Icon(
        painter = painterResource(id = viewState.icon),
        tint = Color.Unspecified,
        contentDescription = null,
        modifier = Modifier
          .padding(end = Spacing.Xxsmall.value)
          .size(IconSize.Medium.value)
          .withTestTag("FeatureHeaderIcon")
      )

      // The resource is resolved to text and then upper-cased, so a title of "Live bets" shows as
      // "LIVE BETS".
      val titleValue = viewState.title
        .stringResource()
        .uppercase()

      val titleTextColor = if (viewState.isLive) {
        MaterialTheme.colors.liveHeaderContent
      } else {
        MaterialTheme.colors.headerContent
      }

      Text(
        text = titleValue,
        color = titleTextColor,
        style = TextStyles.headerTitle()
      )
    }

    val helpIconTint = if (viewState.isLive) {
      MaterialTheme.colors.liveHeaderIcon
    } else {
      MaterialTheme.colors.headerIcon
    }

    // Padding comes before clickable, so the end padding lies outside the tap area, and size then
    // fixes the tappable icon at IconSize.Large.
    Icon(
      painter = painterResource(id = IconResources.help),
      contentDescription = null,
      tint = helpIconTint,
      modifier = Modifier
        .padding(end = Spacing.Small.value)
        .clickable(onClick = onTooltipClick)
        .size(IconSize.Large.value)
        .align(Alignment.CenterEnd)
        .withTestTag("FeatureHeaderHelpIcon")
    )
  }
}
