package timing

import clock.Clock

/**
 * The block's return value is dropped and only the elapsed value is kept.
 */
fun measureSeconds(code: () -> Any?): Double = measure(code).second

fun <T> measureWithResult(code: () -> T): Pair<T, Double> = measure(code)

// Runs the block and pairs its result with the elapsed clock time divided by 1e6.
private fun <T> measure(function: () -> T): Pair<T, Double> {
    val start = Clock.now()
    val result = function()
    val end = Clock.now()
    return result to (end - start) / 1000000.0
}
