/*
 * Names six horizontal placements, each tied to the matching Compose Arrangement.Horizontal taken
 * from Arrangement.INSTANCE when the enum initializes.
 */
package com.google.accompanist.flowlayout;

import androidx.compose.foundation.layout.Arrangement;

import org.jetbrains.annotations.NotNull;

public enum d_2 {
    Center(Arrangement.INSTANCE.getCenter()),
    Start(Arrangement.INSTANCE.getStart()),
    End(Arrangement.INSTANCE.getEnd()),
    SpaceEvenly(Arrangement.INSTANCE.getSpaceEvenly()),
    SpaceBetween(Arrangement.INSTANCE.getSpaceBetween()),
    SpaceAround(Arrangement.INSTANCE.getSpaceAround());

    @NotNull
    private final Arrangement.Horizontal arrangement;

    d_2(Arrangement.Horizontal horizontal) {
        this.arrangement = horizontal;
    }

    /**
     * Returns the arrangement stored for this constant, so repeated calls give the same object.
     */
    public final Arrangement.Horizontal c() {
        return this.arrangement;
    }
}
