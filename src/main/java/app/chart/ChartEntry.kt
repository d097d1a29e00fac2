package app.chart

import com.patrykandpatrick.vico.core.entry.a_2
import java.util.Date

internal class ChartEntry(
    val date: Date,
    private val x: Float,
    private val y: Float,
) : a_2 {
    override fun a(): Float = x

    override fun b(): Float = y

    /**
     * Compares only x and y, so the date never affects equality.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? a_2)?.let { a() == it.a() && b() == it.b() } ?: super.equals(other)
    }

    /**
     * A constant hash keeps equal entries hashing equal.
     */
    override fun hashCode(): Int {
        return ChartEntry::class.java.hashCode()
    }
}
