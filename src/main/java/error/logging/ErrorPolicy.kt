package error.logging

import kotlin.reflect.KClass

/**
 * Gives the log priority (an android.util.Log level) of the exception types it knows. ErrorReporter
 * asks the policies in the order of their priority and takes the first type that matches.
 */
interface ErrorPolicy {
    val priority: Priority

    fun getPriorities(t: Throwable): Map<KClass<out Throwable>, Int>
}
