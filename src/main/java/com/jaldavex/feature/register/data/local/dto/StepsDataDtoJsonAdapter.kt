/*
 * Converts StepsDataDto to and from JSON with Moshi. The nested stepsModel object goes to whatever
 * adapter Moshi supplies for RegisterStepsDto, and stepDestination goes to a nullable String
 * adapter. While reading, mask0 records only whether stepDestination was present, since stepsModel
 * has no default and is required. A complete object is built with the constructor directly; one
 * lacking stepDestination goes through a reflective default-filling constructor that is looked up
 * once and cached.
 */
package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StepsDataDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StepsDataDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("stepsModel", "stepDestination")

    private val stepsModelAdapter: JsonAdapter<RegisterStepsDto> = moshi.adapter(
        RegisterStepsDto::class.java,
        emptySet(),
        "stepsModel",
    )

    private val stepDestinationAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "stepDestination",
    )

    @Volatile
    private var constructorCache: Constructor<StepsDataDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(StepsDataDto)"

    /**
     * stepsModel must be present and non-null. An explicit null throws unexpectedNull inside the
     * loop, and a missing key throws missingProperty when the object is built.
     */
    override fun fromJson(reader: JsonReader): StepsDataDto {
        reader.beginObject()
        var stepsModel: RegisterStepsDto? = null
        var stepDestination: String? = null
        // Only bit 1 is ever cleared. Bit 0 stays set because stepsModel has no default, and the
        // constructor acts only on the bits of parameters that have one.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> stepsModel = stepsModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "stepsModel",
                    "stepsModel",
                    reader,
                )
                1 -> {
                    stepDestination = stepDestinationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with both keys present, mask0 is 0xfffffffd and the constructor is called
        // directly. With only stepsModel it stays -1, so the cached reflective constructor
        // receives -1 and sets stepDestination to its default of null.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return StepsDataDto(stepsModel = stepsModel ?: throw Util.missingProperty("stepsModel", "stepsModel", reader), stepDestination = stepDestination)
        } else {
            val localConstructor: Constructor<StepsDataDto> = this.constructorCache ?:
                StepsDataDto::class.java.getDeclaredConstructor(
                    RegisterStepsDto::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorCache = it }
            return localConstructor.newInstance(
                stepsModel ?: throw Util.missingProperty("stepsModel", "stepsModel", reader),
                stepDestination,
                mask0,
                null,
            )
        }
    }

    /**
     * Null is refused; both keys are always written, in the order fromJson reads them.
     */
    override fun toJson(writer: JsonWriter, value: StepsDataDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stepsModel")
        stepsModelAdapter.toJson(writer, value.stepsModel)
        writer.name("stepDestination")
        stepDestinationAdapter.toJson(writer, value.stepDestination)
        writer.endObject()
    }
}
