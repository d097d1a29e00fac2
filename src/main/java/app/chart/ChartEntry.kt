/*
 * Chart point carrying a date; equals compares only x and y with any chart entry, and every
 * instance returns the same hash code.
 */
package app.chart

import java.util.Date

internal class ChartEntry(
    val date: Date,
    override val x: Float,
    override val y: Float,
) : com.patrykandpatrick.vico.core.entry.ChartEntry {

    override fun equals(other: Any?): Boolean {
        return (other as? com.patrykandpatrick.vico.core.entry.ChartEntry)?.let { x == it.x && y == it.y } ?: super.equals(other)
    }

    override fun hashCode(): Int {
        return ChartEntry::class.java.hashCode()
    }
}
