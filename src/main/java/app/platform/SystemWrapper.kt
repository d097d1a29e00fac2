package app.platform

import javax.inject.Inject

/** The system clock, behind a class so that code reading the time can be given another one. */
open class SystemWrapper @Inject constructor() {

    /** Milliseconds since the epoch, as System.currentTimeMillis. */
    open fun currentTimeMillis(): Long = System.currentTimeMillis()
}
