/*
 * Converts ChallengeMelsaTraDto to and from a JSON object with Moshi's streaming reader and
 * writer. fromJson walks the object's keys once and matches each against the prebuilt options
 * table. It keeps the two strings in nullable locals until the object closes and builds the DTO
 * only then, so both keys must have appeared by that point. toJson writes the same two keys in a
 * fixed order, and both directions share one String adapter obtained from the Moshi instance at
 * construction.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChallengeMelsaTraDtoJsonAdapter(moshi:Moshi) : JsonAdapter<ChallengeMelsaTraDto>() {
    /**
     * The position of each name here is the index selectName returns, which the when branches rely
     * on: 0 for "id" and 1 for "instance_id". Reordering the names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "instance_id")
    /**
     * This adapter serves both fields; the trailing name only labels errors raised while Moshi
     * creates the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "identifier")
    override fun toString() = 
        StringBuilder(44).append("GeneratedJsonAdapter(").append("ChallengeMelsaTraDto").append(')').toString()
    
    /**
     * The reader must sit at the start of an object, or beginObject fails. Example:
     * {"id":"a","instance_id":"b","x":1} yields identifier "a" and challengeIdentifier "b", and
     * the unknown "x" is skipped.
     */
    override fun fromJson(reader: JsonReader): ChallengeMelsaTraDto {
        
        var identifier :String? = null
        
        var challengeIdentifier :String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)){
                // unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    identifier = stringAdapter.fromJson(reader)
                    // A null result fails at once, inside the loop, with an error naming the
                    // property, the key and the reader's path, rather than waiting for the final
                    // check.
                    if (identifier == null) {
                        throw Util.unexpectedNull("identifier", "id", reader)
                    }
                    
                }
                1 -> {
                    challengeIdentifier = stringAdapter.fromJson(reader)
                    if (challengeIdentifier == null) {
                        throw Util.unexpectedNull("challengeIdentifier", "instance_id", reader)
                    }
                    
                }
                else -> {
                    
                }
            }
        }
        reader.endObject()
        // A local that is still null here can only mean its key never appeared. missingProperty
        // reports it, and identifier is checked first.
        return ChallengeMelsaTraDto(if(identifier == null) throw Util.missingProperty("identifier", "id", reader) else identifier, if(challengeIdentifier == null) throw Util.missingProperty("challengeIdentifier", "instance_id", reader) else challengeIdentifier)
    }
    
    /**
     * Keys are always written in this order, whatever order fromJson read them in. Unknown input
     * keys are not kept, so they do not survive a round trip.
     */
    override fun toJson(writer: JsonWriter, value_: ChallengeMelsaTraDto?) {
        if (value_ == null) 
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        
        writer.beginObject()
        
        writer.name("id")
        stringAdapter.toJson(writer, value_.identifier)
        
        writer.name("instance_id")
        stringAdapter.toJson(writer, value_.challengeIdentifier)
        
        writer.endObject()
    }
}
