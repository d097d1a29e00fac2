/*
 * Reads and writes NewsletterSubscriptionsRequestDto as JSON with Moshi. The single list field is
 * delegated to a nested List<SubscriptionRequestDto> adapter. A bit mask records whether the key
 * was present, and that mask decides whether the Kotlin constructor is called directly or the
 * defaults constructor is reached through reflection. The reflected constructor is cached and
 * shared across calls.
 */
package com.jaldavex.feature.settings.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

public class NewsletterSubscriptionsRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NewsletterSubscriptionsRequestDto>() {
  /**
   * Index 0 in these options is the only name selectName can match; every other key returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("newsletterSubscriptions")

  private val listAdapter: JsonAdapter<List<SubscriptionRequestDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SubscriptionRequestDto::class.java), emptySet(), "newsletterSubscriptions")

  /**
   * Looked up lazily on first use. Two threads racing here each resolve the same constructor, so
   * the last write does no harm.
   */
  @Volatile
  private var constructor: Constructor<NewsletterSubscriptionsRequestDto>? = null

  override fun fromJson(reader: JsonReader): NewsletterSubscriptionsRequestDto {
    var localConstructor: Constructor<NewsletterSubscriptionsRequestDto>? = constructor
    var newsletterSubscriptions: List<SubscriptionRequestDto>? = null
    // All bits start set; bit 0 is cleared once the list key is read, even when its value is JSON
    // null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          newsletterSubscriptions = listAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"newsletterSubscriptions":null} clears bit 0, so the mask is 0xfffffffe and
    // the constructor gets an explicit null. For {}, the mask stays -1 and the defaults path runs.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NewsletterSubscriptionsRequestDto(
          newsletterSubscriptions = newsletterSubscriptions
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      if (localConstructor == null) {
        // The parameters are the list, the Int mask and the marker type, matching the signature of
        // the Kotlin-generated defaults constructor.
        localConstructor = NewsletterSubscriptionsRequestDto::class.java.getDeclaredConstructor(
            List::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructor = it }
      }
      // A set bit 0 in the mask tells the constructor to use the declared default for the list
      // instead of the passed value.
      return localConstructor.newInstance(
          newsletterSubscriptions,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NewsletterSubscriptionsRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("newsletterSubscriptions")
    // The key is always written, even when the list is null.
    listAdapter.toJson(writer, value_.newsletterSubscriptions)
    writer.endObject()
  }

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("NewsletterSubscriptionsRequestDto").append(')') }
}
