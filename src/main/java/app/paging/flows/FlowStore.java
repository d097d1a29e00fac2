package app.paging.flows;

import kotlinx.coroutines.flow.g_2;

/**
 * Observers return flows; clearAll takes no key and affects every entry.
 */
public interface FlowStore {
    g_2 observeByKey(long id, String type);
    g_2 observeAll();
    void clearAll();
}
