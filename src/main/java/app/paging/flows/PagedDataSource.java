/*
 * Contract that fetches one page range as a flow, given a chips view state passed as sport.
 */
package app.paging.flows;

import com.jaldavex.core.paging.PagingRange;
import priroro.ChipsViewState;

import kotlinx.coroutines.flow.Flow;

public interface PagedDataSource {
    Flow fetchPage(PagingRange page, ChipsViewState sport);
}
