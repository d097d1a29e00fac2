/*
 * Draws one tappable row for an identity document option, laid out from a
 * DocumentsIdentityOptionsViewState. The outer Row sets up the rounded, themed, full-width click
 * target and then splits its width in two. The left group holds the option's own icon and the
 * upload type's name. The right group shows a Tag only when the state carries one, followed by a
 * trailing icon that is always present. Every tap goes to onItemClick.
 */
package com.jaldavex.documents.ui.identity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.text.style.Radius
import app.text.style.Spacing
import designsystem.textStyle16EbCached
import designsystem.themeColor047
import designsystem.themeColor086
import designsystem.themeColor140
import icons.IconResources
import com.jaldavex.tactics.tags.Tag
import app.extensions.doNothing

@Composable
fun DocumentsIdentityItemView(
    viewState: DocumentsIdentityOptionsViewState,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember keeps the same interaction source across recompositions, so the ripple's pressed
    // state is not lost when the row redraws.
    val interactionSource = remember { MutableInteractionSource() }

    // The caller's modifier is chained with then after clickable instead of replacing the base
    // chain, so padding or size passed in applies inside the clipped, clickable area and the base
    // styling stays.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.Medium.value)
            .clip(RoundedCornerShape(Radius.Medium.value))
            .background(MaterialTheme.colors.themeColor047)
            .clickable(
                indication = ripple(),
                interactionSource = interactionSource,
                onClick = onItemClick,
                role = Role.Button,
            )
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f) gives this group all the width the right-hand Row does not take, which pushes
        // the tag and trailing icon to the end edge.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // contentDescription is null because the text beside it already names the option, and
            // Color.Unspecified draws the drawable in its own colors rather than tinting it.
            Icon(
                painter = painterResource(viewState.icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = Spacing.Small.value, vertical = Spacing.Medium.value)
                    .size(24.dp),
                tint = Color.Unspecified,
            )
            // The label is the upload type's name field, so whatever name the builder supplied
            // appears here unchanged.
            Text(
                text = viewState.type.name,
                style = textStyle16EbCached,
                color = MaterialTheme.colors.themeColor086,
            )
        }
        Row {
            // The tag is chosen per item: TagWithValue renders a Tag from its nested view state,
            // and TagWithoutValue leaves only the trailing icon.
            when (val tag = viewState.tag) {
                is DigestEvent.TagWithValue -> {
                    Tag(viewState = tag.viewState)
                }

                DigestEvent.TagWithoutValue -> {
                    doNothing()
                }
            }
            // Unlike the leading icon, this one is drawn for every row and tinted with a theme
            // color.
            Icon(
                painter = painterResource(IconResources.itemEndIcon),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = Spacing.Small.value),
                tint = MaterialTheme.colors.themeColor140,
            )
        }
    }
}
