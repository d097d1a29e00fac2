/*
 * Shows the search screen's empty state: a centered column holding a circled icon, a title and a
 * description, followed by the competitions suggestions list. The public composable takes the
 * Empty view state and passes its competitionsViewState, together with the same onAction callback,
 * to SearchResultsCompetitionsComponent, so events from the suggestions reach the screen's
 * handler. Each text is looked up through stringResourceWithPreview by a SearchTranslationKeys
 * key, with a literal string passed next to it. The private composable has no state or callbacks
 * and only draws fixed content.
 */
package com.jaldavex.search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.text.style.Spacing
import designsystem.bodyStyle
import designsystem.iconBackground
import designsystem.textPrimary
import designsystem.textSecondary
import designsystem.titleStyle
import icons.R
import testing.testTag
import compose.text.stringResourceWithPreview

/**
 * Kept private so only SearchResultEmptyComponent places it; the caller's modifier sets the
 * column's width and outer padding.
 */
@Composable
private fun SearchEmptyContentComponent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Modifiers apply in order: the top padding sits outside the 72dp box, the circle is
        // painted on that box, and the last padding shrinks the drawing area so the icon sits
        // inset inside the circle. A null contentDescription marks the image as decorative for
        // accessibility services.
        Image(
            modifier = Modifier
                .padding(top = Spacing.Large.size)
                .size(72.dp)
                .background(color = MaterialTheme.colors.iconBackground, shape = CircleShape)
                .padding(Spacing.Small.size),
            painter = painterResource(R.drawable.ic_search_empty),
            contentDescription = null,
        )
        // The two chained paddings add together, giving a top gap and small side margins.
        Text(
            modifier = Modifier
                .padding(top = Spacing.Small.size)
                .padding(horizontal = Spacing.Small.size),
            style = titleStyle,
            color = MaterialTheme.colors.textPrimary,
            text = stringResourceWithPreview(SearchTranslationKeys.EMPTY_TITLE, "Aucun r\u00e9sultat"),
        )
        // textAlign centers each wrapped line of the description; CenterHorizontally on the Column
        // only centers the text's box.
        Text(
            modifier = Modifier
                .padding(horizontal = Spacing.Small.size, vertical = Spacing.Xsmall.size),
            style = bodyStyle,
            color = MaterialTheme.colors.textSecondary,
            text = stringResourceWithPreview(
                SearchTranslationKeys.EMPTY_DESCRIPTION,
                "Assure-toi qu'il n'y ait pas de fautes, ou r\u00e9essaie avec d'autres mots-cl\u00e9s.",
            ),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun SearchResultEmptyComponent(
    viewState: SearchResultViewState.Empty,
    onAction: (SearchEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // spacedBy puts a Spacing.Small gap between the empty message and the suggestions, with no gap
    // before the first child.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.size),
    ) {
        // The test tags on this node and on the suggestions let UI tests find each part
        // separately.
        SearchEmptyContentComponent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Small.size, vertical = Spacing.Large.size)
                .testTag("SearchEmptyContent"),
        )

        SearchResultsCompetitionsComponent(
            viewState = viewState.competitionsViewState,
            onAction = onAction,
            modifier = Modifier.testTag("SearchSuggestions"),
        )
    }
}
