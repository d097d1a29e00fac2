package com.google.accompanist.flowlayout;

import androidx.compose.foundation.layout.Arrangement;

import org.jetbrains.annotations.NotNull;

/**
 * Each constant holds one horizontal arrangement fixed at class load, and c() returns it
 * unchanged. Reordering the constants changes their ordinal values.
 */
public enum d_2 {
    Center(Arrangement.a.b()),
    Start(Arrangement.a.h()),
    End(Arrangement.a.a()),
    SpaceEvenly(Arrangement.a.f()),
    SpaceBetween(Arrangement.a.e()),
    SpaceAround(Arrangement.a.d());

    @NotNull
    private final Arrangement.Horizontal arrangement;

    d_2(Arrangement.Horizontal horizontal) {
        this.arrangement = horizontal;
    }

    public final Arrangement.Horizontal c() {
        return this.arrangement;
    }
}
