/*
 * Converts PlacedBetSelectionDto to and from a JSON object with Moshi. Reading walks the object
 * key by key and matches each name against the shared options table. Scalars are read straight
 * from the reader, and the three nested objects go to delegate adapters built once in the
 * constructor. Each field keeps a value plus a presence flag, so a key that appears, even as null,
 * overrides the default, while a missing key leaves the no-arg constructor's value. Writing emits
 * the same seven names in a fixed order.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Token
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiPlacedBetSelectionDtoJsonAdapter(moshi: Moshi) :
    NamedJsonAdapter<PlacedBetSelectionDto>("KotshiJsonAdapter(PlacedBetSelectionDto)") {
    /**
     * The delegate adapters are looked up once, when the adapter is constructed, and reused for
     * every call. The Moshi instance passed in must be able to supply adapters for these three
     * types.
     */
    private val unifiedIdDtoAdapter: JsonAdapter<UnifiedIdDto> =
        moshi.adapter(UnifiedIdDto::class.java)

    private val endedBetSelectionInfoDtoAdapter: JsonAdapter<EndedBetSelectionInfoDto> =
        moshi.adapter(EndedBetSelectionInfoDto::class.java)

    private val selectionInfoDtoAdapter: JsonAdapter<SelectionInfoDto> =
        moshi.adapter(SelectionInfoDto::class.java)

    override fun fromJson(reader: JsonReader): PlacedBetSelectionDto? {
        // A JSON null in place of the whole object yields null rather than an instance.
        if (reader.peek() == Token.NULL) {
            return reader.nextNull()
        }
        reader.beginObject()

        // Each value has a matching flag that records that the key was present, so an explicit
        // null can be told apart from a missing key.
        var selectionIdentifier0: UnifiedIdDto? = null
        var selectionIdentifier0Set = false

        var odds1: Double? = null
        var odds1Set = false

        var identifier2: String? = null
        var identifier2Set = false

        var isLive3: Boolean? = null
        var isLive3Set = false

        var handicap4: Double? = null
        var handicap4Set = false

        var endedBetSelectionInfo5: EndedBetSelectionInfoDto? = null
        var endedBetSelectionInfo5Set = false

        var selectionInfo6: SelectionInfoDto? = null
        var selectionInfo6Set = false

        // If a key repeats, the later occurrence overwrites the earlier one.
        while (reader.hasNext()) {
            // selectName returns the position of the name in options, or -1 for any name not
            // listed, so these branch numbers must stay in step with the order of options.
            when (reader.selectName(options)) {
                0 -> {
                    // The nested value, a JSON null included, is handed whole to the delegate
                    // adapter, which decides what it becomes; the flag is set either way.
                    selectionIdentifier0 = unifiedIdDtoAdapter.fromJson(reader)
                    selectionIdentifier0Set = true
                }
                1 -> {
                    // A null is consumed and the field stays null, but the flag is still set, so
                    // {"odds": null} clears a default odds value instead of keeping it. Moshi's
                    // nextDouble also parses a quoted number such as "2.5" as 2.5.
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        odds1 = reader.nextDouble()
                    }
                    odds1Set = true
                }
                2 -> {
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        identifier2 = reader.nextString()
                    }
                    identifier2Set = true
                }
                3 -> {
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        isLive3 = reader.nextBoolean()
                    }
                    isLive3Set = true
                }
                4 -> {
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        handicap4 = reader.nextDouble()
                    }
                    handicap4Set = true
                }
                5 -> {
                    endedBetSelectionInfo5 = endedBetSelectionInfoDtoAdapter.fromJson(reader)
                    endedBetSelectionInfo5Set = true
                }
                6 -> {
                    selectionInfo6 = selectionInfoDtoAdapter.fromJson(reader)
                    selectionInfo6Set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Defaults come from the no-arg constructor, and copy replaces only fields whose key was
        // seen. For {"isLive": true}, only isLive changes and the other six fields keep their
        // constructor values.
        val result = PlacedBetSelectionDto()
    	return result.copy(
          selectionIdentifier = if (selectionIdentifier0Set) selectionIdentifier0 as UnifiedIdDto? else result.selectionIdentifier,
          odds = if (odds1Set) odds1 as Double? else result.odds,
          identifier = if (identifier2Set) identifier2 as String? else result.identifier,
          isLive = if (isLive3Set) isLive3 as Boolean? else result.isLive,
          handicap = if (handicap4Set) handicap4 as Double? else result.handicap,
          endedBetSelectionInfo = if (endedBetSelectionInfo5Set) endedBetSelectionInfo5 as EndedBetSelectionInfoDto? else result.endedBetSelectionInfo,
          selectionInfo = if (selectionInfo6Set) selectionInfo6 as SelectionInfoDto? else result.selectionInfo
        )
    }

    override fun toJson(writer: JsonWriter, dto: PlacedBetSelectionDto?) {
        // A null dto is written as a JSON null instead of an object.
        if (dto == null) {
            writer.nullValue()
            return
        }

        // All seven names are passed to the writer every time. For a null scalar, the writer's
        // serializeNulls setting decides whether the name and the null actually appear.
        writer.beginObject()
        writer.name("selectionIdentifier")
        unifiedIdDtoAdapter.toJson(writer, dto.selectionIdentifier)
        writer.name("odds")
        writer.value(dto.odds)
        writer.name("identifier")
        writer.value(dto.identifier)
        writer.name("isLive")
        writer.value(dto.isLive)
        writer.name("handicap")
        writer.value(dto.handicap)
        writer.name("endedBetSelectionInfo")
        endedBetSelectionInfoDtoAdapter.toJson(writer, dto.endedBetSelectionInfo)
        writer.name("selectionInfo")
        selectionInfoDtoAdapter.toJson(writer, dto.selectionInfo)
        writer.endObject()
    }

    companion object {
        /**
         * Names are matched in this order: the index of each string is the branch number used in
         * fromJson. These are the same names toJson writes.
         */
        private val options: JsonReader.Options = JsonReader.Options.of(
            "selectionIdentifier",
            "odds",
            "identifier",
            "isLive",
            "handicap",
            "endedBetSelectionInfo",
            "selectionInfo")
    }
}
