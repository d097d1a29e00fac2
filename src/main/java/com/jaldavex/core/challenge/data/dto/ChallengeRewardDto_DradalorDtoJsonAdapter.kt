/*
 * Converts ChallengeRewardDto.DradalorDto to and from a JSON object whose only recognised key is
 * "amount", a required number. The reader is scanned once, and the value waits in a nullable local
 * until endObject. Only then is the DTO constructed, so a missing key is reported after the whole
 * object has been consumed. toJson needs a non-null value and writes just that key.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChallengeRewardDto_DradalorDtoJsonAdapter(moshi:Moshi) : JsonAdapter<ChallengeRewardDto.DradalorDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount")
    private val amountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "amount")
    /**
     * 51 = 21 for the prefix + 29 for "ChallengeRewardDto.DradalorDto" + 1 for the parenthesis.
     */
    override fun toString() = 
        StringBuilder(51).append("GeneratedJsonAdapter(").append("ChallengeRewardDto.DradalorDto").append(')').toString()
    
    /**
     * Example: {"extra":[1,2],"amount":3} yields amount 3.0, and the array under "extra" is
     * skipped whole before "amount" is reached.
     */
    override fun fromJson(reader: JsonReader): ChallengeRewardDto.DradalorDto {
        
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
                    // A null result stops parsing here, inside the loop, whereas an absent key is
                    // reported only by the check after endObject.
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                    
                }
                else -> {
                    
                }
            }
        }
        reader.endObject()
        return ChallengeRewardDto.DradalorDto(if(amount == null) throw Util.missingProperty("amount", "amount", reader) else amount)
    }
    
    override fun toJson(writer: JsonWriter, value_: ChallengeRewardDto.DradalorDto?) {
        if (value_ == null) 
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        
        writer.beginObject()
        
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        
        writer.endObject()
    }
}
