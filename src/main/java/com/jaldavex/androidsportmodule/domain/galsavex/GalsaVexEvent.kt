/*
 * Pairs a selection id with whether it was added or removed.
 */
package com.jaldavex.androidsportmodule.domain.galsavex

class GalsaVexEvent(val selectionId: Int, val type:Event) {
    enum class Event {
        ADDED,
        REMOVED
    }
}
