/*
 * Assigns numeric priorities to two exception classes for the error-logging framework, under a
 * HIGH policy priority.
 */
package errorlogging

import com.jaldavex.match.domain.LiveMatchClosedException
import com.google.android.exoplayer2.ExoPlaybackException
import error.logging.ErrorPolicy
import error.logging.Priority
import kotlin.reflect.KClass

class ExceptionPriorityPolicy : ErrorPolicy {
    override val priority: Priority = Priority.HIGH

    /**
     * The same map is returned for every throwable; t is never read.
     */
    override fun getPriorities(t: Throwable): Map<KClass<out Throwable>, Int> {
        return mapOf(
            LiveMatchClosedException::class to 2,
            ExoPlaybackException::class to 4
        )
    }
}
