/*
 * Bridges a Task to RxJava by attaching success and failure listeners when subscribed, passing the
 * result or exception to the emitter unless the subscriber has already disposed.
 */
package com.jaldavex.androidusermodule.core.rx

import com.google.android.gms.tasks.Task
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class TaskSingle<T : Any>(private val task: Task<T>) : SingleOnSubscribe<T> {
    override fun subscribe(emitter: SingleEmitter<T>) {
        // Without an executor, these listeners run on the main thread.
        task.addOnSuccessListener { res ->
            if (!emitter.isDisposed) {
                emitter.onSuccess(res)
            }
        }
        task.addOnFailureListener { ex ->
            if (!emitter.isDisposed) {
                emitter.onError(ex)
            }
        }
    }
}
