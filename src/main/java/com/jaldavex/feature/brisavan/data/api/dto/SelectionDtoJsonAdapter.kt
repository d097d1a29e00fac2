/*
 * Converts SelectionDto to and from a JSON object of eleven keys, each required and non-null. The
 * constructor looks up one Moshi adapter per value type, and the string and boolean adapters are
 * each shared across several fields. fromJson collects each key into a nullable local as it
 * arrives, in any order, and skips unknown keys. It then checks all eleven before calling the
 * SelectionDto constructor. writeDto, reached through toJson, emits the keys in the fixed order of
 * options. Some JSON keys differ from the field names: is_eligible_boost fills
 * isEligibleForMultiPlus and is_available_bet_builder fills isEligibleForMyCombi.
 */
package com.jaldavex.feature.brisavan.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SelectionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SelectionDto>() {
    /**
     * The index in this list is what selectName returns, and it must match the numbered branches
     * in fromJson; inserting a key in the middle shifts every later index, so the branches have to
     * move with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "selection_id",
        "selection_name",
        "market_name",
        "odds",
        "status",
        "keys",
        "is_outright",
        "is_eligible_boost",
        "is_available_bet_builder",
        "is_single_only",
        "market_id"
    )

    /**
     * Adapter for primitive long, read through JsonReader.nextLong, which also accepts a quoted
     * integer, so "selection_id":"42" reads as 42.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )

    /**
     * Shared by selectionName, marketName and marketId; the lookup label is only the first of
     * them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "selectionName"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "odds"
    )

    /**
     * Read through JsonReader.nextInt, which rejects a status that is not exactly an int, such as
     * 2.5 or 3000000000.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "status"
    )

    /**
     * Built from the parameterized type List<String>, so Moshi supplies a collection adapter whose
     * elements go through its String adapter.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "keys"
    )

    /**
     * Shared by the four flags isOutright, isEligibleForMultiPlus, isEligibleForMyCombi and
     * isSingleOnly.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isOutright"
    )

    override fun toJson(writer: JsonWriter, value: SelectionDto?) {
        writeDto(writer, value)
    }

    /**
     * Every local starts as null, meaning not yet seen; the same locals serve as presence markers
     * for the checks after the loop.
     */
    override fun fromJson(reader: JsonReader): SelectionDto {
        var id: Long? = null
        var selectionName: String? = null
        var marketName: String? = null
        var odds: Double? = null
        var status: Int? = null
        var keys: List<String>? = null
        var isOutright: Boolean? = null
        var isEligibleForMultiPlus: Boolean? = null
        var isEligibleForMyCombi: Boolean? = null
        var isSingleOnly: Boolean? = null
        var marketId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key outside options yields -1 and is skipped together with its value, so new
            // fields in the input do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails right here, and unexpectedNull names both the Kotlin name
                    // and the wire key; a repeated key simply overwrites the earlier value.
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "selection_id",
                            reader
                        )
                    }
                }
                1 -> {
                    selectionName = stringAdapter.fromJson(reader)
                    if (selectionName == null) {
                        throw Util.unexpectedNull(
                            "selectionName",
                            "selection_name",
                            reader
                        )
                    }
                }
                2 -> {
                    marketName = stringAdapter.fromJson(reader)
                    if (marketName == null) {
                        throw Util.unexpectedNull(
                            "marketName",
                            "market_name",
                            reader
                        )
                    }
                }
                3 -> {
                    odds = doubleAdapter.fromJson(reader)
                    if (odds == null) {
                        throw Util.unexpectedNull(
                            "odds",
                            "odds",
                            reader
                        )
                    }
                }
                4 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader
                        )
                    }
                }
                5 -> {
                    // An empty array is present and non-null, so {"keys":[]} passes both checks
                    // and yields an empty list.
                    keys = listOfStringAdapter.fromJson(reader)
                    if (keys == null) {
                        throw Util.unexpectedNull(
                            "keys",
                            "keys",
                            reader
                        )
                    }
                }
                6 -> {
                    isOutright = booleanAdapter.fromJson(reader)
                    if (isOutright == null) {
                        throw Util.unexpectedNull(
                            "isOutright",
                            "is_outright",
                            reader
                        )
                    }
                }
                7 -> {
                    // The wire key is_eligible_boost feeds the field named isEligibleForMultiPlus,
                    // and error messages carry both names.
                    isEligibleForMultiPlus = booleanAdapter.fromJson(reader)
                    if (isEligibleForMultiPlus == null) {
                        throw Util.unexpectedNull(
                            "isEligibleForMultiPlus",
                            "is_eligible_boost",
                            reader
                        )
                    }
                }
                8 -> {
                    // Likewise, is_available_bet_builder feeds isEligibleForMyCombi.
                    isEligibleForMyCombi = booleanAdapter.fromJson(reader)
                    if (isEligibleForMyCombi == null) {
                        throw Util.unexpectedNull(
                            "isEligibleForMyCombi",
                            "is_available_bet_builder",
                            reader
                        )
                    }
                }
                9 -> {
                    isSingleOnly = booleanAdapter.fromJson(reader)
                    if (isSingleOnly == null) {
                        throw Util.unexpectedNull(
                            "isSingleOnly",
                            "is_single_only",
                            reader
                        )
                    }
                }
                10 -> {
                    marketId = stringAdapter.fromJson(reader)
                    if (marketId == null) {
                        throw Util.unexpectedNull(
                            "marketId",
                            "market_id",
                            reader
                        )
                    }
                }
            }
        }
        // endObject comes before the checks, so the reader has consumed the whole object; the
        // checks then run in options order, and the first absent key is the one reported.
        reader.endObject()

        // Example: an input with every key except odds and keys passes id, selectionName and
        // marketName, then fails at odds, the first gap in this order.
        if (id == null) throw Util.missingProperty("id", "selection_id", reader)
        if (selectionName == null) throw Util.missingProperty(
            "selectionName",
            "selection_name",
            reader
        )
        if (marketName == null) throw Util.missingProperty(
            "marketName",
            "market_name",
            reader
        )
        if (odds == null) throw Util.missingProperty(
            "odds",
            "odds",
            reader
        )
        if (status == null) throw Util.missingProperty(
            "status",
            "status",
            reader
        )
        if (keys == null) throw Util.missingProperty(
            "keys",
            "keys",
            reader
        )
        if (isOutright == null) throw Util.missingProperty(
            "isOutright",
            "is_outright",
            reader
        )
        if (isEligibleForMultiPlus == null) throw Util.missingProperty(
            "isEligibleForMultiPlus",
            "is_eligible_boost",
            reader
        )
        if (isEligibleForMyCombi == null) throw Util.missingProperty(
            "isEligibleForMyCombi",
            "is_available_bet_builder",
            reader
        )
        if (isSingleOnly == null) throw Util.missingProperty(
            "isSingleOnly",
            "is_single_only",
            reader
        )
        if (marketId == null) throw Util.missingProperty(
            "marketId",
            "market_id",
            reader
        )

        // The checks above smart-cast every local to non-null, so the constructor receives plain
        // values.
        return SelectionDto(
            id = id,
            selectionName = selectionName,
            marketName = marketName,
            odds = odds,
            status = status,
            keys = keys,
            isOutright = isOutright,
            isEligibleForMultiPlus = isEligibleForMultiPlus,
            isEligibleForMyCombi = isEligibleForMyCombi,
            isSingleOnly = isSingleOnly,
            marketId = marketId
        )
    }

    /**
     * Writes every field unconditionally in options order, so the output contains all eleven keys
     * that fromJson requires.
     */
    fun writeDto(writer: JsonWriter, dto: SelectionDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selection_id")
        longAdapter.toJson(writer, dto.id)

        writer.name("selection_name")
        stringAdapter.toJson(writer, dto.selectionName)

        writer.name("market_name")
        stringAdapter.toJson(writer, dto.marketName)

        writer.name("odds")
        doubleAdapter.toJson(writer, dto.odds)

        writer.name("status")
        intAdapter.toJson(writer, dto.status)

        writer.name("keys")
        listOfStringAdapter.toJson(writer, dto.keys)

        writer.name("is_outright")
        booleanAdapter.toJson(writer, dto.isOutright)

        // Wire names are written back as they are read, so isEligibleForMultiPlus goes out as
        // is_eligible_boost.
        writer.name("is_eligible_boost")
        booleanAdapter.toJson(writer, dto.isEligibleForMultiPlus)

        writer.name("is_available_bet_builder")
        booleanAdapter.toJson(writer, dto.isEligibleForMyCombi)

        writer.name("is_single_only")
        booleanAdapter.toJson(writer, dto.isSingleOnly)

        writer.name("market_id")
        stringAdapter.toJson(writer, dto.marketId)

        writer.endObject()
    }

    /**
     * Capacity 34 is 21 for the prefix, 12 for "SelectionDto" and 1 for ')'.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SelectionDto").append(')')
    }
}
