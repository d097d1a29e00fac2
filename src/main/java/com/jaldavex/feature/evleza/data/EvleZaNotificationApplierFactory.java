/*
 * Supplies EvleZaNotificationApplier objects to Dagger through one stateless shared factory, with
 * get() delegating to the static create().
 */
package com.jaldavex.feature.evleza.data;

import dagger.internal.Factory;

public final class EvleZaNotificationApplierFactory implements Factory<EvleZaNotificationApplier> {
    /**
     * The private constructor makes this the only factory object, and it holds no state, so
     * sharing it is harmless.
     */
    public static final EvleZaNotificationApplierFactory INSTANCE = new EvleZaNotificationApplierFactory();

    private EvleZaNotificationApplierFactory() {
    }

    public static final EvleZaNotificationApplierFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public EvleZaNotificationApplier get() {
        return EvleZaNotificationApplierFactory.create();
    }

    /**
     * Builds a new applier on every call.
     */
    public static final EvleZaNotificationApplier create() {
        return new EvleZaNotificationApplier();
    }
}
