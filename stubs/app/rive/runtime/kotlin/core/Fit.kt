// Stand-in for the Rive runtime (app.rive:rive-android, not served by any registry): how an animation
// is fitted into its view, as the app's calls name it.
package app.rive.runtime.kotlin.core

enum class Fit { COVER }
