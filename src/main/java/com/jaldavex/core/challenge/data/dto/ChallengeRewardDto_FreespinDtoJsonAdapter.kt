/*
 * Converts ChallengeRewardDto.FreespinDto to and from a JSON object carrying a single required
 * number under "amount". fromJson reads the keys in whatever order they arrive, keeps the last
 * "amount" seen, ignores everything else and constructs the DTO after the closing brace. toJson
 * writes that one key and rejects a null DTO with a message pointing to nullSafe.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChallengeRewardDto_FreespinDtoJsonAdapter(moshi:Moshi) : JsonAdapter<ChallengeRewardDto.FreespinDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount")
    private val amountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "amount")
    override fun toString() = 
        StringBuilder(52).append("GeneratedJsonAdapter(").append("ChallengeRewardDto.FreespinDto").append(')').toString()
    
    /**
     * Example: {"amount":1,"amount":4} yields 4.0 because the second read overwrites the first,
     * and {"amount":null} fails inside the loop rather than at the end.
     */
    override fun fromJson(reader: JsonReader): ChallengeRewardDto.FreespinDto {
        
        var amount :Double? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)){
                // unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amount = amountAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                    
                }
                else -> {
                    
                }
            }
        }
        reader.endObject()
        return ChallengeRewardDto.FreespinDto(if(amount == null) throw Util.missingProperty("amount", "amount", reader) else amount)
    }
    
    /**
     * Only "amount" is written, so any extra keys that fromJson skipped are lost on a round trip.
     */
    override fun toJson(writer: JsonWriter, value_: ChallengeRewardDto.FreespinDto?) {
        if (value_ == null) 
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        
        writer.beginObject()
        
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        
        writer.endObject()
    }
}
