/*
 * Contract that returns a flow for one page range under a given chips view state.
 */
package app.paging.flows;

import com.jaldavex.core.paging.PagingRange;
import priroro.ChipsViewState;

import kotlinx.coroutines.flow.Flow;

public interface PagedDataProvider {
    Flow loadPage(PagingRange range, ChipsViewState state);
}
