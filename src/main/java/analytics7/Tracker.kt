package analytics7

import io.reactivex.Observable

/** A destination of the app's analytics: it subscribes to the dispatched event streams. */
interface Tracker {

    /** How a tracker shows what it posts while debugging. */
    var mode: Mode

    fun bindEventStream(eventStream: Observable<Event>)

    fun bindDataEventStream(dataEventStream: Observable<DataEvent>)

    enum class Mode { LOG, NOTIFICATION }
}
