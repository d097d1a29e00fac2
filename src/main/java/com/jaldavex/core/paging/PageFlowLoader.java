/*
 * Contract that turns a PagingRange plus an extra argument into a Flow of PagingPageItem values.
 */
package com.jaldavex.core.paging;

import kotlinx.coroutines.flow.Flow;

public interface PageFlowLoader {
    Flow<PagingPageItem> load(PagingRange pagingRange, Object obj);
}
