package com.jaldavex.sdk.timer

import java.util.concurrent.TimeUnit

/**
 * Time left until an end instant: set() places the end [duration] from now, get() gives what
 * remains (negative once the end has passed).
 */
class Countdown(
    duration: Long,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    private val now: () -> Long = System::currentTimeMillis,
) {
    private var endMillis: Long = now() + unit.toMillis(duration)

    fun set(duration: Long, unit: TimeUnit) {
        endMillis = now() + unit.toMillis(duration)
    }

    fun get(unit: TimeUnit): Long = unit.convert(endMillis - now(), TimeUnit.MILLISECONDS)
}
