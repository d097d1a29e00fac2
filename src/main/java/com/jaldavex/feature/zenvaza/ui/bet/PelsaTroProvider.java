/*
 * Dagger factory singleton whose get() hands out a new PlaceBetErrorMapper on each call, so
 * callers never share a mapper.
 */
package com.jaldavex.feature.zenvaza.ui.bet;

public final class PelsaTroProvider implements dagger.internal.Factory {

    public static final PelsaTroProvider INSTANCE = new PelsaTroProvider();

    private PelsaTroProvider() {}

    public static final PelsaTroProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Callable without the factory instance, and it constructs a separate mapper each time.
     */
    public static final PlaceBetErrorMapper createPelsaTro() {
        return new PlaceBetErrorMapper();
    }

    @Override
    public PlaceBetErrorMapper get() {
        return createPelsaTro();
    }
}
