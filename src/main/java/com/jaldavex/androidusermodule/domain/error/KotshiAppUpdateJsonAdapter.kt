/*
 * Reads and writes the outer AppUpdate object with Moshi, handing the nested CurrentVersion object
 * to whichever AppUpdateInfo adapter the Moshi instance resolves. Reading collects the three keys
 * in one pass and skips unknown ones. CurrentVersion and LastVersionUrl are required, while
 * MobileSiteUrl may be missing or null. Writing emits the keys in a fixed order.
 */
package com.jaldavex.androidusermodule.domain.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

class KotshiAppUpdateJsonAdapter(moshi: Moshi) : NamedJsonAdapter<AppUpdate>("KotshiJsonAdapter(AppUpdate)") {

	private val appUpdateInfoAdapter: JsonAdapter<AppUpdateInfo> = moshi.adapter(AppUpdateInfo::class.javaObjectType)

	override fun fromJson(reader: JsonReader): AppUpdate? {
		if (reader.peek()==JsonReader.Token.NULL) return reader.nextNull<AppUpdate>()
		reader.beginObject()
		var appUpdateInfo: AppUpdateInfo? = null
		var lastVersionUrl: String? = null
		var mobileSiteUrl: String? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// A JSON null here yields null and fails the later check, and a nested object
					// that lacks required fields throws from the inner adapter before this loop
					// continues.
					appUpdateInfo = appUpdateInfoAdapter.fromJson(reader)
					continue
				}
				1 -> {
					if (reader.peek() == JsonReader.Token.NULL) {
						reader.skipValue()
					} else {
						lastVersionUrl = reader.nextString()
						continue
					}
				}
				2 -> {
					// MobileSiteUrl is optional, so a null is skipped and the field simply stays
					// null.
					if (reader.peek() == JsonReader.Token.NULL) {
						reader.skipValue()
					} else {
						mobileSiteUrl = reader.nextString()
						continue
					}
				}
			}
		}
		reader.endObject()
		var result: AppUpdate? = null
		run {
			// For example, a body holding only MobileSiteUrl throws a NullPointerException naming
			// both appUpdateInfo and lastVersionUrl.
			var _missingProperties: StringBuilder? = null
			if (appUpdateInfo == null) {
				_missingProperties = KotshiUtils.appendNullableError(_missingProperties, "appUpdateInfo")
			}
			if (lastVersionUrl == null) {
				_missingProperties = KotshiUtils.appendNullableError(_missingProperties, "lastVersionUrl")
			}
			if (_missingProperties != null) {
				throw NullPointerException(_missingProperties.toString())
			}
			result = AppUpdate(appUpdateInfo = appUpdateInfo!!,lastVersionUrl = lastVersionUrl!!,mobileSiteUrl = mobileSiteUrl)
		}
		return result!!
	}

	override fun toJson(writer: JsonWriter, value: AppUpdate?) {
		if (value==null) {
			writer.nullValue()
			return
		}
		writer.beginObject()
		writer.name("CurrentVersion")
		appUpdateInfoAdapter.toJson(writer, value.appUpdateInfo)
		writer.name("LastVersionUrl")
		writer.value(value.lastVersionUrl)
		writer.name("MobileSiteUrl")
		// A null mobileSiteUrl is written as a null string value, and whether the key then appears
		// depends on the writer's serializeNulls setting.
		writer.value(value.mobileSiteUrl)
		writer.endObject()
	}

	private companion object {
		/**
		 * The indices 0 to 2 in fromJson follow this order.
		 */
		private val options: JsonReader.Options = JsonReader.Options.of("CurrentVersion","LastVersionUrl","MobileSiteUrl")
	}

}
