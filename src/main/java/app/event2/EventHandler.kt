package app.event2

/** Changes (or keeps) each event before it is sent. */
interface EventHandler<T : Any> {
    fun handleEvent(event: T): T
}
