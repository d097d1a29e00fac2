package com.jaldavex.feature.alritor.ui;

final class BannerDelayTimer {
    /**
     * Static, so every caller shares one start time, and each start() overwrites the last one.
     */
    private static long lastStartMillis;
    public static final BannerDelayTimer INSTANCE = new BannerDelayTimer();

    private BannerDelayTimer() {
    }

    // Records the start time and returns the minimum display duration in milliseconds.
    public final long start() {
        lastStartMillis = System.currentTimeMillis();
        // Keep in step with the 500 in getRemainingMillis; the two must agree.
        return 500L;
    }

    // Time left until the minimum display duration since the last start has passed.
    public final long getRemainingMillis() {
        // Started at 1000 and read at 1200 gives 300, and at 1600 it is clamped to 0. Before any
        // start it is also 0.
        return Math.max(0L, BannerDelayTimer.lastStartMillis + 500L - System.currentTimeMillis());
    }

}
