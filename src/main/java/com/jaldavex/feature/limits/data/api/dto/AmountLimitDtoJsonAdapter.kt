/*
 * Converts AmountLimitDto to and from JSON. fromJson reads the object key by key into local
 * nullable variables, then checks the two required fields and builds the DTO. toJson writes every
 * property under its JSON key in a fixed order. The per-type adapters are looked up from Moshi
 * once, when this adapter is built.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import limitmodel.Frequency
import limitmodel.Universe
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class AmountLimitDtoJsonAdapter(
	moshi: Moshi
) : JsonAdapter<AmountLimitDto>() {
	/**
	 * The index of each name is the branch number used by the when in fromJson, so this order must
	 * match those cases.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
			"frequency",
			"universe",
			"amount",
			"ongoing_amount",
			"currency",
			"is_forced",
			"cooldown"
	   )

	private val frequencyAdapter: JsonAdapter<Frequency> = moshi.adapter(
			Frequency::class.java,
			emptySet(), "frequency")

	private val universeAdapter: JsonAdapter<Universe?> = moshi.adapter(
			Universe::class.java,
			emptySet(), "universe")

	/**
	 * Shared by amount and ongoing_amount, because both are nullable doubles.
	 */
	private val amountAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
			emptySet(), "amount")

	private val currencyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "currency")

	private val isForcedAdapter: JsonAdapter<Boolean?> = moshi.adapter(
			Boolean::class.javaObjectType,
			emptySet(), "isForced")

	private val cooldownAdapter: JsonAdapter<CooldownAmountLimitDto?>
			= moshi.adapter(CooldownAmountLimitDto::class.java,
			emptySet(), "cooldown")

	/**
	 * The capacity of 36 is the exact length of GeneratedJsonAdapter(AmountLimitDto), counted as
	 * 21 + 14 + 1.
	 */
	override fun toString(): String = buildString(36) {
			append("GeneratedJsonAdapter(").append("AmountLimitDto").append(')') }

	@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
	override fun fromJson(reader: JsonReader): AmountLimitDto {
			reader.beginObject()
			var frequency: Frequency? = null
			var universe: Universe? = null
			var amount: Double? = null
			var ongoing: Double? = null
			var currency: String? = null
			var isForced: Boolean? = null
			var cooldown: CooldownAmountLimitDto? = null

			// If a key appears twice, the last value wins, because each branch simply reassigns
			// its variable.
			while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
			-1 -> {
			// Unknown keys are skipped along with their values, so extra fields in the payload do
			// not fail parsing.
			reader.skipName()
			reader.skipValue()
			}
			0 -> {
			frequency = frequencyAdapter.fromJson(reader)
			// An explicit null for frequency fails at once. An absent key is caught after the loop
			// instead.
			if (frequency == null) {
			throw Util.unexpectedNull("frequency", "frequency", reader)
			}

			}
			1 -> {
			universe = universeAdapter.fromJson(reader)
			}
			2 -> {
			amount = amountAdapter.fromJson(reader)
			}
			3 -> {
			ongoing = amountAdapter.fromJson(reader)
			}
			4 -> {
			currency = currencyAdapter.fromJson(reader)
			if (currency == null) {
			throw Util.unexpectedNull("currency", "currency", reader)
			}

			}
			5 -> {
			isForced = isForcedAdapter.fromJson(reader)
			}
			6 -> {
			cooldown = cooldownAdapter.fromJson(reader)
			}
			else -> {
			}
			}
			}
			reader.endObject()

				// Required fields that never appeared fail here with missingProperty, while
				// nullable fields stay null.
				if (frequency == null) {
				throw Util.missingProperty("frequency", "frequency", reader)
			}

				if (currency == null) {
				throw Util.missingProperty("currency", "currency", reader)
			}

			return AmountLimitDto(
			frequency = frequency,
			universe = universe,
			amount = amount,
			ongoing = ongoing,
			currency = currency,
			isForced = isForced,
			cooldown = cooldown
			)
	}

	override fun toJson(writer: JsonWriter, value_: AmountLimitDto?) {
			if (value_ == null) {
				throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
			}
	writer.beginObject()
	writer.name("frequency")
			frequencyAdapter.toJson(writer, value_.frequency)
	writer.name("universe")
			universeAdapter.toJson(writer, value_.universe)
	writer.name("amount")
				amountAdapter.toJson(writer, value_.amount)
	writer.name("ongoing_amount")
				amountAdapter.toJson(writer, value_.ongoing)
	writer.name("currency")
				currencyAdapter.toJson(writer, value_.currency)
	writer.name("is_forced")
				isForcedAdapter.toJson(writer, value_.isForced)
	writer.name("cooldown")
				cooldownAdapter.toJson(writer, value_.cooldown)
	writer.endObject()
	}
}
