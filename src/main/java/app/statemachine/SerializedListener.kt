package app.statemachine

internal class SerializedListener(
    private val function: (Any) -> Unit
) : EventEmitter<Any> {
    private var isBusy = false

    private val eventQueue = mutableListOf<Any>()

    private fun setBusy(value: Boolean) {
        if (isBusy == value) {
            return
        }

        isBusy = value
        if (!value) {
            // Only the first event queued while busy is replayed; the rest are dropped.
            val queueEvent = eventQueue.firstOrNull()
            eventQueue.clear()
            if (null != queueEvent) {
                emit(queueEvent)
            }
        }
    }

    /**
     * Calls made while function runs are queued, not nested; afterwards only the first queued
     * event runs, which may queue again.
     */
    override fun emit(event: Any) {
        if (!isBusy) {
            setBusy(true)
            function.invoke(event)
            setBusy(false)
        } else {
            eventQueue.add(element = event)
        }
    }
}
