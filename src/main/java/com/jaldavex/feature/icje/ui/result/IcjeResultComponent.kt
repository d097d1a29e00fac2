/*
 * Renders the result screen of a completed test from an IcjeResultViewState and turns user actions
 * into ResultEvent values. IcjeResultComponent collects the view model's state and passes it, with
 * viewModel::onAction as the callback, to the stateless IcjeResultView. That view lays out a fixed
 * header, a scrollable body and a back handler. The logo, completion heading, tag, divider, first
 * paragraph and primary button are always shown, while the title, second paragraph, information
 * list and secondary button each go through onVisible first. Every click and the system back press
 * become one of four ResultEvent singletons, so the view model makes every navigation decision.
 */
package com.jaldavex.feature.icje.ui.result

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.boldItalicUnderlineTags
import com.jaldavex.compose.extensions.colorTags
import com.jaldavex.compose.extensions.onVisible
import betting2.TextResource
import kotlinx.collections.immutable.ImmutableList
import com.jaldavex.compose.widget.RichText
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.tags.Tag
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagViewState
import com.jaldavex.toolbar.TitleHeaderComponent
import app.text.style.Spacing
import designsystem.bgBackground
import designsystem.bodyStyle
import designsystem.borderDefault
import designsystem.headingStyle
import designsystem.tsPrimary
import designsystem.tsSecondary
import icje.R
import icje.Section
import compose.text.toStringResource as resolveString
import text.resolveStringOrDefault
import compose.text.stringResourceWithPreview as resolveStringRes

/**
 * Stateful entry point: viewStatesAsState turns the view model's state stream into Compose state,
 * read through the by delegate, so each new IcjeResultViewState recomposes the view.
 */
@Composable
fun IcjeResultComponent(viewModel: IcjeResultViewModel) {
    val viewState by viewModel.viewStatesAsState()

    IcjeResultView(
        viewState = viewState,
        onAction = viewModel::onAction,
    )
}

/**
 * Stateless layout that depends only on its arguments, so it can be rendered with a hand-built
 * state and a recording lambda; onAction is the single exit for user input.
 */
@Composable
internal fun IcjeResultView(
    viewState: IcjeResultViewState,
    onAction: (ResultEvent) -> Unit,
) {
    // The outer column fills the screen and paints the background, which keeps the header outside
    // the scrolling area below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colors.bgBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header's left button sends ClickBack, while the system back press at the end sends
        // RequestBackNavigation, so the view model can tell the two apart.
        TitleHeaderComponent(onLeftButtonClick = { onAction(ResultEvent.ClickBack.INSTANCE) })
        // Only this inner column scrolls, and rememberScrollState keeps the scroll position across
        // recompositions.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(vertical = Spacing.Xxsmall.size),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Section {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Small.size),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_protect_logo),
                        contentDescription = "Exampleco safety logo",
                        modifier = Modifier.padding(bottom = Spacing.Large.size),
                    )
                    Text(
                        text = resolveStringRes(R.string.icje_result_completed, "Test complété"),
                        modifier = Modifier,
                        color = MaterialTheme.colors.tsPrimary,
                        style = headingStyle(),
                    )
                    // The tag's label and type both come from the state, so the view model chooses
                    // the wording and the visual type of the result badge together.
                    Tag(
                        modifier = Modifier.padding(
                            top = Spacing.Xsmall.size,
                            bottom = Spacing.Xxsmall.size,
                        ),
                        viewState = TagViewState(
                            text = resolveString(viewState.tagText),
                            specs = TagSpecs(
                                type = viewState.tagType,
                                size = TagSize.LARGE,
                            ),
                        ),
                    )
                }
                Divider(
                    modifier = Modifier.padding(
                        top = Spacing.Xlarge.size,
                        bottom = Spacing.Medium.size,
                    ),
                    color = MaterialTheme.colors.borderDefault,
                    thickness = 1.dp,
                )
                // content1 is always shown, unlike content2, which is shown further down only
                // through onVisible.
                Text(
                    text = resolveString(viewState.content1),
                    modifier = Modifier.padding(bottom = Spacing.Medium.size),
                    color = MaterialTheme.colors.tsSecondary,
                    style = bodyStyle(),
                )
                // The title heading is built only inside the onVisible block, which receives the
                // unwrapped TextResource as it.
                viewState.title.onVisible<TextResource>(
                    block = {
                        Text(
                            text = resolveString(it),
                            modifier = Modifier.padding(bottom = Spacing.Medium.size),
                            color = MaterialTheme.colors.tsPrimary,
                            style = headingStyle(),
                        )
                    },
                )
                viewState.content2.onVisible<TextResource>(
                    block = {
                        Text(
                            text = resolveString(it),
                            modifier = Modifier.padding(bottom = Spacing.Medium.size),
                            color = MaterialTheme.colors.tsSecondary,
                            style = bodyStyle(),
                        )
                    },
                )

                Column(
                    modifier = Modifier.padding(top = Spacing.Xsmall.size),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The context is read once, outside the loop, because colorTags needs it to
                    // build its color markup.
                    val context = LocalContext.current
                    // Each string in the list becomes one full-width RichText paragraph, in list
                    // order.
                    viewState.information.onVisible<ImmutableList<TextResource>>(
                        block = {
                            it.forEach { item ->
                                val text = resolveString(item)
                                // Parses the color and bold/italic/underline markup of each entry
                                val richTextState = remember {
                                    // Joining the two tag sets with + lets one entry mix color
                                    // markup with bold, italic or underline markup. The state is
                                    // remembered at its own position in the loop, so the text is
                                    // not parsed again on each recomposition.
                                    AnnotatedStringState(
                                        text,
                                        colorTags(context) + boldItalicUnderlineTags(),
                                    )
                                }
                                RichText(
                                    text = richTextState,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(bottom = Spacing.Medium.size),
                                    color = MaterialTheme.colors.tsSecondary,
                                    style = bodyStyle(),
                                )
                            }
                        },
                    )
                }
                // The primary button is always present, and resolveStringOrDefault is given a
                // fallback label to use when the state yields no text.
                TextButton(
                    onClick = { onAction(ResultEvent.ClickPrimaryButton.INSTANCE) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = Spacing.Xsmall.size),
                    text = resolveStringOrDefault(viewState.primaryActionViewState, "J'ai compris"),
                    specs = ButtonSpecs(type = ButtonType.PRIMARY),
                )
                // The secondary button uses the GHOST type, so it ranks visually below the primary
                // one, and it is created only through onVisible.
                viewState.secondaryActionViewState.onVisible<TextResource>(
                    block = {
                        TextButton(
                            onClick = { onAction(ResultEvent.ClickSecondaryButton.INSTANCE) },
                            modifier = Modifier.fillMaxWidth(),
                            text = resolveStringOrDefault(it, "En savoir plus sur le jeu responsable"),
                            specs = ButtonSpecs(type = ButtonType.GHOST),
                        )
                    },
                )
            }
        }
    }
    // Because this handler sits outside the column, it catches the system back press for the whole
    // screen and sends it to the view model instead of letting the system handle it directly.
    BackHandler(onBack = { onAction(ResultEvent.RequestBackNavigation.INSTANCE) })
}
