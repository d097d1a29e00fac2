/*
 * Storage contract that exposes flows per key and type and for all entries, and can clear
 * everything.
 */
package app.paging.flows;

import kotlinx.coroutines.flow.Flow;

public interface FlowStore {
    Flow observeByKey(long id, String type);
    Flow observeAll();
    void clearAll();
}
