package com.jaldavex.androidusermodule.core.rx

import com.google.android.gms.tasks.Task
import io.reactivex.Single

/**
 * Each subscriber adds its own listeners to the same task; the result is not re-run.
 */
fun <T> Task<T>.toRxSingle(): Single<T> = Single.create(TaskSingle(this))
