/*
 * Shared, Logger-prefixed log tag for constraint-tracking debug messages.
 */
package work.constraints

import app.work.Logger

object WorkConstraintsTag {
    val TAG = Logger.tagWithPrefix("WorkConstraintsTracker")
}
