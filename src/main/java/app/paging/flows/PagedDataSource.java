package app.paging.flows;

import com.jaldavex.core.paging.PagingRange;

import priroro.ChipsViewState;

import kotlinx.coroutines.flow.g_2;

/**
 * One flow per page range and selection state.
 */
public interface PagedDataSource {
    g_2 fetchPage(PagingRange page, ChipsViewState sport);
}
