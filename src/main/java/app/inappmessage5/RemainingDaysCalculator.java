package app.inappmessage5;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class RemainingDaysCalculator {
    private final int daysFrom(long timestampMillis) {
        Duration.Companion companion = Duration.Companion;
        // Fractions round up and negative values clamp, so 1.2 gives 2 and -3 gives 0.
        return Math.max(0, (int) Math.ceil(Duration.T(DurationKt.toDuration(timestampMillis, DurationUnit.MILLISECONDS), DurationUnit.DAYS)));
    }

    public final int daysUntil(long endDateMillis) {
        return daysFrom(endDateMillis - System.currentTimeMillis());
    }
}
