/*
 * Builds a chat header row with an optional collapse button on the left, an optional title in the
 * middle and a "quit" text button on the right. The close button reports its measured size, which
 * is stored as dp in state. That width is fed back to the leading slot, as a minimum width for the
 * collapse button or a fixed width for the spacer. With SpaceBetween, this keeps the title between
 * side slots of matching width whether or not the collapse button is shown.
 */
package chat.header

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.text.style.ColorTokens
import app.text.style.Sizes
import app.text.style.Spacing
import app.text.style.TextStyles
import com.jaldavex.compose.extensions.clickableNoIndication
import com.jaldavex.feature.chat.ui.ChatStrings
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import com.jaldavex.tactics.buttons.TextButton
import compose.text.stringResourceWithPreview
import icons.IconResources

@Composable
public fun ChatHeader(
    modifier: Modifier = Modifier,
    showTitle: Boolean = true,
    showCollapseButton: Boolean = true,
    onCloseClick: () -> Unit,
    onCollapseClick: () -> Unit = {},
    onTitleClick: () -> Unit = {},
) {
    val density = LocalDensity.current
    // Measured width of the close button, reused for the leading slot
    var headerWidth by remember { mutableStateOf(0.dp) }
    // onSizeChanged gives pixels, so the width is converted to dp with the current density.
    // Writing the state recomposes the row with the new leading-slot width.
    fun onWidthChanged(size: IntSize) {
        headerWidth = with(density) { size.width.toDp() }
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.Space400.dp, vertical = Spacing.Space100.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // widthIn(min) lets the collapse slot grow wider than the close button but never narrower.
        // The Spacer takes exactly that width, so hiding the button does not move the title.
        if (showCollapseButton) {
            CollapseIconButton(
                modifier = Modifier.widthIn(min = headerWidth),
                onClick = onCollapseClick,
            )
        } else {
            Spacer(
                modifier = Modifier.width(headerWidth),
            )
        }
        // When the title is hidden, SpaceBetween places only the leading slot and the close
        // button, pushing them to opposite edges.
        if (showTitle) {
            Title(
                onClick = onTitleClick,
            )
        }
        // The size is only known after layout, so the first composition uses 0.dp for the leading
        // slot. It corrects itself after one extra recomposition once the close button is
        // measured.
        CloseButton(
            onClick = onCloseClick,
            modifier = Modifier.onSizeChanged(::onWidthChanged),
        )
    }
}

@Composable
private fun CloseButton(
    onClick: () -> Unit,
    modifier: Modifier,
) = TextButton(
    onClick = onClick,
    specs = ButtonSpecs(
        type = ButtonType.GHOST,
        size = ButtonSize.MEDIUM,
    ),
    text = stringResourceWithPreview(
        id = ChatStrings.quit,
        preview = "Quit",
    ),
    modifier = modifier,
)

@Composable
private fun CollapseIconButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The Box receives the width modifier, so the IconButton keeps its own size inside a slot that
    // may be wider. It sits at the Box's default top-start position.
    Box(
        modifier = modifier,
    ) {
        IconButton(
            viewState = IconButtonViewState(
                IconButtonSpecs(
                    decoration = IconResources.i16_arrowbottomsmall,
                    type = IconButtonType.GHOST_SECONDARY,
                    size = IconButtonSize.MEDIUM,
                ),
            ),
            onClick = onClick,
        )
    }
}

@Composable
private fun Title(
    onClick: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.Space100.dp),
    ) {
        // The beta label is shifted up by Space100 through offset. This changes only where it is
        // drawn, so the Column still reserves its unshifted height.
        Column {
            Text(
                text = stringResourceWithPreview(
                    id = ChatStrings.assistant_title,
                    preview = "Nova Assistant",
                ),
                color = ColorTokens.titleText(MaterialTheme.colors),
                style = TextStyles.textStyle18BbCached(),
            )
            Text(
                text = stringResourceWithPreview(
                    id = ChatStrings.beta,
                    preview = "beta",
                ),
                modifier = Modifier.offset(
                    y = Spacing.Space100.dp * -1f,
                ),
                color = ColorTokens.badgeText(MaterialTheme.colors),
                style = TextStyles.textStyle10BbCached(),
            )
        }
        // The remembered interaction source survives recomposition. The icon is the only element
        // that calls onTitleClick, and its null contentDescription gives it no accessibility
        // label.
        val interactionSource = remember { MutableInteractionSource() }
        Icon(
            painter = painterResource(IconResources.title_icon),
            contentDescription = null,
            modifier = Modifier
                .size(Sizes.Medium.dp)
                .clickableNoIndication(
                    interactionSource = interactionSource,
                    onClick = onClick,
                ),
            tint = ColorTokens.iconTint(MaterialTheme.colors),
        )
    }
}
