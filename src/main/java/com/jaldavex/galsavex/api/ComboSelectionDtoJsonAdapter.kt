/*
 * Converts ComboSelectionDto to and from JSON with Moshi, using adapters for doubles, longs, a
 * list of longs and a nullable list of SelectionMarketDto, all obtained when this adapter is
 * built. Reading collects each field into a local while matching keys by index, skips unknown
 * keys, then calls the plain constructor. Because no field has a default, no mask or reflection is
 * involved. Writing emits the four keys in a fixed order.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ComboSelectionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ComboSelectionDto>() {
    /**
     * The positions here are the indices that selectName returns, so they must stay in step with
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("odds", "matchId", "selectionIds", "selections")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, kotlin.collections.emptySet(), "odds")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, kotlin.collections.emptySet(), "matchId")

    /**
     * The element type is the boxed Long, because a generic List cannot hold the primitive type.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Long::class.javaObjectType), kotlin.collections.emptySet(),
            "selectionIds"
        )

    private val nullableListOfSelectionMarketDtoAdapter: JsonAdapter<List<SelectionMarketDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SelectionMarketDto::class.java),
            kotlin.collections.emptySet(), "selections"
        )

    public override fun fromJson(reader: JsonReader): ComboSelectionDto {
        var odds: Double? = null
        var matchId: Long? = null
        var selectionIds: List<Long>? = null
        var selections: List<SelectionMarketDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // odds, matchId and selectionIds reject an explicit null here, while selections
                // accepts null.
                0 -> odds = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odds", "odds", reader)
                1 -> matchId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId", "matchId", reader)
                2 -> selectionIds =
                    listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectionIds", "selectionIds", reader)

                // If selections is absent it simply stays null, since the constructor takes it
                // without a default.
                3 -> selections = nullableListOfSelectionMarketDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so the loop stays
                    // aligned with the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields missing from the object throw here, naming the first missing one in
        // parameter order.
        return ComboSelectionDto(
            odds = odds ?: throw Util.missingProperty("odds", "odds", reader),
            matchId = matchId ?: throw Util.missingProperty("matchId", "matchId", reader),
            selectionIds = selectionIds ?: throw Util.missingProperty("selectionIds", "selectionIds", reader),
            selections = selections
        )
    }

    public override fun toJson(writer: JsonWriter, value: ComboSelectionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("odds")
        doubleAdapter.toJson(writer, value.odds)
        writer.name("matchId")
        longAdapter.toJson(writer, value.matchId)
        writer.name("selectionIds")
        listOfLongAdapter.toJson(writer, value.selectionIds)
        writer.name("selections")
        nullableListOfSelectionMarketDtoAdapter.toJson(writer, value.selections)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ComboSelectionDto)"
}
