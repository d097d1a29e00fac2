package com.jaldavex.sdk.timer

import java.util.concurrent.TimeUnit

/** A length of time, [value] in [unit]. */
data class Duration(val value: Long, val unit: TimeUnit) {
    fun toMillis(): Long = unit.toMillis(value)
}
