package en

import java.util.concurrent.TimeUnit

/**
 * The unit of a time limit (session length) in the limits API, with the TimeUnit it stands for.
 */
enum class DtoTimeLimitUnit(val timeUnit: TimeUnit) {
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
}
