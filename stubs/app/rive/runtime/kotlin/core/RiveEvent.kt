// Stand-in for the Rive runtime (app.rive:rive-android, not served by any registry): an event that an
// animation fires, known by its name.
package app.rive.runtime.kotlin.core

open class RiveEvent(val name: String)
