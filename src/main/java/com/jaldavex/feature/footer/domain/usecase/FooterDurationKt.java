/*
 * Splits a signed count of seconds into clock-style parts. Each public method delegates to a
 * private helper: minutes and seconds are kept within 0..59, and toDuration returns whole hours by
 * truncating division. For 3725 the results are 2, 5 and 1.
 */
package com.jaldavex.feature.footer.domain.usecase;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class FooterDurationKt {
    public static final long minutesPart(long seconds) {
        return computeMinutes(seconds);
    }

    public static final long secondsPart(long seconds) {
        return computeSeconds(seconds);
    }

    public static final long toDuration(long seconds) {
        return computeDuration(seconds);
    }

    /**
     * The AND keeps bit 63 only for a negative nonzero value, so the shift gives -1 and 60 is
     * added; -90 seconds gives -1 here, then 59.
     */
    private static final long computeMinutes(long seconds) {
        long minutes = (seconds / 60L) % 60L;
        // floor modulo: moves a negative remainder into 0..59
        return minutes + (0x3cL & ((minutes ^ 0x3cL) & (-minutes | minutes)) >> 63);
    }

    private static final long computeSeconds(long seconds) {
        // Java's % keeps the dividend's sign, so -90 gives -30, adjusted to 30, while 3725 gives 5
        // unchanged.
        long remainder = seconds % 60L;
        // floor modulo: moves a negative remainder into 0..59
        return remainder + (0x3cL & ((remainder ^ 0x3cL) & (-remainder | remainder)) >> 63);
    }

    private static final long computeDuration(long seconds) {
        // No floor adjustment here, so -3725 gives -1 while 3725 gives 1.
        return seconds / 3600L;
    }
}
