/*
 * Renders a rounded, tappable box that shows the current system template's name next to a dropdown
 * icon. Tapping the box opens a dropdown of the translated names of every available template.
 * Picking one passes the matching SystemTemplateState to onValueChanged and closes the list.
 * Whether the list is open is local remembered state, so the caller only learns about selections,
 * not about opening or dismissing.
 */
package com.jaldavex.feature.galsavex.ui.footer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.dropdown.DropdownStyle
import com.jaldavex.tactics.dropdown.Dropdown
import icons.IconResources
import theme.IconSize
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.themeColor047
import theme.themeColor121
import theme.themeColor140
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Arrangement

@Composable
internal fun GalsaVexSystemTemplateView(
    viewState: GalsaVexFooterViewState,
    onValueChanged: (SystemTemplateState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Set to true by a tap on the box, and back to false on dismiss or after an item is picked.
    var showDropdown by remember {
        mutableStateOf(false)
    }

    // The labels keep the order of availableSystemTemplates, so a clicked position maps straight
    // back to its template.
    val availableSystemTemplates = viewState.availableSystemTemplates
        .map { it.systemTranslation }
        .toImmutableList()

    // onItemClicked's value is used as an index into availableSystemTemplates. This holds only
    // while the label list above mirrors that list one-to-one.
    Dropdown(
        expanded = showDropdown,
        onDismissRequest = { showDropdown = false },
        itemList = availableSystemTemplates,
        onItemClicked = { value ->
            onValueChanged(viewState.availableSystemTemplates[value])
            showDropdown = false
        },
        modifier = modifier.withTestTag("GalsaVexFooterSystemTemplate"),
        version = DropdownStyle.ALT,
        content = {
            val shape = RoundedCornerShape(Spacing.Xsmall.value)

            Box(modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(MaterialTheme.colors.themeColor047)
                .clickable {
                    // The clickable is applied after the clip, so the tap area and ripple follow
                    // the rounded shape.
                    showDropdown = true
                }
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Spacing.Small.value),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // A null current template shows an empty label. Weight 1f gives the text all
                    // the width left after the icon, so long names are cut with an ellipsis and
                    // the icon stays at the right edge.
                    Text(
                        text = viewState.currentSystemTemplate?.systemTranslation.orEmpty(),
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colors.themeColor121,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyles.textStyle10BbCached
                    )

                    Icon(
                        painter = painterResource(id = IconResources.dropdownIcon),
                        contentDescription = null,
                        modifier = Modifier.size(IconSize.Medium.value),
                        tint = MaterialTheme.colors.themeColor140
                    )
                }
            }
        },
    )
}
