// Stand-in for the Rive runtime (app.rive:rive-android, not served by any registry), written from the
// app's calls: the listener through which an animation reports the events it fires.
package app.rive.runtime.kotlin.controllers

import app.rive.runtime.kotlin.core.RiveEvent

class RiveFileController {
    interface RiveEventListener {
        fun notifyEvent(event: RiveEvent)
    }
}
