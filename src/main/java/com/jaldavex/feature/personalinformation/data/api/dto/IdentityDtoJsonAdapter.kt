/*
 * Converts IdentityDto to and from a JSON object with Moshi. fromJson matches each name against a
 * fixed option list, decodes the value with an adapter for its type, and records in a bit mask
 * which keys appeared. It then builds the object with the primary constructor if every key
 * appeared, or else with a cached Kotlin defaults constructor. toJson writes all eight keys in a
 * fixed order.
 */
package com.jaldavex.feature.personalinformation.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import model.Gender
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.internal.Util

internal class IdentityDtoJsonAdapter(moshi: Moshi) : JsonAdapter<IdentityDto>() {
    
    /**
     * Index order must match the when branches in fromJson (0 is birth_city, 7 is middle_names);
     * reordering one side swaps fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("birth_city", "birth_country",
        "birth_country_code", "birthdate", "firstname", "gender", "lastname",
        "middle_names")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
        "birthCity")

    private val genderAdapter: JsonAdapter<Gender?> =
        moshi.adapter(Gender::class.java, emptySet(), "gender")

    private val middleNamesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "middleNames")

    /**
     * Looked up on the first read that misses a key; volatile so other threads see it once set.
     */
    @Volatile
    private var cachedConstructor: Constructor<IdentityDto>? = null

    override fun fromJson(reader: JsonReader): IdentityDto {
        reader.beginObject()
        // Bit i stands for option i, and reading that key clears it, so bits still set mark
        // properties that take their defaults. A repeated key overwrites the earlier value.
        var mask0 = -1
        var birthCity: String? = null
        var birthCountry: String? = null
        var birthCountryCode: String? = null
        var birthdate: String? = null
        var firstname: String? = null
        var gender: Gender? = null
        var lastname: String? = null
        var middleNames: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    birthCity = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    birthCountry = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    birthCountryCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    birthdate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    firstname = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    gender = genderAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    lastname = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    // An explicit null for middle_names throws a JsonDataException rather than
                    // falling back to the empty default.
                    middleNames = middleNamesAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("middleNames", "middle_names", reader)
                    mask0 = mask0 and 128.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects included, so extra fields
                    // do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with its low eight bits cleared, so every key appeared; middleNames is
        // therefore non-null and the cast holds.
        if (mask0 == -256) {
            return IdentityDto(
                birthCity,
                birthCountry,
                birthCountryCode,
                birthdate,
                firstname,
                gender,
                lastname,
                middleNames as List<String>
            )
        } else {
            // The synthetic constructor takes the eight properties, the mask and a
            // DefaultConstructorMarker, and each set bit substitutes that parameter's default.
            // Example: reading only birth_city and gender gives -1 & ~1 & ~32 = -34, so the other
            // six take defaults and middleNames becomes empty.
            val localConstructor: Constructor<IdentityDto> = this.cachedConstructor ?:
                    IdentityDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Gender::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.cachedConstructor = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                birthCity,
                birthCountry,
                birthCountryCode,
                birthdate,
                firstname,
                gender,
                lastname,
                middleNames,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: IdentityDto?) {
        writeIdentityDto(writer, value)
    }

    /**
     * A null value throws instead of writing JSON null, so nullable uses need nullSafe(). Null
     * properties still go to their adapters.
     */
    fun writeIdentityDto(writer: JsonWriter, value: IdentityDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("birth_city")
        stringAdapter.toJson(writer, value.birthCity)
        writer.name("birth_country")
        stringAdapter.toJson(writer, value.birthCountry)
        writer.name("birth_country_code")
        stringAdapter.toJson(writer, value.birthCountryCode)
        writer.name("birthdate")
        stringAdapter.toJson(writer, value.birthdate)
        writer.name("firstname")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("gender")
        genderAdapter.toJson(writer, value.gender)
        writer.name("lastname")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("middle_names")
        middleNamesAdapter.toJson(writer, value.middleNames)
        writer.endObject()
    }

    /**
     * 33 is the result's exact length: 21 for the prefix, 11 for the name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("IdentityDto").append(')') }
}
