/*
 * Converts RoxEventDto objects to and from JSON objects using Moshi, with snake_case keys such as
 * "uuid", "device_uuid" and "experiences" mapped to Kotlin properties. Writing emits all eighteen
 * keys in a fixed order through per-type delegate adapters. Reading collects each key into a
 * nullable local, rejects explicit nulls for required properties, then builds the object once the
 * whole JSON object has been consumed. A bit mask records whether "experiences" was present, and
 * it decides between calling the constructor directly and calling the defaults constructor by
 * reflection. The reflective constructor is looked up once and cached across calls.
 */
package com.jaldavex.rox.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class RoxEventDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoxEventDto>() {
  /**
   * The position of each key here is the index that selectName returns, so the branch numbers in
   * fromJson depend on this order; inserting a key shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "extras", "uuid", "device_uuid", "user_id",
      "timestamp", "session_uuid", "session_count", "app", "app_ver", "channel", "universe", "sub_universe",
      "platform", "origin", "experiences", "is_anonymous", "user_consents")

  /**
   * One delegate serves every non-null String property; userId and origin use the nullable adapter
   * instead so that a JSON null is accepted for them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val extrasAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "extras")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "timestamp")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sessionCount")

  /**
   * This has the same element type as userConsentsAdapter, but it is a separate instance, one per
   * property.
   */
  private val abTestAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "abTest")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isAnonymous")

  private val userConsentsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "userConsents")

  /**
   * Cached reflective handle to the defaults constructor, filled on first use. Concurrent first
   * reads may each look it up and store it; each stored value refers to the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RoxEventDto>? = null

  /**
   * 33 is the exact length of "GeneratedJsonAdapter(RoxEventDto)": 20 + 1 + 11 + 1 characters.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RoxEventDto").append(')') }

  override fun toJson(writer: JsonWriter, value: RoxEventDto?) {
    // A null top-level value is rejected rather than written as JSON null; callers that need null
    // must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written on each call, including nullable ones, in the same order as the options
    // list; the writer's null settings decide how null values appear.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("extras")
    extrasAdapter.toJson(writer, value.extras)
    writer.name("uuid")
    stringAdapter.toJson(writer, value.eventId)
    writer.name("device_uuid")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("timestamp")
    longAdapter.toJson(writer, value.timestamp)
    writer.name("session_uuid")
    stringAdapter.toJson(writer, value.sessionId)
    writer.name("session_count")
    intAdapter.toJson(writer, value.sessionCount)
    writer.name("app")
    stringAdapter.toJson(writer, value.app)
    writer.name("app_ver")
    stringAdapter.toJson(writer, value.appVersion)
    writer.name("channel")
    stringAdapter.toJson(writer, value.channel)
    writer.name("universe")
    stringAdapter.toJson(writer, value.universe)
    writer.name("sub_universe")
    stringAdapter.toJson(writer, value.subUniverse)
    writer.name("platform")
    stringAdapter.toJson(writer, value.platform)
    writer.name("origin")
    nullableStringAdapter.toJson(writer, value.origin)
    writer.name("experiences")
    abTestAdapter.toJson(writer, value.abTest)
    writer.name("is_anonymous")
    booleanAdapter.toJson(writer, value.isAnonymous)
    writer.name("user_consents")
    userConsentsAdapter.toJson(writer, value.userConsents)
    writer.endObject()
  }

  /**
   * Each local stays null until its key is read, so a null after the loop means the key was
   * absent. Keys may arrive in any order, and a repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): RoxEventDto {
    var name: String? = null
    var extras: Map<String, Any>? = null
    var eventId: String? = null
    var deviceId: String? = null
    var userId: String? = null
    var timestamp: Long? = null
    var sessionId: String? = null
    var sessionCount: Int? = null
    var app: String? = null
    var appVersion: String? = null
    var channel: String? = null
    var universe: String? = null
    var subUniverse: String? = null
    var platform: String? = null
    var origin: String? = null
    var abTest: List<String>? = null
    var isAnonymous: Boolean? = null
    var userConsents: List<String>? = null
    // -1 sets all 32 bits. Only bit 15, which belongs to abTest, is ever cleared; a set bit tells
    // the defaults constructor to use the default for that parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          // A present key with a JSON null fails at once with the JSON path, unlike an absent key,
          // which fails later through missingProperty.
          if (name == null) {
            throw unexpectedNull("name", "name", reader)
          }
        }
        1 -> {
          extras = extrasAdapter.fromJson(reader)
        }
        2 -> {
          eventId = stringAdapter.fromJson(reader)
          if (eventId == null) {
            throw unexpectedNull("eventId", "uuid", reader)
          }
        }
        3 -> {
          deviceId = stringAdapter.fromJson(reader)
          if (deviceId == null) {
            throw unexpectedNull("deviceId", "device_uuid", reader)
          }
        }
        4 -> {
          userId = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          timestamp = longAdapter.fromJson(reader)
          if (timestamp == null) {
            throw unexpectedNull("timestamp", "timestamp", reader)
          }
        }
        6 -> {
          sessionId = stringAdapter.fromJson(reader)
          if (sessionId == null) {
            throw unexpectedNull("sessionId", "session_uuid", reader)
          }
        }
        7 -> {
          sessionCount = intAdapter.fromJson(reader)
          if (sessionCount == null) {
            throw unexpectedNull("sessionCount", "session_count", reader)
          }
        }
        8 -> {
          app = stringAdapter.fromJson(reader)
          if (app == null) {
            throw unexpectedNull("app", "app", reader)
          }
        }
        9 -> {
          appVersion = stringAdapter.fromJson(reader)
          if (appVersion == null) {
            throw unexpectedNull("appVersion", "app_ver", reader)
          }
        }
        10 -> {
          channel = stringAdapter.fromJson(reader)
          if (channel == null) {
            throw unexpectedNull("channel", "channel", reader)
          }
        }
        11 -> {
          universe = stringAdapter.fromJson(reader)
          if (universe == null) {
            throw unexpectedNull("universe", "universe", reader)
          }
        }
        12 -> {
          subUniverse = stringAdapter.fromJson(reader)
          if (subUniverse == null) {
            throw unexpectedNull("subUniverse", "sub_universe", reader)
          }
        }
        13 -> {
          platform = stringAdapter.fromJson(reader)
          if (platform == null) {
            throw unexpectedNull("platform", "platform", reader)
          }
        }
        14 -> {
          origin = nullableStringAdapter.fromJson(reader)
        }
        15 -> {
          abTest = abTestAdapter.fromJson(reader)
          // Clear bit 15: abTest was provided
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          isAnonymous = booleanAdapter.fromJson(reader)
          if (isAnonymous == null) {
            throw unexpectedNull("isAnonymous", "is_anonymous", reader)
          }
        }
        17 -> {
          userConsents = userConsentsAdapter.fromJson(reader)
          if (userConsents == null) {
            throw unexpectedNull("userConsents", "user_consents", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped to keep the reader aligned on the next
          // key.
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace before building means required-property errors are raised only
    // after the whole object has been read.
    reader.endObject()
    // This is true only if "experiences" appeared. For example, without it mask0 stays -1, the
    // comparison fails, and the reflective path lets the constructor apply the default for abTest.
    if (mask0 == 0xffff7fff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RoxEventDto(
        name = name ?: throw missingProperty("name", "name", reader),
        extras = extras,
        eventId = eventId ?: throw missingProperty("eventId", "uuid", reader),
        deviceId = deviceId ?: throw missingProperty("deviceId", "device_uuid", reader),
        userId = userId,
        timestamp = timestamp ?: throw missingProperty("timestamp", "timestamp", reader),
        sessionId = sessionId ?: throw missingProperty("sessionId", "session_uuid", reader),
        sessionCount = sessionCount ?: throw missingProperty("sessionCount", "session_count", reader),
        app = app ?: throw missingProperty("app", "app", reader),
        appVersion = appVersion ?: throw missingProperty("appVersion", "app_ver", reader),
        channel = channel ?: throw missingProperty("channel", "channel", reader),
        universe = universe ?: throw missingProperty("universe", "universe", reader),
        subUniverse = subUniverse ?: throw missingProperty("subUniverse", "sub_universe", reader),
        platform = platform ?: throw missingProperty("platform", "platform", reader),
        origin = origin,
        abTest = abTest,
        isAnonymous = isAnonymous ?: throw missingProperty("isAnonymous", "is_anonymous", reader),
        userConsents = userConsents ?: throw missingProperty("userConsents", "user_consents", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RoxEventDto> = this.constructorRef ?:
          RoxEventDto::class.java.getDeclaredConstructor(String::class.java, Map::class.java, String::class.java,
          String::class.java, String::class.java, Long::class.java, String::class.java, Int::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, List::class.java, Boolean::class.java, List::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The parameter list must match RoxEventDto's declared parameter order exactly, followed
        // by the int mask and the marker type. Long, Int and Boolean here resolve to the primitive
        // classes long, int and boolean.
        this.constructorRef = it
      }
      // Nullable extras, userId, origin and abTest are passed as they were read, while required
      // values still go through the missing-property checks. mask0 tells the constructor which
      // defaults to apply, and the marker argument is always null. Any exception thrown inside the
      // constructor comes back wrapped in InvocationTargetException.
      return localConstructor.newInstance(
        name ?: throw missingProperty("name", "name", reader),
        extras,
        eventId ?: throw missingProperty("eventId", "uuid", reader),
        deviceId ?: throw missingProperty("deviceId", "device_uuid", reader),
        userId,
        timestamp ?: throw missingProperty("timestamp", "timestamp", reader),
        sessionId ?: throw missingProperty("sessionId", "session_uuid", reader),
        sessionCount ?: throw missingProperty("sessionCount", "session_count", reader),
        app ?: throw missingProperty("app", "app", reader),
        appVersion ?: throw missingProperty("appVersion", "app_ver", reader),
        channel ?: throw missingProperty("channel", "channel", reader),
        universe ?: throw missingProperty("universe", "universe", reader),
        subUniverse ?: throw missingProperty("subUniverse", "sub_universe", reader),
        platform ?: throw missingProperty("platform", "platform", reader),
        origin,
        abTest,
        isAnonymous ?: throw missingProperty("isAnonymous", "is_anonymous", reader),
        userConsents ?: throw missingProperty("userConsents", "user_consents", reader),
        mask0,
        /* DefaultConstructorMarker */ null)
    }
  }
}
