/*
 * Shows a competitions screen with a header column (mission banner and competition header) and a
 * chips row above an event list. The public entry gets an activity-scoped view model for the
 * refresh flag, collects the screen state and hands both to a stateless content function. The
 * content function measures the header and the chips into state and combines them with a nested
 * scroll connection's animated offset. That sum sizes a spacer that pushes the list down, while
 * the same offset moves the chips row. Banner, chip and visible-item actions go to one handler,
 * and event-list actions go to another.
 */
package app.competition.factory

import priroro.AllOfferAction
import priroro.AllOfferUiState
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.zIndex
import androidx.lifecycle.ViewModelProvider
import mission.banner.MissionBannerComponent
import mission.banner.MissionBannerState
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.compose.currentComponentActivity
import com.jaldavex.compose.extensions.IfNotNull
import com.jaldavex.compose.scroll.TrackVisibleItem
import com.jaldavex.compose.scroll.rememberCollapsingContentNestedScrollConnection
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.offer.competition.ui.regularcompetition.events.PriroRoAction
import com.jaldavex.offer.competition.ui.regularcompetition.events.PriroRoList
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.toolbar.R as ToolbarR
import app.eventcard2.EventViewState
import offer.tabbedfilters.TabbedFiltersComponent
import competition.header.CompetitionHeaderComponent
import app.text.style.Spacing
import theme.headerBackground
import rendering.trackScreenRendered

@Composable
internal fun MultiCompetitionsComponent(
    viewModel: priroro.RegularPriroRoViewModel
) {
    val viewActivity = currentComponentActivity()
    // Any failure to get the activity-scoped view model becomes
    // MissingRequiredActivityViewModelException, which names the view model class and the activity
    // class and keeps the original exception as its cause.
    val alriTorViewModel = try {
        ViewModelProvider(viewActivity)[AlriTorViewModel::class.java]
    } catch (e: Exception) {
        throw MissingRequiredActivityViewModelException(AlriTorViewModel::class.java, viewActivity.javaClass, e)
    }
    val uiState by viewModel.viewStatesAsState()
    val isRefreshing by alriTorViewModel.uiState.collectAsState()
    val listState = rememberLazyListState()
    // The second lambda reads uiState each time it is called, so it sees the latest event cards
    // rather than those at first composition. The first lambda stamps ScreenRendered with
    // wall-clock milliseconds.
    val modifier = Modifier
        .fillMaxSize()
        .trackScreenRendered(
            { _ -> viewModel.handleViewAction(PriroRoAction.ScreenRendered(System.currentTimeMillis())) },
            { uiState.priroRo.eventCardViewStates.isNotEmpty() }
        )

    // Screen-level actions go to handleAction and event-list actions to handleViewAction, so the
    // content function holds no view model reference.
    MultiCompetitionsContent(
        uiState = uiState,
        listState = listState,
        isRefreshing = isRefreshing,
        onAction = viewModel::handleAction,
        onEventsAction = viewModel::handleViewAction,
        modifier = modifier
    )
}

@Composable
private fun MultiCompetitionsContent(
    uiState: AllOfferUiState,
    listState: LazyListState,
    isRefreshing: Boolean,
    onAction: (AllOfferAction) -> Unit,
    onEventsAction: (PriroRoAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Header column height in pixels, set by its onSizeChanged. It stays 0 until the first
    // measure.
    var headerHeight by remember { mutableIntStateOf(0) }
    // Despite its name, this holds the measured pixel height of the chips box. It is also the
    // input to the scroll connection.
    var scrollPosition by remember { mutableIntStateOf(0) }
    val scrollConnection = rememberCollapsingContentNestedScrollConnection(scrollPosition)
    // Changes to the connection's offset are animated instead of applied at once.
    val animatedOffset by animateIntOffsetAsState(IntOffset(0, scrollConnection.offset))
    val offset by remember {
        // For example, a 200 px header, 120 px of chips and an animated y of -80 give a 240 px
        // spacer. The value is recomputed only when one of these three states changes.
        derivedStateOf {
            headerHeight + scrollPosition + animatedOffset.y
        }
    }

    Box(
        modifier = modifier
            .padding(top = dimensionResource(ToolbarR.dimen.header_height))
            .nestedScroll(scrollConnection)
    ) {
        // zIndex 1 draws the header column above the chips box and the list, so anything shifted
        // upward passes under it.
        Column(
            modifier = Modifier
                .onSizeChanged { headerHeight = it.height }
                .zIndex(1f)
        ) {
            uiState.missionBannerVisibility.onVisible<MissionBannerState> { banner ->
                MissionBannerComponent(
                    banner,
                    { onAction(AllOfferAction.CloseMissionBanner) },
                    { onAction(AllOfferAction.ShowMissionBannerRules) },
                    Modifier.fillMaxWidth()
                )
            }
            IfNotNull(uiState.headerViewState) { header ->
                CompetitionHeaderComponent(
                    viewState = header,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.headerBackground)
                        .padding(horizontal = Spacing.Small.value, vertical = Spacing.Medium.value)
                )
            }
        }

        // The top padding places the chips below the header. The lambda form of offset applies the
        // animated value at placement, so the animation does not recompose this box.
        Box(
            modifier = Modifier
                .offset { animatedOffset }
                .padding(top = with(LocalDensity.current) { headerHeight.toDp() })
                .onSizeChanged { scrollPosition = it.height }
        ) {
            // With chips hidden, the box measures 0 high, so scrollPosition is 0 and the spacer
            // covers only the header plus the animated offset.
            if (uiState.showChips) {
                TabbedFiltersComponent(
                    filters = uiState.chips,
                    selectedIndex = uiState.selectedChipIndex,
                    onFilterClicked = { onAction(AllOfferAction.ApplyFilter(it)) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Medium.value, bottom = Spacing.Xxsmall.value),
                )
            }
        }

        Column {
            // Reserves the space taken by the header and the filters above the list.
            Spacer(Modifier.height(with(LocalDensity.current) { offset.toDp() }))
            // Only visible items whose key is an EventViewState are reported as UpdateScrollData.
            TrackVisibleItem(
                listState,
                { item -> onAction(AllOfferAction.UpdateScrollData(item)) },
                { it.key is EventViewState }
            )
            // The reset lambda lets the list reset the connection's offset. weight(1f) gives the
            // list the height left below the spacer.
            PriroRoList(
                uiState.priroRo,
                listState,
                isRefreshing,
                onEventsAction,
                { scrollConnection.reset() },
                Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Small.value)
                    .weight(1f)
            )
        }
    }
}
