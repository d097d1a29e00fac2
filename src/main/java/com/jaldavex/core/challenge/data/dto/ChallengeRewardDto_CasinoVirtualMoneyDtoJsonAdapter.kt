/*
 * Converts ChallengeRewardDto.CasinoVirtualMoneyDto to and from a JSON object holding one required
 * numeric key, "amount". fromJson keeps the value in a nullable local while scanning the object
 * and skips every other key. It builds the DTO only after the object closes and fails if the key
 * never appeared. toJson writes the single key back.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChallengeRewardDto_CasinoVirtualMoneyDtoJsonAdapter(moshi:Moshi) : JsonAdapter<ChallengeRewardDto.CasinoVirtualMoneyDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount")
    /**
     * A primitive double lookup is used because amount is passed as a non-null Double in the
     * constructor call below.
     */
    private val amountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "amount")
    override fun toString() = 
        StringBuilder(62).append("GeneratedJsonAdapter(").append("ChallengeRewardDto.CasinoVirtualMoneyDto").append(')').toString()
    
    /**
     * Example: {"amount":12.5,"note":"x"} yields amount 12.5 and skips "note", while {} fails in
     * the missing-property check after endObject.
     */
    override fun fromJson(reader: JsonReader): ChallengeRewardDto.CasinoVirtualMoneyDto {
        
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
        // A still-null amount after the loop can only mean the key was absent, which
        // missingProperty reports together with the reader's path.
        return ChallengeRewardDto.CasinoVirtualMoneyDto(if(amount == null) throw Util.missingProperty("amount", "amount", reader) else amount)
    }
    
    override fun toJson(writer: JsonWriter, value_: ChallengeRewardDto.CasinoVirtualMoneyDto?) {
        if (value_ == null) 
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        
        writer.beginObject()
        
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        
        writer.endObject()
    }
}
