/*
 * Turns a Play services Task into an RxJava Single by handing it to TaskSingle.
 */
package com.jaldavex.androidusermodule.core.rx

import com.google.android.gms.tasks.Task
import io.reactivex.Single

fun <T : Any> Task<T>.toRxSingle(): Single<T> = Single.create(TaskSingle(this))
