/*
 * Converts LocalizationRestriction to and from JSON with Moshi's streaming reader and writer.
 * fromJson reads each known key into a local and sets a flag marking that the key appeared. It
 * skips unknown keys, then copies a default-built instance, replacing only the flagged fields.
 * toJson writes the same seven names. Each name's position in the shared options table is the
 * branch number that fromJson matches on.
 */
package com.jaldavex.androidusermodule.domain.error

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

class KotshiLocalizationRestrictionJsonAdapter :
    NamedJsonAdapter<LocalizationRestriction>("KotshiJsonAdapter(LocalizationRestriction)") {

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): LocalizationRestriction? {
    // A top-level JSON null consumes the token and yields null instead of an object.
    if (reader.peek() === JsonReader.Token.NULL) {
      return reader.nextNull<LocalizationRestriction>()
    }

    reader.beginObject()
    var isForbidden: Boolean? = null
    var hasRedirection: Boolean? = null
    var targetUrl: String? = null
    var hasRedirectionSuggested: Boolean? = null
    var redirectionSuggestedApplication: String? = null
    var redirectionLandingApplicationUrl: String? = null
    var hasClosureRedirection: Boolean? = null
    // The Set flags tell apart a key that was absent, which keeps the data class default, from one
    // that was present with a null value, which stores null.
    var isForbiddenSet: Boolean = false
    var hasRedirectionSet: Boolean = false
    var targetUrlSet: Boolean = false
    var hasRedirectionSuggestedSet: Boolean = false
    var redirectionSuggestedApplicationSet: Boolean = false
    var redirectionLandingApplicationUrlSet: Boolean = false
    var hasClosureRedirectionSet: Boolean = false
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, or -1 for any other key.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is skipped and the variable keeps its earlier value: null on first sight,
          // or the value from an earlier duplicate key. So {"isForbidden":true,"isForbidden":null}
          // yields true, while {"isForbidden":null} alone yields null rather than the default
          // false.
          isForbidden = if (reader.peek() !== JsonReader.Token.NULL) reader.nextBoolean() else {
            reader.skipValue()
            isForbidden
          }
          isForbiddenSet = true
        }
        1 -> {
          hasRedirection = if (reader.peek() !== JsonReader.Token.NULL) reader.nextBoolean() else {
            reader.skipValue()
            hasRedirection
          }
          hasRedirectionSet = true
        }
        2 -> {
          targetUrl = if (reader.peek() !== JsonReader.Token.NULL) reader.nextString() else {
            reader.skipValue()
            targetUrl
          }
          targetUrlSet = true
        }
        3 -> {
          hasRedirectionSuggested =
              if (reader.peek() !== JsonReader.Token.NULL) reader.nextBoolean() else {
                reader.skipValue()
                hasRedirectionSuggested
              }
          hasRedirectionSuggestedSet = true
        }
        4 -> {
          redirectionSuggestedApplication =
              if (reader.peek() !== JsonReader.Token.NULL) reader.nextString() else {
                reader.skipValue()
                redirectionSuggestedApplication
              }
          redirectionSuggestedApplicationSet = true
        }
        5 -> {
          redirectionLandingApplicationUrl =
              if (reader.peek() !== JsonReader.Token.NULL) reader.nextString() else {
                reader.skipValue()
                redirectionLandingApplicationUrl
              }
          redirectionLandingApplicationUrlSet = true
        }
        6 -> {
          hasClosureRedirection =
              if (reader.peek() !== JsonReader.Token.NULL) reader.nextBoolean() else {
                reader.skipValue()
                hasClosureRedirection
              }
          hasClosureRedirectionSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped together with their whole value, nested or not, so extra
          // fields do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The default instance supplies the value of every key that never appeared; for example {}
    // parses to all Boolean fields false and all String fields null.
    val result = LocalizationRestriction()
    return result.copy(
        isForbidden = if (isForbiddenSet) isForbidden else result.isForbidden,
        hasRedirection = if (hasRedirectionSet) hasRedirection else result.hasRedirection,
        targetUrl = if (targetUrlSet) targetUrl else result.targetUrl,
        hasRedirectionSuggested = if (hasRedirectionSuggestedSet) hasRedirectionSuggested else
            result.hasRedirectionSuggested,
        redirectionSuggestedApplication = if (redirectionSuggestedApplicationSet)
            redirectionSuggestedApplication else result.redirectionSuggestedApplication,
        redirectionLandingApplicationUrl = if (redirectionLandingApplicationUrlSet)
            redirectionLandingApplicationUrl else result.redirectionLandingApplicationUrl,
        hasClosureRedirection = if (hasClosureRedirectionSet) hasClosureRedirection else
            result.hasClosureRedirection
    )
  }

  /**
   * A null object is written as a JSON null; otherwise every field is emitted, nullable ones
   * included, under the names fromJson reads back.
   */
  override fun toJson(writer: JsonWriter, value: LocalizationRestriction?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("isForbidden")
    writer.value(value.isForbidden)
    writer.name("hasRedirection")
    writer.value(value.hasRedirection)
    writer.name("targetUrl")
    writer.value(value.targetUrl)
    writer.name("hasRedirectionSuggested")
    writer.value(value.hasRedirectionSuggested)
    writer.name("redirectionSuggestedApplication")
    writer.value(value.redirectionSuggestedApplication)
    writer.name("redirectionLandingApplicationUrl")
    writer.value(value.redirectionLandingApplicationUrl)
    writer.name("hasClosureRedirection")
    writer.value(value.hasClosureRedirection)
    writer.endObject()
  }

  private companion object {
    /**
     * The order here fixes the indices 0 to 6 used by the when branches in fromJson; reordering
     * names without renumbering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isForbidden", "hasRedirection",
        "targetUrl", "hasRedirectionSuggested", "redirectionSuggestedApplication",
        "redirectionLandingApplicationUrl", "hasClosureRedirection")
  }
}
