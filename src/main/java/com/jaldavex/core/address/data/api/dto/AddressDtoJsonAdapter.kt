/*
 * Reads and writes AddressDto as JSON with Moshi, sending all five snake_case fields through one
 * shared String adapter. fromJson records which fields it has seen in a bitmask. When every field
 * is present it calls the primary constructor. Otherwise it calls the defaults-aware constructor,
 * found by reflection and cached in constructorRef, and passes the mask so that absent fields take
 * their declared defaults. toJson writes all five names in a fixed order and throws on a null
 * value.
 */
package com.jaldavex.core.address.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AddressDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressDto>() {
    /**
     * The order matters because selectName returns an index into this list, and the when branches
     * in fromJson match those indexes 0 to 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address_line_1",
        "address_line_2",
        "city",
        "country_code",
        "postal_code"
    )

    @Volatile
    private var constructorRef: Constructor<AddressDto>? = null

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "addressLine1"
    )

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AddressDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AddressDto {
        var addressLine1: String? = null
        var addressLine2: String? = null
        var city: String? = null
        var country_code: String? = null
        var postalCode: String? = null
        // Starts with every bit set, and each field read clears its own bit (1, 2, 4, 8 or 16), so
        // a bit still set marks a parameter that was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    addressLine1 = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    addressLine2 = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    city = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    country_code = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    postalCode = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                -1 -> {
                    // Names that are not in options are skipped together with their values, so
                    // unknown JSON keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -32 is -1 with its low five bits cleared, which means every field was present; if city
        // is missing, bit 4 stays set and the mask ends at -28.
        if (mask == -32) {
            return AddressDto(addressLine1, addressLine2, city, country_code, postalCode)
        } else {
            // Some fields were absent: the synthetic constructor applies their defaults
            val localConstructor = constructorRef ?: AddressDto::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The mask tells the constructor which parameters to replace with their defaults, and
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                addressLine1, addressLine2, city, country_code, postalCode, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AddressDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("address_line_1")
            stringAdapter.toJson(writer, value.addressLine1)
            writer.name("address_line_2")
            stringAdapter.toJson(writer, value.addressLine2)
            writer.name("city")
            stringAdapter.toJson(writer, value.city)
            writer.name("country_code")
            stringAdapter.toJson(writer, value.countryCode)
            writer.name("postal_code")
            stringAdapter.toJson(writer, value.postalCode)
            writer.endObject()
        }
    }
}
