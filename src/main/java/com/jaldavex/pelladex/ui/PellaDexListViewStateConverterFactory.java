/*
 * Stateless Dagger factory for PellaDexListViewStateConverter. Each get, like createConverter,
 * builds a new converter, so callers never share one through this factory.
 */
package com.jaldavex.pelladex.ui;


public final class PellaDexListViewStateConverterFactory implements dagger.internal.Factory {
    public static final PellaDexListViewStateConverterFactory INSTANCE = new PellaDexListViewStateConverterFactory();

    private PellaDexListViewStateConverterFactory() {
    }

    public static final PellaDexListViewStateConverterFactory getInstance() {
        return INSTANCE;
    }

    public static final PellaDexListViewStateConverter createConverter() {
        return new PellaDexListViewStateConverter();
    }

    @Override
    public PellaDexListViewStateConverter get() {
        return createConverter();
    }
}
