package app.base.common.utils

import io.reactivex.disposables.Disposable
import shared.common.util.extensions.keepAlive

/** Subscriptions that live as long as the process (a singleton manager's own streams). */
object DisposableUtils {
    @JvmStatic
    fun track(disposable: Disposable) = disposable.keepAlive()
}
