/*
 * Renders the referral center's scrollable list of period headers, referral rows and a trailing
 * loader, with pull-to-refresh and paging. ReferralCenterReferralsView feeds each element of
 * state.items to a matching row composable, then adds a separator or spacer chosen from the
 * following element. Headers and referral rows share a background colour and round their corners
 * according to the isFirstPeriodEntry and isLastPeriodEntry flags, so consecutive rows of one
 * period read as a single card. A derived end-of-list flag calls onLastItemVisible each time the
 * user reaches the last item. onRefresh is passed straight to the refreshable column.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.widget.list.RefreshableLazyColumn
import com.jaldavex.feature.referral.ui.referralcenter.ReferralListItemState.ReferralItemState
import com.jaldavex.feature.referral.ui.referralcenter.ReferralListItemState.ReferralPeriodHeaderItemState
import com.jaldavex.feature.referral.ui.referralcenter.ReferralListItemState.ReferralPeriodHeaderItemState.CurrentPeriodHeaderItemState
import com.jaldavex.feature.referral.ui.referralcenter.ReferralListItemState.ReferralPeriodHeaderItemState.OtherPeriodHeaderItemState
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.steppers.Stepper
import com.jaldavex.tactics.steppers.StepperPosition
import com.jaldavex.tactics.steppers.StepperSpecs
import com.jaldavex.tactics.steppers.StepperViewState
import com.jaldavex.tactics.tags.Tag
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagVariant
import com.jaldavex.tactics.tags.TagViewState
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import designsystem.themeColor121
import designsystem.themeColor146
import designsystem.themeColor153
import designsystem.themeColorBackground
import designsystem.themeColorSeparator
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import com.jaldavex.tactics.loader.Loader
import com.jaldavex.tactics.loader.LoaderSize
import com.jaldavex.tactics.loader.LoaderSpecs
import com.jaldavex.tactics.loader.LoaderType
import text.resolveStringOrDefault
import betting2.TextResource

private val hardLimitItem = ReferralItemState(
    key = "0",
    name = "Hugo R.",
    tagViewState = TagViewState(
        text = "Hors limites",
        specs = TagSpecs(type = TagVariant.WARNING, size = TagSize.LARGE),
    ),
)

private val firstDepositItem = ReferralItemState(
    key = "1",
    name = "Léo T.",
    tagViewState = TagViewState(
        text = "Premier dépôt à effectuer",
        specs = TagSpecs(type = TagVariant.INFORMATION, size = TagSize.LARGE),
    ),
)

private val paidReferralItem = ReferralItemState(
    key = "2",
    name = "Noé K.",
    tagViewState = TagViewState(
        text = "Filleul payé",
        specs = TagSpecs(type = TagVariant.WARNING, size = TagSize.LARGE),
    ),
)

private val documentsPendingItem = ReferralItemState(
    key = "3",
    name = "Tom V.",
    tagViewState = TagViewState(
        text = "Documents à envoyer",
        specs = TagSpecs(type = TagVariant.INFORMATION, size = TagSize.LARGE),
    ),
)

private val validatedItem = ReferralItemState(
    key = "4",
    name = "Basile N.",
    tagViewState = TagViewState(
        text = "Validé",
        specs = TagSpecs(type = TagVariant.POSITIVE, size = TagSize.LARGE),
    ),
)

private val ineligibleItem = ReferralItemState(
    key = "5",
    name = "Gaspard W.",
    tagViewState = TagViewState(
        text = "Non éligible",
        specs = TagSpecs(type = TagVariant.CANCELLED, size = TagSize.LARGE),
    ),
    explanation = TextResource.SingularText(),
)

/**
 * Shows the period title for every header; only a current-period header also gets a card holding
 * the referral count text and a stepper of currentCount out of maxCount.
 */
@Composable
private fun ReferralCenterReferralsHeaderItem(item: ReferralPeriodHeaderItemState) {
    Text(
        text = item.periodName,
        style = TextStyles.textStyle22BbCached,
        color = MaterialTheme.colors.themeColor121,
        modifier = Modifier.padding(bottom = Spacing.Medium.dp),
    )
    if (item is CurrentPeriodHeaderItemState) {
        // With isLastPeriodEntry true the card closes with large rounded bottom corners; otherwise
        // its bottom stays square so the referral rows below continue the same card.
        val spacing by remember(item.isLastPeriodEntry) {
            derivedStateOf {
                if (item.isLastPeriodEntry) {
                    Radius.Large.dp
                } else {
                    0.dp
                }
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colors.themeColor153,
                    shape = RoundedCornerShape(
                        topStart = Radius.Large.dp,
                        topEnd = Radius.Large.dp,
                        bottomStart = spacing,
                        bottomEnd = spacing,
                    ),
                )
                .padding(Spacing.Small.dp),
        ) {
            Text(
                text = item.referralCount.text,
                style = TextStyles.textStyle14Bb,
                color = MaterialTheme.colors.themeColor121,
            )
            Stepper(
                modifier = Modifier
                    .padding(top = Spacing.Xsmall.dp)
                    .fillMaxWidth(),
                viewState = StepperViewState(
                    specs = StepperSpecs(counter = StepperPosition.START),
                    progress = item.referralCount.currentCount,
                    count = item.referralCount.maxCount,
                ),
            )
        }
    }
}

@Composable
private fun ReferralCenterReferralsReferralItem(item: ReferralItemState) {
    // Each value is keyed on its flag, so it is recomputed only when that flag changes. dividerTop
    // adds top padding and badgeBottom rounds the top corners, both for the first entry of a
    // period. badgeTop adds bottom padding and cardBottom rounds the bottom corners, both for the
    // last entry. An entry that is both first and last is rounded and padded on every side.
    val dividerTop by remember(item.isFirstPeriodEntry) {
        derivedStateOf {
            if (item.isFirstPeriodEntry) {
                Spacing.Xlarge.dp
            } else {
                0.dp
            }
        }
    }
    val badgeTop by remember(item.isLastPeriodEntry) {
        derivedStateOf {
            if (item.isLastPeriodEntry) {
                Spacing.Xlarge.dp
            } else {
                0.dp
            }
        }
    }
    val badgeBottom by remember(item.isFirstPeriodEntry) {
        derivedStateOf {
            if (item.isFirstPeriodEntry) {
                Radius.Large.dp
            } else {
                0.dp
            }
        }
    }
    val cardBottom by remember(item.isLastPeriodEntry) {
        derivedStateOf {
            if (item.isLastPeriodEntry) {
                Radius.Large.dp
            } else {
                0.dp
            }
        }
    }
    Column(
        modifier = Modifier
            .background(
                color = MaterialTheme.colors.themeColor153,
                shape = RoundedCornerShape(
                    topStart = badgeBottom,
                    topEnd = badgeBottom,
                    bottomStart = cardBottom,
                    bottomEnd = cardBottom,
                ),
            )
            .padding(
                top = dividerTop,
                bottom = badgeTop,
            )
            .padding(horizontal = Spacing.Small.dp)
            .fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Small.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = item.name,
                    style = TextStyles.textStyle16EbCached,
                    color = MaterialTheme.colors.themeColor121,
                )
                // A null or unresolvable description falls back to the given fixed registration
                // text.
                Text(
                    text = resolveStringOrDefault(item.description, "Inscrit le 25/02/2022"),
                    style = TextStyles.textStyle14Bb,
                    color = MaterialTheme.colors.themeColor146,
                    modifier = Modifier.padding(top = Spacing.Xxsmall.dp),
                )
            }
            Tag(viewState = item.tagViewState)
        }
        // The explanation line is added only when an explanation resource is present; its text
        // falls back to the fixed limit message when the resource does not resolve.
        item.explanation?.let {
            Text(
                text = resolveStringOrDefault(
                    item.explanation,
                    "Oups ! Tu as dépassé. le nombre maximum de parrainages par mois. Ton filleul recevra sa récompense mais pas toi.",
                ),
                style = TextStyles.textStyle14BbCached,
                color = MaterialTheme.colors.themeColor146,
                modifier = Modifier.padding(top = Spacing.Medium.dp),
            )
        }
    }
}

/**
 * The caller owns paging and refresh: this view only reports the end of the list and pull
 * gestures, and draws whatever state.items and state.isRefreshing hold.
 */
@Composable
fun ReferralCenterReferralsView(
    state: ReferralCenterViewState,
    onRefresh: () -> Unit,
    onLastItemVisible: () -> Unit,
) {
    val scrollState = rememberLazyListState()
    // Remembered once, this flag is true only when the list has items and the last visible index
    // equals the last index. With 10 items and index 9 visible it is true. With 0 items
    // lastItemIndex is -1 and the visible index defaults to 0, so the count guard keeps it false.
    val isScrolledDown = remember {
        derivedStateOf {
            val layoutInfo = scrollState.layoutInfo
            val lastItemIndex = layoutInfo.totalItemsCount - 1
            val lastVisibleItemIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

            scrollState.layoutInfo.totalItemsCount > 0 && lastVisibleItemIndex == lastItemIndex
        }
    }
    // The key is the remembered State object, so the collector starts once. Only changes of the
    // flag pass distinctUntilChanged, and the filter keeps only true values, so onLastItemVisible
    // runs once each time the end comes into view, not on every scroll frame.
    LaunchedEffect(isScrolledDown) {
        snapshotFlow { isScrolledDown.value }
            .distinctUntilChanged()
            .filter { it }
            .collect {
                onLastItemVisible()
            }
    }
    RefreshableLazyColumn(
        items = state.items,
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.themeColorBackground),
        listState = scrollState,
        contentPadding = PaddingValues(Spacing.Medium.dp),
        refreshing = state.isRefreshing,
        onRefresh = onRefresh,
        itemContent = { item, index ->
            val nextEntry by remember(state.items, index) {
                derivedStateOf {
                    state.items.getOrNull(index + 1)?.second
                }
            }
            when (item) {
                is ReferralPeriodHeaderItemState -> {
                    ReferralCenterReferralsHeaderItem(item)
                }

                is ReferralItemState -> {
                    ReferralCenterReferralsReferralItem(item)
                }

                // A null element draws nothing but still gets a trailing decoration below.
                null -> {}

                is ReferralListItemState.LoadMoreItemState -> {
                    Loader(
                        LoaderSpecs(LoaderType.PRIMARY_SOLID, LoaderSize.Medium),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Spacing.Medium.dp),
                    )
                }
            }
            when {
                // Branches are checked in order, and at most one decoration is drawn. For [current
                // header, referral, referral, other header, referral, load more] the result is:
                // separator, separator, large spacer, nothing (other headers are excluded from
                // separators), medium spacer before the loader, and nothing after the last item,
                // where nextEntry is null.
                nextEntry is ReferralListItemState.LoadMoreItemState -> Spacer(modifier = Modifier.height(Spacing.Medium.dp))
                index < state.items.lastIndex &&
                    item !is OtherPeriodHeaderItemState &&
                    nextEntry !is ReferralPeriodHeaderItemState -> {
                    Separator(
                        modifier = Modifier
                            .background(MaterialTheme.colors.themeColorSeparator)
                            .padding(
                                vertical = Spacing.Medium.dp,
                                horizontal = Spacing.Small.dp,
                            ),
                    )
                }

                // A coloured gap marks the boundary before each new period header; the separator
                // branch above already excludes this case.
                nextEntry is ReferralPeriodHeaderItemState -> Spacer(
                    modifier = Modifier
                        .background(MaterialTheme.colors.themeColorSeparator)
                        .height(Spacing.Xlarge.dp),
                )
            }
        },
    )
}
