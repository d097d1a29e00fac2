package com.jaldavex.evtavio.data.api

import com.jaldavex.core.paging.Labeled
import com.jaldavex.core.paging.PagingPageItem
import com.jaldavex.core.paging.PagingRange
import com.jaldavex.core.paging.PagingState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import scroll.ScrollData

/** My Bets pages its bet list: first page at once, the next when the list nears its end. */
class PagingControllerTest {

    private data class Item(private val id: String) : Labeled {
        override fun getLabel() = id
    }

    @Test
    fun loadsTheFirstPageThenTheNextOneWhenTheVisibleItemsReachTheLoadedEnd() = runBlocking {
        val requested = mutableListOf<PagingRange>()
        val controller = PagingController.Factory().create(
            // Items 0..4 visible (far from the loaded end), then 6..10 (past it).
            visibleRangeFlow = flowOf(ScrollData(0, 5), ScrollData(6, 5)),
            pagingApiCall = { range ->
                requested += range
                PagingPageItem(25, List(range.size) { Item("bet-${range.start + it}") })
            },
            pageSize = 10,
        )

        val state = controller.pagingEvents.first() as PagingState.DataReady

        assertEquals(listOf(PagingRange(0, 10), PagingRange(10, 10)), requested)
        assertEquals((0 until 20).map { "bet-$it" }, state.data.map { it.label })
    }
}
