/*
 * Converts ImgStreamingProviderResponseDto to and from JSON with Moshi. Writing emits all three
 * fields in a fixed order, nulls included. Reading matches names against a prebuilt options table
 * and records in a bitmask which fields were seen. It then calls the plain constructor, or a
 * reflective defaults constructor when any field was absent, and that constructor is looked up
 * once and cached.
 */
package com.jaldavex.streaming.providers.img

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ImgStreamingProviderResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ImgStreamingProviderResponseDto>() {
    /**
     * Option indices follow the order given in init (0 eventId, 1 hlsUrl, 2 rtmpUrl), and
     * fromJson's branches depend on that order.
     */
    private val options: JsonReader.Options

    private val stringAdapter: JsonAdapter<String?>

    /**
     * Volatile so that a constructor stored by one thread is seen by others; two threads may still
     * both do the lookup, and either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ImgStreamingProviderResponseDto>? = null

    init {
        options = JsonReader.Options.of("eventId", "hlsUrl", "rtmpUrl")

        stringAdapter = moshi.adapter(String::class.java, emptySet(), "eventId")
    }

    // Looks up the synthetic defaults constructor once and caches it.
    private fun constructor(): Constructor<ImgStreamingProviderResponseDto> {
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            val dtoClass = ImgStreamingProviderResponseDto::class.java
            // The parameters are the three strings, an int mask of missing fields, and the marker
            // type that singles out the defaults constructor.
            constructorRef = dtoClass.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        return constructorRef!!
    }

    override fun toJson(writer: JsonWriter, dto: ImgStreamingProviderResponseDto?) {
        // A null DTO throws instead of being written as JSON null.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("eventId")
        this.stringAdapter.toJson(writer, dto.eventId)
        writer.name("hlsUrl")
        this.stringAdapter.toJson(writer, dto.hlsUrl)
        writer.name("rtmpUrl")
        this.stringAdapter.toJson(writer, dto.rtmpUrl)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ImgStreamingProviderResponseDto {
        reader.beginObject()
        // Starts with all bits set, and bit 0, 1 or 2 is cleared when eventId, hlsUrl or rtmpUrl
        // is read.
        var mask0 = -1
        var eventId2: String? = null
        var hlsUrl2: String? = null
        var rtmpUrl2: String? = null
        while (reader.hasNext()) {
            val index = reader.selectName(this.options)
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // other indices are ignored
                        } else {
                            rtmpUrl2 = this.stringAdapter.fromJson(reader)
                            mask0 = mask0 and 0xfffffffb.toInt()
                        }
                    } else {
                        hlsUrl2 = this.stringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }
                } else {
                    eventId2 = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            } else {
                // A name not in options gives -1, and both the name and its value are skipped.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // When all three fields are read, -1 with its low three bits cleared is -8 (binary
        // ...11111000), so the direct constructor is used.
        if (mask0 == -8) {
            return ImgStreamingProviderResponseDto(eventId2, hlsUrl2, rtmpUrl2)
        }
        val localConstructor = this.constructor()
        // Set bits in the mask mark the parameters the constructor fills with defaults. For
        // example, reading only hlsUrl gives mask -3, so eventId and rtmpUrl take their defaults.
        val result = localConstructor.newInstance(eventId2, hlsUrl2, rtmpUrl2, mask0, null)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder(53)
        sb.append("GeneratedJsonAdapter(").append("ImgStreamingProviderResponseDto").append(')')
        val str = sb.toString()
        return str
    }
}
