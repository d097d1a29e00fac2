/*
 * Converts LegalContextDto to and from a JSON object with Moshi. fromJson starts from a default
 * LegalContextDto, overwrites each field whose name it recognises, then builds a new instance from
 * the collected values. toJson writes all ten fields in a fixed order. The nested reality-check
 * setting goes through a Moshi adapter that is fetched once per instance and used in both
 * directions.
 */
package com.jaldavex.androidusermodule.domain.api

import com.jaldavex.androidusermodule.domain.realitycheck.api.RealityCheckLegalSettingDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.NamedJsonAdapter

class KotshiLegalContextDtoJsonAdapter(moshi: Moshi) :
		NamedJsonAdapter<LegalContextDto>("KotshiJsonAdapter(LegalContextDto)") {


    /**
     * Resolved once when the adapter is built, then reused for the userRealityCheckLegalSetting
     * field in both fromJson and toJson.
     */
    private val realityCheckLegalSettingDtoAdapter: JsonAdapter<RealityCheckLegalSettingDto> = moshi.adapter<RealityCheckLegalSettingDto>(RealityCheckLegalSettingDto::class.java)

	companion object {
		// Order matters: selectName returns a name's position in this list, and the when branches
		// in fromJson match on those positions, so reordering these names means renumbering those
		// branches.
		private val options: JsonReader.Options =
				JsonReader.Options.of("regulatorId", "shouldDisplayRegulationPage", "shouldDisplayAddressLookUp", "shouldDisplayTimer", "shouldDisplayAgeBanner", "shouldDisplayWageringLimits", "userRealityCheckLegalSetting", "ageOfMajority", "ageOfMajorityForCasino", "maxAgeForRegistration")
	}

	override fun fromJson(reader: JsonReader): LegalContextDto? {
		// A JSON null in place of the object gives null rather than a LegalContextDto.
		if (reader.peek() == JsonReader.Token.NULL) {
			return reader.nextNull<LegalContextDto>()
		}

		var result: LegalContextDto? = null
		reader.beginObject()
		// The default instance supplies the starting values, so a field missing from the JSON
		// keeps its default; for example, {"ageOfMajority":21} changes that one field and leaves
		// the other nine at their defaults.
		result = LegalContextDto()
		var regulatorId_: Int? = result.regulatorId
		var shouldDisplayRegulationPage_: Boolean = result.shouldDisplayRegulationPage
		var shouldDisplayAddressLookUp_: Boolean = result.shouldDisplayAddressLookUp
		var shouldDisplayTimer_: Boolean = result.shouldDisplayTimer
		var shouldDisplayAgeBanner_: Boolean = result.shouldDisplayAgeBanner
		var shouldDisplayWageringLimits_: Boolean = result.shouldDisplayWageringLimits
		var userRealityCheckLegalSetting_: RealityCheckLegalSettingDto? = result.userRealityCheckLegalSetting
		var ageOfMajority_: Int = result.ageOfMajority
		var ageOfMajorityForCasino_: Int = result.ageOfMajorityForCasino
		var maxAgeForRegistration_: Int = result.maxAgeForRegistration

		// A JSON null keeps the default for non-null fields; only regulatorId takes null.
		while (reader.hasNext()) {
			// selectName consumes the name only when it matches; on -1 the name is still unread,
			// which is why that branch calls skipName before skipValue.
			when (reader.selectName(options)) {
				0 -> {
					if (reader.peek() == JsonReader.Token.NULL) {
						reader.skipValue()
						regulatorId_ = null
					} else {
						regulatorId_ = reader.nextInt()
					}
				}
				1 -> {
					if (reader.peek() == JsonReader.Token.NULL) {
						reader.skipValue()
					} else {
						shouldDisplayRegulationPage_ = reader.nextBoolean()
					}
				}
				2 -> {
					if (reader.peek() == JsonReader.Token.NULL) {
						reader.skipValue()
					} else {
						shouldDisplayAddressLookUp_ = reader.nextBoolean()
					}
				}
				3 -> {
					if (reader.peek() == JsonReader.Token.NULL) {
						reader.skipValue()
					} else {
						shouldDisplayTimer_ = reader.nextBoolean()
					}
				}
				4 -> {
					if (reader.peek() == JsonReader.Token.NULL) {
						reader.skipValue()
					} else {
						shouldDisplayAgeBanner_ = reader.nextBoolean()
					}
				}
				5 -> {
					if (reader.peek() == JsonReader.Token.NULL) {
						reader.skipValue()
					} else {
						shouldDisplayWageringLimits_ = reader.nextBoolean()
					}
				}
				6 -> {
					// There is no null check here: a JSON null is handed to the nested adapter,
					// and that adapter decides what this field receives.
					userRealityCheckLegalSetting_ = realityCheckLegalSettingDtoAdapter.fromJson(reader)
				}
				7 -> {
					if (reader.peek() == JsonReader.Token.NULL) {
						reader.skipValue()
					} else {
						ageOfMajority_ = reader.nextInt()
					}
				}
				8 -> {
					if (reader.peek() == JsonReader.Token.NULL) {
						reader.skipValue()
					} else {
						ageOfMajorityForCasino_ = reader.nextInt()
					}
				}
				9 -> {
					if (reader.peek() == JsonReader.Token.NULL) {
						reader.skipValue()
					} else {
						maxAgeForRegistration_ = reader.nextInt()
					}
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		// endObject has to follow the loop so that the reader ends up positioned after this
		// object.
		reader.endObject()
		// The arguments are positional, so their order must match LegalContextDto's constructor
		// parameters. The default instance built earlier only supplied the starting values.
		result = LegalContextDto(
				regulatorId_,
				shouldDisplayRegulationPage_,
				shouldDisplayAddressLookUp_,
				shouldDisplayTimer_,
				shouldDisplayAgeBanner_,
				shouldDisplayWageringLimits_,
				userRealityCheckLegalSetting_,
				ageOfMajority_,
				ageOfMajorityForCasino_,
				maxAgeForRegistration_)

		return result
	}

	/**
	 * For a non-null value, every field is written even when it equals its default.
	 */
	override fun toJson(writer: JsonWriter, value: LegalContextDto?) {
		if (value == null) {
			writer.nullValue()
			return;
		}
		writer.beginObject()
		writer.name("regulatorId")
		writer.value(value.regulatorId)
		writer.name("shouldDisplayRegulationPage")
		writer.value(value.shouldDisplayRegulationPage)
		writer.name("shouldDisplayAddressLookUp")
		writer.value(value.shouldDisplayAddressLookUp)
		writer.name("shouldDisplayTimer")
		writer.value(value.shouldDisplayTimer)
		writer.name("shouldDisplayAgeBanner")
		writer.value(value.shouldDisplayAgeBanner)
		writer.name("shouldDisplayWageringLimits")
		writer.value(value.shouldDisplayWageringLimits)
		writer.name("userRealityCheckLegalSetting")
		// Only this field is written through another adapter, which receives the value whether or
		// not it is null.
		realityCheckLegalSettingDtoAdapter.toJson(writer, value.userRealityCheckLegalSetting)
		writer.name("ageOfMajority")
		writer.value(value.ageOfMajority)
		writer.name("ageOfMajorityForCasino")
		writer.value(value.ageOfMajorityForCasino)
		writer.name("maxAgeForRegistration")
		writer.value(value.maxAgeForRegistration)
		writer.endObject()
	}
}
