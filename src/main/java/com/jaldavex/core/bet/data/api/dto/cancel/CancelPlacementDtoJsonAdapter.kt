/*
 * Reads and writes CancelPlacementDto as a flat JSON object of four keys. Each value goes to an
 * adapter obtained from Moshi, including the nested CancelErrorInfoDto adapter for the "error"
 * key. fromJson fills four locals in whatever order the keys arrive. It builds the DTO with the
 * primary constructor. writeDto emits all four keys in a fixed order.
 */
package com.jaldavex.core.bet.data.api.dto.cancel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

internal class CancelPlacementDtoJsonAdapter internal constructor(moshi: Moshi) : JsonAdapter<CancelPlacementDto>() {

    /**
     * The index order here must match the branches in fromJson: 0 amount, 1 remainingCancelations,
     * 2 nextCancelationDate, 3 error.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount",
        "remainingCancelations",
        "nextCancelationDate",
        "error",
    )

    private val amountAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    private val remainingCancelationsAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "remainingCancelations")

    private val nextCancelationDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "nextCancelationDate")

    /**
     * The third argument names the Kotlin property, while the JSON key read and written for it is
     * "error".
     */
    private val cancelErrorInfoDtoAdapter: JsonAdapter<CancelErrorInfoDto?> = moshi.adapter(CancelErrorInfoDto::class.java,
        emptySet(), "cancelErrorInfoDto")

    override fun fromJson(reader: JsonReader): CancelPlacementDto {
        var localAmount: Double? = null
        var localRemainingCancelations: Int? = null
        var localNextCancelationDate: Date? = null
        var localCancelErrorInfoDto: CancelErrorInfoDto? = null

        reader.beginObject()
        // Keys missing from the input leave their locals null, and a repeated key keeps the last
        // value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> localAmount = amountAdapter.fromJson(reader)
                1 -> localRemainingCancelations = remainingCancelationsAdapter.fromJson(reader)
                2 -> localNextCancelationDate = nextCancelationDateAdapter.fromJson(reader)
                3 -> localCancelErrorInfoDto = cancelErrorInfoDtoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No mask or reflective constructor is needed because every parameter is nullable and none
        // has a default.
        return CancelPlacementDto(
            amount = localAmount,
            remainingCancelations = localRemainingCancelations,
            nextCancelationDate = localNextCancelationDate,
            cancelErrorInfoDto = localCancelErrorInfoDto,
        )
    }

    override fun toJson(writer: JsonWriter, value: CancelPlacementDto?) = writeDto(writer, value)

    fun writeDto(writer: JsonWriter, dto: CancelPlacementDto?) {
        // Null values are rejected here, so a nullSafe() wrapper is needed to write them.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, dto.amount)
        writer.name("remainingCancelations")
        remainingCancelationsAdapter.toJson(writer, dto.remainingCancelations)
        writer.name("nextCancelationDate")
        nextCancelationDateAdapter.toJson(writer, dto.nextCancelationDate)
        // The key is "error" rather than the property name, matching what fromJson reads so output
        // parses back the same.
        writer.name("error")
        cancelErrorInfoDtoAdapter.toJson(writer, dto.cancelErrorInfoDto)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 fits the 21-character prefix, the 18-character class name and the closing
        // parenthesis.
        return buildString(capacity = 40) {
            append("GeneratedJsonAdapter(")
            append("CancelPlacementDto")
            append(')')
        }
    }
}
