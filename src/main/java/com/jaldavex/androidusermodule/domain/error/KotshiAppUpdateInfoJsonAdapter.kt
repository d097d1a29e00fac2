/*
 * Reads and writes AppUpdateInfo as a JSON object with Moshi, without reflection. Reading walks
 * the object once and matches each key against a fixed option table, keeping the last value seen
 * for each field. It then checks that every field arrived before building the instance. Writing
 * emits the five keys in a fixed order, and the button list goes through a Moshi list adapter that
 * is shared with reading.
 */
package com.jaldavex.androidusermodule.domain.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

class KotshiAppUpdateInfoJsonAdapter(moshi: Moshi) : NamedJsonAdapter<AppUpdateInfo>("KotshiJsonAdapter(AppUpdateInfo)") {

	/**
	 * The adapter is obtained once from the Moshi instance and then reused for both parsing and
	 * writing the Btn array.
	 */
	private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.javaObjectType))

	override fun fromJson(reader: JsonReader): AppUpdateInfo? {
		if (reader.peek() == JsonReader.Token.NULL) {
			return reader.nextNull<AppUpdateInfo>()
		}
		reader.beginObject()
		// A Boolean and a Long have no null to mark absence, so the _set flags record whether the
		// key was seen, while the strings and the list use null instead.
		var isEmergency_set: Boolean = false
		var isEmergency: Boolean? = null
		var updateType_set: Boolean = false
		var updateType: Long = 0
		var textEmergency: String? = null
		var textUpdate: String? = null
		var buttons: List<String>? = null
		while (reader.hasNext()) {
			// selectName returns the key's index in options, or -1 for an unknown key, which is
			// then skipped together with its value.
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// A JSON null is consumed and treated as absent, so a null IsEmergency later
					// fails the missing-field check exactly as a missing key does.
					if (reader.peek() == JsonReader.Token.NULL) {
						reader.skipValue()
					} else {
						isEmergency_set = true
						isEmergency = reader.nextBoolean()
						continue
					}
				}
				1 -> {
					if (reader.peek() == JsonReader.Token.NULL) {
						reader.skipValue()
					} else {
						updateType_set = true
						updateType = reader.nextLong()
						continue
					}
				}
				2 -> {
					if (reader.peek() == JsonReader.Token.NULL) {
						reader.skipValue()
					} else {
						textEmergency = reader.nextString()
						continue
					}
				}
				3 -> {
					if (reader.peek() == JsonReader.Token.NULL) {
						reader.skipValue()
					} else {
						textUpdate = reader.nextString()
						continue
					}
				}
				4 -> {
					// Unlike the other keys, a null here is not checked first; the list adapter
					// receives it, and a null result fails the later check.
					buttons = stringListAdapter.fromJson(reader)
					continue
				}
			}
		}
		reader.endObject()
		var result: AppUpdateInfo? = null
		run {
			// Every missing name is collected before anything is thrown, so one error reports them
			// all; for example, a body holding only IsEmergency lists updateType, textEmergency,
			// textUpdate and buttons.
			var _missingProperties: StringBuilder? = null
			if (!isEmergency_set) {
				_missingProperties = KotshiUtils.appendNullableError(_missingProperties, "isEmergency")
			}
			if (!updateType_set) {
				_missingProperties = KotshiUtils.appendNullableError(_missingProperties, "updateType")
			}
			if (textEmergency == null) {
				_missingProperties = KotshiUtils.appendNullableError(_missingProperties, "textEmergency")
			}
			if (textUpdate == null) {
				_missingProperties = KotshiUtils.appendNullableError(_missingProperties, "textUpdate")
			}
			if (buttons == null) {
				_missingProperties = KotshiUtils.appendNullableError(_missingProperties, "buttons")
			}
			if (_missingProperties != null) {
				// A missing field reaches callers as a NullPointerException, which propagates out
				// of fromJson.
				throw NullPointerException(_missingProperties.toString())
			}
			result = AppUpdateInfo(isEmergency = isEmergency!!,updateType = updateType,textEmergency = textEmergency!!,
					textUpdate = textUpdate!!,buttons = buttons!!)
		}
		return result!!
	}

	override fun toJson(writer: JsonWriter, value: AppUpdateInfo?) {
		// A null value is written as a JSON null, which mirrors the null case at the start of
		// fromJson.
		if (value == null) {
			writer.nullValue()
			return
		}
		writer.beginObject()
		writer.name("IsEmergency")
		writer.value(value.isEmergency)
		writer.name("UpdateType")
		writer.value(value.updateType)
		writer.name("TextEmergency")
		writer.value(value.textEmergency)
		writer.name("TextUpdate")
		writer.value(value.textUpdate)
		writer.name("Btn")
		stringListAdapter.toJson(writer, value.buttons)
		writer.endObject()
	}

	private companion object {
		/**
		 * The key order fixes the indices 0 to 4 used in fromJson, so reordering it without also
		 * changing the when branches would assign values to the wrong fields.
		 */
		private val options: JsonReader.Options = JsonReader.Options.of("IsEmergency","UpdateType","TextEmergency","TextUpdate","Btn")
	}

}
