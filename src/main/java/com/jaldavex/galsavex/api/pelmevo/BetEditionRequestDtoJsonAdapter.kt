/*
 * Converts BetEditionRequestDto to and from JSON objects with Moshi. Reading stores each known key
 * in a nullable local, skips unknown keys, and clears a mask bit when either defaulted list is
 * read. After the object ends, both required strings are checked in either branch. If both lists
 * were present, the constructor is called directly; otherwise the Kotlin defaults constructor is
 * used through cached reflection. Writing emits all four keys in a fixed order.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class BetEditionRequestDtoJsonAdapter(moshi: Moshi): JsonAdapter<BetEditionRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("betId", "requestUniqueId",
            "newSelections", "newComboSelections")

    /**
     * Serves both betId and requestUniqueId. Any null it returns is turned into unexpectedNull by
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "betId")

    private val nullableListOfBetEditionSelectionRequestDtoAdapter: JsonAdapter<List<BetEditionSelectionRequestDto>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            BetEditionSelectionRequestDto::class.java), emptySet(), "newSelections")

    private val nullableListOfBetEditionComboSelectionDtoAdapter: JsonAdapter<List<BetEditionComboSelectionDto>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            BetEditionComboSelectionDto::class.java), emptySet(), "newComboSelections")

    /**
     * Holds the cached defaults constructor, set on the first read that is missing a list key.
     */
    @Volatile
    private var constructorRef: Constructor<BetEditionRequestDto>? = null

    override fun fromJson(reader: JsonReader): BetEditionRequestDto {
        var betId: String? = null
        var uniqueId: String? = null
        var newSelections: List<BetEditionSelectionRequestDto>? = null
        var newComboSelections: List<BetEditionComboSelectionDto>? = null
        // Bits 2 and 3 match the positions of newSelections and newComboSelections. The required
        // strings never touch the mask, so bits 0 and 1 stay set.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val index: Int = reader.selectName(options)
            when (index) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
            when (index) {
                0 -> {
                    betId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("betId", "betId", reader)
                }
                1 -> {
                    // Errors name the Kotlin property uniqueId first and the JSON key
                    // requestUniqueId second.
                    uniqueId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("uniqueId", "requestUniqueId", reader)
                }
                2 -> {
                    newSelections = nullableListOfBetEditionSelectionRequestDtoAdapter.fromJson(reader)
                    // An explicit null list still counts as present and clears its bit.
                    mask0 = mask0 and (4).inv()
                }
                3 -> {
                    newComboSelections = nullableListOfBetEditionComboSelectionDtoAdapter.fromJson(reader)
                    mask0 = mask0 and (8).inv()
                }
                else -> continue
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared. Example: reading only newSelections gives
        // 0xfffffffb, so bit 3 stays set and newComboSelections takes its default.
        return if (mask0 == 0xfffffff3.toInt()) {
            // All defaulted parameters were read: invoke directly
            BetEditionRequestDto(betId = betId ?: throw Util.missingProperty("betId", "betId", reader),
                    uniqueId = uniqueId ?: throw Util.missingProperty("uniqueId", "requestUniqueId", reader),
                    newSelections = newSelections, newComboSelections = newComboSelections)
        } else {
            // Some parameters missing: use the constructor that applies the defaults
            val localConstructor: Constructor<BetEditionRequestDto> = this.constructorRef ?:
            BetEditionRequestDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the defaults constructor's parameter order: the four values, then
            // the mask, then null for the marker parameter.
            localConstructor.newInstance(betId ?: throw Util.missingProperty("betId", "betId", reader),
                    uniqueId ?: throw Util.missingProperty("uniqueId", "requestUniqueId", reader), newSelections,
                    newComboSelections, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BetEditionRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_" + " was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("betId")
        stringAdapter.toJson(writer, value_.betId)
        writer.name("requestUniqueId")
        stringAdapter.toJson(writer, value_.uniqueId)
        writer.name("newSelections")
        nullableListOfBetEditionSelectionRequestDtoAdapter.toJson(writer, value_.newSelections)
        writer.name("newComboSelections")
        nullableListOfBetEditionComboSelectionDtoAdapter.toJson(writer, value_.newComboSelections)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BetEditionRequestDto").append(')') }
}
