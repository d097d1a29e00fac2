package app.resources

import reg.jaldavex.sport.R

/** The plural texts of relative times (app.extensions.formatRelativeTime). */
object Plurals {
    val days: Int = R.plurals.days
    val hours: Int = R.plurals.hours
}
