/*
 * Holds one mutable on/off flag that starts as true and is read and written through plain
 * accessors.
 */
package com.jaldavex.feature.evleza.data;

public final class EvleZaEnabledState {
    private boolean enabled = true;

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
