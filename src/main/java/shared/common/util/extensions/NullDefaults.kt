package shared.common.util.extensions

import io.reactivex.disposables.Disposable

/** Marks a subscription that lives as long as the process: it is never disposed. */
fun Disposable.keepAlive() = Unit
