/*
 * Renders the rules screen from a RulesViewState and reports taps back to the view model as
 * RulesAction values. RulesScreenComponent collects the view model's state and passes it, with
 * onAction, to the stateless RulesScreen. RulesScreen places the toolbar above a lazy list that
 * holds the sections and then a tappable terms link. Each section and the link are drawn through
 * RulesText, so all of this text is parsed for style tags and centred.
 */
package com.jaldavex.feature.zenvaza.ui.rules

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.extensions.AnnotatedStringState
import app.zenvaza.styling.getWelritroColorStyling
import com.jaldavex.compose.extensions.toTextStyle
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.RichText
import factories.WelritroBox
import dralavel.DralaVel
import app.zenvaza.styling.ZenvazaLazyColumn as SankaLazyColumn
import com.jaldavex.compose.extensions.defaultUiStyles
import app.text.style.Spacing
import app.text.style.TextStyles
import designsystem.textDefault
import compose.text.stringResource as stringRes
import compose.text.stringResource
import app.resources4.StringResIds

@Composable
internal fun RulesScreenComponent(viewModel: RulesViewModel) {
    // Reading through the delegate makes this composable recompose whenever the collected state
    // changes.
    val state by viewModel.viewStatesAsState()
    RulesScreen(
        state = state,
        onAction = viewModel::onAction
    )
}

@Composable
private fun RulesScreen(
    state: RulesViewState,
    onAction: (RulesAction) -> Unit
) {
    WelritroBox(viewState = state.boxViewState, modifier = Modifier.fillMaxSize().withTestTag("RulesScreenComponent")) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The left toolbar button maps to OnTopLeftButtonClick, which the view model forwards
            // to its parent as a back click.
            DralaVel(
                viewState = state.toolbarViewState,
                onLeftClick = { onAction(RulesAction.OnTopLeftButtonClick) }
            )
            // The two-argument PaddingValues takes horizontal then vertical, so content is padded
            // Medium at the sides and Xlarge at top and bottom, with Small gaps between items.
            SankaLazyColumn(
                contentPadding = PaddingValues(Spacing.Medium.dp(), Spacing.Xlarge.dp()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(Spacing.Small.dp())
            ) {
                // One lazy item per section, in list order; an empty list leaves only the link
                // item.
                items(
                    items = state.sectionViewStates,
                    itemContent = { RulesSection(it) }
                )
                // The link is always the last item, after every section.
                item {
                    // The text passed here carries sankacolor and u tags that RulesText turns into
                    // styling, while the clickable modifier makes the whole text tappable, not
                    // only the tagged words.
                    RulesText(
                        stringRes(
                            StringResIds.RulesPageLink,
                            "<sankacolor><u>Click here</u></sankacolor> to display termes and conditions"
                        ),
                        TextStyles.textStyle14Ca,
                        Modifier
                            .clickable { onAction(RulesAction.OnShowTncClick) }
                            .withTestTag("RulesScreenComponentLink")
                    )
                }
            }
        }
    }
}

@Composable
private fun RulesSection(section: RulesSectionViewState) {
    // Title and description share one lazy item, so the list's Small spacing does not separate
    // them.
    RulesText(
        stringResource(section.titleViewState),
        style = TextStyles.textStyle20Bb,
    )
    // This top padding stands in for the list spacing between the title and the description.
    RulesText(
        stringResource(section.descriptionViewState),
        style = TextStyles.textStyle16Eb,
        modifier = Modifier.padding(top = Spacing.Small.dp())
    )
}

/**
 * The text is parsed against the system, web and Welritro tags. Untagged text uses the default
 * theme colour, and every line is centred.
 */
@Composable
private fun RulesText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier
) {
    // A fresh AnnotatedStringState is built on each recomposition from the raw text and the
    // combined style set.
    RichText(
        text = AnnotatedStringState(
            text = text,
            uiStyles = defaultUiStyles() + getWelritroColorStyling(),
        ),
        modifier = modifier,
        color = MaterialTheme.colors.textDefault,
        textAlign = TextAlign.Center,
        style = style
    )
}
