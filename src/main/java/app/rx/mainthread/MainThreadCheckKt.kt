package app.rx.mainthread

import android.os.Looper
import io.reactivex.disposables.Disposables
import io.reactivex.Observer

// Off the main thread the observer is subscribed and failed, and false is returned.
internal fun checkMainThread(observer: Observer<*>): Boolean {
    // Compares loopers, so a background thread with its own looper still takes the failure path.
    if (Looper.myLooper() != Looper.getMainLooper()) {
        observer.onSubscribe(Disposables.empty())
        observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
        return false
    }
    return true
}
