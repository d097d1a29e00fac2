/*
 * Adapts a Play Services Task into an RxJava Single using TaskOnSubscribe.
 */
package app.tasks

import com.google.android.gms.tasks.Task
import io.reactivex.Single

fun <T : Any> Task<T>.toObservable(): Single<T> {
    return Single.create(TaskOnSubscribe(this))
}
