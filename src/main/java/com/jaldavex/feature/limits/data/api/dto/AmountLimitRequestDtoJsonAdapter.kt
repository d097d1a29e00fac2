/*
 * Converts AmountLimitRequestDto to and from JSON in the same way as the response adapter.
 * fromJson collects frequency, universe and amount and rejects a null or missing frequency or
 * amount. toJson writes all three keys.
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
class AmountLimitRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AmountLimitRequestDto>() {

	/**
	 * Positions 0, 1 and 2 are the branch numbers in fromJson, so reordering these names breaks
	 * the mapping.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("frequency",
			"universe", "amount")

	private val frequencyAdapter: JsonAdapter<Frequency> = moshi.adapter(
			Frequency::class.java,
			emptySet(), "frequency")

	private val universeAdapter: JsonAdapter<Universe?> = moshi.adapter(
			Universe::class.java,
			emptySet(), "universe")

	private val amountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
			emptySet(), "amount")

	/**
	 * 43 is the length of GeneratedJsonAdapter(AmountLimitRequestDto), counted as 21 + 21 + 1.
	 */
	override fun toString(): String = buildString(43) {
			append("GeneratedJsonAdapter(").append("AmountLimitRequestDto").append(')') }

	@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
	override fun fromJson(reader: JsonReader): AmountLimitRequestDto {
			reader.beginObject()
			var frequency: Frequency? = null
			var universe: Universe? = null
			var amount: Int? = null

			while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
			-1 -> {
			// Names outside the three options are skipped together with their values.
			reader.skipName()
			reader.skipValue()
			}
			0 -> {
			frequency = frequencyAdapter.fromJson(reader)
			if (frequency == null) {
			throw Util.unexpectedNull("frequency", "frequency", reader)
			}

			}
			1 -> {
			universe = universeAdapter.fromJson(reader)
			}
			2 -> {
			amount = amountAdapter.fromJson(reader)
			// Only null is rejected here, so zero and negative amounts pass through unchecked.
			if (amount == null) {
			throw Util.unexpectedNull("amount", "amount", reader)
			}

			}
			else -> {
			}
			}
			}
			reader.endObject()

				if (frequency == null) {
				throw Util.missingProperty("frequency", "frequency", reader)
			}

				// Catches an amount key that never appeared. Universe needs no check because it
				// may be null.
				if (amount == null) {
				throw Util.missingProperty("amount", "amount", reader)
			}

			return AmountLimitRequestDto(
			frequency = frequency,
			universe = universe,
			amount = amount
			)
	}

	/**
	 * Writes universe even when it is null, leaving how that is output to the writer and the
	 * universe adapter.
	 */
	override fun toJson(writer: JsonWriter, value_: AmountLimitRequestDto?) {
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
	writer.endObject()
	}
}
