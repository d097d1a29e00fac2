/*
 * Reads and writes EvtaVioCountDto JSON with Moshi's streaming reader and writer. fromJson matches
 * each key against a pre-built options table by index, keeps known values with a flag marking them
 * as seen, skips unknown keys, then copies the seen values over a default instance. toJson writes
 * both keys in a fixed order.
 */
package com.jaldavex.androidsportmodule.domain.models.api

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

class KotshiEvtaVioCountDtoJsonAdapter : NamedJsonAdapter<EvtaVioCountDto>("KotshiJsonAdapter(EvtaVioCountDto)") {

    private companion object {
        /**
         * Index 0 and 1 here must match the branches in fromJson, so the order of names matters.
         */
        private val options: JsonReader.Options = JsonReader.Options.of(
            "ongoing_count", "cashoutable_count")

    }

    override fun fromJson(reader: JsonReader): EvtaVioCountDto? {
        // A top-level JSON null produces a null DTO rather than an object.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<EvtaVioCountDto>()
        var _ongoingCount : Int? = null
        var _cashoutableCount : Int? = null
        var _set0 : Boolean = false
        var _set1 : Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options.
            val _index = reader.selectName(options)
            when (_index) {
                0 -> {
                    // An explicit null is consumed and leaves the field null, but the key still
                    // counts as set.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _ongoingCount = reader.nextInt()
                    }
                    _set0 = true
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _cashoutableCount = reader.nextInt()
                    }
                    _set1 = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields marked as set override the defaults, and absent ones keep the EvtaVioCountDto
        // defaults, which are also null.
        var _result = EvtaVioCountDto()
        // Because both defaults are null, an absent key and a null key give the same result; for
        // example {"ongoing_count":3} yields ongoingCount 3 and cashoutableCount null.
        _result = _result.copy(
                ongoingCount = if (_set0) _ongoingCount else _result.ongoingCount,
                cashoutableCount = if (_set1) _cashoutableCount else _result.cashoutableCount
            )
        return _result
    }

    override fun toJson(writer: JsonWriter, value: EvtaVioCountDto?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("ongoing_count")
        writer.value(value.ongoingCount)
        writer.name("cashoutable_count")
        writer.value(value.cashoutableCount)
        writer.endObject()
    }
}
