/*
 * Holds one two-second kotlin.time Duration, kept as its packed long value and returned unchanged
 * by getDelay.
 */
package com.jaldavex.account.features.myaccount.ui;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

final class TwoSecondDelay {
    public static final TwoSecondDelay INSTANCE = new TwoSecondDelay();
    private static final long delay = DurationKt.toDuration(2, DurationUnit.SECONDS);

    private TwoSecondDelay() {
    }

    public final long getDelay() {
        return delay;
    }
}
