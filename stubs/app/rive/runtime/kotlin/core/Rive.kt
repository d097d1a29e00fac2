// Stand-in for the Rive runtime (app.rive:rive-android, not served by any registry), written from the
// app's calls: a renderer, so a plain stand-in that lets the project's code run. init records that the
// runtime was set up for this process; nothing is drawn.
package app.rive.runtime.kotlin.core

import android.content.Context

object Rive {
    var isInitialized: Boolean = false
        private set

    @JvmStatic
    fun init(context: Context) {
        isInitialized = true
    }
}
