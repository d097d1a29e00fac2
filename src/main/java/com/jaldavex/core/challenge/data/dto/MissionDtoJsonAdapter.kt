/*
 * Converts MissionDto to and from JSON with Moshi, matching the snake_case keys in options to the
 * DTO's properties and handing each value to a per-type adapter built once in the constructor.
 * fromJson reads keys in any order and uses an int mask to record which optional properties
 * appeared. If every masked property was read it calls the primary constructor; otherwise it
 * reflectively calls the synthetic defaults constructor, cached in cachedConstructor, so that
 * absent properties receive their declared defaults. toJson writes every property in a fixed key
 * order.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import app.promotions.OptInMode
import app.promotions.ProductVertical

class MissionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionDto>() {
    /**
     * Index order here is the contract for the when branches in fromJson: selectName returns the
     * position of the matched key, so inserting or reordering a name shifts the meaning of every
     * branch after it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "identifier",
            "concrete_mission_identifier",
            "status",
            "claimables",
            "claim_rules",
            "start_date",
            "end_date",
            "start_delay",
            "end_delay",
            "display",
            "children",
            "universe",
            "optin_type",
        )

    /**
     * Although this adapter is typed non-null, fromJson still checks the value it returns for
     * identifier against null straight after reading it.
     */
    private val identifierAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "identifier")

    /**
     * Both concrete_mission_identifier and status use this adapter; the last argument only names a
     * property for Moshi's error messages and does not bind the adapter to that property.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "concreteMissionIdentifier")

    private val claimablesAdapter: JsonAdapter<List<MissionClaimableDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MissionClaimableDto::class.java),
            emptySet(),
            "claimables",
        )

    private val claimRulesAdapter: JsonAdapter<MissionClaimRulesDto?> =
        moshi.adapter(MissionClaimRulesDto::class.java, emptySet(), "claimRules")

    /**
     * All four Long? fields use this adapter; javaObjectType asks for java.lang.Long rather than
     * the primitive long, so a JSON null can come back as null instead of failing.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "startDate")

    private val displayAdapter: JsonAdapter<MissionDisplayDto?> =
        moshi.adapter(MissionDisplayDto::class.java, emptySet(), "display")

    private val childrenAdapter: JsonAdapter<List<MissionChildDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MissionChildDto::class.java),
            emptySet(),
            "children",
        )

    private val universeAdapter: JsonAdapter<ProductVertical?> =
        moshi.adapter(ProductVertical::class.java, emptySet(), "universe")

    private val optinTypeAdapter: JsonAdapter<OptInMode?> =
        moshi.adapter(OptInMode::class.java, emptySet(), "optinType")

    @Volatile
    private var cachedConstructor: Constructor<MissionDto>? = null

    override fun fromJson(reader: JsonReader): MissionDto {
        reader.beginObject()

        var identifier: String? = null
        var concreteMissionIdentifier: String? = null
        var status: String? = null
        var claimables: List<MissionClaimableDto>? = null
        var claimRules: MissionClaimRulesDto? = null
        var startDate: Long? = null
        var endDate: Long? = null
        var startDelay: Long? = null
        var endDelay: Long? = null
        var display: MissionDisplayDto? = null
        var children: List<MissionChildDto>? = null
        var universe: ProductVertical? = null
        var optinType: OptInMode? = null
        // Every bit starts set, and reading status through optinType clears bits 2 to 12, in the
        // same order as options. Reading identifier or concrete_mission_identifier clears no bit.
        var mask = -1

        // If a key repeats, the later value replaces the earlier one and its bit stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields in the
                    // payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    identifier = identifierAdapter.fromJson(reader)
                    // An explicit JSON null for identifier fails here with unexpectedNull; a
                    // missing identifier key is caught later by missingProperty when the DTO is
                    // built.
                    if (identifier == null) {
                        throw Util.unexpectedNull("identifier", "identifier", reader)
                    }
                }

                1 -> {
                    concreteMissionIdentifier = stringAdapter.fromJson(reader)
                }

                2 -> {
                    status = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    claimables = claimablesAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    claimRules = claimRulesAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    startDate = longAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    endDate = longAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    startDelay = longAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    endDelay = longAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    display = displayAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    children = childrenAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    universe = universeAdapter.fromJson(reader)
                    mask = mask and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    optinType = optinTypeAdapter.fromJson(reader)
                    mask = mask and 0xFFFFEFFF.toInt()
                }
            }
        }

        reader.endObject()

        // In 0xFFFFE003 only bits 0, 1 and 13 upward are set, so a match means that status through
        // optinType were all present. Example: a body with only identifier and status ends with
        // mask 0xFFFFFFFB, which does not match, so the reflective path runs.
        if (mask == 0xFFFFE003.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return MissionDto(
                identifier ?: throw Util.missingProperty(
                    "identifier",
                    "identifier",
                    reader
                ),
                concreteMissionIdentifier,
                status,
                claimables,
                claimRules,
                startDate,
                endDate,
                startDelay,
                endDelay,
                display,
                children,
                universe,
                optinType,
            )
        }

        // The synthetic constructor takes the thirteen values, then the mask, then a marker;
        // Kotlin substitutes the declared default for each parameter whose mask bit is still set.
        var localConstructor = cachedConstructor
        if (localConstructor == null) {
            localConstructor =
                MissionDto::class.java.getDeclaredConstructor(
                    String::class.java, // identifier: String
                    String::class.java, // concreteMissionIdentifier: String?
                    String::class.java, // status: String?
                    List::class.java,  // claimables: List<MissionClaimableDto>?
                    MissionClaimRulesDto::class.java, // claimRules: MissionClaimRulesDto?
                    Long::class.javaObjectType, // startDate: Long? (java.lang.Long)
                    Long::class.javaObjectType, // endDate: Long?
                    Long::class.javaObjectType, // startDelay: Long?
                    Long::class.javaObjectType, // endDelay: Long?
                    MissionDisplayDto::class.java, // display: MissionDisplayDto?
                    List::class.java,  // children: List<MissionChildDto>?
                    ProductVertical::class.java, // universe: ProductVertical?
                    OptInMode::class.java, // optinType: OptInMode?
                    Int::class.javaPrimitiveType!!, // mask of the parameters that were read
                    Util.DEFAULT_CONSTRUCTOR_MARKER, // constructor marker
                )
            this.cachedConstructor = localConstructor
        }

        // The trailing null fills the DefaultConstructorMarker slot, which exists only to give the
        // synthetic constructor a distinct signature.
        return localConstructor.newInstance(
            identifier ?: throw Util.missingProperty(
                "identifier",
                "identifier",
                reader
            ),
            concreteMissionIdentifier,
            status,
            claimables,
            claimRules,
            startDate,
            endDate,
            startDelay,
            endDelay,
            display,
            children,
            universe,
            optinType,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: MissionDto?) {
        // A null MissionDto is rejected outright rather than written as JSON null.
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still named and passed on; whether a null value appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("identifier")
        identifierAdapter.toJson(writer, value_.identifier)

        writer.name("concrete_mission_identifier")
        stringAdapter.toJson(writer, value_.concreteMissionIdentifier)

        writer.name("status")
        stringAdapter.toJson(writer, value_.status)

        writer.name("claimables")
        claimablesAdapter.toJson(writer, value_.claimables)

        writer.name("claim_rules")
        claimRulesAdapter.toJson(writer, value_.claimRules)

        writer.name("start_date")
        longAdapter.toJson(writer, value_.startDate)

        writer.name("end_date")
        longAdapter.toJson(writer, value_.endDate)

        // The keys start_delay and end_delay are written from startDelayInS and endDelayInS,
        // whereas fromJson passes the same keys into the constructor's startDelay and endDelay
        // positions.
        writer.name("start_delay")
        longAdapter.toJson(writer, value_.startDelayInS)

        writer.name("end_delay")
        longAdapter.toJson(writer, value_.endDelayInS)

        writer.name("display")
        displayAdapter.toJson(writer, value_.display)

        writer.name("children")
        childrenAdapter.toJson(writer, value_.children)

        writer.name("universe")
        universeAdapter.toJson(writer, value_.universe)

        writer.name("optin_type")
        optinTypeAdapter.toJson(writer, value_.optinType)

        writer.endObject()
    }

    /**
     * Returns the fixed label GeneratedJsonAdapter(MissionDto), which shows up wherever the
     * adapter is printed, such as in logs.
     */
    override fun toString(): String {
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("MissionDto")
            .append(')').toString()
    }
}
