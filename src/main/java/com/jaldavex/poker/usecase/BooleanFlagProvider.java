/*
 * Dagger factory for BooleanFlag. Both get and createFlag build a new flag on every call, so no
 * two callers share a flag through it.
 */
package com.jaldavex.poker.usecase;

public final class BooleanFlagProvider implements dagger.internal.Factory {

    public static final BooleanFlagProvider INSTANCE = new BooleanFlagProvider();

    private BooleanFlagProvider() {}

    public static final BooleanFlagProvider getInstance() {
        return INSTANCE;
    }

    public static final BooleanFlag createFlag() {
        return new BooleanFlag();
    }

    @Override
    public BooleanFlag get() {
        return createFlag();
    }
}
