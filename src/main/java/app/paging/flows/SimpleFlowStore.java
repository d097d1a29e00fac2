package app.paging.flows;

import kotlinx.coroutines.flow.g_2;

/**
 * Like FlowStore, but lookups are keyed by id alone, without type.
 */
public interface SimpleFlowStore {
    g_2 observeAll();
    void clear();
    g_2 observeById(long id);
}
