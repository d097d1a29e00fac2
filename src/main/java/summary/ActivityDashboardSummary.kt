/*
 * Draws the activity dashboard's summary from one SummaryViewState: an optional segmented selector
 * above a rounded card. The card stacks the total staked, the profit and loss amount, a column
 * chart, a row of range labels and the winnings amounts. Loading is tracked part by part:
 * LoadState values choose between a shimmer box and real content, and a null chart producer means
 * the chart is not ready. The one callback, onSelectionChanged, receives the text of the tapped
 * segment rather than its index.
 */
package summary

import activitydashboard.summary.SummaryViewState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.style.ColorTokens
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import com.jaldavex.feature.activitydashboard.ui.ActivityDashboardHorizontalShimmeringBox
import com.jaldavex.feature.activitydashboard.ui.AmountText
import com.jaldavex.feature.activitydashboard.ui.LoadState
import com.jaldavex.tactics.segmentedbutton.SegmentedButtonRow
import com.jaldavex.tactics.segmentedbutton.SegmentedButtonViewState.SegmentedTextButtonViewState
import com.jaldavex.tactics.separators.SeparatorComposables
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.column.columnChart

/**
 * The summary card: the universe selector, the total staked, the profit and loss chart with its
 * first and last day, and the winnings figures. Each part shows a shimmer while it is loading.
 */
@Composable
fun ActivityDashboardSummary(
    summary: SummaryViewState,
    onSelectionChanged: (String) -> Unit,
) {
    // The selector is drawn only once it is Loaded; while it loads it takes no space, so the card
    // sits at the top until it arrives.
    val selector = summary.profitLossMarketTypes
    if (selector is LoadState.Loaded<*>) {
        // The cast expects the loaded data to be a SegmentedTextButtonViewState; any other type
        // throws ClassCastException during composition.
        val universes = selector.data as SegmentedTextButtonViewState
        // A tapped index with no matching text is dropped by getOrNull, so with texts ["A", "B"] a
        // tap on index 2 calls nothing, while index 1 passes "B".
        SegmentedButtonRow(
            viewState = universes,
            onClick = { index -> universes.texts.getOrNull(index)?.let(onSelectionChanged) },
            modifier = Modifier.fillMaxWidth().padding(bottom = Spacing.Small.value),
        )
    }
    // The card's fill comes from themeColor216 of the current MaterialTheme colors, with Xlarge
    // corner radius and Small inner padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = ColorTokens.themeColor216(MaterialTheme.colors),
                shape = RoundedCornerShape(Radius.Xlarge.value),
            )
            .padding(Spacing.Small.value),
        verticalArrangement = Arrangement.Top,
    ) {
        // AmountText receives the LoadState itself and picks shimmer or amount, so this line draws
        // in both states.
        AmountText(state = summary.totalStaked, style = TextStyles.textStyle36Ba())
        SeparatorComposables.Separator(modifier = Modifier.fillMaxWidth().padding(vertical = Spacing.Small.value))
        AmountText(state = summary.profitLoss, style = TextStyles.textStyle18BbCached())
        val producer = summary.chartModelProducer
        // A null producer draws a shimmer of the same 160.dp height as the chart, so the rows
        // below stay in place when the chart arrives.
        if (producer == null) {
            ActivityDashboardHorizontalShimmeringBox(Radius.Medium, Modifier.fillMaxWidth().height(160.dp))
        } else {
            Chart(
                chart = columnChart(),
                chartModelProducer = producer,
                modifier = Modifier.fillMaxWidth().height(160.dp).padding(top = Spacing.Small.value),
            )
        }
        // With SpaceBetween, two ranges put the first at the left edge and the last at the right;
        // a single range sits on the left.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            summary.chartRanges.forEach { range -> RangeText(range) }
        }
        SeparatorComposables.Separator(modifier = Modifier.fillMaxWidth().padding(vertical = Spacing.Small.value))
        // Each winnings state gets its own line with Xsmall vertical padding; an empty list leaves
        // nothing under the last separator.
        summary.winnings.forEach { winning ->
            AmountText(
                modifier = Modifier.padding(vertical = Spacing.Xsmall.value),
                state = winning,
                style = TextStyles.textStyle18BbCached(),
            )
        }
    }
}

/**
 * The when has no else branch, so it compiles only while Loading and Loaded cover every LoadState;
 * a Loaded range must hold a String, or the cast throws.
 */
@Composable
private fun RangeText(state: LoadState) = when (state) {
    is LoadState.Loading -> ActivityDashboardHorizontalShimmeringBox(Radius.Medium, Modifier.height(16.dp))
    is LoadState.Loaded<*> -> Text(
        text = state.data as String,
        style = TextStyles.s14b,
        color = ColorTokens.themeColor121(MaterialTheme.colors),
    )
}
