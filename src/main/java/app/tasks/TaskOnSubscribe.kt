/*
 * Bridges a Play Services Task to an RxJava SingleEmitter: each subscription registers its own
 * success and failure listeners on the task, and results are forwarded only while the emitter is
 * not disposed.
 */
package app.tasks

import com.google.android.gms.tasks.Task
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class TaskOnSubscribe<T: Any>(
    private val task: Task<T>
): SingleOnSubscribe<T> {
    override fun subscribe(emitter: SingleEmitter<T>) {
        val onSuccess: (T?) -> Unit = { result ->
            emitSuccess(emitter, result)
        }

        // A task that has already completed still calls listeners added later, so a late
        // subscriber also gets the outcome.
        task.addOnSuccessListener(onSuccess)
            .addOnFailureListener { exception ->
                emitError(emitter, exception)
            }
    }

    private fun emitSuccess(
        emitter: SingleEmitter<T>,
        result: T?
    ) {
        // A null task result is never emitted.
        when {
            !emitter.isDisposed && result != null -> {
                emitter.onSuccess(result)
            }
        }
    }

    private fun emitError(
        emitter: SingleEmitter<T>,
        exception: Exception
    ) {
        when {
            // The guard keeps an error from reaching a disposed emitter, which RxJava would
            // otherwise route to its global error handler.
            !emitter.isDisposed -> {
                emitter.onError(exception)
            }
        }
    }
}
