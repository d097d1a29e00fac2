/*
 * Storage contract that exposes flows for all entries or for one id, and can clear everything.
 */
package app.paging.flows;

import kotlinx.coroutines.flow.Flow;

public interface SimpleFlowStore {
    Flow observeAll();
    void clear();
    Flow observeById(long id);
}
