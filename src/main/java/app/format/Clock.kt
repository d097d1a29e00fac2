package app.format

import java.util.Date
import javax.inject.Inject

/** The current date and time, behind a class so that code reading it can be given another clock. */
open class Clock @Inject constructor() {

    open fun now(): Date = Date()
}
