/*
 * Moshi adapter for MissionSelectionRequestDto that honours the Kotlin default of matchId.
 * fromJson reads the three keys into nullable locals and records in mask0 whether match_id
 * appeared. If it did, the primary constructor is called. If not, the Kotlin defaults constructor
 * is called reflectively, so matchId takes its declared default. toJson writes all three keys in
 * order.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MissionSelectionRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MissionSelectionRequestDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("selection_id", "match_id", "is_live")

    private val selectionIdAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "selectionId")

    private val matchIdAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "matchId")

    private val isLiveAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isLive")

    @Volatile
    private var constructor: Constructor<MissionSelectionRequestDto>? = null

    override fun fromJson(reader: JsonReader): MissionSelectionRequestDto {
        var selectionId: Long? = null
        var matchId: Long? = null
        var isLive: Boolean? = null
        // One bit per constructor parameter, all set at first; a set bit tells the defaults
        // constructor to use that parameter's default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> selectionId = selectionIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "selectionId", "selection_id",
                        reader
                    )
                1 -> {
                    matchId = matchIdAdapter.fromJson(reader)
                    // Clears bit 1, the matchId bit: -1 and -3 gives -3. An explicit match_id,
                    // even a JSON null, therefore overrides the default.
                    mask0 = mask0 and -3
                }
                2 -> isLive = isLiveAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isLive", "is_live", reader)
            }
        }
        reader.endObject()
        // -3 means match_id was read, so every value is known and the plain constructor is enough.
        // For example, {"selection_id":7,"is_live":true} leaves mask0 at -1 and takes the
        // reflective path.
        return if (mask0 == -3) {
            MissionSelectionRequestDto(
                selectionId = selectionId ?: throw Util.missingProperty(
                    "selectionId",
                    "selection_id", reader
                ),
                matchId = matchId,
                isLive = isLive ?: throw Util.missingProperty(
                    "isLive", "is_live",
                    reader
                )
            )
        } else {
            // This parameter list matches the Kotlin defaults constructor: the three fields, then
            // the Int mask, then the DefaultConstructorMarker.
            val localConstructor: Constructor<MissionSelectionRequestDto> =
                this.constructor
                    ?: MissionSelectionRequestDto::class.java.getDeclaredConstructor(
                        Long::class.java,
                        Long::class.javaObjectType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructor = it }
            // Required fields are still checked before the call. The final null is the marker
            // argument, and with bit 1 still set in mask0, matchId gets its default.
            localConstructor.newInstance(
                selectionId ?: throw Util.missingProperty(
                    "selectionId", "selection_id",
                    reader
                ),
                matchId,
                isLive ?: throw Util.missingProperty("isLive", "is_live", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MissionSelectionRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selection_id")
        selectionIdAdapter.toJson(writer, value_.selectionId)
        writer.name("match_id")
        matchIdAdapter.toJson(writer, value_.matchId)
        writer.name("is_live")
        isLiveAdapter.toJson(writer, value_.isLive)
        writer.endObject()
    }

    /**
     * Capacity 48 is the exact length of "GeneratedJsonAdapter(MissionSelectionRequestDto)".
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("MissionSelectionRequestDto").append(')')
    }
}
