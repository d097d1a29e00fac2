/*
 * Draws a rounded, padded column of tappable exclusion rows, each holding a text label and a
 * trailing chevron icon. The public ExclusionItemsView walks the list of ExclusionItemViewState,
 * puts a separator between neighbouring rows, and passes each row's alpha, clickability and text
 * to the private ExclusionItemView. A tap is reported back with the row's index and its
 * ExclusionReason, which may be null.
 */
package com.jaldavex.account.features.exclusion.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.text.style.IconSize
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.backgroundColor
import app.text.style.iconColor
import app.text.style.textColor
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.feature.exclusion.domain.model.ExclusionReason
import com.jaldavex.icon.IconResources
import com.jaldavex.tactics.separators.Separator

/**
 * A row's dimming through alpha and its clickability are set separately, so a row can look enabled
 * yet ignore taps, or be faded but still respond.
 */
@Composable
private fun ExclusionItemView(
    alpha: Float,
    exclusionReason: String,
    isClickable: Boolean,
    onClick: () -> Unit,
    text: String
) {
    // indication = null means taps show no ripple, and enabled = isClickable drops taps when
    // false. The test tag includes the reason string so UI tests can find each row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .alpha(alpha)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = isClickable,
                role = Role.Button,
                onClick = onClick
            )
            .withTestTag("ExclusionItem_$exclusionReason"),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In a Row, weighted children are measured after fixed-size ones. This caps a long label
        // at the width left beside the icon, so it wraps and the chevron stays on screen.
        Text(
            modifier = Modifier.fillMaxWidth().weight(1f, fill = false),
            text = text,
            color = MaterialTheme.colors.textColor(),
            textAlign = TextAlign.Start,
            style = TextStyles.textStyle16EbCached(),
        )
        // The chevron is decorative, so a null contentDescription keeps it out of accessibility
        // output.
        Icon(
            modifier = Modifier.size(IconSize.Medium.value),
            painter = painterResource(IconResources.CHEVRON_RIGHT),
            contentDescription = null,
            tint = MaterialTheme.colors.iconColor(),
        )
    }
}

@Composable
fun ExclusionItemsView(
    items: List<ExclusionItemViewState>,
    onItemClicked: (position: Int, exclusionReason: ExclusionReason?) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.backgroundColor(),
                shape = RoundedCornerShape(Radius.Large.value)
            )
            .padding(horizontal = Spacing.Small.value),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The index > 0 check puts separators only between rows, so three items get two
        // separators. An empty list draws only the rounded background.
        items.forEachIndexed { index, item ->
            if (index > 0) {
                Separator()
            }

            // When exclusionReason is null, the index takes the place of its code in the test tag,
            // so the third row is tagged ExclusionItem_2. The callback still passes null as the
            // reason.
            ExclusionItemView(
                alpha = item.alpha,
                exclusionReason = item.exclusionReason?.code ?: index.toString(),
                isClickable = item.isClickable,
                onClick = { onItemClicked(index, item.exclusionReason) },
                text = item.text
            )
        }
    }
}
