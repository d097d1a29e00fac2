/*
 * Supplies WidgetMapper objects to Dagger through one shared, stateless factory.
 */
package com.jaldavex.feature.evleza.data;

import dagger.internal.Factory;

public final class WidgetMapperFactory implements Factory<WidgetMapper> {
    public static final WidgetMapperFactory INSTANCE = new WidgetMapperFactory();

    private WidgetMapperFactory() {
    }

    public static final WidgetMapperFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public WidgetMapper get() {
        // Delegates to create(), so injected and direct callers get the same kind of fresh mapper.
        return WidgetMapperFactory.create();
    }

    public static final WidgetMapper create() {
        return new WidgetMapper();
    }
}
