/*
 * Renders the activity dashboard's stacked column chart from a load state: while loading it shows
 * a shimmering placeholder, and once loaded it draws the chart with the model producer, frequency
 * and label spacing from ActivityChartViewState. Content gets the axis label formatters, from the
 * dashboard component at runtime or empty ones in previews. It then wraps the chart in
 * WithChartStyle, which provides a themed style whose two gradient column components stack at each
 * x value. The start axis draws only guidelines, the end axis the formatted y labels and the
 * bottom axis the x labels.
 */
package app.chart

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import app.chart.ActivityChartViewState.XLabelItemPlacerType
import com.jaldavex.feature.activitydashboard.ui.LoadState
import com.jaldavex.feature.activitydashboard.ui.ShimmeringBox
import com.patrykandpatrick.vico.compose.axis.horizontal.rememberBottomAxis
import com.patrykandpatrick.vico.compose.axis.vertical.rememberEndAxis
import com.patrykandpatrick.vico.compose.axis.vertical.rememberStartAxis
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.column.columnChart
import com.patrykandpatrick.vico.compose.chart.edges.rememberFadingEdges
import com.patrykandpatrick.vico.compose.chart.scroll.rememberChartScrollSpec
import com.patrykandpatrick.vico.compose.component.lineComponent
import com.patrykandpatrick.vico.compose.component.shape.shader.verticalGradient
import com.patrykandpatrick.vico.compose.style.ChartStyle
import com.patrykandpatrick.vico.compose.style.LocalChartStyle
import com.patrykandpatrick.vico.compose.style.ProvideChartStyle
import com.patrykandpatrick.vico.core.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.chart.column.ColumnChart
import com.patrykandpatrick.vico.core.chart.layout.HorizontalLayout
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import app.dimensions.MutableDimensions
import com.patrykandpatrick.vico.core.entry.ChartEntryModel
import com.patrykandpatrick.vico.core.scroll.InitialScroll
import app.text.style.Radius
import app.text.style.Spacing
import designsystem.ds_blue_400
import designsystem.ds_grey_70
import designsystem.ds_grey_80
import designsystem.ds_white_a_80
import galsavex.ui.banner.activityDashboardComponent

@Composable
fun ActivityChart(viewState: LoadState<ActivityChartViewState>, modifier: Modifier = Modifier) {
    // The placeholder holds a fixed 1.618 width-to-height ratio and fits height constraints first,
    // so it takes up space before data arrives; the loaded chart uses the caller's modifier as
    // given.
    when (viewState) {
        is LoadState.Loading -> ShimmeringBox(
            shimmerShape = Radius.Medium,
            modifier = modifier
                .aspectRatio(1.618f, matchHeightConstraintsFirst = true),
        )
        is LoadState.Loaded -> Content(
            viewState = viewState.data,
            modifier = modifier,
        )
    }
}

/**
 * Lays out one chart with three axes over a rounded gradient background and a blue border. Padding
 * is applied after the background and border, so it insets the plot but not the frame, and there
 * is no padding on the start edge.
 */
@Composable
@Suppress("LongMethod")
private fun Content(
    viewState: ActivityChartViewState,
    modifier: Modifier = Modifier,
) {
    // Previews get empty formatters; the first resolved formatter is kept across recompositions.
    val yAxisFormatter = if (LocalInspectionMode.current) {
        YAxisEmptyFormatter
    } else {
        // The dashboard component is looked up on every recomposition, although only the first
        // result survives the remember below.
        activityDashboardComponent(LocalContext.current).activityDashboardYLabelUseCase()
    }
    val yAxisValueFormatter: ActivityDashboardYLabelUseCase = remember { yAxisFormatter }

    val xAxisFormatter = if (LocalInspectionMode.current) {
        XAxisEmptyFormatter
    } else {
        activityDashboardComponent(LocalContext.current).activityDashboardXLabelUseCase()
    }
    val xAxisValueFormatter: ActivityDashboardXLabelUseCase = remember { xAxisFormatter }

    // Used as the guideline thickness in dp. Only the start axis draws guidelines, up to six of
    // them, while the end axis labels at most three values.
    val axisThickness = 1f
    // The chartStyle passed in comes from LocalChartStyle inside WithChartStyle, so the guideline
    // colour matches the themed style. Scrolling starts at the end, and the condition that always
    // returns true scrolls again on every model update, which keeps the latest x values in view.
    WithChartStyle { chartStyle ->
        Chart(
            chart =
            columnChart(
                axisValuesOverrider = remember { ActivityChartAxisValuesOverrider() },
            ),
            chartModelProducer = viewState.modelProducer,
            startAxis =
            rememberStartAxis(
                label = null,
                axis = null,
                tick = null,
                guideline = LineComponent(
                    color = chartStyle.axis.axisGuidelineColor.toArgb(),
                    thicknessDp = axisThickness,
                ),
                itemPlacer = remember { AxisItemPlacer.Vertical.default(maxItemCount = 6) },
            ),
            endAxis =
            rememberEndAxis(
                axis = null,
                tick = null,
                guideline = null,
                valueFormatter = { value, _ ->
                    yAxisValueFormatter.format(value)
                },
                itemPlacer = remember { AxisItemPlacer.Vertical.default(maxItemCount = 3) },
            ),
            bottomAxis =
            rememberBottomAxis(
                axis = null,
                tick = null,
                guideline = null,
                valueFormatter = { value, chartValues ->
                    xAxisValueFormatter.format(viewState.frequency, value, chartValues,)
                },
                itemPlacer =
                remember(viewState.xLabelItemPlacerType) {
                    // Keyed on the placer type, so a changed type rebuilds the placer. Default
                    // labels every x step, while OneOverTwo labels every second one: with seven
                    // entries only the first, third, fifth and seventh get labels. Extra padding
                    // at the extremes gives the outermost labels room to fit.
                    when (viewState.xLabelItemPlacerType) {
                        XLabelItemPlacerType.Default -> AxisItemPlacer.Horizontal.default()

                        XLabelItemPlacerType.OneOverTwo ->
                            AxisItemPlacer
                                .Horizontal
                                .default(
                                    spacing = 2,
                                    addExtremeLabelPadding = true,
                                )
                    }
                },
            ),
            horizontalLayout = HorizontalLayout.FullWidth(),
            chartScrollSpec = rememberChartScrollSpec(
                initialScroll = InitialScroll.End,
                autoScrollCondition = { _: ChartEntryModel, _: ChartEntryModel? -> true },
            ),
            fadingEdges = rememberFadingEdges(),
            modifier =
            modifier
                .background(
                    Brush.verticalGradient(
                        0f to ActivityChartColors.backgroundTop,
                        1f to ActivityChartColors.backgroundBottom,
                    ),
                    RoundedCornerShape(Radius.Medium.size),
                )
                .border(
                    border = BorderStroke(
                        width = 1.dp,
                        color = MaterialTheme.colors.ds_blue_400,
                    ),
                    shape = RoundedCornerShape(Radius.Medium.size),
                )
                .padding(
                    top = Spacing.Medium.size,
                    bottom = Spacing.Medium.size,
                    end = Spacing.Large.size,
                ),
        )
    }
}

/**
 * Builds the chart style from theme colours and replaces its column chart with two gradient column
 * components merged in Stack mode. It then hands that style to content through ProvideChartStyle.
 */
@Composable
internal fun WithChartStyle(content: @Composable (ChartStyle) -> Unit) {
    // Guideline and axis line colours are drawn at 30% alpha. Entity colours stay empty because
    // the column components below supply their own gradient shaders.
    val chartStyle =
        ChartStyle.fromColors(
            axisLabelColor = MaterialTheme.colors.ds_white_a_80,
            axisGuidelineColor = MaterialTheme.colors.ds_grey_80.copy(alpha = 0.3f),
            axisLineColor = MaterialTheme.colors.ds_grey_70.copy(alpha = 0.3f),
            entityColors = emptyList(),
            elevationOverlayColor = Color.Transparent,
        )
    // Series are drawn with these components in list order: the first with rounded top corners,
    // the second with rounded bottom corners, each 24dp thick with a vertical gradient from its
    // top to its bottom colour. Stack mode merges both series at one x into a single column. With
    // zero outside spacing, the only gap between neighbouring columns comes from the Xxsmall
    // horizontal margins.
    ProvideChartStyle(
        chartStyle = chartStyle.copy(
            columnChart = ChartStyle.ColumnChart(
                columns =
                listOf(
                    lineComponent(
                        dynamicShader =
                        verticalGradient(
                            arrayOf(
                                ActivityChartColors.firstColumnTop,
                                ActivityChartColors.firstColumnBottom,
                            ),
                            floatArrayOf(0f, 1f),
                        ),
                        thickness = 24.dp,
                        shape = RoundedCornerShape(
                            topStart = Radius.Xsmall.size,
                            topEnd = Radius.Xsmall.size,
                        ),
                        margins = MutableDimensions(
                            horizontalDp = Spacing.Xxsmall.size.value,
                            verticalDp = 0f,
                        ),
                    ),
                    lineComponent(
                        dynamicShader =
                        verticalGradient(
                            arrayOf(
                                ActivityChartColors.secondColumnTop,
                                ActivityChartColors.secondColumnBottom,
                            ),
                            floatArrayOf(0f, 1f),
                        ),
                        thickness = 24.dp,
                        shape =
                        RoundedCornerShape(
                            bottomEnd = Radius.Xsmall.size,
                            bottomStart = Radius.Xsmall.size,
                        ),
                        margins = MutableDimensions(
                            horizontalDp = Spacing.Xxsmall.size.value,
                            verticalDp = 0f,
                        ),
                    ),
                ),
                outsideSpacing = 0.dp,
                mergeMode = ColumnChart.MergeMode.Stack,
            ),
        ),
    ) {
        // Reads the style inside ProvideChartStyle, so content receives the copy with the column
        // overrides rather than the base style.
        content(LocalChartStyle.current)
    }
}
