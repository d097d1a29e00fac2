/*
 * Ordered list of attach listeners for one view, notified newest first.
 */
package viewlisteners

internal class ListenerList {

    private val listeners = ArrayList<AttachListener>()

    fun add(listener: AttachListener) {
        listeners.add(listener)
    }

    /**
     * Dispatches in reverse order of registration.
     */
    fun dispatch() {
        // The loop walks indices from the end, so a listener that removes itself during onAttached
        // only shifts entries already visited.
        for (p in listeners.lastIndex downTo 0) {
            listeners[p].onAttached()
        }
    }

    fun remove(listener: AttachListener) {
        listeners.remove(listener)
    }
}
