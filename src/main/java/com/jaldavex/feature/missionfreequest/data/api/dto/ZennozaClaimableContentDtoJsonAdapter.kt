package com.jaldavex.feature.missionfreequest.data.api.dto

import com.jaldavex.core.challenge.data.dto.ChallengeMelsaTraPrizeDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ZennozaClaimableContentDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ZennozaClaimableContentDto>() {

    /**
     * Order must match the when indices in fromJson: 0 is melsaTra and 1 is amount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "metagame_reward_game_distributions",
        "amount"
    )

    private val nullableChallengeMelsaTraPrizeDtoAdapter: JsonAdapter<ChallengeMelsaTraPrizeDto?> = moshi.adapter(
        ChallengeMelsaTraPrizeDto::class.java,
        emptySet(),
        "melsaTra"
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "amount"
    )

    @Volatile
    private var constructorRef: Constructor<ZennozaClaimableContentDto>? = null

    override fun fromJson(reader: JsonReader): ZennozaClaimableContentDto {
        reader.beginObject()
        // Bit 0x1 is cleared when the melsaTra key is read and 0x2 when amount is read, even if
        // the value is null.
        var mask = -1

        var melsaTra: ChallengeMelsaTraPrizeDto? = null
        var amount: Double? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    melsaTra = nullableChallengeMelsaTraPrizeDtoAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    amount = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
            }
        }

        reader.endObject()
        // 0xFFFFFFFC means both low bits are clear, so both keys were seen and the plain
        // constructor is enough.
        return if (mask == 0xFFFFFFFC.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ZennozaClaimableContentDto(
                melsaTra = melsaTra,
                amount = amount
            )
        } else {
            // Otherwise the default constructor fills each field whose bit is still set. For
            // example, only amount present gives mask 0xFFFFFFFD, so melsaTra takes its default.
            val localConstructor = this.constructorRef ?: ZennozaClaimableContentDto::class.java.getDeclaredConstructor(
                com.jaldavex.core.challenge.data.dto.ChallengeMelsaTraPrizeDto::class.java,
                kotlin.Double::class.javaObjectType,
                kotlin.Int::class.javaPrimitiveType,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                melsaTra,
                amount,
                mask,  // Java reflection automatically translates int to Integer
                null   // DefaultConstructorMarker
            )
        }
    }

    /**
     * 50 = 21 for the prefix, 28 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("ZennozaClaimableContentDto")
        append(')')
    }

    override fun toJson(writer: JsonWriter, value_: ZennozaClaimableContentDto?) {
        // Null input is refused; wrap with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("metagame_reward_game_distributions")
        nullableChallengeMelsaTraPrizeDtoAdapter.toJson(writer, value_.melsaTra)

        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
