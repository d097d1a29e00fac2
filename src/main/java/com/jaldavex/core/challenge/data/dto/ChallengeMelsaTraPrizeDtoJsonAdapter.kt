/*
 * Converts ChallengeMelsaTraPrizeDto to and from JSON by streaming over its five prefixed keys.
 * fromJson scans the object once and gathers every field into a nullable local. After the object
 * closes, it checks only the required type and amount and passes the three optional fields through
 * as read. Four adapters come from the Moshi instance at construction: one for the required
 * string, one for the primitive amount, one for the boxed probability, and one string adapter
 * shared by the two gift texts. toJson emits all five keys in the same fixed order.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChallengeMelsaTraPrizeDtoJsonAdapter(moshi:Moshi) : JsonAdapter<ChallengeMelsaTraPrizeDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("metagame_reward_game_reward_type", "metagame_reward_game_reward_amount", "metagame_reward_game_reward_probability_percentage", "metagame_reward_game_reward_name", "metagame_reward_game_reward_description")
    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * A primitive double lookup serves the required amount, kept apart from the boxed lookup below
     * that serves the nullable probability.
     */
    private val amountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "amount")
    private val probabilityAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(), "probability")
    /**
     * This adapter serves both giftName and giftDescription; its name argument only labels errors
     * from creating the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "giftName")
    override fun toString() = 
        StringBuilder(49).append("GeneratedJsonAdapter(").append("ChallengeMelsaTraPrizeDto").append(')').toString()
    
    /**
     * Example: {"metagame_reward_game_reward_type":"coins","metagame_reward_game_reward_amount":5}
     * yields type "coins", amount 5.0 and null for the three optional fields.
     */
    override fun fromJson(reader: JsonReader): ChallengeMelsaTraPrizeDto {
        
        var type :String? = null
        
        var amount :Double? = null
        
        var probability :Double? = null
        
        var giftName :String? = null
        
        var giftDescription :String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)){
                // unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "metagame_reward_game_reward_type", reader)
                    }
                    
                }
                1 -> {
                    amount = amountAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "metagame_reward_game_reward_amount", reader)
                    }
                    
                }
                2 -> {
                    // Unlike the required fields, there is no null check here, so a null result is
                    // stored as is and probability stays null.
                    probability = probabilityAdapter.fromJson(reader)
                    
                }
                3 -> {
                    // The gift texts accept null as well, and a repeated key simply overwrites the
                    // earlier value.
                    giftName = stringAdapter.fromJson(reader)
                }
                4 -> {
                    giftDescription = stringAdapter.fromJson(reader)
                }
                else -> {
                    
                }
            }
        }
        reader.endObject()
        // Only type and amount are verified here, type first. The optional fields need no check
        // because the constructor accepts null for them.
        return ChallengeMelsaTraPrizeDto(if(type == null) throw Util.missingProperty("type", "metagame_reward_game_reward_type", reader) else type, if(amount == null) throw Util.missingProperty("amount", "metagame_reward_game_reward_amount", reader) else amount, probability, giftName, giftDescription)
    }
    
    override fun toJson(writer: JsonWriter, value_: ChallengeMelsaTraPrizeDto?) {
        if (value_ == null) 
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        
        writer.beginObject()
        
        writer.name("metagame_reward_game_reward_type")
        typeAdapter.toJson(writer, value_.type)
        
        writer.name("metagame_reward_game_reward_amount")
        amountAdapter.toJson(writer, value_.amount)
        
        // For the three nullable fields, a null value is handed to the adapter. Moshi's built-in
        // adapters write it as a JSON null, which the writer drops together with its key unless
        // serializeNulls is enabled.
        writer.name("metagame_reward_game_reward_probability_percentage")
        probabilityAdapter.toJson(writer, value_.probability)
        
        writer.name("metagame_reward_game_reward_name")
        stringAdapter.toJson(writer, value_.giftName)
        
        writer.name("metagame_reward_game_reward_description")
        stringAdapter.toJson(writer, value_.giftDescription)
        
        writer.endObject()
    }
}
