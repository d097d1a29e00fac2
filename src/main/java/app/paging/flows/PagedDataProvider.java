package app.paging.flows;

import com.jaldavex.core.paging.PagingRange;

import priroro.ChipsViewState;

import kotlinx.coroutines.flow.g_2;

/**
 * Same shape as PagedDataSource: one flow per range and state.
 */
public interface PagedDataProvider {
    g_2 loadPage(PagingRange range, ChipsViewState state);
}
