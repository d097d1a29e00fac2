/*
 * Supplies VirtualEventHeaderMapper objects to Dagger through one shared, stateless factory that
 * builds a new mapper on each request.
 */
package com.jaldavex.feature.evleza.ui.event;

import dagger.internal.Factory;

public final class VirtualEventProvider implements Factory<VirtualEventHeaderMapper> {
    public static final VirtualEventProvider INSTANCE = new VirtualEventProvider();

    private VirtualEventProvider() {
    }

    public static final VirtualEventProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public VirtualEventHeaderMapper get() {
        return VirtualEventProvider.create();
    }

    /**
     * get() delegates here, so both paths return a new, separate mapper.
     */
    public static final VirtualEventHeaderMapper create() {
        return new VirtualEventHeaderMapper();
    }
}
