package app.common.sdk.relay

import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observer

/**
 * A relay that also keeps the last value it was given ([value], null before the first one) and hands
 * every value on to the relay it wraps, whose subscribers it serves.
 */
class ValueRelay<T : Any>(private val relay: Relay<T>) : Relay<T>() {

    @Volatile
    var value: T? = null
        private set

    override fun accept(value: T) {
        this.value = value
        relay.accept(value)
    }

    override fun hasObservers(): Boolean = relay.hasObservers()

    override fun subscribeActual(observer: Observer<in T>) = relay.subscribe(observer)
}

fun <T : Any> Relay<T>.toValueRelay(): ValueRelay<T> = ValueRelay(this)
