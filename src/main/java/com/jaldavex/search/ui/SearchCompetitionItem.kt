/*
 * Draws one competition search result as a single row: a sport icon, a second icon that slightly
 * overlaps it, then the competition name on one line. All content comes from a
 * SearchResultCompetitionViewState, which SearchResultCompetitionMapper builds.
 */
package com.jaldavex.search.ui

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import app.ui.components.ImageComponent
import app.text.style.ImageSize
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.themeColor086
import betting2.ImageSource
import compose.text.stringResource
import com.jaldavex.compose.conditional
import com.jaldavex.compose.extensions.withTestTag
import app.ui.shape.PercentCornerShape

@Composable
fun SearchCompetitionItem(
    viewState: SearchResultCompetitionViewState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.withTestTag("SearchCompetitionItem"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The rounded clip is added through conditional only when the second icon is not
        // ImageSource.NoImage. The mapper only ever produces UrlImage or ResourceImage as the
        // second icon, so mapped states always meet this condition.
        ImageComponent(
            viewState.firstIconImageState,
            modifier = Modifier
                .size(ImageSize.Large.size)
                .conditional(viewState.secondIconImageState !is ImageSource.NoImage) {
                    clip(PercentCornerShape(0.8f))
                },
        )

        // The negative x offset pulls the circular second icon left by Xxxsmall spacing, so it
        // overlaps the first icon's edge.
        ImageComponent(
            viewState.secondIconImageState,
            modifier = Modifier
                .size(ImageSize.Large.size)
                .offset(x = -Spacing.Xxxsmall.value)
                .clip(CircleShape),
        )

        // weight(1f) is a RowScope modifier that gives the name all the width the icons leave.
        // With maxLines = 1 and Ellipsis, a long name is cut off with an ellipsis instead of
        // wrapping.
        Text(
            text = viewState.name.stringResource(),
            modifier = Modifier
                .padding(horizontal = Spacing.Small.value)
                .weight(1f)
                .withTestTag("SearchCompetitionName"),
            color = MaterialTheme.colors.themeColor086(),
            style = TextStyles.textStyle16EbCached(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
