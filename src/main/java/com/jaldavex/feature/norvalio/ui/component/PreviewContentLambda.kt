/*
 * Builds a fixed NorvaLioViewState of sample data and hands it to bottomSheetContent, so the sheet
 * can be drawn without a view model or real data. Data flows one way: the state literal is built,
 * then passed with an action handler that drops every action and with a modifier that places and
 * shapes the sheet. NorvaLioComponentSingletons.previewContent calls renderPreviewContent. Nothing
 * is remembered or mutated, so the sheet always shows the same content.
 */
package com.jaldavex.feature.norvalio.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.jaldavex.feature.norvalio.ui.NorvaLioAction
import com.jaldavex.feature.norvalio.ui.NorvaLioExpansionViewState
import com.jaldavex.feature.norvalio.ui.NorvaLioItemViewState
import com.jaldavex.feature.norvalio.ui.NorvaLioSectionViewState
import com.jaldavex.feature.norvalio.ui.NorvaLioViewState
import com.jaldavex.feature.norvalio.ui.RankIconViewState
import icons.IconResources
import betting2.TextResource
import betting2.Visibility
import rewards.Reward
import rewards.Rewards
import app.text.style.Spacing
import theme.backgroundSecondary

/**
 * Internal, so only this module can reach the sample sheet and its no-op handler.
 */
internal object PreviewContentLambda {
    // Actions are ignored in the preview.
    private fun ignoreRulesChange(it: NorvaLioAction) {}

    /**
     * Builds the state inside composition with no remember, so every recomposition creates a new
     * but equal NorvaLioViewState.
     */
    @Composable
    fun renderPreviewContent() {
        // Four sections, each with one item and the same expansion state, expanded with a chevron
        // icon: Rules holds a calendar condition, Probabilities a 0.1% chance for one amount,
        // Ranking a rank icon with an item reward plus an amount, and Rewards a description with a
        // visible title. Amounts use U+00A0 non-breaking spaces as thousands separators, so a
        // value such as 3 000 € stays on one line instead of breaking between digits.
        val viewState =
            NorvaLioViewState(
                sections =
                    listOf(
                        NorvaLioSectionViewState(
                            items =
                                listOf(
                                    NorvaLioItemViewState.ConditionViewState(
                                        logo = IconResources.calendar,
                                        name = TextResource.RawText("Date"),
                                        value = TextResource.RawText("From 12/24/2024 to 12/31/2024"),
                                    ),
                                ),
                            title = TextResource.RawText("Rules"),
                            isExpandable =
                                NorvaLioExpansionViewState(
                                    isExpanded = true,
                                    expandCollapseIcon = IconResources.chevron,
                                ),
                        ),
                        NorvaLioSectionViewState(
                            title = TextResource.RawText("Probabilities"),
                            items =
                                listOf(
                                    NorvaLioItemViewState.ProbabilityViewState(
                                        probability = TextResource.RawText("0.1%"),
                                        rewards =
                                            Rewards(
                                                listOf(
                                                    Reward.Amount("1\u00A0000\u00A0€"),
                                                ),
                                            ),
                                    ),
                                ),
                            isExpandable =
                                NorvaLioExpansionViewState(
                                    isExpanded = true,
                                    expandCollapseIcon = IconResources.chevron,
                                ),
                        ),
                        NorvaLioSectionViewState(
                            title = TextResource.RawText("Ranking"),
                            items =
                                listOf(
                                    NorvaLioItemViewState.RankViewState(
                                        icon =
                                            RankIconViewState.Icon(
                                                type = IconResources.rank,
                                            ),
                                        rankRewards =
                                            Rewards(
                                                listOf(
                                                    Reward.Item(),
                                                    Reward.Amount("3\u00A0000\u00A0€"),
                                                ),
                                            ),
                                    ),
                                ),
                            isExpandable =
                                NorvaLioExpansionViewState(
                                    isExpanded = true,
                                    expandCollapseIcon = IconResources.chevron,
                                ),
                        ),
                        NorvaLioSectionViewState(
                            title = TextResource.RawText("Rewards"),
                            items =
                                listOf(
                                    NorvaLioItemViewState.DescriptionViewState(
                                        title = Visibility.Visible(TextResource.RawText("1 PS5")),
                                        description =
                                            TextResource.RawText(
                                                "A PS5 to win. Gift value : 3\u00A0500\u00A0€",
                                            ),
                                    ),
                                ),
                            isExpandable =
                                NorvaLioExpansionViewState(
                                    isExpanded = true,
                                    expandCollapseIcon = IconResources.chevron,
                                ),
                        ),
                    ),
            )
        // Arguments are positional: view state, action callback, modifier. Every NorvaLioAction
        // goes to ignoreRulesChange, so no action changes the fixed state. fillMaxSize then
        // wrapContentSize(BottomCenter) lets the sheet keep its own size while sitting at the
        // bottom of the full area. clip comes before background, so the color is painted only
        // inside the shape whose top corners are rounded by 24dp. padding comes last, so
        // Spacing.Small insets the content inside the colored area.
        bottomSheetContent(
            viewState,
            { action -> ignoreRulesChange(action) },
            Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.BottomCenter)
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(MaterialTheme.colors.backgroundSecondary)
                .padding(Spacing.Small.size),
        )
    }
}
