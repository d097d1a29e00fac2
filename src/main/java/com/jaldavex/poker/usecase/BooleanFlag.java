/*
 * Holds an on/off flag in an AtomicBoolean that starts false, so enable, disable and isEnabled may
 * run on different threads.
 */
package com.jaldavex.poker.usecase;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BooleanFlag {

    private AtomicBoolean enabled = new AtomicBoolean(false);

    public final boolean isEnabled() {
        return enabled.get();
    }

    public final void disable() {
        enabled.set(false);
    }

    public final void enable() {
        enabled.set(true);
    }
}
