/*
 * Builds Timeout objects from an optional Kotlin Duration and falls back to a raw default when the
 * duration is null. Because Duration is an inline class, its underlying long is read through
 * reflection.
 */
package app.duration;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import betting4.Timeout;

public abstract class DurationFactory {

    public static final Timeout createTimeout(Duration duration, long defaultDuration) {
        // The Timeout receives the raw long from the duration or the default, together with a null
        // second argument.
        return new Timeout(duration != null ? unboxDuration(duration) : defaultDuration, null);
    }

    private static long unboxDuration(Duration duration) {
        try {
            // Calls the inline class's unbox method by name; renaming or removing it throws, and
            // that failure comes back wrapped in IllegalStateException.
            return (Long) Duration.class.getMethod("unbox-impl").invoke(duration);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // Bit 0 of mask replaces defaultDuration with zero seconds
    public static Timeout createTimeout$default(Duration duration, long defaultDuration, int mask, Object obj) {
        if ((mask & 1) != 0) {
            Duration.Companion companion = Duration.Companion;
            // In Java a Duration value is its raw long, so toDuration's result can be stored
            // straight into defaultDuration.
            defaultDuration = DurationKt.toDuration(0, DurationUnit.SECONDS);
        }
        return createTimeout(duration, defaultDuration);
    }
}
