/*
 * Converts ChallengeRewardDto.GiftDto to and from a JSON object with two required keys: a string
 * under "label" and a nested ChallengeImageUrlsDto under "images". fromJson hands the nested
 * object to an adapter looked up from the Moshi instance, so its parsing rules live in that
 * adapter. It holds both results in nullable locals until the object closes. toJson writes "label"
 * and then "images", passing the nested object to the same adapter.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChallengeRewardDto_GiftDtoJsonAdapter(moshi:Moshi) : JsonAdapter<ChallengeRewardDto.GiftDto>() {
    /**
     * The key "images" maps to the property image, and index 1 here must stay in step with the
     * branch that fills image.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "images")
    private val labelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")
    /**
     * This delegate handles the nested object, and whatever it reads or writes for
     * ChallengeImageUrlsDto defines the "images" part of this adapter's JSON.
     */
    private val imageAdapter: JsonAdapter<ChallengeImageUrlsDto> = moshi.adapter(ChallengeImageUrlsDto::class.java, emptySet(), "image")
    override fun toString() = 
        StringBuilder(48).append("GeneratedJsonAdapter(").append("ChallengeRewardDto.GiftDto").append(')').toString()
    
    /**
     * Example: {"label":"Mug","images":{}} yields label "Mug" and whatever image the delegate
     * builds from the inner object. A body lacking "images" fails at the final check after
     * endObject.
     */
    override fun fromJson(reader: JsonReader): ChallengeRewardDto.GiftDto {
        
        var label :String? = null
        
        var image :ChallengeImageUrlsDto? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)){
                // unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    label = labelAdapter.fromJson(reader)
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                    
                }
                1 -> {
                    image = imageAdapter.fromJson(reader)
                    // A null from the delegate is rejected here, and the error names the property
                    // image and the key images.
                    if (image == null) {
                        throw Util.unexpectedNull("image", "images", reader)
                    }
                    
                }
                else -> {
                    
                }
            }
        }
        reader.endObject()
        // label is checked before image, so when both keys are missing the error names label.
        return ChallengeRewardDto.GiftDto(if(label == null) throw Util.missingProperty("label", "label", reader) else label, if(image == null) throw Util.missingProperty("image", "images", reader) else image)
    }
    
    override fun toJson(writer: JsonWriter, value_: ChallengeRewardDto.GiftDto?) {
        if (value_ == null) 
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        
        writer.beginObject()
        
        writer.name("label")
        labelAdapter.toJson(writer, value_.label)
        
        writer.name("images")
        imageAdapter.toJson(writer, value_.image)
        
        writer.endObject()
    }
}
