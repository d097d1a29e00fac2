/*
 * Converts FooterApiLinkDto to and from JSON with the keys label, value, type and tag. Reading
 * collects each field and tracks in a bit mask whether the defaulted tag was seen. It then calls
 * the normal constructor, or, when tag was absent, the Kotlin default-argument constructor, found
 * by reflection and cached in constructorRef. Writing always emits all four keys.
 */
package com.jaldavex.feature.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import footer.links.LinkType
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FooterApiLinkDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FooterApiLinkDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "value", "type", "tag")

    /**
     * One nullable String adapter serves label, value and tag, so a JSON null yields null for any
     * of them.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")

    private val linkTypeAdapter: JsonAdapter<LinkType> = moshi.adapter(LinkType::class.java,
        emptySet(), "type")

    /**
     * Set by the first fromJson call that lacks tag and reused afterwards; volatile so other
     * threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<FooterApiLinkDto>? = null

    public override fun toString(): String =
            buildString(38) {
                append("GeneratedJsonAdapter(").append("FooterApiLinkDto").append(')') 
            }

    public override fun fromJson(reader: JsonReader): FooterApiLinkDto {
        var label: String? = null
        var value: String? = null
        var type: LinkType? = null
        var trackingTag: String? = null
        // Starts with every bit set, so every defaultable parameter uses its default until its key
        // appears.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader)
                1 -> value = stringAdapter.fromJson(reader)
                2 -> {
                    // Type is required: a JSON null throws here, while an absent key throws only
                    // when the object is built.
                    type = linkTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                }
                3 -> {
                    trackingTag = stringAdapter.fromJson(reader)
                    // Clears the bit of the defaulted "tag" parameter once it is present.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality means tag was present, even as an explicit null, so no default is needed and
        // the plain constructor applies.
        if (mask0 == 0xfffffff7.toInt()) {
            return FooterApiLinkDto(
                label = label,
                value = value,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                trackingTag = trackingTag
            )
        }
        val localConstructorRef = constructorRef
        // Read once into a local so the check and the use see the same value; threads racing on
        // the first call may each look up the constructor.
        val constructor: Constructor<FooterApiLinkDto> = if (localConstructorRef == null) {
            FooterApiLinkDto::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, LinkType::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        } else {
            localConstructorRef
        }
        // For example, an object with type but no tag leaves mask0 at -1 with bit 3 set, so Kotlin
        // substitutes the default null for trackingTag; the trailing null fills the marker
        // parameter.
        return constructor.newInstance(
            label,
            value,
            type ?: throw Util.missingProperty("type", "type", reader),
            trackingTag,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value: FooterApiLinkDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("type")
        linkTypeAdapter.toJson(writer, value.type)
        writer.name("tag")
        stringAdapter.toJson(writer, value.trackingTag)
        writer.endObject()
    }
}
