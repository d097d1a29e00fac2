/*
 * Keeps one boolean visibility flag in a MutableStateFlow that starts as false. visibleFlow is the
 * same object, exposed only through the read-only Flow type, and setVisible replaces its value.
 */
package com.jaldavex.feature.galsavex.data.repository;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.Flow;

import repository.FastBetRepository;

public final class GalsaVexStateRepository implements FastBetRepository {

    private final MutableStateFlow stateFlow;

    private final Flow visibleFlow;
    {
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(false);
        this.stateFlow = mutableStateFlow;
        this.visibleFlow = mutableStateFlow;
    }

    @Override
    public Flow getVisibleFlow() {
        return this.visibleFlow;
    }

    @Override
    public void setVisible(boolean visible) {
        MutableStateFlow mutableStateFlow;
        Object value;
        // Retries compareAndSet until it succeeds, so a write racing between getValue and the swap
        // only causes another loop. Writing the value already held emits nothing, since StateFlow
        // skips equal values.
        do {
            mutableStateFlow = this.stateFlow;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, Boolean.valueOf(visible)));
    }
}
