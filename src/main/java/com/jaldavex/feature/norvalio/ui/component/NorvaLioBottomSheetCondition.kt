/*
 * Draws one condition row: a 40 dp icon at the left and, beside it, a title above a description,
 * all resolved from the resources held in the ConditionViewState.
 */
package com.jaldavex.feature.norvalio.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaldavex.feature.norvalio.ui.NorvaLioItemViewState
import compose.text.stringResource
import app.text.style.Spacing
import theme.primaryColor
import theme.textStyle16BbCached
import theme.textStyle16EbCached
import theme.whiteColor

/**
 * The caller's modifier comes first, then full width and a Spacing.Large bottom gap between
 * stacked rows. Alignment.Top keeps the icon level with the title when the text wraps.
 */
@Composable
fun NorvaLioBottomSheetCondition(
    viewState: NorvaLioItemViewState.ConditionViewState,
    modifier: Modifier = Modifier
) =
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = Spacing.Large.size),
        verticalAlignment = Alignment.Top
    ) {
        // The icon has no contentDescription, so accessibility services treat it as decoration and
        // skip it.
        Image(
            painter = painterResource(viewState.icon),
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )
        // weight(1f) gives the column all the width left after the 40 dp icon, so long text wraps
        // instead of pushing past the edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = Spacing.Small.size)
        ) {
            Text(
                text = stringResource(viewState.title),
                color = MaterialTheme.colors.whiteColor,
                style = textStyle16BbCached
            )
            // The description uses primaryColor and textStyle16EbCached, the same pairing as the
            // body text in NorvaLioBottomSheetDescription.
            Text(
                text = stringResource(viewState.description),
                color = MaterialTheme.colors.primaryColor,
                style = textStyle16EbCached
            )
        }
    }
