/*
 * Groups packed entries by their minX key, creating an empty list the first time a key is seen and
 * appending to it after that.
 */
package chart

import chartmarker.MarkerModel
import com.patrykandpatrick.vico.core.entry.ChartEntry
import floatbits.packFloats

public fun HashMap<Float, MutableList<MarkerModel.PackedEntry>>.addEntry(
    minX: Float,
    minY: Float,
    entry: ChartEntry,
    index: Int,
    valueOffset: Int,
) {
    val list = this.getOrPut(minX) { ArrayList(0) }
    list += MarkerModel.PackedEntry(packFloats(minX, minY), entry, index, valueOffset)
}
