package com.jaldavex.feature.evleza.data;

import dagger.internal.InstanceFactory;

/**
 * Shared stateless factory. Every get() or create() call builds a fresh mapper.
 */
public final class MarketTypeMapperFactory implements InstanceFactory {
    /**
     * Only instance, since the constructor is private.
     */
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

    public static final MarketTypeMapper create() {
        return new MarketTypeMapper();
    }
}
