/*
 * Reads and writes PlacedComboSelectionDto as JSON, keeping one Moshi adapter per property.
 * fromJson fills local variables as keys arrive, skips unknown keys, and lets a repeated key
 * overwrite the earlier value. Only betSelectionErrorCode has a default, so mask0 tracks just that
 * one. The ordinary constructor is used when that key was present; otherwise the Kotlin
 * default-arguments constructor is called through reflection and cached in constructorRef. toJson
 * writes all five keys in declaration order.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class PlacedComboSelectionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlacedComboSelectionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("odds", "matchId",
        "betSelectionErrorCode", "selectionIds", "selections")

    private val oddsAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "odds")

    private val matchIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "matchId")

    private val betSelectionErrorCodeAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "betSelectionErrorCode")

    /**
     * List elements use the boxed Long type, since a generic List cannot hold primitives.
     */
    private val selectionIdsAdapter: JsonAdapter<List<Long>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(), "selectionIds")

    /**
     * Nullable to match the optional selections property; unlike the other fields, its result is
     * stored without a null check.
     */
    private val selectionsAdapter: JsonAdapter<List<SelectionMarketDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SelectionMarketDto::class.java),
        emptySet(), "selections")

    @Volatile
    private var constructorRef: Constructor<PlacedComboSelectionDto>? = null

    public override
    fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PlacedComboSelectionDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): PlacedComboSelectionDto {
        // Bit 2 (value 4) stands for betSelectionErrorCode, the third constructor parameter; it
        // starts set and is cleared when that key is read.
        var mask0 = -1
        var odds: Double? = null
        var matchId: Long? = null
        // Starts at 0 rather than null so it can be passed to the reflective constructor as a
        // primitive int; that 0 is then ignored there, because bit 2 of mask0 is still set.
        var betSelectionErrorCode: Int? = 0
        var selectionIds: List<Long>? = null
        var selections: List<SelectionMarketDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> odds = oddsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odds",
                        "odds", reader)
                1 -> matchId = matchIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId",
                        "matchId", reader)
                2 -> {
                    betSelectionErrorCode = betSelectionErrorCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betSelectionErrorCode",
                "betSelectionErrorCode", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> selectionIds = selectionIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectionIds",
                        "selectionIds", reader)
                // No null check: a JSON null or an absent key both leave selections null, which
                // the property allows.
                4 -> selections = selectionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"odds":1.5,"matchId":7,"betSelectionErrorCode":3,"selectionIds":[1]} gives
        // mask0 = -1 & ~4 = 0xfffffffb, so the direct call runs; dropping betSelectionErrorCode
        // leaves mask0 at -1, and the reflective path supplies the default 0.
        return if (mask0 == 0xfffffffb.toInt()) {
            PlacedComboSelectionDto(
                odds = odds ?: throw Util.missingProperty("odds", "odds", reader),
                matchId = matchId ?: throw Util.missingProperty("matchId", "matchId", reader),
                betSelectionErrorCode = betSelectionErrorCode as Int,
                selectionIds = selectionIds ?: throw Util.missingProperty("selectionIds", "selectionIds",
                        reader),
                selections = selections
            )
        } else {
            // Parameter types mirror the primary constructor, followed by the Int mask and the
            // marker type that Kotlin adds for default arguments.
            val localConstructor: Constructor<PlacedComboSelectionDto> = this.constructorRef ?:
                PlacedComboSelectionDto::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // Required fields are still checked on this path, so a missing odds, matchId or
            // selectionIds raises missingProperty either way.
            localConstructor.newInstance(
                odds ?: throw Util.missingProperty("odds", "odds", reader),
                matchId ?: throw Util.missingProperty("matchId", "matchId", reader),
                betSelectionErrorCode,
                selectionIds ?: throw Util.missingProperty("selectionIds", "selectionIds", reader),
                selections,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, dto: PlacedComboSelectionDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("odds")
        oddsAdapter.toJson(writer, dto.odds)
        writer.name("matchId")
        matchIdAdapter.toJson(writer, dto.matchId)
        writer.name("betSelectionErrorCode")
        betSelectionErrorCodeAdapter.toJson(writer, dto.betSelectionErrorCode)
        writer.name("selectionIds")
        selectionIdsAdapter.toJson(writer, dto.selectionIds)
        writer.name("selections")
        selectionsAdapter.toJson(writer, dto.selections)
        writer.endObject()
    }
}
