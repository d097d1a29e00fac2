/*
 * Shows the empty state for the selected tab as a centred, vertically scrollable column holding a
 * circular icon, a title, a subtitle and a secondary button. All three texts are string resources
 * taken from selectedTabViewState. The button does not navigate by itself; it reports a
 * SeeLiveBets action through onAction.
 */
package com.jaldavex.evtavio.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import app.evtavio.viewstate.EvtaVioViewState
import resources.R
import androidx.compose.ui.text.AnnotatedString
import compose.text.stringResourceWithPreview
import app.text.style.Spacing
import theme.bodyStyle
import theme.iconBackground
import theme.textPrimary
import theme.textSecondary
import theme.titleStyle

@Composable
fun EvtaVioEmptyViewComponent(
    viewState: EvtaVioViewState,
    modifier: Modifier = Modifier,
    onAction: (EvtaVioAction) -> Unit,
) {
    // fillMaxSize together with Arrangement.Center centres the content. verticalScroll lets it
    // scroll instead of clipping when the height is too small. The horizontal padding comes after
    // the scroll, so it sits inside the scrollable area.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Spacing.Xlarge.size),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Modifier order matters here. The outer bottom padding spaces the icon from the title.
        // Then a 72 dp box gets the circular background. Last, the inner Spacing.Small padding
        // shrinks the drawn icon so a ring of background shows around it. A null content
        // description marks it as decorative for accessibility.
        Image(
            painter = painterResource(R.drawable.ic_empty_bets),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = Spacing.Small.size)
                .size(72.dp)
                .background(MaterialTheme.colors.iconBackground, CircleShape)
                .padding(Spacing.Small.size),
        )
        Text(
            text = stringResourceWithPreview(viewState.selectedTabViewState.titleRes, "Live bets"),
            style = titleStyle,
            color = MaterialTheme.colors.textPrimary,
            modifier = Modifier.padding(bottom = Spacing.Xsmall.size),
        )
        Text(
            text = stringResourceWithPreview(
                viewState.selectedTabViewState.subtitleRes,
                "None of the matches you have bet on is currently in progress.",
            ),
            style = bodyStyle,
            color = MaterialTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
        )
        // The button label is read from iconRes of the selected tab. The literal beside each
        // resource is the text paired with it for previews.
        ButtonFromState(
            onClick = { onAction(EvtaVioAction.SeeLiveBets) },
            modifier = Modifier.padding(top = Spacing.Small.size),
            viewState = ButtonViewState(
                annotatedText = AnnotatedString(stringResourceWithPreview(viewState.selectedTabViewState.iconRes, "See live matchs")),
                specs = ButtonSpecs(
                    type = ButtonType.SECONDARY,
                    size = ButtonSize.MEDIUM,
                )
            )
        )
    }
}
