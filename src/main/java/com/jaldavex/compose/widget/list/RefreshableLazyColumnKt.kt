package com.jaldavex.compose.widget.list

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.text.style.Spacing
import com.jaldavex.compose.ComposeDimens
import com.jaldavex.compose.conditional
import com.jaldavex.compose.extensions.plus
import com.jaldavex.compose.extensions.withTestTag
import kotlinx.coroutines.launch

/**
 * Composable that displays a list of items using a RefreshableLazyColumn having refresh mechanism included.
 * @param modifier The modifier to apply to the layout.
 * @param scrollListeningConnection The connection to listen for scroll events.
 * @param listState The state of the list.
 * @param contentPadding The padding to apply to the content (default is [PaddingValues] with 0 dp).
 * @param refreshing The state of the refresh process.
 * @param onRefresh The callback to refresh the list.
 * @param verticalArrangement The vertical arrangement of the items.
 * @param backToTopButtonShown Whether to show the back to top button
 * @param onBackToTop The callback invoked whenever the user clicks on the back to top button
 * @param itemContent The composable to display for each item.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <T> RefreshableLazyColumn(
    items: List<Pair<Any, T?>>,
    modifier: Modifier = Modifier,
    scrollListeningConnection: SnapScrollConnection? = null,
    listState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(Dp(0f)),
    indicatorPadding: PaddingValues = PaddingValues(Dp(0f)),
    refreshing: Boolean = false,
    backToTopItemThreshold: Int = 5,
    onRefresh: () -> Unit = {},
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    backToTopButtonShown: Boolean = false,
    onBackToTop: () -> Unit = {},
    itemContent: @Composable LazyItemScope.(item: T?, index: Int) -> Unit
) {
    // Keys come from each pair's first value and must be unique across the list, since LazyColumn
    // rejects duplicate keys. Each key should also be a type the platform can save in a Bundle.
    RefreshableLazyColumn(
        modifier = modifier,
        scrollListeningConnection = scrollListeningConnection,
        listState = listState,
        contentPadding = contentPadding,
        indicatorPadding = indicatorPadding,
        refreshing = refreshing,
        backToTopItemThreshold = backToTopItemThreshold,
        onRefresh = onRefresh,
        verticalArrangement = verticalArrangement,
        backToTopButtonShown = backToTopButtonShown,
        onBackToTop = onBackToTop,
        content = {
            itemsIndexed(
                items,
                key = { _, item -> item.first }
            ) { index, item -> itemContent(item.second, index) }
        }
    )
}

/**
 * Variant taking raw LazyListScope content; the typed overload above delegates here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RefreshableLazyColumn(
    modifier: Modifier = Modifier,
    scrollListeningConnection: SnapScrollConnection? = null,
    listState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(Dp(0f)),
    indicatorPadding: PaddingValues = PaddingValues(Dp(0f)),
    refreshing: Boolean = false,
    backToTopItemThreshold: Int = 5,
    onRefresh: () -> Unit = {},
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    backToTopButtonShown: Boolean = false,
    userScrollEnabled: Boolean = true,
    onBackToTop: () -> Unit = {},
    content: LazyListScope.() -> Unit
) {
    // Launched scrolls are cancelled when this composable leaves composition.
    val scope = rememberCoroutineScope()
    val backToTopScrollVisibility = listState.rememberBackToTopScrollVisibility(backToTopItemThreshold)
    val backToTopOffset = LocalBackToTopOffset.current
    // Bottom padding is the dimension plus the provided offset, so the last item can scroll clear
    // of the back-to-top button. For example, a 48 dp dimension and a 16 dp offset give 64 dp,
    // which is added to the caller's bottom content padding.
    val backToTopPadding = dimensionResource(id = ComposeDimens.dimenResId).value + backToTopOffset.value
    val backToTopButtonTranslationY =
        animateDpAsState(
            targetValue = if (backToTopButtonShown) {
                // When shown, the button is lifted by the same offset that was added to the bottom
                // padding. When hidden, it animates back to 0 dp.
                backToTopOffset
            } else {
                0.dp
            },
            label = "back to top button translation"
        )

    Box(modifier) {
        val state = rememberPullRefreshState(refreshing, onRefresh)
        val lazyColumnContentPadding = contentPadding + PaddingValues(bottom = backToTopPadding.dp)

        LazyColumn(
            Modifier
                .fillMaxWidth()
                .pullRefresh(state)
                .conditional(scrollListeningConnection != null) {
                    nestedScroll(scrollListeningConnection!!)
                }
                .withTestTag("RefreshableLazyColumnTestTag"),
            listState,
            contentPadding = lazyColumnContentPadding,
            verticalArrangement = verticalArrangement,
            userScrollEnabled = userScrollEnabled,
            content = content
        )

        // Box draws later children on top, so the indicator stays above the list and the button
        // stays above both.
        PullRefreshIndicator(
            refreshing,
            state,
            modifier = Modifier
                .padding(indicatorPadding)
                .align(Alignment.TopCenter)
        )

        BackToTopButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = backToTopButtonTranslationY.value + Spacing.Small.value),
            visible = backToTopScrollVisibility.value,
            onClick = {
                scope.launch {
                    // The callback runs first, then the list jumps to index 0 with no animation,
                    // then the snap connection gets a zero offset so it treats the list as back at
                    // the top.
                    onBackToTop()

                    listState.scrollToItem(0)

                    scrollListeningConnection?.onSnap?.invoke(Offset.Zero)
                }
            }
        )
    }
}

// Key of an item pair
val Pair<String, *>.key: String
    get() = first

// Content of an item pair
val <T> Pair<*, T>.value: T
    get() = second

/**
 * With no provider, the offset is 0 dp, so only the dimension resource pads the list and the
 * button stays at its base position.
 */
val LocalBackToTopOffset = compositionLocalOf { 0.dp }
