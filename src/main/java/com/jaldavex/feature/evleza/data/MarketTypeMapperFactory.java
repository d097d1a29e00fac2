/*
 * Supplies MarketTypeMapper objects to Dagger from one shared, stateless factory, and get() and
 * create() both build a new mapper.
 */
package com.jaldavex.feature.evleza.data;

import dagger.internal.Factory;

public final class MarketTypeMapperFactory implements Factory<MarketTypeMapper> {
    public static final MarketTypeMapperFactory INSTANCE = new MarketTypeMapperFactory();

    private MarketTypeMapperFactory() {
    }

    public static final MarketTypeMapperFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public MarketTypeMapper get() {
        return MarketTypeMapperFactory.create();
    }

    /**
     * Static, so a mapper can be built without the factory object, and each call gives a separate
     * mapper.
     */
    public static final MarketTypeMapper create() {
        return new MarketTypeMapper();
    }
}
