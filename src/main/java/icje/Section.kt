/*
 * Draws a full-width, rounded row card filled with the color from themeColor216. It is clickable
 * only when onClick is passed; with null, clickable is disabled and no click is handled.
 */
package icje

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.text.style.Radius
import app.text.style.Spacing
import designsystem.themeColor216

@Composable
internal fun Section(
  modifier: Modifier = Modifier,
  onClick: (() -> Unit)? = null,
  content: @Composable RowScope.() -> Unit
) {
  // Remembered so that the same interaction source survives recomposition; because indication is
  // null, no press feedback is drawn.
  val interactionSource = remember { MutableInteractionSource() }
  // Order matters here: the outer padding spaces the card from its neighbours before the clip. The
  // background then fills the clipped shape, and the inner padding insets the content inside it.
  val combinedModifier = modifier
    .fillMaxWidth()
    .padding(Spacing.Small.value)
    .clip(RoundedCornerShape(Radius.Large.value))
    .background(MaterialTheme.colors.themeColor216())
    .clickable(
      interactionSource = interactionSource,
      indication = null,
      enabled = onClick != null,
      onClick = { onClick?.invoke() }
    )
    .padding(Spacing.Small.value)
  // Content is laid out from the start edge and centered vertically.
  Row(
    modifier = combinedModifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
    content = content
  )
}
