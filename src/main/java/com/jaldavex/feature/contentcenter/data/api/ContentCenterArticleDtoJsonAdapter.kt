/*
 * Reads and writes ContentCenterArticleDto JSON with Moshi. fromJson walks the object once,
 * matches keys by their index in options, stores each value, clears a bit in mask0 for each
 * optional key seen, and skips unknown keys. If every optional key appeared, it calls the primary
 * constructor. Otherwise it calls Kotlin's defaults constructor by reflection, caching it in
 * constructorRef and passing the mask so unseen parameters take their declared defaults. toJson
 * writes all twelve keys in a fixed order.
 */
package com.jaldavex.feature.contentcenter.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ContentCenterArticleDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContentCenterArticleDto>() {
  /**
   * selectName returns positions in this list, so the order must match the when branches in
   * fromJson; inserting a key shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("news_identifier",
      "start_date", "end_date", "title", "text", "category", "badge_url", "banner_url",
      "banner_type", "link_type", "link_text", "app_link")

  /**
   * Moshi's built-in string adapter returns null for a JSON null, so fromJson has to reject that
   * case for news_identifier itself.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  /**
   * Boxed Long type, so a JSON null or an absent date can be held as null.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "startDate")

  /**
   * Shared by all nine optional string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<ContentCenterArticleDto>? = null

  override fun fromJson(reader: JsonReader): ContentCenterArticleDto {
    var identifier: String? = null
    var startDate: Long? = null
    var endDate: Long? = null
    var title: String? = null
    var text: String? = null
    var category: String? = null
    var badgeUrl: String? = null
    var bannerUrl: String? = null
    var bannerType: String? = null
    var linkType: String? = null
    var linkText: String? = null
    var appLink: String? = null
    // Bit i (i ≥ 1) is cleared when the key at options index i is read; bit 0 belongs to
    // identifier, which has no default and is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while a missing key fails only after the whole object
        // is read.
        0 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
            "news_identifier", reader)
        1 -> {
          startDate = longAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          endDate = longAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          category = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          badgeUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          bannerUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          bannerType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          linkType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          linkText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          appLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff001 means bits 1 to 11 are all clear, so every optional key appeared. For example,
    // JSON with only news_identifier and title leaves mask0 = 0xfffffff7, with only bit 3 cleared,
    // so the reflective path runs.
    if (mask0 == 0xfffff001.toInt()) {
      return ContentCenterArticleDto(
          identifier = identifier ?: throw Util.missingProperty("identifier", "news_identifier", reader),
          startDate = startDate,
          endDate = endDate,
          title = title,
          text = text,
          category = category,
          badgeUrl = badgeUrl,
          bannerUrl = bannerUrl,
          bannerType = bannerType,
          linkType = linkType,
          linkText = linkText,
          linkUrl = appLink
      )
    } else {
      // The twelve property types, then an Int mask and the marker type, form the signature of
      // Kotlin's defaults constructor; the list must follow the DTO's property types and order.
      @Suppress("UNCHECKED_CAST") // Constructor is accessed by reflection only
      val localConstructor: Constructor<ContentCenterArticleDto> = this.constructorRef ?: ContentCenterArticleDto::class.java.getDeclaredConstructor(String::class.java,
          Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      // Set bits in mask0 make the constructor use the declared default for that parameter; the
      // trailing null fills the marker slot.
      return localConstructor.newInstance(identifier ?: throw
          Util.missingProperty("identifier", "news_identifier", reader), startDate, endDate, title, text,
          category, badgeUrl, bannerUrl, bannerType, linkType, linkText, appLink, mask0, null)
    }
  }

  /**
   * Moshi's JsonWriter drops a null value together with its name unless serializeNulls is enabled,
   * so the keys in the output depend on the writer's settings.
   */
  override fun toJson(writer: JsonWriter, value_: ContentCenterArticleDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("news_identifier")
    stringAdapter.toJson(writer, value_.identifier)
    writer.name("start_date")
    longAdapter.toJson(writer, value_.startDate)
    writer.name("end_date")
    longAdapter.toJson(writer, value_.endDate)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("badge_url")
    nullableStringAdapter.toJson(writer, value_.badgeUrl)
    writer.name("banner_url")
    nullableStringAdapter.toJson(writer, value_.bannerUrl)
    writer.name("banner_type")
    nullableStringAdapter.toJson(writer, value_.bannerType)
    writer.name("link_type")
    nullableStringAdapter.toJson(writer, value_.linkType)
    writer.name("link_text")
    nullableStringAdapter.toJson(writer, value_.linkText)
    writer.name("app_link")
    nullableStringAdapter.toJson(writer, value_.linkUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ContentCenterArticleDto").append(')') }
}
