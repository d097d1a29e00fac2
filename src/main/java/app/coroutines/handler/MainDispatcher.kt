/*
 * Provides a Main dispatcher that forwards dispatch, yield dispatch, the dispatch-needed check and
 * the immediate variant to a delegate held in a ConcurrentReadGuard. The guard starts out holding
 * the fallback dispatcher. Delay calls go to the delegate when it also implements Delay, and to
 * the library's DefaultDelay otherwise. Each forwarded call reads the delegate afresh through the
 * guard. The file-level suppression lets the code reach library members that are not public, such
 * as DefaultDelay.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.handler

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
class MainDispatcher(
    private val fallbackDispatcher: CoroutineDispatcher
) : MainCoroutineDispatcher(), Delay {

    companion object {

    }

    /**
     * The label appears in the guard's error message, e.g. "Dispatchers.Main is used concurrently
     * with setting it".
     */
    private val mainDelegate = ConcurrentReadGuard(fallbackDispatcher, "Dispatchers.Main")

    // Uses the delegate's delay support when it has one, the library's default otherwise
    private fun resolveDelay(): Delay {
        (mainDelegate.read() as? Delay)?.let {
            return it
        }
        return DefaultDelay
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        (mainDelegate.read() as CoroutineDispatcher).isDispatchNeeded(context)

    /**
     * The Delay is resolved on each call, so timing follows whichever delegate the guard holds at
     * that moment.
     */
    override fun scheduleResumeAfterDelay(time: Long, continuation: CancellableContinuation<Unit>) {
        resolveDelay().scheduleResumeAfterDelay(time, continuation)
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        return resolveDelay().invokeOnTimeout(timeMillis, block, context)
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        (mainDelegate.read() as CoroutineDispatcher).dispatch(context, block)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        (mainDelegate.read() as CoroutineDispatcher).dispatchYield(context, block)
    }

    // Holds a value and records each read so that a read during a concurrent write is reported
    private class ConcurrentReadGuard<T : Any>(
        initialValue: T,
        private val label: String
    ) {
        companion object {
            /**
             * Each updater names its field by a string, so renaming a field without changing the
             * matching string makes newUpdater throw when the class initializes.
             */
            private val readerUpdater =
                AtomicReferenceFieldUpdater.newUpdater(ConcurrentReadGuard::class.java, Any::class.java, "reader\$volatile")

            private val readersUpdater =
                AtomicIntegerFieldUpdater.newUpdater(ConcurrentReadGuard::class.java, "readers\$volatile")

            private val writerUpdater =
                AtomicReferenceFieldUpdater.newUpdater(ConcurrentReadGuard::class.java, Any::class.java, "writer\$volatile")

            private val exceptionWhenReadingUpdater =
                AtomicReferenceFieldUpdater.newUpdater(
                    ConcurrentReadGuard::class.java,
                    Any::class.java,
                    "exceptionWhenReading\$volatile"
                )

            private val valueUpdater =
                AtomicReferenceFieldUpdater.newUpdater(ConcurrentReadGuard::class.java, Any::class.java, "_value\$volatile")
        }

        @Volatile
        private var `_value$volatile`: T = initialValue

        @Suppress("unused")
        @Volatile
        private var `reader$volatile`: Any? = null

        /**
         * Counts reads in progress: it is raised before the writer check and lowered only after
         * the value is fetched.
         */
        @Suppress("unused")
        @Volatile
        private var `readers$volatile`: Int = 0

        @Suppress("unused")
        @Volatile
        private var `writer$volatile`: Any? = null

        /**
         * read() only stores the error here and still returns the value, so a detected overlap
         * does not interrupt the caller.
         */
        @Suppress("unused")
        @Volatile
        private var `exceptionWhenReading$volatile`: Any? = null

        private fun concurrentReadError(e: Throwable) =
            IllegalStateException("$label is used concurrently with setting it", e)

        fun read(): T {
            // A new Throwable on each call captures the current stack, and each read overwrites
            // the one before it.
            readerUpdater.set(this, Throwable("reader location"))
            readersUpdater.incrementAndGet(this)
            val currentWriter = writerUpdater.get(this) as Throwable?
            if (currentWriter != null) {
                exceptionWhenReadingUpdater.set(this, concurrentReadError(currentWriter))
            }
            // The updater is typed to Any, hence the cast back to T.
            val currentValue = valueUpdater.get(this) as T
            readersUpdater.decrementAndGet(this)
            return currentValue
        }
    }

    /**
     * A delegate that is not a MainCoroutineDispatcher has no immediate variant, so this
     * dispatcher stands in for it.
     */
    override val immediate: MainCoroutineDispatcher
        get() = (mainDelegate.read() as? MainCoroutineDispatcher)?.immediate ?: this
}
