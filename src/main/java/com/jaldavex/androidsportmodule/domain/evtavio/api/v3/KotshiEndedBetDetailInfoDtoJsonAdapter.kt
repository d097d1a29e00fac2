/*
 * Converts between a JSON object and EndedBetDetailInfoDto, which has a nested
 * WinningSelectionResourcesDto and an Int result. The nested field is read and written by an
 * adapter resolved from Moshi when this one is built, while result is handled inline. As in the
 * other fields, a set flag lets a key that is present override the default from
 * EndedBetDetailInfoDto(), even with a null value.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.NamedJsonAdapter

/**
 * Needs a Moshi instance at construction only to look up the nested adapter.
 */
class KotshiEndedBetDetailInfoDtoJsonAdapter(moshi: Moshi) : NamedJsonAdapter<EndedBetDetailInfoDto>("KotshiJsonAdapter(EndedBetDetailInfoDto)") {
    /**
     * Resolved once and reused for every parse and write. Unlike the scalar fields, no null check
     * comes before the calls to it, so that adapter decides how a JSON null in this slot is read
     * or written.
     */
    private val winningSelectionResourcesDtoAdapter: JsonAdapter<WinningSelectionResourcesDto?> = moshi.adapter(WinningSelectionResourcesDto::class.java)

    override fun fromJson(reader: JsonReader): EndedBetDetailInfoDto? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

        var builder_winningSelectionResources: WinningSelectionResourcesDto? = null
        var builder_winningSelectionResources_isSet = false
        var builder_result: Int? = null
        var builder_result_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The delegate reads the whole nested value, so the reader is back on the next
                    // key afterwards.
                    builder_winningSelectionResources = winningSelectionResourcesDtoAdapter.fromJson(reader)

                    builder_winningSelectionResources_isSet = true
                }
                1 -> {
                    builder_result = if (reader.peek() != JsonReader.Token.NULL) {
                        // nextInt throws if the number is fractional or outside Int range.
                        reader.nextInt()
                    } else {
                        reader.skipValue()
                        null
                    }

                    builder_result_isSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val tmpValue = EndedBetDetailInfoDto()
        // Positional arguments to copy: the nested object comes first and result second, matching
        // the parameter order.
        return tmpValue.copy(
            if (!builder_winningSelectionResources_isSet) tmpValue.winningSelectionResources else builder_winningSelectionResources,
            if (!builder_result_isSet) tmpValue.result else builder_result
        )
    }

    override fun toJson(writer: JsonWriter, value: EndedBetDetailInfoDto?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("winningSelectionResources")
        // Delegated so the nested object uses the same rules as its own adapter; the name is
        // written first, so the delegate writes only the value.
        winningSelectionResourcesDtoAdapter.toJson(writer, value.winningSelectionResources)
        writer.name("result")
        writer.value(value.result)
        writer.endObject()
    }

    private companion object {
        /**
         * Index 0 is the nested object and index 1 is result, matching the when branches in
         * fromJson.
         */
        val options: JsonReader.Options = JsonReader.Options.of(
            "winningSelectionResources",
            "result"
        )
    }
}
