package app.statemachine

internal class SerializedListener(
    private val function: (Any) -> Unit
) : EventEmitter<Any> {
    private var isBusy = false

    private val eventQueue = mutableListOf<Any>()

    private fun setBusy(value: Boolean) {
        val queueEvent = synchronized(this) {
            if (isBusy == value) {
                return
            }

            isBusy = value
            // Events queued while busy are replayed one at a time, in order.
            if (value) null else eventQueue.removeFirstOrNull()
        }
        if (null != queueEvent) {
            emit(queueEvent)
        }
    }

    /**
     * Calls made while function runs are queued, not nested; afterwards the queued events run
     * one at a time, in order, and may queue again. Events come from several threads: the busy check and the
     * queueing are made under the lock that setBusy takes the queued event under, so none is lost.
     */
    override fun emit(event: Any) {
        val queued = synchronized(this) { isBusy.also { if (it) eventQueue.add(element = event) else isBusy = true } }
        if (!queued) {
            function.invoke(event)
            setBusy(false)
        }
    }
}
