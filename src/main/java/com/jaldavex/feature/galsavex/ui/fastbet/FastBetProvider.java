/*
 * Supplies FastBetViewStateConverter objects through the javax.inject Provider contract from one
 * shared provider. Each get() call goes through create() and builds a new converter.
 */
package com.jaldavex.feature.galsavex.ui.fastbet;

import javax.inject.Provider;

public final class FastBetProvider implements Provider<com.jaldavex.feature.galsavex.ui.fastbet.FastBetViewStateConverter> {

    public static final com.jaldavex.feature.galsavex.ui.fastbet.FastBetProvider INSTANCE = new com.jaldavex.feature.galsavex.ui.fastbet.FastBetProvider();

    private FastBetProvider() {
    }

    public static final com.jaldavex.feature.galsavex.ui.fastbet.FastBetProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Can be called without the provider object. Every call returns a new converter.
     */
    public static final FastBetViewStateConverter create() {
        return new FastBetViewStateConverter();
    }

    @Override
    public FastBetViewStateConverter get() {
        return create();
    }
}
