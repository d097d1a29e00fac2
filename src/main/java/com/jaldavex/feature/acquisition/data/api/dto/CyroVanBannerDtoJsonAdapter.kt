/*
 * Converts CyroVanBannerDto to and from a JSON object by hand. fromJson matches each key by index
 * against a fixed option list and gathers values into local nullable variables. It builds the DTO
 * only after the object ends, so required fields are checked once every key has been read. toJson
 * writes all five keys in a fixed order. Both String adapters come from the Moshi instance at
 * construction, and the class keeps no state between calls.
 */
package com.jaldavex.feature.acquisition.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CyroVanBannerDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CyroVanBannerDto>() {
    /**
     * Order matters here: selectName returns the index into this list, and the when branches in
     * fromJson rely on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "banner_url",
        "background_banner_url",
        "tooltip_url",
        "weblink",
        "applink",
    )

    /**
     * Typed String?, so a JSON null passes through; it serves both optional image URLs.
     */
    private val bannerUrlAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "bannerUrl",
    )

    /**
     * Same String lookup typed non-null; the tooltip_url, weblink and applink branches turn a null
     * result into an error.
     */
    private val tooltipUrlAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tooltipUrl",
    )

    override fun fromJson(reader: JsonReader): CyroVanBannerDto {
        var bannerUrl: String? = null
        var bannerBackgroundUrl: String? = null
        var tooltipUrl: String? = null
        var weblink: String? = null
        var applink: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bannerUrl = bannerUrlAdapter.fromJson(reader)
                1 -> bannerBackgroundUrl = bannerUrlAdapter.fromJson(reader)
                // A key that is present with a JSON null fails here through unexpectedNull; a
                // repeated key simply overwrites the earlier value.
                2 -> tooltipUrl = tooltipUrlAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tooltipUrl", "tooltip_url", reader)
                3 -> weblink = tooltipUrlAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("weblink", "weblink", reader)
                4 -> applink = tooltipUrlAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("applink", "applink", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent required keys fail here: {"tooltip_url":"a","weblink":"b"} gets through the loop
        // but throws missingProperty for applink.
        return CyroVanBannerDto(
            bannerUrl = bannerUrl,
            bannerBackgroundUrl = bannerBackgroundUrl,
            tooltipUrl = tooltipUrl ?: throw Util.missingProperty("tooltipUrl", "tooltip_url", reader),
            weblink = weblink ?: throw Util.missingProperty("weblink", "weblink", reader),
            applink = applink ?: throw Util.missingProperty("applink", "applink", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CyroVanBannerDto?) {
        // Writing null throws; wrap the adapter with nullSafe() for nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banner_url")
        bannerUrlAdapter.toJson(writer, value.bannerUrl)
        writer.name("background_banner_url")
        bannerUrlAdapter.toJson(writer, value.bannerBackgroundUrl)
        writer.name("tooltip_url")
        tooltipUrlAdapter.toJson(writer, value.tooltipUrl)
        writer.name("weblink")
        tooltipUrlAdapter.toJson(writer, value.weblink)
        writer.name("applink")
        tooltipUrlAdapter.toJson(writer, value.applink)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("CyroVanBannerDto").append(')')
        }
}
