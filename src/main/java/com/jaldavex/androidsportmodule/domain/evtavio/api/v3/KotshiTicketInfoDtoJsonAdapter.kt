/*
 * Converts TicketInfoDto to and from a JSON object with Moshi. Of its ten fields, the integers,
 * booleans and strings are read straight from the reader. ticketsMapping, a string-to-string map,
 * goes through a parameterized adapter looked up once from the Moshi instance. Each field has a
 * presence flag, and the result is a default-constructed instance copied with only the keys that
 * appeared, so a missing key keeps its default while an explicit null overrides it. Writing emits
 * all ten names in the options order, matching the names that are read.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Token
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiTicketInfoDtoJsonAdapter(moshi: Moshi) :
    NamedJsonAdapter<TicketInfoDto>("KotshiJsonAdapter(TicketInfoDto)") {
    /**
     * The map type is built with Types.newParameterizedType because a class literal cannot carry
     * type arguments. From it, Moshi resolves an adapter for a map with String keys and String
     * values.
     */
    private val stringStringMapAdapter: JsonAdapter<Map<String, String?>> = moshi.adapter(
        Types.newParameterizedType(
            kotlin.collections.Map::class.java, String::class.java, String::class.java
        )
    )

    override fun fromJson(reader: JsonReader): TicketInfoDto? {
        // A JSON null in place of the whole object yields null.
        if (reader.peek() == Token.NULL) {
            return reader.nextNull()
        }
        reader.beginObject()

        // Every field pairs a value with a flag recording that its key was seen, which lets copy
        // tell a sent null from a missing key.
        var aamsUserId0: Int? = null
        var aamsUserId0Set = false

        var areAllStakesConfirmed1: Boolean? = null
        var areAllStakesConfirmed1Set = false

        var firstName2: String? = null
        var firstName2Set = false

        var fiscalCode3: String? = null
        var fiscalCode3Set = false

        var hasPendingStakes4: Boolean? = null
        var hasPendingStakes4Set = false

        var lastName5: String? = null
        var lastName5Set = false

        var licenseId6: Int? = null
        var licenseId6Set = false

        var ticketsMapping7: Map<String, String?>? = null
        var ticketsMapping7Set = false

        var timeStampt8: String? = null
        var timeStampt8Set = false

        var userFiscalCode9: String? = null
        var userFiscalCode9Set = false

        while (reader.hasNext()) {
            // Branch numbers are the name's position in options, and -1 covers any other name.
            when (reader.selectName(options)) {
                0 -> {
                    // nextInt fails on fractional or out-of-range numbers such as 1.5, while a
                    // quoted whole number such as "12" is parsed to 12.
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        aamsUserId0 = reader.nextInt()
                    }
                    aamsUserId0Set = true
                }
                1 -> {
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        areAllStakesConfirmed1 = reader.nextBoolean()
                    }
                    areAllStakesConfirmed1Set = true
                }
                2 -> {
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        firstName2 = reader.nextString()
                    }
                    firstName2Set = true
                }
                3 -> {
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        fiscalCode3 = reader.nextString()
                    }
                    fiscalCode3Set = true
                }
                4 -> {
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        hasPendingStakes4 = reader.nextBoolean()
                    }
                    hasPendingStakes4Set = true
                }
                5 -> {
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        lastName5 = reader.nextString()
                    }
                    lastName5Set = true
                }
                6 -> {
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        licenseId6 = reader.nextInt()
                    }
                    licenseId6Set = true
                }
                7 -> {
                    // The map value, a null token included, is read by the map adapter, and the
                    // key counts as present whatever that adapter returns.
                    ticketsMapping7 = stringStringMapAdapter.fromJson(reader)
                    ticketsMapping7Set = true
                }
                8 -> {
                    // Moshi's nextString returns a number token as its text, so a timeStampt sent
                    // as 12345 arrives as the string "12345".
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        timeStampt8 = reader.nextString()
                    }
                    timeStampt8Set = true
                }
                9 -> {
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        userFiscalCode9 = reader.nextString()
                    }
                    userFiscalCode9Set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its whole value, nested or not, are skipped, so
                    // unknown keys never reach the result.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"aamsUserId": 5, "firstName": null}, the copy sets aamsUserId to 5 and firstName to
        // null, leaving the other eight fields at their constructor values.
        val result = TicketInfoDto()
		return result.copy(
        aamsUserId = if (aamsUserId0Set) aamsUserId0 as Int? else result.aamsUserId,
        areAllStakesConfirmed = if (areAllStakesConfirmed1Set) areAllStakesConfirmed1 as Boolean? else result.areAllStakesConfirmed,
        firstName = if (firstName2Set) firstName2 as String? else result.firstName,
        fiscalCode = if (fiscalCode3Set) fiscalCode3 as String? else result.fiscalCode,
        hasPendingStakes = if (hasPendingStakes4Set) hasPendingStakes4 as Boolean? else result.hasPendingStakes,
        lastName = if (lastName5Set) lastName5 as String? else result.lastName,
        licenseId = if (licenseId6Set) licenseId6 as Int? else result.licenseId,
        ticketsMapping = if (ticketsMapping7Set) ticketsMapping7 as Map<String, String>? else result.ticketsMapping,
        timeStampt = if (timeStampt8Set) timeStampt8 as String? else result.timeStampt,
        userFiscalCode = if (userFiscalCode9Set) userFiscalCode9 as String? else result.userFiscalCode
      )
    }

    override fun toJson(writer: JsonWriter, dto: TicketInfoDto?) {
        if (dto == null) {
            writer.nullValue()
            return
        }

        // Null scalar fields are passed to writer.value as null, and the writer's serializeNulls
        // setting decides whether such a name appears at all.
        writer.beginObject()
        writer.name("aamsUserId")
        writer.value(dto.aamsUserId)
        writer.name("areAllStakesConfirmed")
        writer.value(dto.areAllStakesConfirmed)
        writer.name("firstName")
        writer.value(dto.firstName)
        writer.name("fiscalCode")
        writer.value(dto.fiscalCode)
        writer.name("hasPendingStakes")
        writer.value(dto.hasPendingStakes)
        writer.name("lastName")
        writer.value(dto.lastName)
        writer.name("licenseId")
        writer.value(dto.licenseId)
        writer.name("ticketsMapping")
        stringStringMapAdapter.toJson(writer, dto.ticketsMapping)
        writer.name("timeStampt")
        writer.value(dto.timeStampt)
        writer.name("userFiscalCode")
        writer.value(dto.userFiscalCode)
        writer.endObject()
    }

    companion object {
        /**
         * These names are also the keys toJson writes, so renaming one changes both directions.
         * Their order must match the branch numbers in fromJson.
         */
        private val options: JsonReader.Options = JsonReader.Options.of(
            "aamsUserId",
            "areAllStakesConfirmed",
            "firstName",
            "fiscalCode",
            "hasPendingStakes",
            "lastName",
            "licenseId",
            "ticketsMapping",
            "timeStampt",
            "userFiscalCode"
        )
    }
}
