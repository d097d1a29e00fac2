/*
 * Supplies EvleZaEnabledState objects to Dagger through one stateless shared factory, and both
 * get() and the static create() build them.
 */
package com.jaldavex.feature.evleza.data;

import dagger.internal.Factory;

public final class EvleZaEnabledStateFactory implements Factory<EvleZaEnabledState> {
    public static final EvleZaEnabledStateFactory INSTANCE = new EvleZaEnabledStateFactory();

    private EvleZaEnabledStateFactory() {
    }

    public static final EvleZaEnabledStateFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public EvleZaEnabledState get() {
        // Each call returns a new flag starting at true, so a change on one object is not seen by
        // another.
        return EvleZaEnabledStateFactory.create();
    }

    public static final EvleZaEnabledState create() {
        return new EvleZaEnabledState();
    }
}
