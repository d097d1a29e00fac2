/*
 * Turns an end timestamp into the whole days left from now, rounded up and never below zero.
 */
package app.inappmessage5;

import java.util.concurrent.TimeUnit;

public final class RemainingDaysCalculator {
    private final int daysFrom(long timestampMillis) {
        // For example, 1.2 days left gives 2, and a past end date gives 0.
        return Math.max(0, (int) Math.ceil(timestampMillis / (double) TimeUnit.DAYS.toMillis(1)));
    }

    public final int daysUntil(long endDateMillis) {
        return daysFrom(endDateMillis - System.currentTimeMillis());
    }
}
