@file:JvmName("FooterDurationKt")

package com.jaldavex.feature.footer.domain.usecase

import kotlin.time.Duration.Companion.seconds

/**
 * Whole hours in this many seconds.
 */
fun Long.hoursPart(): Long = seconds.inWholeHours

/**
 * Minutes past the hour, always in 0..59 (floor modulo, so a negative count still lands there).
 */
fun Long.minutesPart(): Long = seconds.inWholeMinutes.mod(60L)

/**
 * Seconds past the minute, always in 0..59: 125 gives 5, and -5 gives 55.
 */
fun Long.secondsPart(): Long = mod(60L)
