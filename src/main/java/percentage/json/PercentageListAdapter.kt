/*
 * Moshi adapter that decodes a flat JSON array of alternating integer counts and decimal
 * percentages into PercentageDto pairs, logging and skipping malformed entries.
 */
package percentage.json

import com.jaldavex.user.api.PercentageDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import timber.log.Timber

class PercentageListAdapter : JsonAdapter<List<PercentageDto>>() {
    override fun toJson(writer: JsonWriter, value: List<PercentageDto>?) {
        writer.value(value.toString())
    }

    override fun fromJson(reader: JsonReader): List<PercentageDto> {
        val percentagesList = arrayListOf<PercentageDto>()
        reader.beginArray()
        while (reader.hasNext()) {
            try {
                // Each entry takes two consecutive array elements, e.g. [2, 1.5, 3, 2.0] yields
                // two DTOs.
                val nbSelections = reader.nextInt()
                val percentage = reader.nextDouble()
                percentagesList += PercentageDto(nbSelections, percentage)
            } catch (e: Exception) {
                Timber.e(e)
                // After a failed read, skips one value so the loop moves forward instead of
                // retrying it.
                if (reader.hasNext()) reader.skipValue()
            }
        }
        reader.endArray()
        return percentagesList
    }
}
